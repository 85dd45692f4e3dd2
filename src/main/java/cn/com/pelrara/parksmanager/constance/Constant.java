/*
 * Collects the string and integer constants the rest of the app refers to by name: relative server
 * paths, request parameter and JSON field names, SharedPreferences names and keys, broadcast
 * action strings, numeric status, fee and tag codes, and tables that pair vehicle-type names with
 * drawable backgrounds. Almost every member is a static final literal, so the compiler copies its
 * value into each class that reads it instead of reading this class at run time. The exceptions
 * are the arrays and FILE_PATH, which are built when the class is first initialized, and five
 * static fields that are not final and can be reassigned at run time. Several keys share one
 * string, so in any map or request they address the same entry.
 */
package cn.com.pelrara.parksmanager.constance;

import android.os.Environment;

import cn.com.pelrara.parksmanager.R;

/**
 * Every member is static and the class declares no methods, so callers read the fields directly as
 * Constant.NAME.
 */
public class Constant {

    //请求URL相关
    public static final String URL_UPDATE_CHECK = "/api/checkVersion";   //APK更新请求URL
    /**
     * Like URL_UPDATE_CHECK, this and the other request URLs here are relative paths that start
     * with a slash and carry no scheme or host, so a base address has to be put in front of them
     * before a request can be sent.
     */
    public static final String URL_GET_STOCK_LIST = "/home/stock/stocklist";
    public static final String URL_GET_SYSTEM_LOG = "/home/public/mobile/getSysManageLog";
    public static final String URL_GET_PARK_CARS_FLOW = "/home/public/mobile/getparkFlowlist";
    public static final String URL_FEEDBACK = "/home/feedback";
    public static final String URL_GET_LULU_FINANCAIL_DATA = "/home/public/roadside/getparkfinancial";
    public static final String URL_QUERY_DUTY_HISTORY="/home/public/roadside/getparkattendancehistory";

    //通用参数
    public static final String METHOD = "method";
    public static final String POST = "post";
    public static final String GET = "get";
    public static final String URL = "url";
    /**
     * The text matches the standard algorithm name that java.security.MessageDigest.getInstance
     * accepts.
     */
    public static final String MD5 = "MD5";
    public static final String RESULT = "result";
    public static final String TYPE = "SERVICE_TYPE";
    public static final int PAGENUM = 15;
    /**
     * The leading space matters: appending this to a bare date of the form yyyy-MM-dd gives
     * yyyy-MM-dd 00:00:00, the first second of that day. Without the space, the date and the time
     * would run together.
     */
    public static final String HMS = " 00:00:00";
    public static final int DATA = 1;
    public static final String DESCRIPTOR = "com.umeng.share";
    public static final String USER = "USER";

    /**
     * The two request types are qualified with the app's package name, so they cannot clash with
     * action strings from other apps. They differ from each other in both the server or client
     * segment and the final word.
     */
    public static final String TYPE_SIMPLE_REQUEST = "cn.com.pelrara.parksmanager.server.TYPE_SIMPLE_REQUEST";
    public static final String TYPE_CANCEL_REQUEST = "cn.com.pelrara.parksmanager.client.TYPE_CANCEL_REQUEST";

    public static final String KEY_TOKEN = "token";
    /**
     * KEY_TIME_FROM and KEY_TIME_TO hold the same text as KEY_START_TIME and KEY_END_TIME further
     * down, so either pair writes and reads the same parameter.
     */
    public static final String KEY_TIME_FROM = "startTime";
    public static final String KEY_TIME_TO = "endTime";
    /**
     * The same text as KEY_PARK_PASSWORD below. The two fields are independent literals, so
     * renaming the key means editing both.
     */
    public static final String KEY_PARK_PASS = "parkpass";
    public static final String KEY_SEARCH_TYPE = "searchType";

    public static final String ROAD_SIDE_CAR_LIST = "roadsideCarList";
    //公共
    public static final String KEY_USER = "user";
    public static final String KEY_PASSWORD = "password";
    public static final String KEY_PARK_ID = "parkID";
    public static final String KEY_USER_ID = "userID";

