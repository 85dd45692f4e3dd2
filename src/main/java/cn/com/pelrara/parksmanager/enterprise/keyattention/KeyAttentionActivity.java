/*
 * Hosts the key-attention screen and holds the state its fragments read: focus type, view type,
 * time range and user id, taken from the launching intent. onCreate binds the views, fills that
 * state, shows the by-park fragment and attaches the tab listeners. The two tab labels then swap
 * the by-park and by-person fragments in one container and recolor the labels. ByPersonFragment
 * pulls the state through the getters and writes its focus type back with setCurType, so the value
 * carries across swaps. Share and park-message entries go into the inherited menu list, and
 * analytics page tracking runs in onResume and onPause.
 */
package cn.com.pelrara.parksmanager.enterprise.keyattention;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.pelrara.common.util.DateUtils;
import cn.com.pelrara.common.util.ShareUtil;
import cn.com.pelrara.common.view.MarqueeTextView;
import cn.com.pelrara.parksmanager.BaseFragmentActivity;
import cn.com.pelrara.parksmanager.R;
import cn.com.pelrara.parksmanager.bo.OperateItem;
import cn.com.pelrara.parksmanager.constance.Constant;
import cn.com.pelrara.parksmanager.msg.ParkDynamicActivity;

import com.umeng.analytics.MobclickAgent;

import java.util.Date;

/**
 * 重点关注Activity，通过按车场和按人员两个Fragment切换显示内容
 */
public class KeyAttentionActivity extends BaseFragmentActivity implements View.OnClickListener {
    private static String TAG = KeyAttentionActivity.class.getName();
    private BroadcastReceiver receiver;
    @Bind(R.id.tv_by_park)
    TextView tvByPark;
    @Bind(R.id.tv_by_person)
    TextView tvByPerson;
    @Bind(R.id.tv_title_name)
    MarqueeTextView tvTitleName;
    @Bind(R.id.ll_img_more)
    LinearLayout llImgMore;
    private int currentViewType;
    private int currentIndex;// 当前显示的Fragment索引

    private ByPersonFragment byPersonFg;
    private ByParkFragment byParkFg;

