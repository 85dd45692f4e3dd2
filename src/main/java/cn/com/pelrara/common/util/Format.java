/*
 * Date pattern strings, one per constant. toString returns the pattern itself, so a constant can
 * stand in wherever the pattern text is needed, e.g. DATA_FORMAT_HM gives "HH:mm".
 */
package cn.com.pelrara.common.util;

/**
 * 功能描述：日期格式
 */
public enum Format {

	/**
	 * No separators, so 2015-01-01 12:00 formats as 2015010112.
	 */
	DATA_FORMAT_YMDH_EN("yyyyMMddHH"),
	DATA_FORMAT_YMDHM_EN("yyyy-MM-dd HH:mm"),//2015-01-01 12:00
	DATA_FORMAT_YMDHMS_EN("yyyy-MM-dd HH:mm:ss"),//2015-01-01 12:00:00
	DATA_FORMAT_YMDHMS_EN2("yyyy/MM/dd HH:mm:ss"),//2015/01/01 12:00:00
	DATA_FORMAT_YMDHMS_CH("yyyy年MM月dd日 HH时mm分ss秒"),//2015年01月01日 12时00分00秒
	DATA_FORMAT_YMD_EN("yyyy-MM-dd"),//2015-01-01
	DATA_FORMAT_YM_EN("yyyy-MM"),//2015-01
	DATE_FORMAT_Y_EN("yyyy"),//2015
	DATE_FORMAT_MD_EN("MM-dd"),//02-11
	DATA_FORMAT_YMD_CH("yyyy年MM月dd日"),//2015年01月01日
	DATA_FORMAT_HM("HH:mm");//12:00

	private String formatStr = "";//日期格式字符串
	private Format(String formatStr) {
		this.formatStr = formatStr;
	}

	@Override
	public String toString() {
		return formatStr;
	}
}