    //Splash启动相关
    public static final String KEY_IS_FIRST_IN = "isFirstIn";//判断用户是否首次进入应用
    /**
     * A different string from KEY_IS_FIRST_IN just above, so the two first-launch flags are stored
     * and read as separate entries.
     */
    public static final String KEY_FIRST_START = "first_start";

    /**
     * The four SYS_ values share the NAV_PUBLICV2_APP_ prefix and are upper-case literals. Any
     * change to case or prefix produces a different string that no longer equals the old one.
     */
    public static final String SYS_SHOURU = "NAV_PUBLICV2_APP_BILL";
    public static final String SYS_CARS = "NAV_PUBLICV2_APP_CAR";
    public static final String SYS_PERSON = "NAV_PUBLICV2_APP_OPERATOR";
    public static final String SYS_EQUIPMENT = "NAV_PUBLICV2_APP_DEVICE";

    /**
     * Not final, unlike its neighbours, so the value is read at run time rather than copied into
     * callers. Any reassignment changes the preference name for every later reader, and the field
     * cannot serve as a switch case label.
     */
    public static String SP_SYSCONFIG = "SP_SYSCONFIG";//系统配置,包括车辆类型名称和背景
    public static final String CAR_BUSNIESS_TYPE_MAP = "carbusniessTypeMap";//车辆类型中英文名称Map
    public static final String CAR_BUSNIESS_TYPE_BG_MAP = "carbusniessTypeBgMap";//车辆类型中英文背景Map

    /**
     * This shares the value 2 with NULL_DATA and TYPE_MORE, so a single switch cannot list
     * HIDE_BLANK_VIEW and NULL_DATA as separate cases, and an int of 2 alone does not say which
     * one was meant.
     */
    public static final int HIDE_BLANK_VIEW = 2;//隐藏空白页

    public static final String KEY_CLIENT_ID = "clientID";
    public static final String KEY_INCOME_DATA = "incomeData";
    public static final String KEY_CONTACT_INFO = "contactInfo";//反馈者的联系方式
    public static final String KEY_FEEDBACK_TYPE = "feedbackType";//反馈类型

    public static final String KEY_PARK_DETAIL = "parkDetail";//停车场详情
    public static final String KEY_COUNT_TYPE = "countType";//车流量统计方式
    public static final String KEY_DEVICE_ID = "deviceID";
    public static final String KEY_CHECK_TYPE = "checkType";//检查类型
    public static final String KEY_BEGIN_TIME = "beginTime";//开始时间
    public static final String KEY_END_TIME = "endTime";//结束时间
    public static final String KEY_START_TIME = "startTime";
    public static final String KEY_CURRENT_INDEX = "currentIndex"; //当前索引
    public static final String KEY_TYPE = "type";//类型
    public static final String KEY_ONLINE_STATUS = "onlineStatus";//在线状态
    public static final String KEY_OFFSET = "offset";//查询接口的分页偏移Index
    public static final String KEY_RANDOM_ID = "randomID";
    public static final String KEY_OPERATOR_ID = "operatorID";//操作人ID
    public static final String KEY_OPERATOR_NAME = "operatorName";//操作人名称
    public static final String KEY_BILL_ID = "billID";//收款凭证ID
    public static final String KEY_PAY_TYPE = "payType";//收费类型
    public static final String KEY_DISCOUNT_TYPE = "discountType";//折扣类型
    public static final String KEY_DISCOUNTBILL_LIST = "disCountBillList";//凭证
    public static final String KEY_TS = "ts";//时间戳
    public static final String KEY_PARK_NAME = "parkName";//停车场名称

    /**
     * The same text as KEY_PLATE further down, so both fields address one parameter.
     */
    public static final String KEY_PLATE_NAME = "plate";

    public static final String KEY_PARK_PASSWORD = "parkpass";
    public static final String KEY_STAT_DATE = "statDate";
    public static final String KEY_STAT_TYPE = "statType"; //统计类型
    public static final String KEY_ORDER_TYPE = "orderType";
    public static final String KEY_SORT_TYPE = "sortType";//排序类型
    public static final String KEY_SORT_COLUMN = "sortColumn";
    public static final String KEY_SORT_NAME = "sortName";
    public static final String KEY_STAT_TIME = "statTime";//统计时间

