/*
 * Screen for choosing which seven message types the user receives, kept as a bitmask with one bit
 * per switch, from 0x1 to 0x40. onCreate binds the views, then initView shows pd and asks the
 * server for the mask through getSettingValue, and initData sets the switches from the cached
 * mask. A successful reply reaches showData, which hides rows the user has no right for, sets the
 * switches again and marks the screen initialized. Clicking llSubmit runs sendRequest, which
 * rebuilds the mask from the switches and sends it back, but only after that initialization.
 */
package cn.com.pelrara.parksmanager.setting;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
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
import cn.com.pelrara.common.util.ToastUtil;
import cn.com.pelrara.common.util.TypeConvert;
import cn.com.pelrara.common.view.SwitchButton;
import cn.com.pelrara.parksmanager.BaseFragmentActivity;
import cn.com.pelrara.parksmanager.R;
import cn.com.pelrara.parksmanager.bo.UserMsgType;
import cn.com.pelrara.parksmanager.config.SysConfig;
import cn.com.pelrara.parksmanager.config.UserConfig;

import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

public class MessageSettingActivity extends BaseFragmentActivity implements View.OnClickListener {
    @Bind(R.id.home_title) TextView homeTitle;
    @Bind(R.id.home_right_llt) LinearLayout homeRightLlt;
    @Bind(R.id.sb_should_not_pay) SwitchButton sbShouldNotPay;
    @Bind(R.id.rl_should_not_pay) RelativeLayout rlShouldNotPay;
    @Bind(R.id.sb_manual_up) SwitchButton sbManualUp;
    @Bind(R.id.rl_manual_up) RelativeLayout rlManualUp;
    @Bind(R.id.sb_car_not_paid) SwitchButton sbCarNotPaid;
    @Bind(R.id.rl_car_not_paid) RelativeLayout rlCarNotPaid;
    @Bind(R.id.sb_black_car) SwitchButton sbBlackCar;
    @Bind(R.id.rl_black_car) RelativeLayout rlBlackCar;
    @Bind(R.id.sb_device_exception) SwitchButton sbDeviceException;
    @Bind(R.id.rl_device_exception) RelativeLayout rlDeviceException;
    @Bind(R.id.ll_submit) LinearLayout llSubmit;
    @Bind(R.id.sb_park_offline) SwitchButton sbParkOffline;
    @Bind(R.id.rl_park_offline) RelativeLayout rlParkOffline;
    @Bind(R.id.sb_park_online) SwitchButton sbParkOnline;
    @Bind(R.id.rl_park_reonline) RelativeLayout rlParkReonline;

    /**
     * Registered in onCreate and unregistered in onDestroy; its filter has no actions.
     */
    private BroadcastReceiver receiver = null;
    /**
     * Rebuilt from zero in sendRequest on each submit and written nowhere else.
     */
    private int curSettingValue = 0;// 当前的设置（位掩码）

    /**
     * Set only in showData, so it stays false when the fetch fails or returns no userMsgType;
     * sendRequest checks it.
     */
    private boolean isInited = false;//消息设置状态是否初始化成功

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 覆盖title
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Must follow requestWindowFeature above, since Android rejects window features requested
        // after the content view is set.
        setContentView(R.layout.msg_setting_activity);

