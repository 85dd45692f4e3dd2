/*
 * Supplies what is needed to fetch duty record details for one handover: the result class
 * DutyRecord, the tag the response is parsed under, the request parameters, and the endpoint URL
 * built on the configured server address.
 */
package cn.com.pelrara.parksmanager.park.dutyrecords.dutyrecorddetail;

import cn.com.pelrara.parksmanager.bo.DutyRecord;
import cn.com.pelrara.parksmanager.config.SysConfig;

import java.util.HashMap;
import java.util.Map;

public class DutyRecordDetailInfoParams
{
	static Class getDetailInfoClazz()
	{
		return DutyRecord.class;
	}
	
	static String getDetailInfoParseTag()
	{
		return "dutyRecordsByHandoverID";
	}
	
	static Map<String, String> getDetailInfoParams(int parkID, int handoverID)
	{
		Map<String, String> params = new HashMap<String, String>();
		// Concatenating with an empty string turns each int into its decimal text, so a parkID of
		// 12 is sent as "12".
		params.put("parkID", "" + parkID);
		params.put("handoverID", "" + handoverID);
		return params;
	}
	
	static String getDetailInfoUrl()
	{
		return SysConfig.getServerURL() + "/app/park/operator/operatorhandoverinfobyid";
	}
}
