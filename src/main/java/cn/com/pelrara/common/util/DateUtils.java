/*
 * Converts between Date and fixed-pattern strings and computes the bounds of calendar periods.
 * Each period getter combines three private steps. first moves a Calendar to the period's first
 * day, last moves on from that first day to its last day, and start or end sets the clock to
 * 00:00:00.000 or 23:59:59.000. Parsers return null instead of throwing, and the comparisons treat
 * unparseable input as no limit. All formatters and Calendars use the default time zone and
 * locale.
 */
package cn.com.pelrara.common.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 日期工具。周从周一开始；季度为 1-3、4-6、7-9、10-12 月。
 * 各时间段的起始时间为首日 00:00:00，结束时间为末日 23:59:59，"2" 结尾的结束时间为末日 00:00:00
 * （按天统计的查询只用到日期，配合 dateTimeToStr2）。
 */
public class DateUtils {
	public static final SimpleDateFormat longSdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	/**
	 * The clock part of sdfStart and sdfEnd is a quoted literal, so format(d) gives d's date
	 * followed by " 00:00:00" or " 23:59:59" whatever d's time is.
	 */
	public static final SimpleDateFormat sdfStart = new SimpleDateFormat("yyyy-MM-dd 00:00:00");
	public static final SimpleDateFormat sdfEnd = new SimpleDateFormat("yyyy-MM-dd 23:59:59");
	public static final SimpleDateFormat dayFormat = new SimpleDateFormat("yyyy-MM-dd");
	public static final SimpleDateFormat daySdf1 = new SimpleDateFormat("yyyyMMdd");
	public static final SimpleDateFormat daySdf2 = new SimpleDateFormat("yyyy年MM月dd日");
	public static final SimpleDateFormat daySdf3 = new SimpleDateFormat("dd日");
	// 节假日接口中的日期键
	public static final SimpleDateFormat daySdf4 = new SimpleDateFormat("MMdd");
	public static final SimpleDateFormat daySdf5 = new SimpleDateFormat("MM月dd日");
	public static final SimpleDateFormat monthSdf1 = new SimpleDateFormat("yyyyMM");
	public static final SimpleDateFormat monthSdf2 = new SimpleDateFormat("MM月");
	public static final SimpleDateFormat monthSdf4 = new SimpleDateFormat("yyyy年MM月");
	public static final SimpleDateFormat hourSdf1 = new SimpleDateFormat("yyyyMMddHH");
	public static final SimpleDateFormat hourSdf3 = new SimpleDateFormat("HH时");
	public static final SimpleDateFormat yearFormat = new SimpleDateFormat("yyyy");
	public static final SimpleDateFormat yearFormat2 = new SimpleDateFormat("yyyy年");

	/**
	 * Period codes used only by first and last. They are unrelated to the viewType numbers of
	 * getStartAndEndTime.
	 */
	private static final int DAY = 0, WEEK = 1, MONTH = 2, QUARTER = 3, YEAR = 4;

	/**
	 * 当前时间
	 */
	public static Date getCurDate() {
		return new Date();
	}

	/**
	 * yyyy-MM-dd HH:mm:ss；null 得 ""
	 */
	public static String dateTimeToStr(Date date) {
		return date == null ? "" : longSdf.format(date);
	}

	/**
	 * yyyyMMdd；null 得 ""
	 */
	public static String dateTimeToStr2(Date date) {
		return date == null ? "" : daySdf1.format(date);
	}

	public static String dateToFormatStr(Date date, String format) {
		// Builds a new formatter on each call. An invalid pattern throws IllegalArgumentException.
		return date == null ? "" : new SimpleDateFormat(format).format(date);
	}

	/**
	 * 按 format 解析，失败或 null 得 null
	 */
	public static Date strToFormatDate(String str, String format) {
		return parse(str, new SimpleDateFormat(format));
	}

	/**
	 * 解析日期部分（yyyy-MM-dd，后面的时间被忽略），失败或 null 得 null
	 */
	public static Date strToDate(String str) {
		return parse(str, dayFormat);
	}

	/**
	 * 解析 yyyy-MM-dd HH:mm:ss，失败或 null 得 null
	 */
	public static Date strToDateTime(String str) {
		return parse(str, longSdf);
	}

