/*
 * Shows the detail of one parking bill: reads parkID and billID from the launching intent, asks
 * the server for that bill and fills the bound views from the returned BillDetail. onCreate runs
 * in a fixed order: bind the views, then initView wires listeners and sizes the picture carousel,
 * then initData reads the extras, builds the menu and starts the query. The display code and the
 * click handlers share the loaded bill field, and the handlers open the car or operator detail
 * only once it exists. Blank, no-network and no-data panels cover the states around the request,
 * and the last two retry it.
 */
package cn.com.pelrara.parksmanager.park;

import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.pelrara.common.netutil.JsonParse;
import cn.com.pelrara.common.netutil.NetUtil;
import cn.com.pelrara.common.netutil.ResultInfo;
import cn.com.pelrara.common.util.ACache;
import cn.com.pelrara.common.util.DateUtils;
import cn.com.pelrara.common.util.LogUtil;
import cn.com.pelrara.common.util.ScreenUtil;
import cn.com.pelrara.common.util.ShareUtil;
import cn.com.pelrara.common.util.StringUtil;
import cn.com.pelrara.common.view.MarqueeTextView;
import cn.com.pelrara.common.view.MyScrollView;
import cn.com.pelrara.common.view.ViewUtils;
import cn.com.pelrara.parksmanager.BaseFragmentActivity;
import cn.com.pelrara.parksmanager.R;
import cn.com.pelrara.parksmanager.bo.BillDetail;
import cn.com.pelrara.parksmanager.bo.CarViewBO;
import cn.com.pelrara.parksmanager.bo.ConditionItem;
import cn.com.pelrara.parksmanager.bo.OperateItem;
import cn.com.pelrara.parksmanager.config.SysConfig;
import cn.com.pelrara.parksmanager.msg.ParkDynamicActivity;
import cn.com.pelrara.parksmanager.park.car.CarDetailActivity;
import cn.com.pelrara.parksmanager.park.person.PersonDetailActivity;

import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.taptwo.android.widget.CircleFlowIndicator;
import org.taptwo.android.widget.ViewFlow;

/**
 * Acts as its own click listener: a single onClick dispatches on view id for the car card, the
 * operator card, the more button and the two retry panels.
 */
public class CarOutDetailActivity extends BaseFragmentActivity implements View.OnClickListener {

	private static final String TAG = CarOutDetailActivity.class.getSimpleName();

	@Bind(R.id.tv_back)
	TextView tvBack;
	@Bind(R.id.tv_title_name)
	MarqueeTextView tvTitleName;
	@Bind(R.id.img_operate)
	ImageView imgOperate;
	@Bind(R.id.ll_img_operate)
	LinearLayout llImgOperate;
	@Bind(R.id.img_more)
	ImageView imgMore;
	@Bind(R.id.ll_img_more)
	LinearLayout llImgMore;

	@Bind(R.id.view_center)
	View viewCenter;
	@Bind(R.id.tv_car_type)
	TextView tvCarType;
	@Bind(R.id.rl_car)
	RelativeLayout rlCar;
	@Bind(R.id.tv_plate)
	TextView tvPlate;
	@Bind(R.id.tv_park_name)
	TextView tvParkName;
	@Bind(R.id.ll_car)
	LinearLayout llCar;

	@Bind(R.id.tv_operater_name)
	TextView tvOperaterName;
	@Bind(R.id.rl_operator)
	RelativeLayout rlOperator;
	@Bind(R.id.tv_operator)
	TextView tvOperator;
	@Bind(R.id.tv_exit_name)
	TextView tvExitName;
	@Bind(R.id.ll_operater)
	LinearLayout llOperator;

	@Bind(R.id.tv_intime)
	TextView tvIntime;
	@Bind(R.id.tv_outtime)
	TextView tvOuttime;
	@Bind(R.id.tv_staytime)
	TextView tvStaytime;
	@Bind(R.id.tv_device_name)
	TextView tvDeviceName;

