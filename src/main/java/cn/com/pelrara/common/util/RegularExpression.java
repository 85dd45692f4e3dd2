package cn.com.pelrara.common.util;

/**
 * 输入校验
 */
public class RegularExpression {

	/**
	 * 用户名：汉字、数字、字母、下划线，不能为空
	 */
	public static boolean isUserName(String s) {
		return s != null && s.matches("[\\u4e00-\\u9fa5A-Za-z0-9_]+");
	}

	/**
	 * 新能源车牌（8 位）：省份简称 + 字母 + 小型车 D/F 开头的 6 位，或大型车 5 位数字加 D/F
	 */
	public static boolean isNewEnergyPlate(String s) {
		return s != null && s.matches("[京津沪渝冀豫云辽黑湘皖鲁新苏浙赣鄂桂甘晋蒙陕吉闽贵粤青藏川宁琼]"
				+ "[A-HJ-NP-Z]([DF][A-HJ-NP-Z0-9][0-9]{4}|[0-9]{5}[DF])");
	}
}