	private static Date parse(String str, SimpleDateFormat format) {
		if (str == null) {
			return null;
		}
		try {
			// SimpleDateFormat is lenient by default, so out-of-range fields roll over instead of
			// failing: "2020-13-01" with yyyy-MM-dd gives 1 January 2021.
			return format.parse(str);
		} catch (ParseException e) {
			return null;
		}
	}

	/**
	 * 取时间字符串的日期部分 yyyy-MM-dd；null 得 ""，无法解析时原样返回
	 */
	public static String getSimpleDate(String dateTime) {
		// DateFormat.parse reads from the start and ignores trailing text, so "2020-05-06
		// 12:30:00" gives "2020-05-06".
		Date date = strToDate(dateTime);
		if (date == null) {
			return dateTime == null ? "" : dateTime;
		}
		return dayFormat.format(date);
	}

	/**
	 * 两个时间（yyyy-MM-dd HH:mm:ss）之间的时长，如 "1天2小时3分钟"；无法解析时为 "未知"
	 */
	public static String dataBetween(String startTime, String endTime) {
		Date start = strToDateTime(startTime);
		Date end = strToDateTime(endTime);
		if (start == null || end == null) {
			return "未知";
		}
		// Counts whole minutes and drops seconds. An end before the start counts as zero and gives
		// "0分钟".
		long minutes = Math.max(0, (end.getTime() - start.getTime()) / 60000);
		// Example: 1563 minutes gives 1 day, 1563 / 60 % 24 = 2 hours and 1563 % 60 = 3 minutes,
		// so "1天2小时3分钟".
		long days = minutes / (24 * 60);
		long hours = minutes / 60 % 24;
		StringBuilder sb = new StringBuilder();
		if (days > 0) {
			sb.append(days).append("天");
		}
		// Hours are printed whenever days are, so 1 day and 5 minutes gives "1天0小时5分钟", while 45
		// minutes alone gives "45分钟".
		if (days > 0 || hours > 0) {
			sb.append(hours).append("小时");
		}
		return sb.append(minutes % 60).append("分钟").toString();
	}

	/**
	 * 开始时间不晚于结束时间（yyyy-MM-dd HH:mm:ss）时为 true；任一为空或无法解析时不作限制，为 true
	 */
	public static boolean compare2Date(String start, String end) {
		return notAfter(parse(start, longSdf), parse(end, longSdf));
	}

	/**
	 * 同 compare2Date，日期为 yyyyMMdd
	 */
	public static boolean compare2Date2(String start, String end) {
		return notAfter(parse(start, daySdf1), parse(end, daySdf1));
	}

	/**
	 * 同 compare2Date2（开始日期与今天比较时用）
	 */
	public static boolean compare2Date3(String start, String end) {
		return compare2Date2(start, end);
	}

	private static boolean notAfter(Date start, Date end) {
		// Equal times count as in order. A null on either side skips the check.
		return start == null || end == null || !start.after(end);
	}

	/**
	 * 从 from 到 to 的天数（按日历日，不计时分秒），to 在前为负
	 */
	public static int daysOfTwoDate(Date from, Date to) {
		// Both sides are first moved to midnight, so only calendar days count: 2020-01-01 23:00 to
		// 2020-01-03 01:00 gives 2.
		long diff = getCurrentDayStartTime(to).getTime() - getCurrentDayStartTime(from).getTime();
		// Rounding instead of truncating absorbs days that are an hour short or long at
		// daylight-saving changes.
		return (int) Math.round(diff / (24 * 3600 * 1000.0));
	}

	/**
	 * 两个时间是否同一天；有 null 为 false
	 */
	public static boolean isTheDay(Date date, Date day) {
		if (date == null || day == null) {
			return false;
		}
		// Compares the yyyy-MM-dd text in the default time zone.
		return dayFormat.format(date).equals(dayFormat.format(day));
	}

	public static boolean isToday(Date date) {
		return isTheDay(date, getCurDate());
	}

