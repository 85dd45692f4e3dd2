/*
 * Shows one plate-modification log and lets the user pass or deny it. The log handed in through
 * the intent is drawn at once by setData, and then its full detail is requested through the detail
 * presenter. A pass or deny goes through the confirm presenter, and the outcome arrives in
 * onCheckSuccess or onCheckFailed. setData and these callbacks are view-interface methods that
 * redraw the screen from a log. mConfirmLog and mParkID are the shared state: the image URL and
 * every request map are built from them, so getIntentData must run first in initData.
 */
package cn.com.pelrara.parksmanager.park.platemodifyreview.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.pelrara.common.util.DateUtils;
import cn.com.pelrara.common.util.StringUtil;
import cn.com.pelrara.common.view.MarqueeTextView;
import cn.com.pelrara.common.view.ViewUtils;
import cn.com.pelrara.parksmanager.Base;
import cn.com.pelrara.parksmanager.BaseFragmentActivity;
import cn.com.pelrara.parksmanager.R;
import cn.com.pelrara.parksmanager.bo.ConfirmPlateLog;
import cn.com.pelrara.parksmanager.bo.OperateItem;
import cn.com.pelrara.parksmanager.car.CarViewActivity;
import cn.com.pelrara.parksmanager.msg.ParkDynamicActivity;
import cn.com.pelrara.parksmanager.park.platemodifyreview.confirmplate.PlateModifyConfirmPresenter;
import cn.com.pelrara.parksmanager.park.platemodifyreview.confirmplate.PlateModifyConfirmPresenterImpl;
import cn.com.pelrara.parksmanager.park.platemodifyreview.confirmplate.PlateModifyConfirmView;

import com.squareup.picasso.Picasso;

import java.util.HashMap;
import java.util.Map;

/**
 * 车牌修改审核记录-详情
 *
 */

public class PlateModifyReviewDetailActivity extends BaseFragmentActivity implements PlateModifyReviewDetailView, PlateModifyConfirmView {
    /**
     * These result codes are sent as checkResult and remembered in mCheckResult. They match the
     * codes setData switches on, where 1 is pass, 2 is deny and 0 is not yet reviewed.
     */
    private static final int CHECK_RESULT_DENY = 2;
    private static final int CHECK_RESULT_PASS = 1;
    @Bind(R.id.tv_title_name)
    MarqueeTextView mTvTitleName;
    @Bind(R.id.iv_new_energy_logo)
    ImageView mIvNewEnergyLogo;
    @Bind(R.id.tv_main_modify_pre)
    TextView mTvMainModifyPre;
    @Bind(R.id.tv_plate_pre)
    TextView mTvPlatePre;
    @Bind(R.id.tv_should_pre)
    TextView mTvShouldPre;
    @Bind(R.id.tv_main_modify_new)
    TextView mTvMainModifyNew;
    @Bind(R.id.tv_plate_new)
    TextView mTvPlateNew;
    @Bind(R.id.tv_should_new)
    TextView mTvShouldNew;
    @Bind(R.id.tv_entrance_exit)
    TextView mTvEntranceExit;
    @Bind(R.id.tv_operator_modify)
    TextView mTvOperatorModify;
    @Bind(R.id.tv_modify_time)
    TextView mTvModifyTime;
    @Bind(R.id.tv_check_result)
    TextView mTvCheckResult;
    @Bind(R.id.tv_check_operator_name)
    TextView mTvCheckOperatorName;
    @Bind(R.id.tv_check_operator_time)
    TextView mTvCheckOperatorTime;
    @Bind(R.id.tv_check_operator_reason)
    TextView mTvCheckOperatorReason;
    @Bind(R.id.img_plate)
    ImageView mImgPlate;
    @Bind(R.id.ll_check)
    LinearLayout mLlCheck;
    @Bind(R.id.rl_main_modify_pre)
    RelativeLayout mRlMainModifyPre;
    @Bind(R.id.rl_main_modify_new)
    RelativeLayout mRlMainModifyNew;
    @Bind(R.id.ll_check_operator_reason)
    LinearLayout mLlCheckOperatorReason;