    private String startTime;
    private String endTime;
    private int userID;
    /**
     * Stays 1 when the intent has no extras. ByPersonFragment clamps values above 2 to 1 and
     * stores the result back here.
     */
    private int curType = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.key_attention_activity);
        ButterKnife.bind(this);
        // initData runs first so the fields the fragments read through the getters are set before
        // any fragment is added.
        initData();
        initView();
        registerReceivers();
    }

    @Override
    protected void onDestroy() {
        // pd is inherited and is dismissed before super.onDestroy so no dialog stays attached to
        // the closing window.
        if (pd != null) {
            pd.dismiss();
        }
        unregisterReceivers();
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    public int getCurrentViewType() {
        return currentViewType;
    }

    public int getUserID() {
        return userID;
    }

    public int getCurType() {
        return curType;
    }

    public void setCurType(int curType) {
        this.curType = curType;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    private void initView() {
        tvTitleName.setText("重点关注");
        llImgMore.setOnClickListener(this);
        setDefaultFragment();
        setOnClickListener();
    }

    /**
     * 设置默认的Fragment
     */
    private void setDefaultFragment() {
        FragmentManager fm = getFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        byParkFg = new ByParkFragment();
        byPersonFg = new ByPersonFragment();
        // Only the by-park fragment is added at first, matching currentIndex's default of 0. The
        // by-person instance is created now and added on its first tab click.
        transaction.replace(R.id.keyattention_content, byParkFg);
        transaction.commit();
    }

    private void setOnClickListener() {
        tvByPark.setOnClickListener(this);
        tvByPerson.setOnClickListener(this);
    }

    /**
     * 初始化一些数据
     */
    private void initData() {
        Bundle bundle = getIntent().getExtras();// 拿到Bundle，然后取出一些数据
        Date date = DateUtils.getCurDate();
        if (bundle != null) {
            // Missing extras default to tab 1 and view type 1.
            curType = bundle.getInt("tab", 1);// 从哪个Tab中进入的
            currentViewType = bundle.getInt(Constant.KEY_CURRENT_VIEW_TYPE, 1);// 菜单的哪个子菜单进入的
            // Bundle.getString with a default exists only from API 12. Older devices read the
            // times without defaults and get null when the extras are absent.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR1) {
                // View types 1, 2 and 3 default the range to the current day, month and year. Any
                // other view type leaves both times null, even when the extras hold them.
                switch (currentViewType) {
                    case 1:
                        startTime = bundle.getString("startTime", DateUtils.dateTimeToStr(DateUtils.getCurrentDayStartTime(date)));
                        endTime = bundle.getString("endTime", DateUtils.dateTimeToStr(DateUtils.getCurrentDayEndTime(date)));
                        break;
                    case 2:
                        startTime = bundle.getString("startTime", DateUtils.dateTimeToStr(DateUtils.getCurrentMonthStartTime(date)));
                        endTime = bundle.getString("endTime", DateUtils.dateTimeToStr(DateUtils.getCurrentMonthEndTime(date)));
                        break;
                    case 3:
                        startTime = bundle.getString("startTime", DateUtils.dateTimeToStr(DateUtils.getCurrentYearStartTime(date)));
                        endTime = bundle.getString("endTime", DateUtils.dateTimeToStr(DateUtils.getCurrentYearEndTime(date)));
                        break;
                }
            } else {
                startTime = bundle.getString("startTime");
                endTime = bundle.getString("endTime");
            }
            // -1 stands for an absent user id and is sent as "-1" in the by-operator request.
            userID = bundle.getInt("userID", -1);
            // The menu entries are added only when the intent carried extras.
            initPopuMenu();
        }
    }

    /**
     * Sets the inherited popuWindowType to 0, then appends two entries to the inherited
     * menuOperate list in order: share, then park messages. Each entry has a name, an icon and a
     * tag.
     */
    private void initPopuMenu() {
        // 关联PopuWindow
        popuWindowType = 0;
        // 增加需要显示的菜单
        OperateItem item;

        // 分享
        item = new OperateItem();
        item.setName("分享");
        item.setPic(R.drawable.screen_share_icon);
        item.setTag("SHARE");
        menuOperate.add(item);

        // 消息动态
        item = new OperateItem();
        item.setName("消息动态");
        item.setPic(R.drawable.icon_msg);
        item.setTag("MSG");
        menuOperate.add(item);


    }

    /**
     * 创建广播接收器
     */
    private void registerReceivers() {
        receiver = new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {

            }
        };
    }

    @Override
    public void onBack(View view) {
        finish();
    }

    @Override
    public void onParkMsg(View view) {
        Intent intent = new Intent(this, ParkDynamicActivity.class);
        startActivity(intent);
    }

    @Override
    public void recommendToFriend(View view) {
        ShareUtil.shareToFriend(this);
    }

    private void unregisterReceivers() {
        try {
            unregisterReceiver(receiver);
        } catch (IllegalArgumentException e) {
            // 接收器未注册
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View v) {
        // A transaction is begun on every click and committed at the end. When the menu button or
        // the already-shown tab is pressed, it is committed with nothing in it.
        FragmentManager fm = getFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        switch (v.getId()) {
            case R.id.ll_img_more:
                showOperateWindow(v);
                break;
            case R.id.tv_by_park:
                // Tapping the tab already shown changes nothing. Otherwise the labels are
                // recolored, the index is updated and the fragment is swapped in.
                if (currentIndex != 0) {
                    changeType(0);
                    currentIndex = 0;
                    if (byParkFg == null)
                        byParkFg = new ByParkFragment();
                    // replace removes the fragment that is showing, so a reused instance is
                    // attached again and rebuilds its view, re-reading this activity's state.
                    transaction.replace(R.id.keyattention_content, byParkFg);
                }
                break;
            case R.id.tv_by_person:
                if (currentIndex != 1) {
                    changeType(1);
                    currentIndex = 1;
                    if (byPersonFg == null)
                        byPersonFg = new ByPersonFragment();
                    transaction.replace(R.id.keyattention_content, byPersonFg);
                }
            default:
                break;
        }
        transaction.commit();
    }

    private void changeType(int currentIndex) {
        // Both labels turn gray (92, 92, 92) first, then the label at the given index turns purple
        // (108, 56, 113). For example, index 1 highlights only the by-person label.
        tvByPark.setTextColor(Color.rgb(92, 92, 92));
        tvByPerson.setTextColor(Color.rgb(92, 92, 92));
        switch (currentIndex) {
            case 0:
                tvByPark.setTextColor(Color.rgb(108, 56, 113));
                break;
            case 1:
                tvByPerson.setTextColor(Color.rgb(108, 56, 113));
                break;
            default:
                break;
        }
    }

    /**
     * 使用Umeng分析时，在每个Activity中需要写在每个Activity的onResume或般onPause中，只是调用一次即可
     */
    @Override
    protected void onPause() {
        super.onPause();
        // 保证 onPageEnd 在onPause 之前调用,因为 onPause 中会保存信息
        MobclickAgent.onPageEnd(TAG);
        MobclickAgent.onPause(this);
    }

    /**
     * 使用Umeng分析的方法，另一个方法为onPause
     */
    @Override
    protected void onResume() {
        super.onResume();
        // The page is tracked under TAG, the class's full name, the same name passed to onPageEnd
        // in onPause.
        MobclickAgent.onPageStart(TAG);
        MobclickAgent.onResume(this);
    }

}