        // 注解方式注入view
        ButterKnife.bind(this);
        // Runs after bind because initView uses the bound fields. initData then fills the switches
        // from the cache, and a successful server reply handled in showData sets them again.
        initView();
        initData();
        registerReceivers();
    }


    /**
     * 友盟统计：页面时长数据
     */
    @Override
    protected void onResume() {
        super.onResume();
        // onPageStart here and onPageEnd in onPause use the same TAG, so the pair brackets the
        // time this page is visible.
        MobclickAgent.onPageStart(TAG);
        MobclickAgent.onResume(this);
    }

    /**
     * 友盟统计：页面时长数据
     */
    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onStop() {
        super.onStop();

        // 取消所有网络请求
        NetUtil.cancel(TAG);
    }

    @Override
    public void onDestroy() {
        // Runs before unbinding and before super.onDestroy. The receiver was registered in
        // onCreate, so each create has one matching unregister.
        unregisterReceivers();

        // 避免butterknife依赖注入的view发生内存泄露
        ButterKnife.unbind(this);
        
        // pd is shown in initView and sendRequest; here it is dismissed when not null.
        if (pd != null) {
            pd.dismiss();
        }

        super.onDestroy();
    }

    private void initView() {
        homeTitle.setText("接收消息设置");

        llSubmit.setOnClickListener(this);

        // pd stays shown until one of getSettingValue's three callbacks hides it.
        pd.show();
        getSettingValue();
    }

    /**
     * 显示数据
     *
     * @param settingValue
     */
    private void showData(int settingValue) {
        // Each right check only hides a row; its switch is still set below and still counted in
        // sendRequest. The bill right hides two rows.
        if (!UserConfig.isHasRight("NAV_PUBLICV2_APP_BILL")) {
            rlShouldNotPay.setVisibility(View.GONE);
            rlCarNotPaid.setVisibility(View.GONE);
        }
        if (!UserConfig.isHasRight("NAV_PUBLICV2_APP_CAR")) {
            rlBlackCar.setVisibility(View.GONE);
        }
        if (!UserConfig.isHasRight("NAV_PUBLICV2_APP_OPERATOR")) {
            rlManualUp.setVisibility(View.GONE);
        }


        // A set bit leaves its switch unchecked and a clear bit checks it. For settingValue 0x48
        // (72), sbParkOnline and sbManualUp end unchecked and the other five end checked.
        if ((settingValue & 0x40) > 0) {// 重新上线
            sbParkOnline.setChecked(false);// 反的
        } else {
            sbParkOnline.setChecked(true);
        }
        if ((settingValue & 0x20) > 0) {// 下线
            sbParkOffline.setChecked(false);// 反的
        } else {
            sbParkOffline.setChecked(true);
        }
        if ((settingValue & 0x10) > 0) {
            sbShouldNotPay.setChecked(false);// 反的
        } else {
            sbShouldNotPay.setChecked(true);
        }
        if ((settingValue & 0x8) > 0) {
            sbManualUp.setChecked(false);
        } else {
            sbManualUp.setChecked(true);
        }
        if ((settingValue & 0x4) > 0) {
            sbCarNotPaid.setChecked(false);
        } else {
            sbCarNotPaid.setChecked(true);
        }
        if ((settingValue & 0x2) > 0) {
            sbBlackCar.setChecked(false);
        } else {
            sbBlackCar.setChecked(true);
        }
        if ((settingValue & 0x1) > 0) {
            sbDeviceException.setChecked(false);
        } else {
            sbDeviceException.setChecked(true);
        }

        // Reached only when the server returned a userMsgType, and this is what unlocks
        // sendRequest.
        isInited = true;
    }

    /**
     * 拉取数据
     */
    private void initData() {
        // 显示缓存的数据
        int settingValue = TypeConvert.parseInt(SharedPrefTool.getValue("SP_MSG_SETTING", "msgSetting", "63"), 63);

        // Same bit-to-switch mapping as showData. With the default 63 (0x3F), bits 0x1 to 0x20 are
        // set and 0x40 is clear, so only sbParkOnline starts checked.
        if ((settingValue & 0x40) > 0) {
            sbParkOnline.setChecked(false);
        } else {
            sbParkOnline.setChecked(true);
        }
        if ((settingValue & 0x20) > 0) {
            sbParkOffline.setChecked(false);
        } else {
            sbParkOffline.setChecked(true);
        }
        if ((settingValue & 0x10) > 0) {
            sbShouldNotPay.setChecked(false);
        } else {
            sbShouldNotPay.setChecked(true);
        }
        if ((settingValue & 0x8) > 0) {
            sbManualUp.setChecked(false);
        } else {
            sbManualUp.setChecked(true);
        }
        if ((settingValue & 0x4) > 0) {
            sbCarNotPaid.setChecked(false);
        } else {
            sbCarNotPaid.setChecked(true);
        }
        if ((settingValue & 0x2) > 0) {
            sbBlackCar.setChecked(false);
        } else {
            sbBlackCar.setChecked(true);
        }
        if ((settingValue & 0x1) > 0) {
            sbDeviceException.setChecked(false);
        } else {
            sbDeviceException.setChecked(true);
        }
    }

    /**
     * 注册接收器
     */
    private void registerReceivers() {
        IntentFilter filter = new IntentFilter();
        receiver = new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {
            }
        };
        registerReceiver(receiver, filter);
    }

    /**
     * 取消注册接收器
     */
    private void unregisterReceivers() {
        // Needs the receiver registered by registerReceivers first; Android throws for a receiver
        // that was never registered.
        unregisterReceiver(receiver);
    }

    private void sendRequest() {
        if (!isInited) {
            ToastUtil.showToast(this, "消息设置状态获取失败， 不能设置");
            return;
        }
        // Reset first because the field keeps the previous submit's mask. Each term below is a
        // distinct bit, so adding them equals OR-ing them.
        curSettingValue = 0;
        // Each checked switch adds its bit; for example, only sbParkOnline and sbDeviceException
        // checked gives 64 + 1 = 65.
        curSettingValue += sbParkOnline.isChecked() ? 64 : 0;
        curSettingValue += sbParkOffline.isChecked() ? 32 : 0;
        curSettingValue += sbShouldNotPay.isChecked() ? 16 : 0;
        curSettingValue += sbManualUp.isChecked() ? 8 : 0;
        curSettingValue += sbCarNotPaid.isChecked() ? 4 : 0;
        curSettingValue += sbBlackCar.isChecked() ? 2 : 0;
        curSettingValue += sbDeviceException.isChecked() ? 1 : 0;

        pd.show();

        Map<String, String> params = new HashMap<>();
        // Values go in as strings, built by concatenation with an empty string.
        params.put("loginUserID", "" + UserConfig.getUserID());
        params.put("msgTypes", "" + curSettingValue);
        // The mask is sent as a GET parameter to setmsgtype together with the user id.
        NetUtil.requestGet(SysConfig.getServerURL() + "/app/common/setmsgtype", params, new NetUtil.NetListener() {
            @Override
            public void onResponse(String response) {
                pd.hide();

                ResultInfo resultInfo = JsonParse.parseSetMsgTypeInfo(response);
                // On failure only a toast appears and the switches keep their new positions;
                // success shows nothing.
                if (!resultInfo.isSuccess()) {
                    ToastUtil.showToast(MessageSettingActivity.this, "消息接收修改失败");
                }
            }
        }, new NetUtil.NetListenerError() {
            @Override
            public void onErrorResponse(String error) {
                pd.hide();
                ToastUtil.showToast(MessageSettingActivity.this, "网络请求失败");
            }

            // A re-login result only hides pd, with no toast.
            @Override
            public void onReLogin() {
                pd.hide();
            }
        });
    }


    private void getSettingValue() {
        Map<String, String> params = new HashMap<>();
        params.put("loginUserID", "" + UserConfig.getUserID());
        // Only a successful reply carrying a non-null userMsgType reaches showData. Any other
        // result leaves the cached switch states and keeps isInited false.
        NetUtil.requestGet(SysConfig.getServerURL() + "/app/common/getmsgtype", params, new NetUtil.NetListener() {
            @Override
            public void onResponse(String response) {
                pd.hide();

                ResultInfo resultInfo = JsonParse.parseGetMsgTypeInfo(response);
                if (resultInfo.isSuccess()) {
                    // The parsed data map holds the object under the key userMsgType, cast here to
                    // UserMsgType.
                    UserMsgType datainfo = (UserMsgType) resultInfo.getData().get("userMsgType");
                    if (datainfo != null) {
                        showData(datainfo.getMsgTypeSet());
                    }
                }
            }
        }, new NetUtil.NetListenerError() {
            @Override
            public void onErrorResponse(String error) {
                pd.hide();

                ToastUtil.showToast(MessageSettingActivity.this, "网络请求失败");
            }

            @Override
            public void onReLogin() {
                pd.hide();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Only ll_submit is handled, and initView registers this listener only on llSubmit.
            case R.id.ll_submit:
                sendRequest();
                break;
        }
    }
}