    public static final String KEY_DEVICE_NAME = "deviceName";

    public static final String KEY_KEY_OPERATION_REASON_LIST = "keyOperationReasonList";//关键操作

    public static final String KEY_PARK_PERSON_LIST = "parkPersonList";
    public static final String KEY_PARK_OPERATOR_INFO = "parkOperatorInfo";

    public static final String KEY_HANDOVER_ID = "handoverID";
    public static final String KEY_DICITEM_LIST = "DicItemList";

    /**
     * Identical to KEY_SORT_TYPE above. Likewise KEY_STATDATE and KEY_STATTYPE below equal
     * KEY_STAT_DATE and KEY_STAT_TYPE, so each pair is interchangeable.
     */
    public static final String KEY_SORTTYPE = "sortType";

    public static final String KEY_PLATE = "plate";

    public static final String KEY_STATDATE = "statDate";
    public static final String KEY_STATTYPE = "statType";
    public static final String KEY_BILL_INFO = "billInfo";

    public static final String KEY_PARK_BILL_LIST = "parkBillList";
    public static final String KEY_FIXEDUSER_BASIC_INFO = "fixedUserBasicInfo";
    /**
     * The same string as KEY_PARK_BILL_LIST. One map or JSON object therefore cannot hold both
     * lists under separate entries, because writing one replaces the other.
     */
    public static final String KEY_PARK_TEMP_BILL_LIST = "parkBillList";
    public static final String KEY_FREE_USER_CAR_RECORD = "freeUserCarRecord";
    public static final String KEY_CURRENT_DATE = "curDate";


    public static final String KEY_NEW_PASSWORD = "newPwd";
    public static final String KEY_ROWS = "rows";
    public static final String KEY_CONTENT = "content";
    public static final String KEY_FIXED_USER_PASS_RECORD_LIST = "fixedUserPassRecordList";
    public static final String KEY_FIXED_USER_BILL_LIST = "fixedUserBillList";
    //固定用户信息
    public static final String KEY_FIXEDUSER_LIST = "fixedUserList";
    public static final String KEY_USER_GROUP_ID = "userGroupID";

    public static final String KEY_FREE_USER = "freeUser";
    public static final String KEY_PARKING_SPACE_USAGE_LIST = "parkingSpaceUsageList";

    public static final String KEY_PARK_IN_OUT_RECORD_LIST = "parkInOutRecordList";
    public static final String KEY_PARK_IN_OUT_CARS_LIST = "parkInOutCarsList";

    public static final String KEY_ENTERPRISE_PARKS_INCOME_LIST = "enterpriseParksIncomeList";
    public static final String KEY_ENTERPRISE_INCOME_LIST = "enterpriseIncomeList";
    public static final String KEY_PAK_INCOME_STAT_LIST = "parkIncomeStatList";
    public static final String KEY_CLIENT_LIST = "clientList";
    public static final String KEY_INCOME_TYPE = "incomeType";
    public static final String KEY_REGION_IDS = "regionIDs";
    public static final String KEY_ORDER = "order";
    public static final String KEY_REGION_NAME = "regionName";
    public static final String KEY_PARK_INCOME_STAT = "parkIncomeStat";
    /**
     * Each min and max bound here, and in the later exception, space and expired-user groups, is
     * its own key. They are declared out of pair order, so a new statistic needs both names added.
     */
    public static final String KEY_MAXTOTALPAID = "maxTotalPaid";
    public static final String KEY_MINTODAYARREARS = "minTodayArrears";
    public static final String KEY_MINTOTALCOUNT = "minTotalCount";
    public static final String KEY_MAXTODAYARREARS = "maxTodayArrears";
    public static final String KEY_MAXTOTALCOUNT = "maxTotalCount";
    public static final String KEY_MINTOTALPAID = "minTotalPaid";

    public static final String KEY_CAR_BUSINESS_TYPE = "carBusinessType";

    public static final String IS_LOGIN = "IS_LOGIN";

    public static final String TAG = "TAG";