	/**
	 * date 是否在该视图当前显示的时间段内：0 小时视图为今天，1 日视图为本月，2 月视图和 3 年视图为本年
	 */
	public static boolean isCurDateForViewType(Date date, int viewType) {
		Calendar c = calendar(date);
		Calendar now = calendar(getCurDate());
		// Every case requires the same year, so the same day or month in another year gives false.
		boolean sameYear = c.get(Calendar.YEAR) == now.get(Calendar.YEAR);
		switch (viewType) {
		case 0:
			return sameYear && c.get(Calendar.DAY_OF_YEAR) == now.get(Calendar.DAY_OF_YEAR);
		case 1:
			return sameYear && c.get(Calendar.MONTH) == now.get(Calendar.MONTH);
		default:
			return sameYear;
		}
	}

	/**
	 * date 所在小时（0）、日（1）、月（2）、年（3）的起始或结束时间，yyyy-MM-dd HH:mm:ss；其它类型得 ""
	 */
	public static String getStartAndEndTime(int viewType, Date date, boolean isStart) {
		switch (viewType) {
		case 0:
			// Keeps the date and hour of date: 14:25:10 gives 14:00:00 as the start and 14:59:59
			// as the end.
			Calendar c = calendar(date);
			c.set(Calendar.MINUTE, isStart ? 0 : 59);
			c.set(Calendar.SECOND, isStart ? 0 : 59);
			c.set(Calendar.MILLISECOND, 0);
			return dateTimeToStr(c.getTime());
		case 1:
			return dateTimeToStr(isStart ? getCurrentDayStartTime(date) : getCurrentDayEndTime(date));
		case 2:
			return dateTimeToStr(isStart ? getCurrentMonthStartTime(date) : getCurrentMonthEndTime(date));
		case 3:
			return dateTimeToStr(isStart ? getCurrentYearStartTime(date) : getCurrentYearEndTime(date));
		default:
			return "";
		}
	}

	public static Date getCurrentDayStartTime(Date date) {
		return start(first(DAY, date));
	}

	public static Date getCurrentDayEndTime(Date date) {
		return end(first(DAY, date));
	}

	/**
	 * Returns the same value as getCurrentDayStartTime(date).
	 */
	public static Date getCurrentDayEndTime2(Date date) {
		return start(first(DAY, date));
	}

	public static Date getYesterdayStartTime(Date date) {
		// Calendar.add crosses month ends, so an input of 1 March gives 28 or 29 February.
		Calendar c = first(DAY, date);
		c.add(Calendar.DATE, -1);
		return start(c);
	}

	public static Date getYesterdayEndTime(Date date) {
		Calendar c = first(DAY, date);
		c.add(Calendar.DATE, -1);
		return end(c);
	}

	/**
	 * 本周一 00:00:00
	 */
	public static Date getCurrentWeekDayStartTime() {
		return start(first(WEEK, getCurDate()));
	}

	/**
	 * 本周日 23:59:59
	 */
	public static Date getCurrentWeekDayEndTime() {
		return end(last(WEEK, getCurDate()));
	}

	/**
	 * Sunday of the current week at 00:00:00.
	 */
	public static Date getCurrentWeekDayEndTime2() {
		return start(last(WEEK, getCurDate()));
	}

	/**
	 * 上周一 00:00:00
	 */
	public static Date getLastWeekDayStartTime() {
		Calendar c = first(WEEK, getCurDate());
		// Seven days before this Monday is last Monday.
		c.add(Calendar.DATE, -7);
		return start(c);
	}

	/**
	 * 上周日 23:59:59
	 */
	public static Date getLastWeekDayEndTime() {
		Calendar c = first(WEEK, getCurDate());
		// The day before this Monday is last Sunday.
		c.add(Calendar.DATE, -1);
		return end(c);
	}

	public static Date getCurrentMonthStartTime(Date date) {
		return start(first(MONTH, date));
	}

	public static Date getCurrentMonthEndTime(Date date) {
		return end(last(MONTH, date));
	}

	/**
	 * The last day of the month at 00:00:00, the same value as getCurrentMonthStartTimeOfLastDay.
	 */
	public static Date getCurrentMonthEndTime2(Date date) {
		return start(last(MONTH, date));
	}

