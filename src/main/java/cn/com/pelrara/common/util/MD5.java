/*
 * Hashes strings with MD5 and renders the 16-byte digest as 32 lowercase hex characters.
 */
package cn.com.pelrara.common.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 密码摘要：小写十六进制 MD5
 */
public class MD5 {

	/**
	 * UTF-8 字节的 MD5，小写十六进制
	 */
	public static String encryptStr(String s) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
			StringBuilder sb = new StringBuilder();
			for (byte b : digest) {
				// b & 0xff maps signed bytes to 0-255, and %02x pads to two digits: byte -1 gives
				// "ff" and byte 10 gives "0a".
				sb.append(String.format("%02x", b & 0xff));
			}
			return sb.toString();
		} catch (NoSuchAlgorithmException e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * style 为 "all" 时对 用户名+密码 取摘要，否则只对密码取摘要
	 */
	public static String encrypt(String userName, String password, String style) {
		if ("all".equals(style)) {
			// The two strings are joined with no separator before hashing.
			return encryptStr(userName + password);
		}
		return encryptStr(password);
	}
}