    /**
     * At -1, this lies outside the 5 to 16 range that the exception and fee codes below occupy, so
     * it can mean "no code" without colliding with any of them.
     */
    public static final int NO_EXCEPTION_TAG = -1;
    public static final int EXCEPTION_MONEY = 8;//异常金额
    public static final int EXCEPTION_LETGO = 9;//异常放行

    /**
     * The codes from 5 to 16 across this group and the two above are all distinct, so an int alone
     * identifies one of them. A new code needs a value outside 5 to 16 and other than -1 to stay
     * unique.
     */
    public static final int GET_REAL_PAY = 5;//实收金额
    public static final int GET_SHOULD_PAY = 6;//该收金额
    public static final int GET_FREE = 7;//免费收费（实收0元）
    public static final int FREE_CAR = 10;//免费车
    public static final int CAR_SERVICE_FEE = 11;//车辆服务费
    public static final int RENT_FEE = 12;//租金
    public static final int RECHARGE_FEE = 13;//充值

    public static final int COUPOUN_SALE = 14;//优惠券
    public static final int EXPIRED_USER = 15;//月户过期
    public static final int CHANGE_PLATE = 16;//换牌收费

    /**
     * 车辆类型名称
     */
    public static final String[] CARNAME = {Constant.CAR_FREE_NAME, Constant.CAR_LESSEE_NAME, Constant.CAR_OWNER_NAME, Constant.CAR_TAXI_NAME, Constant.CAR_TEMP_NAME, Constant.CAR_VISITOR_NAME, Constant.CAR_DEFAULT_NAME};

    //车辆图标
    public static final int[] CARBG = {R.drawable.bg_car_free, R.drawable.bg_car_lessee, R.drawable.bg_car_owner, R.drawable.bg_car_taxi, R.drawable.bg_car_temp, R.drawable.bg_car_visitor, R.drawable.bg_car_default};
    /**
     * CARNAME and CARBG hold seven entries in the same order (free, lessee, owner, taxi, temp,
     * visitor, default), so index i pairs a name with its background. FEEBG instead holds four
     * backgrounds in the order lessee, owner, free, default, so its indexes do not line up with
     * the other two arrays. The array references are final but built at class initialization.
     */
    public static final int[] FEEBG = {R.drawable.bg_car_lessee, R.drawable.bg_car_owner, R.drawable.bg_car_free, R.drawable.bg_car_default};
    //车辆类型
    public static final String CAR_FREE = "FREE";//"免费车";
    public static final String CAR_LESSEE = "LESSEE";//"租户车";
    public static final String CAR_OWNER = "OWNER";//"业主车";
    public static final String CAR_TAXI = "TAXI";//"出租车";
    public static final String CAR_TEMP = "TEMP";//"临时车";
    public static final String CAR_VISITOR = "VISITOR";//"访客车";
    public static final String OTHER = "OTHER";//"未定义";
    public static final String CAR_FREE_NAME = "免费车";
    public static final String CAR_LESSEE_NAME = "租户车";
    public static final String CAR_OWNER_NAME = "业主车";
    public static final String CAR_TAXI_NAME = "出租车";
    public static final String CAR_TEMP_NAME = "临时车";
    public static final String CAR_VISITOR_NAME = "访客车";
    public static final String CAR_DEFAULT_NAME = "车辆";

    /**
     * These values overlap with the image, blank-view and precision codes below. An int such as 1
     * or 2 is only meaningful alongside the group it was taken from.
     */
    public static final int TYPE_LOAD = 1;//下拉刷新
    public static final int TYPE_MORE = 2;//上拉加载

    public static final int IMAGE_LOADING = 1;//图片正在下载
    public static final int IMAGE_LOAD_ERROR = 2;//图片下载错误
    public static final int IMAGE_LOADED = 3;//图片下载完成

    /**
     * The states cover 0 to 5 but are not declared in numeric order: REQUEST_FALSE, which is 4,
     * comes after NETWORK_ERROR, which is 5. NULL_DATA and NO_DATA are distinct values, 2 and 3.
     */
    public static final int SHOW_BLANK_VIEW = 1;//显示无网络
    public static final int NULL_DATA = 2;//空数据
    public static final int NO_DATA = 3;//没有数据
    public static final int NETWORK_ERROR = 5;//网络错误
    public static final int REQUEST_FALSE = 4;//请求出错
    public static final int START_REQUEST = 0;//开始请求

