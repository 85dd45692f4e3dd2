/*
 * Holds process-wide startup and shared state for the app. onCreate records the singleton, creates
 * the Volley queue for NetUtil, reloads two persisted activity-created flags and calls initAllRes.
 * initAllRes loads system and user configuration, selects the server address, reads the network
 * state, starts the MQTT push service for a logged-in user and requests the server time.
 * Initialization progress is kept in the static initProgress and announced through local
 * broadcasts. Activities register in a shared stack so AppExit can finish them all before killing
 * the process; the remaining members are static helpers for paths, version, installed packages and
 * running tasks.
 */
package cn.com.pelrara.parksmanager;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Environment;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;
import android.widget.Toast;

import cn.com.pelrara.common.netutil.JsonParse;
import cn.com.pelrara.common.netutil.NetUtil;
import cn.com.pelrara.common.netutil.ResultInfo;
import cn.com.pelrara.common.util.DateUtils;
import cn.com.pelrara.common.util.Format;
import cn.com.pelrara.common.util.LogUtil;
import cn.com.pelrara.common.util.NetWorkUtils;
import cn.com.pelrara.mobilemessage.MQTTMessageProcessor;
import cn.com.pelrara.mobilemessage.PushService;
import cn.com.pelrara.parksmanager.bo.User;
import cn.com.pelrara.parksmanager.config.SysConfig;
import cn.com.pelrara.parksmanager.config.UserConfig;
import cn.com.pelrara.parksmanager.home.MainActivity;
import cn.com.pelrara.parksmanager.msg.MsgProcessor;
import cn.com.pelrara.parksmanager.msg.ParkDynamicActivity;

import com.android.volley.toolbox.Volley;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Stack;

public class PelraraApplication extends Application {

    // 进度每步骤的步进值
    public final static int PROGRESS_STEP = 20;
    // 进度值达到100时，初始化结束
    public static final int MAX_PROGRESS = 100;
    // 记录初始化进度值
    public static int initProgress = 0;
    // 广播：应用初始化进度通知
    public static final String BROADCAST_INIT_RES_PROGRESS_CHANGE = "cn.com.pelrara.parksmanager.INIT";
    private static final String TAG = PelraraApplication.class.getName();
    // 记录首页是否已被创建
    public static boolean isHomeActivityCreated = false;
    // 记录停车动态页是否已被创建
    public static boolean isParkDynamicActivityCreated = false;
    // 首页创建状态的存储键
    private static final String IsHomeActivityCreated = "IsHomeActivityCreated";
    // 停车动态页创建状态的存储键
    private static final String IsParkDynamicActivityCreated = "IsParkDynamicActivityCreated";
    // 当前网络状态
    public static int mNetWorkState;
    /**
     * Assigned in onCreate; getInstance returns null until then, and the static push-service
     * helpers take their context from it.
     */
    private static PelraraApplication mInstance = null;
    /**
     * Static, so it is shared by every caller of addActivity and removeActivity and outlives any
     * single activity; AppExit walks it.
     */
    private static Stack<Activity> activityStack = new Stack<Activity>();
    /**
     * Set by setIsHomeActivityCreated together with the persisted flag; only the flag is stored,
     * not this reference.
     */
    public MainActivity homeActivity = null;
    public ParkDynamicActivity parkDynamicActivity=null;
    /**
     * Becomes true once the synchronous steps of initAllRes have run; the server-time request sent
     * after it may still be pending.
     */
    public boolean isInitDone = false;

    public static PelraraApplication getInstance() {
        return mInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
        // Assigned before initAllRes, which ends by sending a request through NetUtil in
        // getSysTime.
        NetUtil.queue = Volley.newRequestQueue(mInstance);
        LogUtil.i(TAG, "[onCreate] start");
        // The flag lives in SharedPreferences, so it survives process death; true here means the
        // last stored value was true, which is logged as an error.
        isHomeActivityCreated = isHomeActivityCreated();
        if (isHomeActivityCreated)
            Log.e(TAG, "[onCreate] from terminated.");
        isParkDynamicActivityCreated=isParkDynamicActivityCreated();
        initAllRes();
        LogUtil.i(TAG, "[onCreate] end");
    }

    public void initAllRes() {
        Base.initialize(this);
        // 初始化资源
        initProgress = 0;
        initRes();
        // Runs before getSysTime, which builds its request URL from the server URL chosen here.
        initServer();
        mNetWorkState = NetWorkUtils.getNetworkState(this);
        LogUtil.i(TAG, "" + mNetWorkState);
        startPushService();
        isInitDone = true;
        getSysTime();
    }

