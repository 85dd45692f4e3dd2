/*
 * Keeps one instance per cache directory and builds a new one when a context with a different
 * cache directory asks. Each key becomes a URL-encoded file name, so "a/b c" is stored as
 * "a%2Fb+c" and every key maps to one file directly inside the folder. The instance methods are
 * synchronized on the instance.
 */
package cn.com.pelrara.common.util;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * 文件缓存：应用缓存目录下的 ACache 文件夹，每个键一个文件，对象以 Java 序列化保存。
 */
public class ACache {
	private static final String TAG = "ACache";
	private static ACache instance;
	private final File dir;

	private ACache(File dir) {
		this.dir = dir;
	}

	public static synchronized ACache get(Context context) {
		File dir = new File(context.getCacheDir(), "ACache");
		// File.equals compares paths, so repeated calls with the same app's context return the
		// same instance.
		if (instance == null || !instance.dir.equals(dir)) {
			instance = new ACache(dir);
		}
		return instance;
	}

	private File file(String key) {
		try {
			return new File(dir, URLEncoder.encode(key, "UTF-8"));
		} catch (UnsupportedEncodingException e) {
			throw new RuntimeException(e);
		}
	}

	public synchronized void put(String key, Serializable value) {
		// The folder may not exist yet on first use or after the cache has been cleared.
		dir.mkdirs();
		try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file(key)))) {
			out.writeObject(value);
		} catch (IOException e) {
			LogUtil.e(TAG, "put " + key + ": " + e);
			// A half-written file would make later reads fail, so it is removed.
			file(key).delete();
		}
	}

	/**
	 * @return 缓存的对象，没有或读取失败时为 null
	 */
	public synchronized Object getAsObject(String key) {
		File f = file(key);
		if (!f.exists()) {
			// A missing file, a stored null and a failed read all return null, so callers cannot
			// tell them apart.
			return null;
		}
		try (FileInputStream fin = new FileInputStream(f);
		     ObjectInputStream in = new ObjectInputStream(fin)) {
			return in.readObject();
		} catch (IOException | ClassNotFoundException e) {
			LogUtil.e(TAG, "get " + key + ": " + e);
			return null;
		}
	}

	public synchronized boolean remove(String key) {
		// Returns true only if a file existed and was deleted.
		return file(key).delete();
	}

	public synchronized void clear() {
		// listFiles returns null when the folder does not exist yet. The folder itself is kept.
		File[] files = dir.listFiles();
		if (files != null) {
			for (File f : files) {
				f.delete();
			}
		}
	}
}