    private PlateModifyReviewDetailPresenter mPlateModifyReviewDetailPresenter;
    private ConfirmPlateLog mConfirmLog;
    /**
     * Park ID from the intent, or -1 when the extra is absent. It goes into the image URL and into
     * every request map.
     */
    private int mParkID;
    private PlateModifyConfirmPresenter mPlateModifyConfirmPresenter;
    private String mPlateLoadURL;
    /**
     * The last review button pressed, kept so that onCheckSuccess can pick the pass or deny
     * message when the reply arrives.
     */
    private int mCheckResult;
    private OperateItem item1;
    private OperateItem item2;
    protected int popuWindowType = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plate_modify_review_detail);
        // Binding must follow setContentView, because the binder looks up views in the inflated
        // layout and throws for any missing ID. It must also come before initView and initData,
        // which write to the bound fields.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
        mTvTitleName.setText(R.string.confirm_detail);
        pd.setIndeterminate(false);
        initPopuMenu();
    }

    /**
     * Adds two OperateItem entries, tagged SHARE and MSG, to menuOperate. popuWindowType is set to
     * 0 just before the icons are chosen, so each item takes the first of its two icons.
     */
    private void initPopuMenu() {
        popuWindowType = 0;
        item1 = new OperateItem();
        item1.setName("分享");
        if (popuWindowType == 0) {
            item1.setPic(R.drawable.screen_share_icon);
        } else {
            item1.setPic(R.drawable.black_share_icon);
        }
        item1.setTag("SHARE");
        menuOperate.add(item1);
        item2 = new OperateItem();
        item2.setName("消息动态");
        if (popuWindowType == 0) {
            item2.setPic(R.drawable.icon_msg);
        } else {
            item2.setPic(R.drawable.black_msg_icon);
        }
        item2.setTag("MSG");
        menuOperate.add(item2);
    }

    /**
     * Order matters here. getIntentData fills mConfirmLog and mParkID, which setData and
     * getLogByIDParams read. setData shows the intent's copy right away, so the screen is filled
     * while the detail request runs behind the progress dialog.
     */
    private void initData() {
        getIntentData();
        mPlateModifyReviewDetailPresenter = new PlateModifyReviewDetailPresenterImpl(this);
        mPlateModifyConfirmPresenter = new PlateModifyConfirmPresenterImpl(this);
        setData(mConfirmLog);
        showPd();
        getConfirmPlateLogByLogID();
    }


    /**
     * 获取修改日志的详细信息
     */
    private void getConfirmPlateLogByLogID() {
        // Sets the message on the dialog that initData has already shown, before the request
        // starts.
        pdSetMsg("正在获取详情...");
        mPlateModifyReviewDetailPresenter.getConfirmPlateLogByLogID(getLogByIDParams());
    }


    @Override
    public void setData(ConfirmPlateLog confirmPlateLog) {
        // A null log changes nothing on screen.
        if (confirmPlateLog != null) {
            // The capture image URL is built from the record ID and mParkID. Picasso shows the
            // loading drawable until the image arrives, and load_error if loading fails.
            mPlateLoadURL = StringUtil.getImageLoadURL(confirmPlateLog.getRecordID(), mParkID);
            Picasso.with(this).load(mPlateLoadURL).placeholder(R.drawable.car_img_loading_anim).error(R.drawable.load_error).into(mImgPlate);
            mTvEntranceExit.setText(confirmPlateLog.getDeviceName());
            mTvModifyTime.setText(DateUtils.dateTimeToStr(confirmPlateLog.getOperateTime()));
            mTvOperatorModify.setText(confirmPlateLog.getOperatorName());
            // Only codes 0, 1 and 2 are handled, and any other value leaves the result and
            // reviewer rows as they were. Only 1 and 2 hide mLlCheck and fill in the reviewer's
            // name and time, and only 2 shows the reason row.
            switch (confirmPlateLog.getCheckResult()) {
                case 0://未审核
                    mTvCheckResult.setText("未审核");
                    mLlCheckOperatorReason.setVisibility(View.GONE);
                    break;
                case 1://通过
                    mLlCheckOperatorReason.setVisibility(View.GONE);
                    mTvCheckResult.setText("已通过");
                    mTvCheckOperatorName.setText(confirmPlateLog.getCheckOperatorName());
                    mTvCheckOperatorTime.setText(DateUtils.dateTimeToStr(confirmPlateLog.getCheckTime()));
                    mLlCheck.setVisibility(View.GONE);
                    break;
                case 2://拒绝
                    mLlCheckOperatorReason.setVisibility(View.VISIBLE);
                    mTvCheckResult.setText("未通过");
                    mTvCheckOperatorName.setText(confirmPlateLog.getCheckOperatorName());
                    mTvCheckOperatorTime.setText(DateUtils.dateTimeToStr(confirmPlateLog.getCheckTime()));
                    mLlCheck.setVisibility(View.GONE);
                    // A reason that StringUtil.isNull2 treats as blank is shown as --.
                    mTvCheckOperatorReason.setText(StringUtil.isNull2(confirmPlateLog.getReason()) ? "--" : confirmPlateLog.getReason());
                    break;
            }
            //主要类型
            mTvMainModifyPre.setText(confirmPlateLog.getCarTypePreName());
            mTvMainModifyNew.setText(confirmPlateLog.getCarTypeNewName());
            // Each side's background comes from ViewUtils.getCarTypeTag applied to the numeric car
            // type, while the text above uses the type's name.
            mRlMainModifyNew.setBackgroundResource(ViewUtils.getCarTypeTag(confirmPlateLog.getCarTypeNew()));
            mRlMainModifyPre.setBackgroundResource(ViewUtils.getCarTypeTag(confirmPlateLog.getCarTypePre()));
            //车牌
            mTvPlatePre.setText(confirmPlateLog.getPlatePre());
            mTvPlateNew.setText(confirmPlateLog.getPlateNew());
            // The new plate turns red when the log marks it as modified and is reset to the normal
            // color otherwise. The reset matters because setData can run again on the same views.
            if (confirmPlateLog.isModifiedPlate()) {
                mTvPlateNew.setTextColor(Base.getResources().getColor(R.color.red));
            } else {
                mTvPlateNew.setTextColor(Base.getResources().getColor(R.color.detail_text_color));
            }
            //应收
            mTvShouldPre.setText(String.format("应收：%s元", confirmPlateLog.getShouldPre()));
            mTvShouldNew.setText(String.format("应收：%s元", confirmPlateLog.getShouldNew()));
            if (confirmPlateLog.isModifiedShould()) {
                mTvShouldNew.setTextColor(Base.getResources().getColor(R.color.red));
            } else {
                mTvShouldNew.setTextColor(Base.getResources().getColor(R.color.detail_text_color));
            }
        }
    }

    private void getIntentData() {
        Intent intent = getIntent();
        // The log is read as a Parcelable from the extras bundle, matching how actionActivity
        // stores it.
        mConfirmLog = (ConfirmPlateLog) intent.getExtras().get("confirmLog");
        mParkID = intent.getIntExtra("parkID", -1);
    }

    /**
     * Entry point for other screens. ConfirmPlateLog must be Parcelable, and the keys confirmLog
     * and parkID must match the ones read in getIntentData.
     */
    public static void actionActivity(Context context, ConfirmPlateLog confirmLog, int parkID) {
        Intent intent = new Intent(context, PlateModifyReviewDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("confirmLog", confirmLog);
        intent.putExtras(bundle);
        intent.putExtra("parkID", parkID);
        context.startActivity(intent);
    }


    @OnClick({R.id.tv_back, R.id.img_plate, R.id.ll_img_more, R.id.ll_pass, R.id.ll_deny, R.id.ll_img_operate, R.id.img_setting})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.img_plate:
                Intent intent = new Intent(this, CarViewActivity.class);
                intent.putExtra("searchType", 1);
                // The viewer gets the same URL that setData builds, recomputed from mConfirmLog,
                // which onCheckSuccess may have replaced.
                intent.putExtra("imageUrl1", StringUtil.getImageLoadURL(mConfirmLog.getRecordID(), mParkID));
                intent.putExtra("INOUT", 0);
                intent.putExtra("title", "抓拍图片");
                startActivity(intent);
                break;
            case R.id.ll_img_more:
                showOperateWindow(view);
                break;
            case R.id.ll_pass:
                // mCheckResult is stored before the request so that onCheckSuccess knows which
                // choice was confirmed.
                mCheckResult = CHECK_RESULT_PASS;
                pdSetMsg("正在审核中...");
                mPlateModifyConfirmPresenter.confirm(getConfirmParams(mCheckResult));
                break;
            case R.id.ll_deny:
                mCheckResult = CHECK_RESULT_DENY;
                pdSetMsg("正在审核中...");
                mPlateModifyConfirmPresenter.confirm(getConfirmParams(mCheckResult));
                break;
            case R.id.ll_img_operate:

                break;
            case R.id.img_setting:

                break;
        }
    }

    /**
     * Builds the confirm request, with every value as a string. Example: park 12, a log with logID
     * 345 and recordID 678, and a pass give parkID=12, logID=345, recordID=678, checkType=2 and
     * checkResult=1, with reason left empty.
     */
    private Map<String, String> getConfirmParams(int confirmResult) {
        Map<String, String> map = new HashMap<>();
        map.put("parkID", String.valueOf(mParkID));
        map.put("logID", String.valueOf(mConfirmLog.getLogID()));
        map.put("recordID", String.valueOf(mConfirmLog.getRecordID()));
        map.put("checkType", String.valueOf(2));
        map.put("checkResult", String.valueOf(confirmResult));//0-未审核 1-通过 2-拒绝
        map.put("reason", "");
        return map;
    }

    /**
     * The detail request is identified by the park and log IDs only, so mConfirmLog must already
     * be set when this runs.
     */
    private Map<String, String> getLogByIDParams() {
        Map<String, String> map = new HashMap<>();
        map.put("parkID", String.valueOf(mParkID));
        map.put("logID", String.valueOf(mConfirmLog.getLogID()));
        return map;
    }

    @Override
    public void showPd() {
        // pd is checked for null here and in hidePd. pdSetMsg calls it directly, so it relies on
        // pd being set.
        if (pd != null) {
            pd.show();
        }
    }

    @Override
    public void hidePd() {
        if (pd != null) {
            pd.dismiss();
        }

    }

    @Override
    public void pdSetMsg(String msg) {
        // A message that StringUtil.isNull2 treats as blank falls back to the default loading
        // text.
        pd.setMessage(StringUtil.isNull2(msg) ? "正在加载中..." : msg);
    }

    @Override
    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void reLogin() {

    }

    @Override
    public void onCheckSuccess(ConfirmPlateLog data) {
        // mLlCheck is hidden whether or not a log comes back, and the toast is chosen from
        // mCheckResult. A non-null reply replaces mConfirmLog, so later clicks and requests use
        // it, and setData redraws from it.
        mLlCheck.setVisibility(View.GONE);
        showToast(mCheckResult == CHECK_RESULT_PASS ? "已审核通过！" : "已审核不通过！");
        if (data != null) {
            mConfirmLog = data;
            setData(mConfirmLog);
        }
    }


    @Override
    public void onCheckFailed(String msg) {
        // A blank failure message is replaced by a default one.
        showToast(StringUtil.isNull2(msg) ? "审核失败！" : msg);
    }

    @Override
    public void onParkMsg(View view) {
        // Opens the park message screen for the same mParkID.
        Intent intent = new Intent(this, ParkDynamicActivity.class);
        intent.putExtra("parkID", mParkID);
        startActivity(intent);
    }

}