	/**
	 * 当月最后一天 00:00:00
	 */
	public static Date getCurrentMonthStartTimeOfLastDay(Date date) {
		return start(last(MONTH, date));
	}

	/**
	 * Uses the quarter of the current date: any day in August gives 1 July 00:00:00.
	 */
	public static Date getCurrentQuarterStartTime() {
		return start(first(QUARTER, getCurDate()));
	}

	/**
	 * For any day in August this gives 30 September 23:59:59.
	 */
	public static Date getCurrentQuarterEndTime() {
		return end(last(QUARTER, getCurDate()));
	}

	public static Date getCurrentQuarterEndTime2() {
		return start(last(QUARTER, getCurDate()));
	}

	public static Date getCurrentYearStartTime(Date date) {
		return start(first(YEAR, date));
	}

	public static Date getCurrentYearEndTime(Date date) {
		return end(last(YEAR, date));
	}

	public static Date getCurrentYearEndTime2(Date date) {
		return start(last(YEAR, date));
	}

	/**
	 * 当年最后一天（12 月 31 日）00:00:00
	 */
	public static Date getCurrentYearStartTimeOfLastDay(Date date) {
		return start(last(YEAR, date));
	}

	/**
	 * date must not be null. Calendar.setTime dereferences it, so the getters that go through here
	 * throw NullPointerException for a null date.
	 */
	private static Calendar calendar(Date date) {
		Calendar c = Calendar.getInstance();
		c.setTime(date);
		return c;
	}

	/** 时间段的首日 */
	private static Calendar first(int period, Date date) {
		Calendar c = calendar(date);
		switch (period) {
		// The days back to Monday are (DAY_OF_WEEK + 5) % 7. Monday (2) gives 0, Wednesday (4)
		// gives 2 and Sunday (1) gives 6, so a Sunday belongs to the week that began six days
		// earlier.
		case WEEK:
			// 周日为 1，周一为 2：退回到周一
			c.add(Calendar.DATE, -((c.get(Calendar.DAY_OF_WEEK) + 5) % 7));
			break;
		case MONTH:
			// The time of day is kept here, and start or end resets it afterwards.
			c.set(Calendar.DAY_OF_MONTH, 1);
			break;
		case QUARTER:
			c.set(Calendar.DAY_OF_MONTH, 1);
			// MONTH is zero-based, so month / 3 * 3 gives 0, 3, 6 or 9: August (7) becomes July
			// (6). Because the day was set to 1 first, the result is the quarter's first day.
			c.set(Calendar.MONTH, c.get(Calendar.MONTH) / 3 * 3);
			break;
		case YEAR:
			c.set(Calendar.DAY_OF_YEAR, 1);
			break;
		}
		return c;
	}

	/** 时间段的末日 */
	private static Calendar last(int period, Date date) {
		// Starting from the period's first day avoids month-end clamping. From 1 February 2024,
		// adding one month and subtracting one day gives 29 February. From 31 January, adding one
		// month would already clamp to 29 February, and subtracting one day would give 28.
		Calendar c = first(period, date);
		switch (period) {
		case WEEK:
			// Monday plus six days is Sunday.
			c.add(Calendar.DATE, 6);
			break;
		case MONTH:
			c.add(Calendar.MONTH, 1);
			c.add(Calendar.DATE, -1);
			break;
		case QUARTER:
			c.add(Calendar.MONTH, 3);
			c.add(Calendar.DATE, -1);
			break;
		case YEAR:
			c.add(Calendar.YEAR, 1);
			c.add(Calendar.DATE, -1);
			break;
		}
		return c;
	}

	private static Date start(Calendar c) {
		return time(c, 0, 0, 0);
	}

	private static Date end(Calendar c) {
		return time(c, 23, 59, 59);
	}

	private static Date time(Calendar c, int hour, int minute, int second) {
		c.set(Calendar.HOUR_OF_DAY, hour);
		c.set(Calendar.MINUTE, minute);
		c.set(Calendar.SECOND, second);
		// Milliseconds are zeroed too, so two calls for the same day return equal Dates.
		c.set(Calendar.MILLISECOND, 0);
		return c.getTime();
	}
}
