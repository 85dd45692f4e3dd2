/*
 * Base for the app's screens. onCreate registers the activity with PelraraApplication and builds
 * the progress dialog, the menu adapter over menuOperate, and a Helper whose constructor registers
 * two broadcast receivers; onDestroy undoes each of these. Screens fill menuOperate and call
 * showOperateWindow, which builds the popup once and reuses it. A tapped row is routed by its
 * OperateItem tag through onOperateItem to one of the public actions. setAllMsgRead, onHistory and
 * gotoRegionsIncomeStat are empty here, for screens to override.
 */
package cn.com.pelrara.parksmanager;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.Toast;

import cn.com.pelrara.common.util.ScreenUtil;
import cn.com.pelrara.common.util.ShareUtil;
import cn.com.pelrara.parksmanager.bo.OperateItem;
import cn.com.pelrara.parksmanager.bo.Region;
import cn.com.pelrara.parksmanager.bo.User;
import cn.com.pelrara.parksmanager.config.UserConfig;
import cn.com.pelrara.parksmanager.constance.Constant;
import cn.com.pelrara.parksmanager.enterprise.EnterpriseMainActivity;
import cn.com.pelrara.parksmanager.msg.ParkDynamicActivity;
import cn.com.pelrara.parksmanager.park.ParkManagerActivity;
import cn.com.pelrara.parksmanager.roadsidepark.RoadSideParkManagerActivity;
import cn.com.pelrara.parksmanager.setting.MessageSettingActivity;

import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;

import java.util.ArrayList;
import java.util.List;

/**
 * 所有界面的基类：进度框、"更多"弹出菜单、分享与返回首页等公共操作，以及关闭界面的广播。
 * onCreate does not set any content; each screen sets its own.
 */
public class BaseFragmentActivity extends FragmentActivity {

    /** Sent by LoginActivity and the park home screens to close every other screen. */
    private static final String ACTION_FINISH = "cn.com.pelrara.parksmanager.finish";