    /**
     * Each value equals the number of decimal places its comment names, so it can be passed
     * straight through wherever a digit count is expected.
     */
    public static final int PRECISION_ONE = 1;//一位精度
    public static final int PRECISION_TWO = 2;//两位精度
    public static final int PRECISION_ZERO = 0;//零位精度

    public static final int MAX_VISIBLE_X = 12;//横坐标最多可见点个数


    /**
     * 进场方式类别
     */
    public static final int SHOW_MUANUAL_REMOTE_TAG = 1;//手动+遥控
    public static final int SHOW_MUANUAL_TAG = 2;//手动
    public static final int SHOW_REMOTE_TAG = 3;//遥控记录

    public static final int TAG_CARS = 1;//车辆
    public static final int TAG_PERSON = 2;//人员
    public static final int TAG_SHEBEI = 3;//设备状态

    /**
     * TAG_SHOURU is 0 and TAG_CARS, TAG_PERSON and TAG_SHEBEI are 1 to 3, so the four tags form a
     * gap-free run from 0 to 3 that can double as list or page positions.
     */
    public static final int TAG_SHOURU = 0;//收入

    public static final String KEY_IMAGE_URL1 = "imageUrl1";
    public static final String KEY_IMAGE_URL2 = "imageUrl2";
    public static final String KEY_IMAGE_INOUT = "INOUT";
    public static final String KEY_IN_DEVICE_ID = "inDeviceID";
    /**
     * This is the out-device counterpart of KEY_IN_DEVICE_ID and is used as a key string even
     * though its name lacks the KEY_ prefix.
     */
    public static final String OUT_DEVICE_ID = "outDeviceID";
    public static final String KEY_IS_ROADSIDE = "isRoadSide";


    /**
     * 应用上层相关
     */
    public static final String KEY_VERSION_CODE = "versionCode";
    public static final String KEY_LOCAL_ICON_PATH = "localIconPath";//应用工作台对应图标本地存储路径
    public static final String KEY_USER_TYPE = "userType";
    public static final String KEY_TITLE = "title";
    public static final String KEY_LOCAL_TITLE = "localTitle";
    public static final String KEY_LOCAL_ICON_DOWNLOAD_URL = "localIconDownLoadUrl";//应用工作台对应图标下载URL
    public static final String CUSTOM_FONT_PATH = "fonts/BertholdAkzidenz.ttf";//自定义字体文件

    public static final String KEY_LOGIN_TYPE = "loginType";
    public static final String KEY_IMAGE = "image";

    public static final String SP_USER_INFO = "SP_USER_INFO";
    public static final String USER_ID = "USER_ID";

    public static final String USER_PASSWORD = "USER_PASSWORD";

    /**
     * APK版本相关
     */
    public static final String APK_CHECK_TIME = "APK_CHECK_TIME";
    public static final String APK_VERSION_NAME = "APK_VERSION_NAME";

    /**
     * Not a compile-time constant. The value is computed once, during class initialization, by
     * appending /ParksManager to the external storage directory, and every later read returns that
     * first result. Reading only the inlined literals of this class does not trigger that
     * initialization; touching FILE_PATH, an array or a non-final field does.
     */
    public final static String FILE_PATH = Environment.getExternalStorageDirectory() + "/ParksManager";

    public final static String APK_VERSION_TYPE = "APK_VERSION_TYPE";

    public final static String APK_VERSION_URL = "APK_VERSION_URL";
    public final static String APK_VERSION_DOWNLOAD_SIZE = "APK_VERSION_DOWNLOAD_SIZE";
    public final static String APK_VERSION_SIZE = "APK_VERSION_SIZE";

