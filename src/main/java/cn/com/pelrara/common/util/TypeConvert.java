/*
 * Parses numbers and splits strings, turning any failure into the caller's default value or into
 * null instead of an exception.
 */
package cn.com.pelrara.common.util;

/**
 * <pre>
 * @describe:类型转换类，解决数据类型转换报错的问题
 * </pre>
 *
 */
public class TypeConvert
{
	private static final String TAG = "[TypeConvert]";

	public static int parseInt(String str, int defaultValue)
	{
		int iResult;
		try
		{
			// Any exception, including for null, "12a" or out-of-range text, yields defaultValue:
			// parseInt("12a", -1) gives -1; the other parsers below behave the same.
			iResult = Integer.parseInt(str);
		}
		catch (Exception e)
		{
			iResult = defaultValue;
		}
		return iResult;
	}

	public static long parseLong(String str, long defaultValue)
	{
		long iResult;
		try
		{
			iResult = Long.parseLong(str);
		}
		catch (Exception e)
		{
			iResult = defaultValue;
		}
		return iResult;
	}

	public static double parseDouble(String str, double defaultValue)
	{
		double iResult;
		try
		{
			iResult = Double.parseDouble(str);
		}
		catch (Exception e)
		{
			iResult = defaultValue;
		}
		return iResult;
	}

	public static float parseFloat(String str, float defaultValue)
	{
		float iResult;
		try
		{
			iResult = Float.parseFloat(str);
		}
		catch (Exception e)
		{
			iResult = defaultValue;
		}
		return iResult;
	}

	/**
	 * 在数据为空时，分割返回空值
	 * @param str
	 * @param expr
	 * @return
	 */
	public static String[] split(String str, String expr)
	{
		String[] result = null;
		// Null and "" return null, not an empty array, so callers must check the result for null.
		if (str == null || "".equals(str))
		{
			return result;
		}
		try
		{
			// expr is a regular expression; an invalid one such as "[" throws, the exception is
			// swallowed, and null is returned.
			result = str.split(expr);
		}
		catch (Exception e)
		{

		}
		return result;
	}
}