    /**
     * An instance field, so each screen logs under its concrete class name.
     */
    protected String TAG = getClass().getSimpleName();
    protected ProgressDialog pd;
    /** 更多菜单的选项，由各界面添加 */
    protected List<OperateItem> menuOperate = new ArrayList<OperateItem>();
    /** 0: dark popup with white text, otherwise light popup with dark text (see PopuGroupAdapter) */
    protected int popuWindowType = 0;
    protected PopuGroupAdapter groupAdapter;
    protected PopupWindow popupWindowOperate;
    protected ListView lvOperate;
    protected LinearLayout llPopuWindowBg;
    /**
     * Per-screen share service for Constant.DESCRIPTOR, exposed through getmController.
     */
    protected UMSocialService mController = UMServiceFactory.getUMSocialService(Constant.DESCRIPTOR);
    /**
     * Created in onCreate; onDestroy unregisters both of its receivers.
     */
    protected Helper helper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with removeActivity in onDestroy.
        PelraraApplication.getInstance().addActivity(this);
        pd = new ProgressDialog(this);
        groupAdapter = new PopuGroupAdapter(this, menuOperate);
        helper = new Helper();
    }

    @Override
    protected void onDestroy() {
        // Dismissed so the dialog does not outlive the activity window it is attached to.
        pd.dismiss();
        // Each unregister does nothing if that receiver was already removed, so a screen that
        // removed one earlier does not unregister it twice.
        helper.unregisterCommonReceiver();
        helper.unregisterExitReceiver();
        PelraraApplication.getInstance().removeActivity(this);
        super.onDestroy();
    }

    public UMSocialService getmController() {
        return mController;
    }

    /**
     * 显示"更多"菜单；再次点击时关闭。A row click dispatches on the item's tag.
     */
    public void showOperateWindow(View view) {
        // Applied on every call, so a screen may change popuWindowType between showings.
        groupAdapter.setPopuWindowType(popuWindowType);
        if (popupWindowOperate == null) {
            View contentView = LayoutInflater.from(this).inflate(R.layout.search_popu_view, null);
            llPopuWindowBg = (LinearLayout) contentView.findViewById(R.id.ll_popuwindow_bg);
            lvOperate = (ListView) contentView.findViewById(R.id.popu_listview);
            lvOperate.setAdapter(groupAdapter);
            lvOperate.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                    // Dismissed before the action runs, so an action that opens another screen
                    // leaves no popup open.
                    popupWindowOperate.dismiss();
                    // The row's OperateItem is read from its R.string.secondparm tag; a row
                    // without one does nothing.
                    OperateItem item = (OperateItem) itemView.getTag(R.string.secondparm);
                    if (item != null) {
                        onOperateItem(item.getTag(), itemView);
                    }
                }
            });
            // 152 dp wide and as tall as its rows.
            popupWindowOperate = new PopupWindow(contentView, ScreenUtil.dip2px(152f),
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindowOperate.setFocusable(true);
            popupWindowOperate.setOutsideTouchable(true);
            // Outside touches and the back key dismiss only a popup that has a background.
            popupWindowOperate.setBackgroundDrawable(new BitmapDrawable());
        }
        // A call while the popup is showing closes it; an empty menu shows a toast instead of an
        // empty popup.
        if (popupWindowOperate.isShowing()) {
            popupWindowOperate.dismiss();
        } else if (menuOperate.isEmpty()) {
            Toast.makeText(this, "没有更多操作", Toast.LENGTH_SHORT).show();
        } else {
            // Dark grey for popuWindowType 0 and white otherwise, matching the type given to the
            // adapter above.
            llPopuWindowBg.setBackgroundColor(popuWindowType == 0 ? Color.rgb(51, 51, 51) : Color.WHITE);
            groupAdapter.notifyDataSetChanged();
            popupWindowOperate.showAsDropDown(view);
        }
    }

    private void onOperateItem(String tag, View view) {
        // Tags must match exactly; a null or unknown tag does nothing.
        if ("SHARE".equals(tag)) {
            recommendToFriend(view);
        } else if ("MSG".equals(tag)) {
            onParkMsg(view);
        } else if ("GO_HOME".equals(tag)) {
            goHome(view);
        } else if ("HISTORY".equals(tag)) {
            onHistory(view);
        } else if ("SET_READED".equals(tag)) {
            setAllMsgRead(view);
        } else if ("SET_MSG".equals(tag)) {
            msgSetting(view);
        }
    }

    public void onBack(View view) {
        // Taking a View lets layouts bind this and the other actions through android:onClick.
        finish();
    }

    /**
     * 消息动态：the screen's own "parkID" extra, or -1 (all parks).
     */
    public void onParkMsg(View view) {
        Intent intent = new Intent(this, ParkDynamicActivity.class);
        Bundle bundle = new Bundle();
        // Read from this screen's intent, so a screen opened without parkID passes -1 on.
        bundle.putInt("parkID", getIntent().getIntExtra("parkID", -1));
        intent.putExtras(bundle);
        startActivity(intent);
    }

    public void recommendToFriend(View view) {
        ShareUtil.shareToFriend(this);
    }

    /**
     * 返回首页：企业用户回企业首页，车场用户回自己车场（内场或路边）的首页。
     */
    public void goHome(View view) {
        User user = UserConfig.getUser();
        // With no stored user, nothing happens.
        if (user == null) {
            return;
        }
        Intent intent;
        // userType 1 opens the enterprise home; otherwise isRoadSide 0 opens ParkManagerActivity
        // and any other value opens RoadSideParkManagerActivity, both with fromPage 0.
        if (user.getUserType() == 1) {
            intent = new Intent(this, EnterpriseMainActivity.class);
        } else {
            intent = new Intent(this, user.getIsRoadSide() == 0
                    ? ParkManagerActivity.class : RoadSideParkManagerActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("fromPage", 0);
            intent.putExtras(bundle);
        }
        // CLEAR_TOP finishes the screens above an existing home instance rather than stacking
        // another home on top.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    public void msgSetting(View view) {
        startActivity(new Intent(this, MessageSettingActivity.class));
    }

    /** 全部设置已读；only the message screen has messages to mark. */
    public void setAllMsgRead(View view) {
    }

    /** 进出历史；only screens with a history drawer have one. */
    public void onHistory(View view) {
    }

    /** 区域收入；only screens that list regions open it. */
    public void gotoRegionsIncomeStat(ArrayList<Region> regions, int type) {
    }

    /**
     * Registers, for this screen, the finish broadcast (exit receiver) and the logout broadcast
     * (common receiver); both close the screen. A screen that must survive them unregisters them.
     */
    protected class Helper {
        private BroadcastReceiver exitReceiver;
        private BroadcastReceiver commonReceiver;

        Helper() {
            exitReceiver = register(ACTION_FINISH);
            commonReceiver = register(Constant.BROADCAST_LOGOUT);
        }

        private BroadcastReceiver register(String action) {
            BroadcastReceiver receiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // Either broadcast simply finishes this screen, whatever the intent carries.
                    finish();
                }
            };
            // Registered on the activity, so it has to be unregistered before the activity is
            // destroyed, as onDestroy does.
            registerReceiver(receiver, new IntentFilter(action));
            return receiver;
        }

        public void unregisterExitReceiver() {
            if (exitReceiver != null) {
                unregisterReceiver(exitReceiver);
                exitReceiver = null;
            }
        }

        public void unregisterCommonReceiver() {
            if (commonReceiver != null) {
                unregisterReceiver(commonReceiver);
                commonReceiver = null;
            }
        }
    }
}
