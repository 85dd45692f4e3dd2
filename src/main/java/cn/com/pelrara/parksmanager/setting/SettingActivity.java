/*
 * Runs the settings screen: a list of rows that open other screens, share an invite, clear cached
 * data or images, check for a new app version and log out. onCreate inflates the layout, binds the
 * views, wires every row to the single onClick dispatcher and registers a receiver that onDestroy
 * unregisters. The update check is a network call whose callbacks read pdUpdateApk. That field,
 * non-null only for a check started by a tap, decides whether the progress dialog, the "no new
 * version" dialog and the failure toast appear. Pending network requests are cancelled by TAG in
 * onStop and when the progress dialog is cancelled.
 */
package cn.com.pelrara.parksmanager.setting;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.pelrara.common.netutil.JsonParse;
import cn.com.pelrara.common.netutil.NetUtil;
import cn.com.pelrara.common.netutil.ResultInfo;
import cn.com.pelrara.common.sharedpref.SharedPrefTool;
import cn.com.pelrara.common.util.ACache;
import cn.com.pelrara.common.util.FileOperation;
import cn.com.pelrara.common.util.LogUtil;
import cn.com.pelrara.common.util.ToastUtil;
import cn.com.pelrara.common.view.MarqueeTextView;
import cn.com.pelrara.parksmanager.BaseFragmentActivity;
import cn.com.pelrara.parksmanager.PelraraApplication;
import cn.com.pelrara.parksmanager.R;
import cn.com.pelrara.parksmanager.bo.AppVersion;
import cn.com.pelrara.parksmanager.config.SysConfig;
import cn.com.pelrara.parksmanager.config.UserConfig;
import cn.com.pelrara.parksmanager.login.LoginActivity;
import cn.com.pelrara.parksmanager.receiver.DownloadComplete;

import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 系统设置
 */
public class SettingActivity extends BaseFragmentActivity implements View.OnClickListener
{

