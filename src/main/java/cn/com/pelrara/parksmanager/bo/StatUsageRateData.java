package cn.com.pelrara.parksmanager.bo;

/**
 * Description:车位周转率数据<br>
 */

public class StatUsageRateData extends StatParkInfoData
{
}
