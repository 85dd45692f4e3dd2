/*
 * Gathers the request settings for the handover detail list: the endpoint URL, a parameter map,
 * the class ParkOperatorInfoDetailsItem that list items are parsed into, and the parse tag. The
 * methods are static, package-private and independent, and each call to getDetailListParams builds
 * a new map.
 */
package cn.com.pelrara.parksmanager.park.dutyrecords.dutyrecorddetail;

import cn.com.pelrara.parksmanager.bo.ParkOperatorInfoDetailsItem;
import cn.com.pelrara.parksmanager.config.SysConfig;

import java.util.HashMap;
import java.util.Map;

class DutyRecordDetailListParams
{
	
	// 请求交接班明细url
	static String getDetailListUrl()
	{
		return SysConfig.getServerURL() + "/app/park/operator/operatorhandoverdetail";
	}
	
	// 请求交接班明细参数
	static Map<String, String> getDetailListParams(int parkID, int operatorID, int handoverID, String startTime,
			String endTime, int type, int offset, int rows)
	{
		Map<String, String> params = new HashMap<String, String>();
		// String.valueOf yields the same decimal text as concatenation, so a type of 2 is sent as
		// "2".
		params.put("parkID", String.valueOf(parkID));
		params.put("operatorID", String.valueOf(operatorID));
		params.put("handoverID", String.valueOf(handoverID));
		// Both time strings are stored unchanged with no format check, and a null argument stays a
		// null value, which HashMap allows.
		params.put("startTime", startTime);
		params.put("endTime", endTime);
		params.put("type", String.valueOf(type));
		params.put("offset", String.valueOf(offset));
		params.put("rows", String.valueOf(rows));
		return params;
	}
	
	// 数据类名
	static Class getDetailListClazz()
	{
		return ParkOperatorInfoDetailsItem.class;
	}
	
	// 解析标签
	static String getDetailListParseTag()
	{
		return "parkOperatorInfo";
	}
	
}
