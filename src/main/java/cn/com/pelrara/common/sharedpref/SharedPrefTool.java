/*
 * Every value is stored as a string. A number or boolean therefore reads back as text: setValue(f,
 * "n", 12) followed by getValue(f, "n") returns "12". Any other object becomes two entries, its
 * JSON under the key and its class name under key + "#class", and one commit writes or removes
 * both together.
 */
package cn.com.pelrara.common.sharedpref;

import android.content.Context;
import android.content.SharedPreferences;

import cn.com.pelrara.common.netutil.JsonParse;
import cn.com.pelrara.parksmanager.PelraraApplication;

/**
 * 以文本方式读写应用的 SharedPreferences：基本类型和字符串存为文本，其它对象存为 JSON
 * （JsonParse.gson），并在 "键#class" 下记下其类名，供 getValue(file, key) 还原。
 */
public class SharedPrefTool {
	private static final String CLASS_SUFFIX = "#class";

	private static SharedPreferences prefs(String file) {
		// Uses the application instance, so callers need no Context of their own.
		return PelraraApplication.getInstance().getSharedPreferences(file, Context.MODE_PRIVATE);
	}

	public static String getValue(String file, String key, String defValue) {
		return prefs(file).getString(key, defValue);
	}

	/**
	 * 读回 setValue 存入的对象；文本值以 String 返回，没有值时返回 null。
	 */
	@SuppressWarnings("unchecked")
	public static <T> T getValue(String file, String key) {
		SharedPreferences sp = prefs(file);
		String text = sp.getString(key, null);
		String cls = sp.getString(key + CLASS_SUFFIX, null);
		if (text == null || cls == null) {
			// Also covers a missing value, which returns null. The cast is unchecked, so a caller
			// that expects a non-String type gets ClassCastException at its own assignment.
			return (T) text;
		}
		try {
			return (T) JsonParse.gson.fromJson(text, Class.forName(cls));
		} catch (ClassNotFoundException e) {
			// A class that cannot be found now gives null instead of an exception.
			return null;
		}
	}

	public static void setValue(String file, String key, Object value) {
		SharedPreferences.Editor editor = prefs(file).edit();
		if (value == null) {
			editor.remove(key).remove(key + CLASS_SUFFIX);
		} else if (value instanceof String || value instanceof Number || value instanceof Boolean
				|| value instanceof Character) {
			// Removing the class entry makes a key that once held an object read back as this
			// text, not as JSON.
			editor.putString(key, String.valueOf(value)).remove(key + CLASS_SUFFIX);
		} else {
			editor.putString(key, JsonParse.gson.toJson(value))
					.putString(key + CLASS_SUFFIX, value.getClass().getName());
		}
		// commit writes synchronously on the calling thread, and its boolean result is not
		// checked.
		editor.commit();
	}
}
