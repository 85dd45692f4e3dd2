/*
 * String constants for server endpoint paths, grouped by area: group and roadside billing, park
 * finance, free cars and users, car info, and operator info and attendance. Each value starts with
 * a slash and has no query string, so NetUtil.requestGet starts its parameters with '?'.
 */
package cn.com.pelrara.common.netutil;

/**
 * 服务器接口路径，拼在 SysConfig.getServerURL() 之后。
 */
public class NetURL {
    public static final String URL_APP_GROUP_PARK_TEMP_BILL_LIST = "/app/group/parktempbilllist";
    public static final String URL_APP_PARK_FINACIAL_BILLINFOLIST = "/app/park/finacial/billinfolist";
    public static final String URL_APP_PARK_FINACIAL_GET_PARK_REGION_INCOME_DETAIL = "/app/park/finacial/getparkregionincomedetail";
    public static final String URL_APP_PARK_FREE_CAR_RECORD = "/app/park/freecarrecord";
    public static final String URL_APP_PARK_GET_FREE_USER = "/app/park/getfreeuser";
    public static final String URL_APP_PARK_ROADSIDE_INCOME_STAT = "/app/park/roadside/incomestat";
    public static final String URL_APP_PARK_ROADSIDE_PARK_TEMP_BILL_LIST = "/app/park/roadside/parktempbilllist";
    public static final String URL_PARK_CAR_INFO = "/app/park/car/info";
    /**
     * The three PERSON constants point at operator paths: summary info, detail and list.
     */
    public static final String URL_PARK_PERSON_INFO = "/app/park/operator/operatorinfo";
    public static final String URL_PARK_PERSON_INFO_DETAILS = "/app/park/operator/operatorinfodetail";
    public static final String URL_PARK_PERSON_INFO_LIST = "/app/park/operator/operatorlist";
    public static final String URL_PARK_ROADSIDE_OPERATOR_ATTENDENCE = "/app/park/roadside/operatorattendance";
}