    /**
     * Every broadcast action here is prefixed with the app's package name so it stays distinct
     * from other apps' actions. BROADCAST_CODE further down is instead a short extra key, not an
     * action.
     */
    public static final String BROADCAST_GET_NEW_DYNAMIC_NUM = "cn.com.pelrara.parksmanager.BROADCAST_GET_NEW_DYNAMIC_NUM";
    public static final String BROADCAST_GET_NEW_PARK_DYNAMIC = "cn.com.pelrara.parksmanager.BROADCAST_GET_NEW_PARK_DYNAMIC";
    public static final String APK_VERSION_REMARK = "APK_VERSION_REMARK";
    public static final String APK_FIRST_TIME = "APK_FIRST_TIME";

    public final static String APK_VERSION_DOWNLOAD = "APK_VERSION_DOWNLOAD";

    public static final String APK_VERSION_ID = "APK_VERSION_ID";

    public final static String BROADCAST_LOGOUT = "cn.com.pelrara.parksmanager.BROADCAST_LOGOUT";

    /**
     * SharedPreferences Key
     */
    public final static String SP_APK = "SP_APK";

    /**
     * The value differs from KEY_APP_VERSION_LIST below only in the case of its first letter.
     * Since string comparison is case-sensitive, they are two different keys.
     */
    public final static String APKVersionInfo = "AppVersionList";

    public static final String BROADCAST_UPDATE_ICON = "cn.com.pelrara.parksmanager.BROADCAST_UPDATE_ICON";
    public static final String KEY_APP_VERSION_LIST = "appVersionList";
    public final static String BROADCAST_UPDATE_CHECK = "cn.com.pelrara.parksmanager.BROADCAST_UPDATE_CHECK";
    public static final String KEY_UPDATE_TYPE = "updateType";


    //Keys
    public static final String KEY_LOGIN_USER_ID = "loginUserID";
    public static final String KEY_LOGIN_NAME = "loginName";
    public static final String KEY_LOGIN_USER_PASSWORD = "loginUserPassword";
    public static final String KEY_SHOW_TYPE = "showType";

    //SERVER URL
    public static final String SERVER_URL = "SERVER_URL";
    public static final String KEY_LOGIN_USER_INFO = "loginUserInfo";
    public static final String KEY_PARK_LIST = "parkList";
    public static final String KEY_VALUE = "value";
    public static final String KEY_QUERY_VALUE = "queryValue";


    //服务器类型
    public static final String SERVER_TYPE = "serverType";
    public static final String KEY_VERSION = "clientVersion";
    public static final String KEY_LIST = "list";
    public static final String KEY_DATE_TYPE = "dateType";
    public static final String KEY_REGION_LIST = "regionList";
    public static final String KEY_DEVICE_NEAR10m_FLOW_LIST = "deviceNear10mFlowList";
    public static final String KEY_DEVICE_LIST = "deviceList";
    public static final String KEY_HOME_BASIC_INFO = "homeBasicInfo";
    public static final String KEY_PLATE_LIST = "plateList";//查询路侧车辆-车牌号
    public static final String KEY_RECORD_ID = "recordID";
    public static final String KEY_CONDITION_LIST = "conditionList";
    public static final String KEY_REGION_ID = "regionID";
    public static final String KEY_GROUP_PARK_TYPE = "groupParkType";
    public static final String KEY_USER_NAME = "userName";

    public static final String KEY_DEVICE_TYPE = "deviceType";
    public static final String KEY_TOTAL_NUM = "totalNum";
    public static final String KEY_TOTAL_CAR_FLOW = "totalCarFlow";
    public static final String KEY_REGIONS = "regions";
    public static final String KEY_MAXCARFLOWNUM = "maxCarFlowNum";
    public static final String KEY_MINCARFLOWNUM = "minCarFlowNum";
    public static final String KEY_DEVICE_HEALTH = "healthPercentage";

    public static final String KEY_MINEXCEPTIONNUM = "minExceptionNum";
    public static final String KEY_MAXEXCEPTIONNUM = "maxExceptionNum";
    public static final String KEY_MINEXCEPTIONMONEY = "minExceptionMoney";
    public static final String KEY_MAXEXCEPTIONMONEY = "maxExceptionMoney";
    public static final String KEY_MINSPACECOUNT = "minSpaceCount";
    public static final String KEY_MAXSPACECOUNT = "maxSpaceCount";
    public static final String KEY_MINEXPIREUSERNUM = "minExpireUserNum";
    public static final String KEY_MAXEXPIREUSERNUM = "maxExpireUserNum";
    public static final String KEY_MSG = "msg";