	@Bind(R.id.tv_sp)
	TextView tvSp;
	@Bind(R.id.tv_sp_num_unit)
	TextView tvSpNumUnit;
	@Bind(R.id.tv_rp)
	TextView tvRp;
	@Bind(R.id.tv_rp_num_unit)
	TextView tvRpNumUnit;
	@Bind(R.id.tv_pre_paid)
	TextView tvPrePaid;
	@Bind(R.id.tv_pre_paid_unit)
	TextView tvPrePaidUnit;
	@Bind(R.id.tv_coupon)
	TextView tvCoupon;
	@Bind(R.id.tv_coupon_num_unit)
	TextView tvCouponNumUnit;
	@Bind(R.id.tv_member_free_money)
	TextView tvMemberFreeMoney;
	@Bind(R.id.tv_member_free_money_unit)
	TextView tvMemberFreeMoneyUnit;
	@Bind(R.id.tv_auto_free_money)
	TextView tvAutoFreeMoney;
	@Bind(R.id.tv_auto_free_money_unit)
	TextView tvAutoFreeMoneyUnit;
	@Bind(R.id.tv_unpaid)
	TextView tvUnpaid;
	@Bind(R.id.tv_unpaid_unit)
	TextView tvUnpaidUnit;
	@Bind(R.id.tv_sp_num_unit_yuan)
	TextView mTvSpNumUnitYuan;
	@Bind(R.id.tv_rp_num_unit_yuan)
	TextView mTvRpNumUnitYuan;
	@Bind(R.id.tv_pre_paid_unit_yuan)
	TextView mTvPrePaidUnitYuan;
	@Bind(R.id.tv_coupon_num_unit_yuan)
	TextView mTvCouponNumUnitYuan;
	@Bind(R.id.tv_member_free_money_unit_yuan)
	TextView mTvMemberFreeMoneyUnitYuan;
	@Bind(R.id.tv_auto_free_money_unit_yuan)
	TextView mTvAutoFreeMoneyUnitYuan;
	@Bind(R.id.tv_unpaid_unit_yuan)
	TextView mTvUnpaidUnitYuan;
	@Bind(R.id.sv_car_out_detail)
	MyScrollView mSvCarOutDetail;

	@Bind(R.id.ll_no_network)
	LinearLayout mLlNoNetwork;
	@Bind(R.id.ll_xlist_no_data)
	LinearLayout mLlXlistNoData;
	@Bind(R.id.ll_blank)
	LinearLayout mLlBlank;

	private ACache mACache;

	/**
	 * Both default to -1 and keep that value when the intent carries no extras; in that case no
	 * request is sent.
	 */
	private int parkID = -1;
	private int billID = -1;
	/**
	 * Starts from the intent extra, defaulting to OTHER, and showBillDetail replaces it with the
	 * bill's own business type.
	 */
	private String mCarBusinessType;

