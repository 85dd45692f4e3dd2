/*
 * Static helpers for null and blank checks with fallbacks, date text and relative-time labels,
 * image URLs built on SysConfig.getImageServerURL(), number formatting in 万 and 亿 units, fee-type
 * labels and hex decoding. friendlyFormat chains getDayDiff, isSameYear, isSameDay and formatDate.
 * formatNum and formatNumWithUnit pass changeNum's scaled value to getFormatWithDot. changeUnit
 * and changeHundredMillionUnit use the same 10000 and 100000000 thresholds to show unit views. The
 * three DecimalFormat fields are shared by every caller.
 */
package cn.com.pelrara.common.util;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.TextView;

import cn.com.pelrara.parksmanager.config.SysConfig;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class StringUtil {

	/**
	 * The patterns group thousands with commas and fix the fraction digits, so 1234.567 becomes
	 * "1,234.6", "1,234.57" or "1,235" for one, two or no decimals.
	 */
	private static DecimalFormat dfWithOnePrecision = new DecimalFormat("#,##0.0");
	private static DecimalFormat dfWith2Precision = new DecimalFormat("#,##0.00");
	private static DecimalFormat dfWithNoPrecision = new DecimalFormat("#,##0");

	/**
	 * 判断字符串是否为空
	 * @param string
	 * @return
	 */
	public static boolean isNull(String string) {
		// Only null and "" count as empty here; a string of spaces does not, unlike isNullorSpace.
		if ((string == null) || (string.equals(""))) {
			return true;
		}
		return false;
	}

	/**
	 * 判断是否为空或者为空格
	 * @param string
	 * @return
	 */
	public static boolean isNullorSpace(String string) {
		if ((string == null) || (string.trim().equals(""))) {
			return true;
		}
		return false;
	}

	/**
	 * 判断字符串是否为空
	 * @param string
	 * @return
	 */
	public static boolean isNull2(String string) {
		// Also treats the literal text null in any letter case and with surrounding spaces as
		// empty, so " NULL " returns true.
		if ((string == null) || (string.trim().equals(""))
				|| (string.trim().equalsIgnoreCase("null"))) {
			return true;
		}
		return false;
	}

	/**
	 * 判断字符串是否为空，为空返回缺省值
	 * @param string
	 * @return
	 */
	public static String getString(String string) {
		// Same test as isNull2; a string that passes comes back untrimmed, so " a " stays " a ".
		if ((string == null) || (string.trim().equals(""))
				|| (string.trim().equalsIgnoreCase("null"))) {
			return "";
		}
		return string;
	}

	public static String getString(int value, String string) {
		// Zero means no value: getString(0, "-") gives "-", while getString(12, "-") gives "12".
		if (value != 0) {
			return Integer.toString(value);
		}
		return string;
	}

	/**
	 * 将日期转化为相应格式的日期字符串
	 * @param date
	 * @param format
	 * @return
	 */
	public static String formatDate(Date date, String format) {
		// A null date yields "" instead of an exception; a new SimpleDateFormat with the default
		// locale and time zone is built on every call.
		String returnValue = "";
		if (date != null) {
			SimpleDateFormat df = new SimpleDateFormat(format);
			returnValue = df.format(date);
		}
		return (returnValue);
	}

	/**
	 * 比较日期是否是同一天
	 * @param date
	 * @param date2
	 * @return
	 */
	public static boolean isSameDay(Date date, Date date2) {

		// Compares formatted text, so time of day is ignored; because formatDate maps null to "",
		// two null dates count as the same day.
		String str = StringUtil.formatDate(date, "yyyy-MM-dd");
		String str2 = StringUtil.formatDate(date2, "yyyy-MM-dd");
		return str.equals(str2);
	}

	public static boolean isSameYear(Date date, Date date2) {

		String str = StringUtil.formatDate(date, "yyyy");
		String str2 = StringUtil.formatDate(date2, "yyyy");
		return str.equals(str2);
	}

	public static long getDayDiff(Date startDate, Date endDate) {

		Calendar cal1 = Calendar.getInstance();
		cal1.setTime(startDate);
		Calendar cal2 = Calendar.getInstance();
		cal2.setTime(endDate);
		// Both calendars are cut to local midnight, so the result counts calendar days rather than
		// 24-hour spans: 23:50 to 00:10 the next day gives 1.
		cal1.set(Calendar.HOUR_OF_DAY, 0);
		cal1.set(Calendar.MINUTE, 0);
		cal1.set(Calendar.SECOND, 0);
		cal1.set(Calendar.MILLISECOND, 0);
		cal2.set(Calendar.HOUR_OF_DAY, 0);
		cal2.set(Calendar.MINUTE, 0);
		cal2.set(Calendar.SECOND, 0);
		cal2.set(Calendar.MILLISECOND, 0);

		// Rounding instead of truncating absorbs a midnight-to-midnight span an hour short or long
		// across a daylight-saving change; the result is negative when endDate is before
		// startDate.
		return Math.round((cal2.getTime().getTime() - cal1.getTime().getTime())
				/ (double) (1000 * 60 * 60 * 24));
	}

	/**
	 * 格式化时间戳
	 * 日期格式，昨天，刚刚等
	 *@param date
	 * @return
	 */
	public static String friendlyFormat(Date date) {

		String dateString = "未知";
		if (date == null) {
			return dateString;
		}
		// Labels are measured against DateUtils.getCurDate(); any date after it reads as just now.
		Date baseDate = DateUtils.getCurDate();
		if (baseDate.before(date)) {//未来
			return "刚刚";

		}
		else {

			// Calendar-day distance to now: 1 and 2 give yesterday and the day before, and more
			// than 2 gives a month-day date, with the year added when the year differs.
			int dayDiff = (int) getDayDiff(date, baseDate);

			if (dayDiff > 0) {
				if (dayDiff > 2) {
					if (isSameYear(baseDate, date)) {
						return formatDate(date, "M月d日");
					}
					else {
						return formatDate(date, "yyyy年M月d日");
					}
				}
				else if (dayDiff == 2) {
					return "前天";
				}
				else if (dayDiff == 1) {
					return "昨天";
				}
			}
			// 当前日期
			if (isSameDay(baseDate, date)) {
				// Whole hours, truncated: 95 minutes ago gives 1, so the label is 1小时前; 7 hours or
				// more shows the clock time instead.
				int hourDiff = (int) ((baseDate.getTime() - date.getTime()) / (60 * 60 * 1000));

				if (hourDiff > 6) {
					return formatDate(date, "H时m分");
				}
				else if (hourDiff > 0) {
					return hourDiff + "小时前";
				}
				else {
					// Under an hour: below 3 minutes reads as just now, 3 to 29 shows the minute
					// count and 30 to 59 shows the half-hour label.
					int minuteDiff = (int) ((baseDate.getTime() - date.getTime()) / (60 * 1000));
					if (minuteDiff < 3) {
						return "刚刚";
					}
					else if (minuteDiff < 30) {
						return minuteDiff + "分钟前";
					}
					else if (minuteDiff >= 30) {
						return "半小时前";
					}
				}
			}
			else { //不是今天，那么就是昨天

				return "昨天";
			}

		}

		return dateString;
	}

	public static String getImageLoadURL(int recordID, int parkID) {

		StringBuilder str = new StringBuilder();

		// The query text is appended directly, so the server URL must already end where a query
		// can begin; recordID fills both recordID and parkRecordID, e.g. (7, 3) adds
		// recordID=7&parkID=3&parkRecordID=7&type=special.
		str.append(SysConfig.getImageServerURL());
		str.append(String.format("recordID=%d&parkID=%d&parkRecordID=%d&type=special",
				recordID, parkID, recordID));
		return str.toString();
	}

	public static String getThumbnailLoadURL(int recordID, int parkID) {

		StringBuilder str = new StringBuilder();

		str.append(SysConfig.getImageServerURL());
		// Same query as getImageLoadURL except type=thumbnail.
		str.append(String.format("recordID=%d&parkID=%d&parkRecordID=%d&type=thumbnail",
				recordID, parkID, recordID));
		return str.toString();
	}

	/**
	 * The annotation silences the lint warning for String.format without an explicit Locale; the
	 * result matches the other two builders apart from type=plate.
	 */
	@SuppressLint("DefaultLocale")
	public static String getPlateLoadURL(int recordID, int parkID) {

		StringBuilder str = new StringBuilder();
		str.append(String.format("%s%s", SysConfig.getImageServerURL(),
				String.format("recordID=%d&parkID=%d&parkRecordID=%d&type=plate",
						recordID, parkID, recordID)));
		return str.toString();
	}

	/**
	 * <p>根据result获取字符串里时间小时的值</p>
	 * @param Date1
	 * @param dateFormat
	 * @return
	 */
	public static String getHourString(String Date1, String dateFormat) {
		SimpleDateFormat sfr;
		Date dataDate = null;
		String hour = "";
		try {
			// A parse failure is logged and leaves dataDate null, so the method returns "" instead
			// of throwing.
			sfr = new SimpleDateFormat(dateFormat);
			dataDate = sfr.parse(Date1);
		}
		catch (Exception e) {
			LogUtil.e("[getHourString]", e.getMessage());
		}
		if (dataDate != null) {
			// Uses the deprecated Date.getHours in the default time zone; with format "HH:mm",
			// "08:30" yields "8" with no padding.
			hour = dataDate.getHours() + "";
		}
		return hour;

	}
	/**
	 * <p>根据result获取字符串里日期天的值</p>
	 * @param Date1
	 * @param dateFormat
	 * @return
	 */
	public static String getDateString(String Date1, String dateFormat) {
		SimpleDateFormat sfr;
		Date dataDate = null;
		String day = "";
		try {
			sfr = new SimpleDateFormat(dateFormat);
			dataDate = sfr.parse(Date1);
		}
		catch (Exception e) {
			LogUtil.e("[getDateString]", e.getMessage());
		}
		if (dataDate != null) {
			// Date.getMonth is zero-based, hence the +1, which is integer addition because it is
			// evaluated before the string concatenation; month index 2 and day 5 give "3-5".
			day = dataDate.getMonth() + 1 + "-" + dataDate.getDate();
		}
		return day;
	}

	/**
	 * 返回车位编号的后两位
	 */
	public static String getSimpleName(String string) {
		if (string == null) {
			return null;
		}
		else if (string.length() > 2) {
			// Keeps the last two characters, so "A123" gives "23"; strings of length 2 or less
			// come back unchanged.
			return string.substring(string.length() - 2);
		}
		else {
			return string;
		}
	}

	/**
	 * 获得带千分位和小数点的格式化的数值
	 * @param value
	 * @param place 小数点位数 1,取1位小数点，2 取两位小数点
	 * @return
	 */
	public static String getFormatWithDot(double value, int place) {

		// Only 0, 1 and 2 use the grouped formats; any other place falls back to Double's own
		// text, so 1234.5 becomes "1234.5".
		switch (place) {
			case 0:
				return dfWithNoPrecision.format(value);

			case 1:
				return dfWithOnePrecision.format(value);

			case 2:
				return dfWith2Precision.format(value);
			default:
				return value + "";
		}
	}

	/**
	 * 满亿之后将单位改为亿，满万之后将单位改为万，不满万不用处理
	 * @param num
	 * @return
	 */
	public static double changeNum(double num) {
		// 123456789 becomes 1.23456789 and 25000 becomes 2.5; values below 10000, negatives
		// included, are unchanged.
		if (num >= 100000000) {
			num /= 100000000;
		}
		else if (num >= 10000) {
			num /= 10000;
		}
		return num;
	}

	/**
	 * 金额显示格式化
	 * @param num
	 * @return
	 */
	public static String formatMoneyNum(double num) {

		// Below 10000 the amount stays in yuan, e.g. 9999.5 gives "9,999.50元"; from 10000 up it is
		// divided by 10000 with no 亿 step, so 25000 gives "2.50万元".
		if (num < 10000) {
			return dfWith2Precision.format(num) + "元";
		}
		else {
			return dfWith2Precision.format(num / 10000) + "万元";
		}

	}

	/**
	 * 显示格式化
	 * @param num
	 * @return
	 */
	public static String formatNum(double num, int decimalPrecision) {

		// Scaled values always get two decimals and decimalPrecision applies only below 10000:
		// formatNum(25000, 0) gives "2.50", while formatNum(1234.56, 0) gives "1,235".
		if (num >= 100000000) {
			return getFormatWithDot(changeNum(num), 2);
		}
		else if (num < 10000) {
			return getFormatWithDot(changeNum(num), decimalPrecision);
		}
		else {
			// 显示万单位的话，保持两位小数
			return getFormatWithDot(changeNum(num), 2);
		}

	}

	public static String formatNumWithUnit(double num, int decimalPrecision) {

		// Like formatNum, but it appends the unit itself: 123456789 gives "1.23亿" and 25000 gives
		// "2.50万".
		if (num >= 100000000) {
			return getFormatWithDot(changeNum(num), 2) + "亿";
		}
		else if (num < 10000) {
			return getFormatWithDot(changeNum(num), decimalPrecision);
		}
		else {
			// 显示万单位的话，保持两位小数
			return getFormatWithDot(changeNum(num), 2) + "万";
		}

	}

	/**
	 * 根据数值来改变单位的显示，如果数值大于一万则显示单位，否则不显示
	 * @param num
	 * @param textUnit
	 */
	public static void changeUnit(double num, TextView textUnit) {
		// The threshold matches changeNum, so the unit view shows whenever the value was scaled.
		if (num < 10000)
		{
			textUnit.setVisibility(View.GONE);
		}
		else
		{
			textUnit.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * 当数值大于一亿时，显示亿单位
	 * @param num
	 * @param textUnit
	 * @param text100Mill
	 */
	public static void changeHundredMillionUnit(double num, TextView textUnit,
			TextView text100Mill) {
		// Below 10000 both views hide, from 10000 up to 100000000 only textUnit shows, and above
		// that only text100Mill shows.
		if (num < 100000000)
		{
			text100Mill.setVisibility(View.GONE);
			if (num < 10000) {
				textUnit.setVisibility(View.GONE);
			}
			else
			{
				textUnit.setVisibility(View.VISIBLE);
			}
		}
		else
		{
			textUnit.setVisibility(View.GONE);
			text100Mill.setVisibility(View.VISIBLE);
		}
	}

	public static String ToDBC(String input) {
		// Each char 12288 becomes a space, and each char strictly between 65280 and 65375 is
		// shifted down by 65248, e.g. 65281 becomes 33; a null input throws.
		char[] c = input.toCharArray();
		for (int i = 0; i < c.length; i++) {
			if (c[i] == 12288) {
				c[i] = (char) 32;
				continue;
			}
			if (c[i] > 65280 && c[i] < 65375)
				c[i] = (char) (c[i] - 65248);
		}
		return new String(c);
	}

	public static String getStringValue(String strValue) {
		// Only null or "" maps to the unknown label; whitespace is returned as is.
		if (isNull(strValue)) {
			return "未知";
		}
		return strValue;
	}

	public static String getFeeName(int feeType, boolean simple) {
		String strFeeName = "";
		// Codes 1 and 4 share the lease label, 2 and 5 the service label, and 3 the top-up label;
		// simple picks the short form, and any other code gives the unknown label.
		switch (feeType) {
			case 1:
			case 4:
				strFeeName = "车位租赁费";
				if (simple)
				{
					strFeeName = "租赁费";
				}
				break;
			case 2:
			case 5:
				strFeeName = "车位服务费";
				if (simple)
				{
					strFeeName = "服务费";
				}
				break;
			case 3:
				strFeeName = "用户充值";
				if (simple)
				{
					strFeeName = "充值";
				}
				break;
			default:
				strFeeName = "未知服务费";
				if (simple)
				{
					strFeeName = "未知";
				}
				break;
		}
		return strFeeName;
	}

	/**
	 * <p>将16进制字符串转换成byte[]</p>
	 * @param content
	 */
	public static byte[] hex2byte(String content) {

		// Each character pair is one base-16 byte, so "0aFF" gives {10, -1} because 255 wraps when
		// cast; an odd length runs the last substring past the end and throws, and a non-hex pair
		// throws NumberFormatException.
		byte[] mtemp = new byte[content.length() / 2];
		int j = 0;
		for (int n = 0; n < content.length(); n += 2) {
			mtemp[j] = (byte) Integer.parseInt(content.substring(n, n + 2), 16);
			j++;
		}
		return mtemp;

	}
}
