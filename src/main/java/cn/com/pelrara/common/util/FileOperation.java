/*
 * Recursively empties a directory tree. Subfolders are emptied before they are deleted, because
 * File.delete fails on a non-empty directory.
 */
package cn.com.pelrara.common.util;

import java.io.File;

/**
 * 文件操作
 */
public class FileOperation {

	/**
	 * 删除文件夹里的全部文件和子文件夹，文件夹本身保留
	 */
	public static void delAllFile(String path) {
		File[] files = new File(path).listFiles();
		if (files == null) {
			return;
		}
		for (File f : files) {
			if (f.isDirectory()) {
				delAllFile(f.getPath());
			}
			f.delete();
		}
	}
}