    private void initRes() {
        LogUtil.i(TAG, "[initRes]");
        // 初始化系统配置参数
        boolean initRet = SysConfig.initialize(this);
        // On failure progress moves only to 20, a long toast is shown and the process is killed,
        // so initServer and the rest of initAllRes never run.
        if (!initRet) {
            updateProgress(initProgress + PROGRESS_STEP);
            Toast.makeText(this, "系统配置初始化失败，将退出程序.", Toast.LENGTH_LONG).show();
            stop();
        } else {
            updateProgress(initProgress + PROGRESS_STEP);
            UserConfig.initialize(this);
            // Success trace: progress goes from 0 to 20, then straight to MAX_PROGRESS (100); only
            // the 100 step is sure to broadcast, as updateProgress shows.
            updateProgress(MAX_PROGRESS);
        }
    }

    private void initServer() {
        // 按用户配置的服务器类型设置服务器地址
        int serverType = UserConfig.getServerType(mInstance);
        SysConfig.setServerURLByType(serverType);
    }

    private void stop() {
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    public boolean isHomeActivityCreated() {
        // Both flags share the private preferences file "pelrara" under separate keys.
        SharedPreferences sharedPreferences = getSharedPreferences("pelrara", MODE_PRIVATE);
        return sharedPreferences.getBoolean(IsHomeActivityCreated, false);
    }

    public void setIsHomeActivityCreated(boolean isCreated, MainActivity activity) {
        homeActivity = activity;
        SharedPreferences sharedPreferences = getSharedPreferences("pelrara", MODE_PRIVATE);
        // commit writes synchronously, so the flag is stored before this returns; the park-dynamic
        // setter uses apply, which writes in the background.
        sharedPreferences.edit().putBoolean(IsHomeActivityCreated, isCreated).commit();
    }

    public boolean isParkDynamicActivityCreated() {
        SharedPreferences sharedPreferences = getSharedPreferences("pelrara", MODE_PRIVATE);
        return sharedPreferences.getBoolean(IsParkDynamicActivityCreated, false);
    }

    public void setIsParkDynamicActivityCreated(boolean isCreated,ParkDynamicActivity activity) {
        parkDynamicActivity=activity;
        SharedPreferences sharedPreferences = getSharedPreferences("pelrara", MODE_PRIVATE);
        sharedPreferences.edit().putBoolean(IsParkDynamicActivityCreated, isCreated).apply();
    }

    private void updateProgress(int progress) {
        initProgress = progress;
        // 首页没有打开或初始化进度达到100时发送广播，否则不发送广播
        if (!isHomeActivityCreated || progress == MAX_PROGRESS) {
            LocalBroadcastManager.getInstance(mInstance).sendBroadcast(
                    new Intent(BROADCAST_INIT_RES_PROGRESS_CHANGE));
        }
    }

    public static void startPushService() {
        User user = UserConfig.getUser();
        // Nothing happens unless a user is logged in and present, so calling this before login
        // does nothing.
        if (UserConfig.isLogin() && user != null) {
            String server = SysConfig.getMQTTServer();
            int port = SysConfig.getMQTTPort();
            List<MQTTMessageProcessor> processor = PushService.getMsgProcessor();
            // The processor list held by PushService is reused; MsgProcessor is added only when
            // the list is empty, so repeated calls do not add duplicates.
            if (processor == null) {
                processor = new ArrayList<>();
            }
            if (processor.size() == 0) {
                processor.add(new MsgProcessor());
            }
            int UserID = UserConfig.getUserID();
            // Client id is "ParksManager" plus the user id, e.g. user 42 gives "ParksManager42";
            // the single subscription ends in the MQTT multi-level wildcard "#", matching every
            // topic below the client path, and is paired with the value 2.
            PushService.setup("ParksManager" + UserID, server, port, new String[]{MsgProcessor.getClientPath() + "#"}, new int[]{2}, processor);
            LogUtil.v("mqtt", "try Connecting:" + "ParksManager" + UserID + "@" + server + ":" + port);
            PushService.actionStart(getInstance().getApplicationContext());
        }
    }

    public static void stopPushService() {
        PushService.actionStop(getInstance().getApplicationContext());
    }

    /**
     * 获取应用根目录
     */
    public static String getRootPath() {
        // Resolves to the external storage root with "/parkManager" appended; nothing here creates
        // the directory.
        return Environment.getExternalStorageDirectory().getAbsolutePath()
                + "/parkManager";
    }

    /**
     * 获取当前版本名
     */
    public static String getVersionName(Context ctx) {
        String name = "";
        PackageInfo packageInfo;
        try {
            packageInfo = ctx.getPackageManager().getPackageInfo(
                    ctx.getPackageName(), 0);
            name = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return name;
    }

    //自定义字体
    public static Typeface getCustomFont(Context ctx) {
        // A new Typeface is loaded from the asset file on each call.
        return Typeface.createFromAsset(ctx.getAssets(), "fonts/BertholdAkzidenz.ttf");
    }

    /**
     * 判断是否安装微信客户端
     */
    public static boolean isWXClientInstalled(Activity act) {
        PackageManager pm = act.getPackageManager();
        boolean installed = false;
        // Scans every installed package for an exact match of a fixed package name; a null list
        // yields false.
        List<PackageInfo> pinfo = pm.getInstalledPackages(0);
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals("com.tencent.mm")) {
                    installed = true;
                    break;
                }
            }
        }
        return installed;
    }

    /**
     * 是否安装了QQ客户端
     */
    public static boolean isQQClientInstalled(Activity act) {
        PackageManager pm = act.getPackageManager();
        boolean installed = false;
        // Same scan as isWXClientInstalled, with a different package name.
        List<PackageInfo> pinfo = pm.getInstalledPackages(0);
        if (null != pinfo) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals("com.tencent.mobileqq")) {
                    installed = true;
                    break;
                }
            }
        }
        return installed;
    }

    /**
     * 判断应用是否有任务在运行
     */
    public static boolean isRunning(Context ctx) {
        ActivityManager am = (ActivityManager) ctx
                .getSystemService(Context.ACTIVITY_SERVICE);
        // Requests all running tasks and returns true as soon as one has a base activity from this
        // package, compared case-insensitively.
        List<ActivityManager.RunningTaskInfo> tasks = am
                .getRunningTasks(Integer.MAX_VALUE);

        for (ActivityManager.RunningTaskInfo task : tasks) {
            if (ctx.getPackageName().equalsIgnoreCase(
                    task.baseActivity.getPackageName()))
                return true;
        }

        return false;
    }

    /**
     * 后台获取并记录系统时间
     */
    public static void getSysTime() {
        Map<String, String> params = new HashMap<>();
        String url = SysConfig.getServerURL() + "/app/common/getsystime";
        // Sends a GET with no parameters; the error and re-login callbacks do nothing, so a
        // failure leaves any previously stored time unchanged.
        NetUtil.requestGet(url, params, new NetUtil.NetListener() {
            @Override
            public void onResponse(String response) throws ParseException {
                ResultInfo info = JsonParse.parseSystemTimeInfo(response);
                if (info.isSuccess()) {
                    // The server string is parsed with Format.DATA_FORMAT_YMDHMS_EN and, if that
                    // yields a date, stored re-formatted with DateUtils.longSdf; a null date skips
                    // the store.
                    String _serverTime = info.getData().get("data").toString();
                    Date date = DateUtils.strToFormatDate(_serverTime, Format.DATA_FORMAT_YMDHMS_EN.toString());
                    if (date != null) {
                        UserConfig.setSystime(DateUtils.longSdf.format(date));
                    }
                }
            }
        }, new NetUtil.NetListenerError() {
            @Override
            public void onErrorResponse(String error) {
            }

            @Override
            public void onReLogin() {
            }
        });
    }

    /**
     * 添加Activity到容器中
     */
    public void addActivity(Activity activity) {
        // Recreates the stack if it has been set to null before adding.
        if (activityStack == null) {
            activityStack = new Stack<Activity>();
        }
        activityStack.add(activity);
    }

    /**
     * 从容器中移除已销毁的Activity
     */
    public void removeActivity(Activity activity) {
        activityStack.remove(activity);
    }

    public void AppExit() {
        // Finishes every registered non-null activity, empties the stack and then kills this
        // process, so nothing after this call runs.
        for (Activity activity : activityStack) {
            if (activity != null) {
                activity.finish();
            }
        }
        activityStack.clear();
        android.os.Process.killProcess(android.os.Process.myPid());
    }


}