    public static final String BROADCAST_FEEDBACK = "cn.com.pelrara.parksmanager.BROADCAST_FEEDBACK";
    public static final String BROADCAST_GET_RECORDS_INFO_FOR_VIP = "cn.com.pelrara.parksmanager.BROADCAST_GET_RECORDS_INFO_FOR_VIP";
    public static final String BROADCAST_WARNING = "cn.com.pelrara.parksmanager.BROADCAST_WARNING";
    public static final String BROADCAST_CODE = "broadcastCode";

    public static final String SP_MSG = "SP_MSG";
    public static final String KEY_MSG_LIST = "msgList";
    public static final String KEY_MSG_TYPES = "msgTypes";
    public static final String KEY_MSG_ID = "msgID";
    public static final String KEY_MSG_SETTING = "msgSetting";
    public static final String KEY_USER_MSY_TYPE = "userMsgType";
    public static final String KEY_MSG_CONTENT = "msgContent";

    public static final String SP_MSG_SETTING = "SP_MSG_SETTING";
    public static final String KEY_DEVICE_TOKEN = "deviceToken";

    public static final String BROADCAST_LOGIN_SUCCESS = "cn.com.pelrara.parksmanager.BROADCAST_LOGIN_SUCCESS";

    //重点关注
    public static final String KEY_KEY_ATTENTION_LIST = "keyAttentionList";
    public static final String KEY_KEY_ATTENTION_DETAILS_LIST = "keyAttentionDetailsList";

    /**
     * Not final, like SP_SYSCONFIG, KEY_OPERATION_REASON and KEY_CURRENT_VIEW_TYPE. It is read at
     * run time, a reassignment is seen by every later reader, and it cannot be a switch case
     * label.
     */
    public static String KEY_FOCUS_TYPE = "focusType";
    //操作原因
    public static final String KEY_REASON = "reason";
    public static String KEY_OPERATION_REASON = "operationReason";
    //关注到期详单
    public static final String KEY_KEY_ATTENTION_EXPIRED_DETAILS_LIST = "keyAttentionExpiredDetailsList";

    public static final String KEY_CHECK_RESULT = "checkResult";
    //当前视图
    public static String KEY_CURRENT_VIEW_TYPE = "currentViewType";

    public static final String KEY_PARK_SYS_LOG_LIST = "parkManageLogs";


    //系统设置
    public static final String SP_SYS_TIME_SPAN="SP_SYS_TIME_SPAN";
    public static final String SP_SYS_TIME="SP_SYS_TIME";
    public static final String PASSWORD_MIN_LENGTH="PASSWORD_MIN_LENGTH";

    //路侧车辆详情
    public static final String KEY_PARK_CAR_RECORD_LIST = "parkCarRecordList";
    public static final String KEY_PARK_CAR_INFO = "parkCarInfo";
    public static final String KEY_PARK_CAR_EXPIRED_LIST = "parkCarExpiredList";

    //排班信息
    public static final String KEY_PARK_PERSON_INFO_DETAILS_LIST = "parkPersonInfoDetailsList";
    public static final String KEY_DUTY_RECORDS = "dutyRecords";
    public static final String KEY_LOGIN = "login";
    public static final String KEY_EXCEPTION_TYPE = "exceptionType";
    //权限
    public static final String KEY_SYS_RIGHT = "navs";
    public static final String KEY_SUCCESS = "success";
    public static final String KEY_MESSAGE = "message";
    public static final String KEY_REGION_INCOME = "regionIncome";
    public static final String KEY_LOG_ID = "logID";
    public static final String KEY_DATA = "data";

    public static final String KEY_DUTY_RECORDS_BY_HANDOVER_ID = "dutyRecordsByHandoverID";
    public static final String KEY_DYNAMIC_NUM = "newDynamicNum";

    //外部存储权限请求码
    public static int REQUEST_EXTERNAL_STRONGE = 6000;
}