    /**
     * These fields are filled by ButterKnife.bind in onCreate and stay null until then, so nothing
     * may touch them earlier.
     */
    @Bind(R.id.setting_change_password)
    RelativeLayout rlChangePassword;
    @Bind(R.id.setting_advice)
    RelativeLayout rlAdvice;
    @Bind(R.id.setting_recommend)
    RelativeLayout rlRecommend;
    @Bind(R.id.setting_qrcode)
    RelativeLayout rlQrcode;
    @Bind(R.id.tvVersion)
    TextView tvVersion;
    @Bind(R.id.setting_checkupdate)
    RelativeLayout rlCheckupdate;
    @Bind(R.id.setting_cleancache)
    RelativeLayout rlCleancache;
    @Bind(R.id.setting_help)
    RelativeLayout rlHelp;
    @Bind(R.id.setting_clearimage)
    RelativeLayout rlCleanImage;
    @Bind(R.id.setting_about)
    RelativeLayout rlAbout;
    @Bind(R.id.setting_exit)
    RelativeLayout rlExit;
    @Bind(R.id.tv_title_name)
    MarqueeTextView tvTitleName;
    @Bind(R.id.setting_msg_layout)
    RelativeLayout rlMessage;
    @Bind(R.id.ll_img_more)
    LinearLayout llImgMore;
    /**
     * Computed once when the class is initialised, from the application's root path. clearImage
     * empties this folder.
     */
    private static final String PICTURE_FOLDER_URL = PelraraApplication.getRootPath() + "/picture/park/";
    /**
     * Holds the exact instance that was registered, because unregistering needs that same object.
     */
    private BroadcastReceiver receiver = null;
    /**
     * Non-null only while a check started from a tapped row is in use. The response callbacks test
     * it to choose between interactive and silent behaviour.
     */
    private ProgressDialog pdUpdateApk;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The platform requires window features to be requested before setContentView, so this
        // call must stay above the next line.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.setting);
        // Binding has to follow setContentView, because the views must exist in the hierarchy
        // before they can be looked up.
        ButterKnife.bind(this);
        initView();
        // Registration here pairs with the unregister in onDestroy. unregisterReceiver rejects a
        // receiver that was never registered.
        registerReceivers();
    }

    private void initView()
    {
        tvTitleName.setText("设置");
        llImgMore.setVisibility(View.GONE);
        // For a version name of "1.2.0" the label reads "版本1.2.0".
        tvVersion.setText(String.format("版本%s", SysConfig.getVersionName()));
        rlChangePassword.setOnClickListener(this);
        rlAdvice.setOnClickListener(this);
        rlRecommend.setOnClickListener(this);
        rlQrcode.setOnClickListener(this);
        rlCheckupdate.setOnClickListener(this);
        rlCleancache.setOnClickListener(this);
        rlHelp.setOnClickListener(this);
        rlAbout.setOnClickListener(this);
        rlExit.setOnClickListener(this);
        rlCleanImage.setOnClickListener(this);
        rlMessage.setOnClickListener(this);
        // Logged-out users do not see the login-only rows or the message-settings row.
        if (!UserConfig.isLogin())
        {
            findViewById(R.id.needLogin1).setVisibility(View.GONE);
            findViewById(R.id.needLogin2).setVisibility(View.GONE);
            findViewById(R.id.setting_msg).setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy()
    {
        unregisterReceivers();
        // The dialog is dismissed here so it does not stay attached to a window that is being
        // destroyed.
        if (pdUpdateApk != null)
            pdUpdateApk.dismiss();
        super.onDestroy();
    }

    private void registerReceivers()
    {
        IntentFilter filter = new IntentFilter();
        receiver = new BroadcastReceiver()
        {

            @Override
            public void onReceive(Context context, Intent intent)
            {
                LogUtil.d(TAG, "onReceive" + intent.getAction());
            }
        };
        registerReceiver(receiver, filter);
    }

    private void unregisterReceivers()
    {
        unregisterReceiver(receiver);
    }

    /**
     * 发布建议
     */
    public void sendAdvice(View v)
    {
        Intent intent = new Intent();
        intent.setClass(this, FeedbackActivity.class);
        startActivity(intent);
    }

    /**
     * 推荐好友
     */
    public void recommendTo(View v)
    {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, "分享");
        intent.putExtra(Intent.EXTRA_TEXT, "请下载使用智泊管家APP，" +
                "http://127.0.0.1:8080/MobileParkServer/latest/MobilePark.apk");
        // NEW_TASK lets the chooser start even if this call were made from a context outside an
        // activity task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(Intent.createChooser(intent, "推荐给朋友"));
    }

    /**
     * 二维码
     */
    public void qrcode(View v)
    {
        Intent intent = new Intent(this, ImageActivity.class);
        startActivity(intent);
    }

    /**
     * 清缓存
     */
    public void cleanCache(View v)
    {

        // All the work runs synchronously on the calling thread, so the progress dialog is shown
        // and dismissed within this one call.
        ProgressDialog pd = ProgressDialog.show(this, "清除缓存", "清除缓存中");
        ACache aCache = ACache.get(this);
        aCache.clear();
        // Along with the ACache contents, every entry in the SP_USER_INFO preferences file is
        // removed. commit writes the change before returning.
        SharedPreferences sharedPreferences = PelraraApplication.getInstance().getSharedPreferences("SP_USER_INFO", Activity.MODE_PRIVATE);
        sharedPreferences.edit().clear().commit();
        pd.dismiss();
        ToastUtil.showToast(SettingActivity.this, "缓存清除完毕");
    }

    /**
     * 清空图片文件夹
     */
    public void clearImage(View v)
    {
        ProgressDialog pd = ProgressDialog.show(this, "清空图片文件夹中", "清空图片文件夹中");
        // Deletes the contents of the picture folder. The path ends in a slash, for example
        // "<root>/picture/park/".
        FileOperation.delAllFile(PICTURE_FOLDER_URL);
        pd.dismiss();
        ToastUtil.showToast(SettingActivity.this, "图片文件夹清空完毕");
    }

    /**
     * 检查应用程序是否有新版本
     */
    public void updateApk(View v)
    {
        // A null view means a silent check: no progress dialog is created, and the later dialogs
        // and toasts that test pdUpdateApk are skipped.
        if (v == null)
            pdUpdateApk = null;
        else
        {
            pdUpdateApk = new ProgressDialog(this);

            pdUpdateApk.setOnCancelListener(new DialogInterface.OnCancelListener()
            {
                public void onCancel(DialogInterface dialog)
                {
                    // Cancelling the dialog cancels requests by TAG, the same tag sent in the
                    // params below and cancelled again in onStop.
                    NetUtil.cancel(TAG);
                }
            });
            pdUpdateApk.setMessage("正在检查更新");
            pdUpdateApk.show();
        }
        Map<String, String> params = new HashMap<String, String>();
        params.put("TAG", TAG);
        // The installed version code is sent as a string, for example 12 becomes "12", for the
        // server to compare.
        params.put("versionCode", String.valueOf(SysConfig.getVersionCode()));
        NetUtil.requestGet(SysConfig.getServerURL() + "/app/common/checkversion",
                params, new NetUtil.NetListener()
                {

                    @Override
                    public void onResponse(String response)
                    {
                        // The progress dialog is dismissed before branching, so it closes on every
                        // successful response whatever the result.
                        ResultInfo result = JsonParse.parseAppVersionInfo(response);
                        if (pdUpdateApk != null)
                            pdUpdateApk.dismiss();

                        if (result != null && result.isSuccess())
                        {
                            // A present appVersionList key means an update is offered. An absent
                            // key is taken as "already up to date".
                            if (result.getData().containsKey("appVersionList"))
                            {
                                @SuppressWarnings("unchecked")
                                List<AppVersion> appVersionList = (List<AppVersion>) result.getData().get("appVersionList");
                                // Only the first entry is used. A null or empty list shows
                                // nothing, in either mode.
                                if (appVersionList != null && appVersionList.size() > 0)
                                {
                                    AppVersion ver = appVersionList.get(0);
                                    // The offered version is stored under SP_APK/clientVersion
                                    // before the prompt, even in silent mode.
                                    SharedPrefTool.setValue("SP_APK", "clientVersion", ver);
                                    processVerion(ver);
                                }
                            } else
                            {
                                // The "latest version" dialog appears only for a tapped check. A
                                // silent check stays quiet here.
                                if (pdUpdateApk != null)
                                    new AlertDialog.Builder(SettingActivity.this).setTitle("无新版本").setMessage("您已安装最新版本")
                                            .setPositiveButton("确定", new DialogInterface.OnClickListener()
                                            {

                                                @Override
                                                public void onClick(DialogInterface dialog, int which)
                                                {
                                                    dialog.dismiss();
                                                }
                                            }).show();
                            }
                        } else
                        {
                            // A missing result or a failed result shows a toast only for a tapped
                            // check.
                            if (pdUpdateApk != null)
                                ToastUtil.showToast(SettingActivity.this, "检查更新失败");

                        }
                    }
                }, new NetUtil.NetListenerError()
                {

                    @Override
                    public void onErrorResponse(String error)
                    {
                        // Unlike the failure branch above, the network-error toast appears in both
                        // modes.
                        if (pdUpdateApk != null)
                            pdUpdateApk.dismiss();
                        ToastUtil.showToast(SettingActivity.this, "网络请求失败");
                    }

                    @Override
                    public void onReLogin()
                    {

                    }
                });
    }

    /**
     * 处理版本提示框
     *
     * @param ver
     */
    protected void processVerion(AppVersion ver)
    {
        // The message is the version name, a newline, then the remark. Version "2.0" with remark
        // "fixes" gives "版本号：2.0\nfixes".
        new AlertDialog.Builder(this).setTitle("有新版本").setMessage("版本号：" + ver.getVersionName() + "\n"
                + ver.getRemark()).setPositiveButton("下载", new DialogInterface.OnClickListener()
        {

            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                try
                {
                    // The two nested tries tell failures apart. Errors while getting the service,
                    // parsing the URL or building the request give "下载失败". Errors while setting
                    // the destination or enqueuing give the no-SD-card warning.
                    DownloadManager dm = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
                    Uri uri = Uri.parse(ver.getDownloadUrl());
                    // DownloadManager.Request throws IllegalArgumentException for a URI that is
                    // not http or https, and the outer catch handles that.
                    DownloadManager.Request request = new DownloadManager.Request(uri);
                    try
                    {
                        // The file keeps the URL's last path segment as its name, so
                        // ".../latest/app.apk" is saved as "app.apk" in the public Downloads
                        // folder.
                        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS,
                                uri.getLastPathSegment());
                        // The enqueue id is kept in a static field so code outside this activity
                        // can recognise this download.
                        DownloadComplete.APK_DOWNLOAD_ID = dm.enqueue(request);

                    } catch (Exception ex)
                    {
                        LogUtil.e(TAG, "[processVerion]" + ex.getMessage());
                        dialog.dismiss();
                        warnNoSdCard();
                    }
                } catch (Exception ex)
                {
                    LogUtil.e(TAG, "[processVerion]" + ex.getMessage());
                    dialog.dismiss();
                    ToastUtil.showToast(SettingActivity.this, "下载失败");
                }
            }
        }).setNegativeButton("取消", new DialogInterface.OnClickListener()
        {

            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                dialog.dismiss();
            }
        }).show();
    }

    /**
     * 警告用户无SD卡
     */
    private void warnNoSdCard()
    {
        new AlertDialog.Builder(this).setTitle("未发现sd卡").setMessage("未发现有效的sd卡，请安装好sd卡后重试。").show();
    }

    /**
     * 帮助
     */
    public void help(View v)
    {
    }

    /**
     * 关于
     */
    public void about(View v)
    {
        Intent intent = new Intent(this, AboutActivity.class);
        startActivity(intent);
    }

    @Override
    public void onClick(View v)
    {
        // Every bound row sends its clicks here. An id that matches no case is ignored.
        switch (v.getId())
        {
            case R.id.setting_about:
                about(v);
                break;
            case R.id.setting_advice:
                sendAdvice(v);
                break;
            case R.id.setting_change_password:
                // Some rows open their screen directly rather than going through a helper method.
                startActivity(new Intent(this, ModifyPasswordActivity.class));
                break;
            case R.id.setting_checkupdate:
                updateApk(v);
                break;
            case R.id.setting_cleancache:
                cleanCache(v);
                break;
            case R.id.setting_clearimage:
                clearImage(v);
                break;
            case R.id.setting_exit:
                logout(v);
                break;
            case R.id.setting_help:
                help(v);
                break;
            case R.id.setting_msg_layout:
                startActivity(new Intent(this, MessageSettingActivity.class));
                break;
            case R.id.setting_qrcode:
                qrcode(v);
                break;
            case R.id.setting_recommend:
                recommendTo(v);
                break;
            default:
                break;
        }
    }

    private void logout(View v)
    {
        // Logging out needs a confirmation dialog. A logged-out user only gets a toast.
        if (UserConfig.isLogin())
        {
            new AlertDialog.Builder(SettingActivity.this).setTitle("退出登录")
                    .setMessage("是否退出登录").setPositiveButton(R.string.button_positive,
                            new android.content.DialogInterface.OnClickListener()
                            {
                                public void onClick(DialogInterface dialog, int whichButton)
                                {
                                    // The logout request is sent and not awaited. Local login
                                    // state is cleared straight away, so the error toast can
                                    // appear after the login screen is already showing.
                                    PelraraApplication.stopPushService();
                                    Map<String, String> params = new HashMap<String, String>();
                                    NetUtil.requestGet(SysConfig.getServerURL() + "/app/login/logout",
                                            params, new NetUtil.NetListener()
                                            {

                                                @Override
                                                public void onResponse(String response)
                                                {

                                                }
                                            }, new NetUtil.NetListenerError()
                                            {

                                                @Override
                                                public void onErrorResponse(String error)
                                                {
                                                    ToastUtil.showToast(SettingActivity.this, "网络请求失败");
                                                }

                                                @Override
                                                public void onReLogin()
                                                {

                                                }
                                            });
                                    // The logged-out state is saved through UserConfig.save before
                                    // the login screen opens.
                                    UserConfig.setLogin(false);
                                    PelraraApplication.stopPushService();
                                    UserConfig.save(getApplication());
                                    Intent intentA = new Intent(SettingActivity.this, LoginActivity.class);
                                    // CLEAR_TOP finishes any activities above an existing
                                    // LoginActivity in the task rather than stacking a new one on
                                    // top.
                                    intentA.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(intentA);
                                }
                            }).setNegativeButton(R.string.button_negative, null).create().show();
        } else
            ToastUtil.showToast(this, "您尚未登录");
    }

    @Override
    protected void onStop()
    {
        super.onStop();
        // Requests tagged with TAG are cancelled whenever the screen stops, so update or logout
        // callbacks do not run while it is not visible.
        NetUtil.cancel(TAG);
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        // The page-end and pause calls pair with the page-start and resume calls in onResume, so
        // each visible period of the screen is reported once.
        MobclickAgent.onPageEnd(TAG);
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        MobclickAgent.onPageStart(TAG);
        MobclickAgent.onResume(this);
    }
}