	private String parkName = "";
	/**
	 * Null until a successful response carries billInfo. gotoCarDetail and gotoOperatorDetail do
	 * nothing while it is null.
	 */
	private BillDetail bill = null;
	private String ImageUrl1 = "";
	private String ImageUrl2 = "";
	/**
	 * Holds the car business values from ViewUtils, which are passed to showCarBg. Inside
	 * queryOrderDetail, a local map of the same name holds the request parameters and shadows this
	 * field.
	 */
	private Map<String, Object> map;
	@Bind(R.id.pic_viewflow)
	ViewFlow picViewflow;
	@Bind(R.id.viewflowindic)
	CircleFlowIndicator viewflowindic;
	private int showType = 0;
	private String showImageUrl = "";
	private int fromTaiGan = 0;
	/**
	 * Backing list of the carousel adapter. showBillDetail appends the entry and exit pictures to
	 * it and then notifies the adapter.
	 */
	private List<CarViewBO> lst = new ArrayList<>();
	private CarViewAdapter adapter;
	private CarViewBO carView;
	private CarViewBO carView1;
	@Bind(R.id.rl_pre_paid)
	RelativeLayout rlPrePaid;
	@Bind(R.id.rl_coupon)
	RelativeLayout rlCoupon;
	@Bind(R.id.rl_member_free)
	RelativeLayout rlMemberFree;
	@Bind(R.id.rl_auto_free)
	RelativeLayout rlAutoFree;
	@Bind(R.id.rl_exception)
	RelativeLayout rlException;
	@Bind(R.id.tv_exception_reason)
	TextView tvExceptionReason;
	@Bind(R.id.rl_exception_reason)
	RelativeLayout rlExceptionReason;
	@Bind(R.id.rl_pics)
	RelativeLayout rlPics;
	private String expetion = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, because Android rejects window features requested after
		// the content is set. Binding follows setContentView so that the ids exist to be found.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.car_out_detail);
		ButterKnife.bind(this);
		// initView runs before initData because initData ends by sending the query, and the
		// response handler uses the adapter that initView creates.
		initView();
		initData();
	}

	private void initView() {
		tvTitleName.setText("账单详情");
		llImgMore.setOnClickListener(this);
		llCar.setOnClickListener(this);
		llOperator.setOnClickListener(this);
		mLlNoNetwork.setOnClickListener(this);
		mLlXlistNoData.setOnClickListener(this);
		adapter = new CarViewAdapter(CarOutDetailActivity.this, lst);
		picViewflow.setAdapter(adapter);
		picViewflow.setmSideBuffer(2);
		picViewflow.setFlowIndicator(viewflowindic);

		// The cast requires rl_pics to sit inside a LinearLayout. Width is the screen width minus
		// 20dp, and height is 0.82 of that width. On a 1080-pixel screen where dip2px(20) gives
		// 60, width is 1020 and height is (int) 836.4 = 836.
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) rlPics.getLayoutParams();
		params.width = ScreenUtil.getScreenWidth(this) - ScreenUtil.dip2px(20);
		params.height = (int) ((0.82) * params.width);
		params.topMargin = ScreenUtil.dip2px(5);
		rlPics.setLayoutParams(params);
	}

	/**
	 * TargetApi covers the two-argument Bundle.getString used below, which needs API level 12.
	 */
	@TargetApi(Build.VERSION_CODES.HONEYCOMB_MR1)
	private void initData() {

		Bundle bundle = this.getIntent().getExtras();
		// Without extras nothing loads and the menu is not built.
		if (bundle != null) {

			parkID = bundle.getInt("parkID", -1);
			billID = bundle.getInt("billID", -1);
			mCarBusinessType = bundle.getString("carBusinessType", "OTHER");
			mACache = ACache.get(this);
			List<ConditionItem> carType = (ArrayList<ConditionItem>) mACache.getAsObject("carBusinessType");
			// When the cached business types are missing or empty, a fetch is started. The detail
			// query below does not wait for it.
			if (carType == null || carType.size() == 0) {
				NetUtil.queryBusinessType(CarOutDetailActivity.this);
			}
			map = ViewUtils.getCarBusniessValue();

			initPopuMenu();
			queryOrderDetail();
		}
	}

	/**
	 * Appends three entries to the inherited menuOperate list, tagged SHARE, MSG and GO_HOME.
	 * Because it only appends, calling it a second time would add the entries twice; initData
	 * calls it once.
	 */
	private void initPopuMenu() {
		popuWindowType = 0;

		OperateItem operate1 = new OperateItem();
		operate1.setName("分享");
		operate1.setPic(R.drawable.screen_share_icon);
		operate1.setTag("SHARE");
		menuOperate.add(operate1);

		OperateItem operate2 = new OperateItem();
		operate2.setName("消息动态");
		operate2.setPic(R.drawable.icon_msg);
		operate2.setTag("MSG");
		menuOperate.add(operate2);

		OperateItem operate3 = new OperateItem();
		operate3.setName("返回首页");
		operate3.setPic(R.drawable.white_go_home_icon);
		operate3.setTag("GO_HOME");
		menuOperate.add(operate3);
	}

	@Override
	public void onDestroy() {
		LogUtil.i(TAG, "cancel request");
		// Asks NetUtil to cancel the requests sent under TAG before ButterKnife.unbind clears the
		// view fields that their callbacks use.
		NetUtil.cancel(TAG);
		super.onDestroy();
		ButterKnife.unbind(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll_operater:
			gotoOperatorDetail();
			break;

		case R.id.ll_car:
			gotoCarDetail();
			break;

		case R.id.ll_img_more:
			showOperateWindow(v);
			break;

		// Both empty-state panels rerun the same query.
		case R.id.ll_no_network:
			queryOrderDetail();
			break;
		case R.id.ll_xlist_no_data:
			queryOrderDetail();
			break;
		default:
			break;
		}
	}

	/**
	 * Passes the state codes and all four containers to ViewUtils. The codes used are 1,0 before a
	 * request, and 2 paired with 1 to 5 for the outcomes in queryOrderDetail.
	 */
	private void viewShow(int blankViewType, int dataAndNetworkType) {
		ViewUtils.showAndHideBlankView(blankViewType, mLlBlank, CarOutDetailActivity.this, dataAndNetworkType, mSvCarOutDetail, mLlNoNetwork,
				mLlXlistNoData);
	}

	/**
	 * 查询账单明细详情面板
	 */
	private void queryOrderDetail() {
		Map<String, String> map = new HashMap<String, String>();
		map.put("parkID", parkID + "");
		map.put("billID", billID + "");
		map.put("TAG", TAG);
		// The inherited progress dialog pd is shown here and hidden in both the response callback
		// and the error callback.
		pd.show();
		viewShow(1, 0);

		NetUtil.requestGet(SysConfig.getServerURL() + "/app/park/car/queryforcarbillinfo", map, new NetUtil.NetListener() {
			@Override
			public void onResponse(String response) {
				pd.hide();

				// Each outcome sets the second code: 1 when billInfo holds a bill, 2 when it is
				// null, 3 when the key is absent, 4 when the result reports failure, and 5 on a
				// network error.
				ResultInfo resultInfo = JsonParse.parseBillDetailInfo(response);
				if (resultInfo.isSuccess()) {
					if (resultInfo.getData().containsKey("billInfo")) {
						bill = (BillDetail) resultInfo.getData().get("billInfo");
						if (bill != null) {
							viewShow(2, 1);

							showBillDetail();
						} else {
							viewShow(2, 2);
						}

					} else {
						viewShow(2, 3);

					}
				} else {
					viewShow(2, 4);

				}
			}
		}, new NetUtil.NetListenerError() {
			@Override
			public void onErrorResponse(String error) {
				pd.hide();
				mLlBlank.setVisibility(View.GONE);
				viewShow(2, 5);
			}

			@Override
			public void onReLogin() {

			}
		});
	}

	/**
	 * 显示账单详情
	 */
	private void showBillDetail() {
		// With no bill, only the yuan labels are touched, and hideYuan's null case hides them.
		if (bill == null) {
			hideAndShowUnitYuan(bill);
			return;
		} else {
			parkName = bill.getParkName();
			tvOperaterName.setText(StringUtil.getSimpleName(bill.getOperatorName()));
			tvOperator.setText(bill.getOperatorName());
			tvDeviceName.setText(bill.getDeviceName());
			tvExitName.setText(bill.getClientName());
			tvParkName.setText(parkName);
			mCarBusinessType = bill.getCarBusinessType();

			ViewUtils.showCarBg(mCarBusinessType, rlCar, tvCarType, map);
			// Picks one of the six userbg backgrounds from the operator ID: an ID of 14 gives 14 %
			// 6 = 2, which selects bg_user2.
			int pos = bill.getOperatorID() % 6;
			rlOperator.setBackgroundResource(userbg[pos]);

			tvPlate.setText(bill.getPlate());
			// Plates longer than seven characters get the new_energy3 icon on the right: a
			// 7-character plate gets none, an 8-character one gets the icon. setBounds is needed
			// because setCompoundDrawables draws with the drawable's existing bounds.
			if (bill.getPlate().length() > 7) {
				Drawable drawable = getResources().getDrawable(R.drawable.new_energy3);
				drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());   //设置边界
				tvPlate.setCompoundDrawablePadding(5);
				tvPlate.setCompoundDrawables(null, null, drawable, null);

			}

			tvIntime.setText(TextUtils.isEmpty(bill.getStartTime()) ? getString(R.string.unKnown) : bill.getStartTime());
			tvOuttime.setText(TextUtils.isEmpty(bill.getEndTime()) ? getString(R.string.unKnown) : bill.getEndTime());

			tvSp.setText(StringUtil.formatNum(bill.getShould(), 2));
			tvRp.setText(StringUtil.formatNum(bill.getPay(), 2));

			// Each optional row appears only for an amount above zero, and zero or a negative
			// amount hides it. tvSp and tvRp are always filled.
			if (bill.getPrepaid() > 0) {
				rlPrePaid.setVisibility(View.VISIBLE);
				tvPrePaid.setText(StringUtil.formatNum(bill.getPrepaid(), 2));
			} else {
				rlPrePaid.setVisibility(View.GONE);
			}
			if (bill.getFreeMoney() > 0) {
				rlCoupon.setVisibility(View.VISIBLE);
				tvCoupon.setText(StringUtil.formatNum(bill.getFreeMoney(), 2));
			} else {
				rlCoupon.setVisibility(View.GONE);
			}
			if (bill.getMemberFreeMoney() > 0) {
				rlMemberFree.setVisibility(View.VISIBLE);
				tvMemberFreeMoney.setText(StringUtil.formatNum(bill.getMemberFreeMoney(), 2));
			} else {
				rlMemberFree.setVisibility(View.GONE);
			}
			if (bill.getAutoFreeMoney() > 0) {
				rlAutoFree.setVisibility(View.VISIBLE);
				tvAutoFreeMoney.setText(StringUtil.formatNum(bill.getAutoFreeMoney(), 2));
			} else {
				rlAutoFree.setVisibility(View.GONE);
			}
			// A positive unpaid amount shows both exception rows. The remark falls back to 未知 when
			// StringUtil.isNull reports it empty.
			if (bill.getUnPaid() > 0) {
				rlException.setVisibility(View.VISIBLE);
				tvUnpaid.setText(StringUtil.formatNum(bill.getUnPaid(), 2));
				rlExceptionReason.setVisibility(View.VISIBLE);
				tvExceptionReason.setText(StringUtil.isNull(bill.getReMark()) ? "未知" : bill.getReMark());


			} else {
				rlException.setVisibility(View.GONE);
				rlExceptionReason.setVisibility(View.GONE);
			}
			// changeUnit sets each unit label from its amount. With a non-null bill,
			// hideAndShowUnitYuan then makes every yuan label visible.
			changeUnit(bill);

			hideAndShowUnitYuan(bill);
			if (bill.getStartTime() != null && bill.getEndTime() != null) {
				tvStaytime.setText(DateUtils.dataBetween(bill.getStartTime(), bill.getEndTime()));
			} else {
				tvStaytime.setText("未知");
			}

			// A record ID of 0 adds no picture for that side. Entry pictures get id 0 and exit
			// pictures id 1, so the carousel shows at most these two pages, entry first.
			if (bill.getRecordID() != 0) {
				ImageUrl1 = StringUtil.getThumbnailLoadURL(bill.getRecordID(), parkID);
				carView = new CarViewBO();
				carView.setId(0);
				carView.setUrl(ImageUrl1);
				lst.add(carView);
			}
			if (bill.getRecordOutID() != 0) {
				ImageUrl2 = StringUtil.getThumbnailLoadURL(bill.getRecordOutID(), parkID);
				carView1 = new CarViewBO();
				carView1.setId(1);
				carView1.setUrl(ImageUrl2);
				lst.add(carView1);
			}

			// lst is the adapter's own list, so this refresh makes the ViewFlow show the pictures
			// just appended.
			adapter.notifyDataSetChanged();
		}
	}


	private void changeUnit(BillDetail bill) {
		StringUtil.changeUnit(bill.getShould(), tvSpNumUnit);
		StringUtil.changeUnit(bill.getPay(), tvRpNumUnit);
		StringUtil.changeUnit(bill.getFreeMoney(), tvCouponNumUnit);
		StringUtil.changeUnit(bill.getMemberFreeMoney(), tvMemberFreeMoneyUnit);
		StringUtil.changeUnit(bill.getAutoFreeMoney(), tvAutoFreeMoneyUnit);
		StringUtil.changeUnit(bill.getPrepaid(), tvPrePaidUnit);
		StringUtil.changeUnit(bill.getUnPaid(), tvUnpaidUnit);
	}

	private void hideAndShowUnitYuan(BillDetail bill) {
		hideYuan(bill, mTvSpNumUnitYuan);
		hideYuan(bill, mTvRpNumUnitYuan);
		hideYuan(bill, mTvCouponNumUnitYuan);
		hideYuan(bill, mTvMemberFreeMoneyUnitYuan);
		hideYuan(bill, mTvAutoFreeMoneyUnitYuan);
		hideYuan(bill, mTvPrePaidUnitYuan);
		hideYuan(bill, mTvUnpaidUnitYuan);
	}

	/**
	 * Visibility depends only on whether the bill is null, never on the amounts.
	 */
	private void hideYuan(BillDetail bill, View view) {
		if (bill == null) {
			view.setVisibility(View.GONE);
		} else {
			view.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * 跳转到车辆详情
	 */
	public void gotoCarDetail() {

		// Passes park, plate, business type and park name to CarDetailActivity. A click before the
		// bill loads does nothing.
		if (bill != null) {
			Intent intent = new Intent(this, CarDetailActivity.class);
			Bundle bundle = new Bundle();
			bundle.putInt("parkID", parkID);
			bundle.putString("plate", bill.getPlate());
			bundle.putString("carBusinessType", bill.getCarBusinessType());
			bundle.putString("parkName", parkName);
			intent.putExtras(bundle);
			startActivity(intent);
		}
	}

	/**
	 * 跳转到人员详情
	 */
	private void gotoOperatorDetail() {
		// Passes park, operator ID, operator name and client name to PersonDetailActivity. A click
		// before the bill loads does nothing.
		if (bill != null) {
			Intent intent = new Intent(this, PersonDetailActivity.class);
			Bundle bundle = new Bundle();
			bundle.putInt("parkID", parkID);
			bundle.putInt("operatorID", bill.getOperatorID());
			bundle.putString("operatorName", bill.getOperatorName());
			bundle.putString("clientName", bill.getClientName());
			intent.putExtras(bundle);
			startActivity(intent);
		}

	}

	/**
	 * 推荐给朋友
	 */
	@Override
	public void recommendToFriend(View v) {
		ShareUtil.shareToFriend(CarOutDetailActivity.this);
	}

	/**
	 * 车场消息动态
	 */
	@Override
	public void onParkMsg(View v) {
		Intent intent = new Intent(CarOutDetailActivity.this, ParkDynamicActivity.class);
		Bundle bundle = new Bundle();
		bundle.putInt("parkID", parkID);
		intent.putExtras(bundle);
		startActivity(intent);
	}

	/**
	 * Six backgrounds that showBillDetail indexes by operator ID modulo 6; the modulus there and
	 * the length of this array have to stay equal.
	 */
	private int[] userbg = new int[] { R.drawable.bg_user0, R.drawable.bg_user1, R.drawable.bg_user2, R.drawable.bg_user3, R.drawable.bg_user4,
			R.drawable.bg_user5 };

	@Override
	// 监听页面退出
	protected void onPause() {
		super.onPause();
		// Pairs onPageEnd here with onPageStart in onResume under the same TAG, so page time is
		// tracked per visible period.
		MobclickAgent.onPageEnd(TAG);
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart(TAG);
		MobclickAgent.onResume(this);
	}
}
