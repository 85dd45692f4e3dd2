/*
 * Shows a car park's device overview in a pull-to-refresh screen: a circular health gauge on top
 * and, below it, one card per client with status icons for that client's devices. A refresh first
 * requests the health percentage. When that request answers or fails, the device-status request is
 * sent, so within one round the two run one after the other. The two finish flags are shared
 * between the callbacks: the status callback hides the loading dialog and ends the pull-to-refresh
 * once both are set, then clears them. Tapping a client card opens the log screen for that park
 * and client.
 */
package cn.com.pelrara.parksmanager.park.equipment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.pelrara.common.netutil.JsonParse;
import cn.com.pelrara.common.netutil.NetUtil;
import cn.com.pelrara.common.netutil.ResultInfo;
import cn.com.pelrara.common.util.ScreenUtil;
import cn.com.pelrara.common.view.CustomCircleBar;
import cn.com.pelrara.parksmanager.BaseFragment;
import cn.com.pelrara.parksmanager.R;
import cn.com.pelrara.parksmanager.bo.ParkClient;
import cn.com.pelrara.parksmanager.bo.ParkDevice;
import cn.com.pelrara.parksmanager.config.SysConfig;
import cn.com.pelrara.parksmanager.config.UserConfig;
import cn.com.pelrara.parksmanager.park.ParkManagerActivity;
import cn.com.pelrara.parksmanager.park.equipment.log.LogManagementActivity;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Pull gestures arrive through onRefresh and host-driven refreshes through handleRereshView; both
 * lead to requestDeviceInfo.
 */
public class EquipmentFragment extends BaseFragment implements PullToRefreshBase.OnRefreshListener<ScrollView>, View.OnClickListener{
	
	private static final String TAG = EquipmentFragment.class.getSimpleName();
	private static int NUM_PER_PAGE = 15;
	
	private View view;
    private Activity activity;
   
	// 停车场ID
	private int  parkID;
	
	private PullToRefreshScrollView refreshView;
	
	
	// 健康度控件
	private CustomCircleBar circleBar;
	
	private ListView xvDevice;
	private ClientStatusAdapter adapter;
	
	/**
	 * Filled from the status response and read by createLowView; each list is replaced only when
	 * the response carries a non-empty list, so an empty list leaves the previous cards in place.
	 */
	private List<ParkClient> ParkClientList = new ArrayList<ParkClient>();
	private List<ParkDevice> ParkDeviceList = new ArrayList<ParkDevice>();
	
	private LinearLayout highLayout;
	private LinearLayout lowLayout;
	
	/**
	 * Shown when the health request starts and hidden when the refresh round ends or fails;
	 * dismissed in onDestroyView.
	 */
	private ProgressDialog dlg;
	
	@Override
	public void handleFragment(Intent intent) {
		
	}
	
	/**
	 * Negative values are ignored, which leaves the gauge showing its last percentage.
	 */
	private void showData(int progress)
	{
		if(progress >= 0)
		{
			circleBar.setPercent(progress);
		}
    }
	
	
	/**
	 * Set by the status and health callbacks respectively; both true means the current refresh
	 * round is complete, and both are reset to false whenever a round ends, on success or failure.
	 */
	private boolean deviceStateFinish= false; 
	private boolean deviceHealthFinish = false;
	
	
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.equipment_fragment, container,
	            false);
		activity = getActivity();
		
		// initView must run before initData, because the request started from initData uses the
		// dialog and refresh view that initView creates.
		initView();
		initData();
		return view;
	}
	
	@Override
	public void onResume() {
		super.onResume();
	}
	
	@Override
	public void onDestroyView() {
		// Dismissing here keeps the dialog from staying on screen after the fragment's views are
		// gone.
		if(dlg != null)
		{
			dlg.dismiss();
		}
		super.onDestroyView();
	}
	private void initView()
	{
		refreshView = (PullToRefreshScrollView)view.findViewById(R.id.equipment_pull_refresh_scrollview);
		refreshView.setOnRefreshListener(this);
		refreshView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		
		circleBar =(CustomCircleBar) view.findViewById(R.id.circle_bar);
		
		
		xvDevice = (ListView)view.findViewById(R.id.xListView);
		
		
		
		
		
		highLayout = (LinearLayout)view.findViewById(R.id.equipment_zhishu);
		lowLayout = (LinearLayout)view.findViewById(R.id.equipment_low_layout);
		
		// Splits the screen height minus 120 dp into a top area of 57% and a bottom remainder. For
		// example, with a 1920 px screen and 120 dp as 360 px, the top gets (int)(1560*0.57) = 889
		// px and the remainder is 671 px.
		int sceenHeight = ScreenUtil.getScreenHeight(activity);
		//高区
		double heightd =(sceenHeight-ScreenUtil.dip2px(120))*0.57;
		int heightInt =(int)heightd;
		//低区
		int heightInt1 = (sceenHeight-ScreenUtil.dip2px(120))-heightInt;
		
		
		LinearLayout.LayoutParams params1=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,heightInt);
		
		highLayout.setLayoutParams(params1);
		
		// The lower area takes its content's height, since its cards are only added later by
		// createLowView.
		LinearLayout.LayoutParams paramLow=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
		
		lowLayout.setLayoutParams(paramLow);
		
		
		// The gauge is a square 70 dp smaller than the top area, centred in its frame; with the
		// 889 px above and 70 dp as 210 px it would be 679 px on each side.
		int bigHeight = heightInt-ScreenUtil.dip2px(70);
		// 定义bar高度
		FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(bigHeight, bigHeight);
		layoutParams.gravity = Gravity.CENTER;
		circleBar.setLayoutParams(layoutParams);
		
		dlg = new ProgressDialog(activity);
		dlg.setMessage("数据加载中...");
	}
	
	private void initData()
	{
		// -1 is used when the arguments carry no park ID, and it is then sent to the server as
		// "-1".
		parkID = getArguments().getInt("parkID",-1);
		
		requestDeviceInfo();
    }
	
	
	/**
	 * Rebuilds the lower area from scratch. Each client gets a client_item card holding one
	 * device_item row per device whose client ID and park ID both match that client, followed by a
	 * 10 dp spacer view.
	 */
	private void createLowView()
	{
		lowLayout.removeAllViews();
		
		if(ParkClientList!= null )
		{
			for(int i=0;i<ParkClientList.size();i++)
			{
				ParkClient curItem = ParkClientList.get(i);
				View curView = LayoutInflater.from(activity).inflate(R.layout.client_item, null);
				TextView tvClientName = (TextView)curView.findViewById(R.id.tv_client_name);
				LinearLayout llDeviceStatus = (LinearLayout)curView.findViewById(R.id.ll_device_status);
				tvClientName.setText(curItem.getClientName());
				
				llDeviceStatus.removeAllViews();
				if(ParkDeviceList!= null )
				{
					for(int j=0;j<ParkDeviceList.size();j++)
					{
						// Nested scan over all devices for each client, so the work grows with
						// clients times devices; a device matching no client is never shown.
						if(ParkDeviceList.get(j).getClientID() == curItem.getClientID() && ParkDeviceList.get(j).getParkID() == curItem.getParkID())
						{
							ParkDevice tempData= ParkDeviceList.get(j);
							View deviceItem = LayoutInflater.from(activity).inflate(R.layout.device_item, null);
							RelativeLayout rlDevice1 = (RelativeLayout)deviceItem.findViewById(R.id.rl_device1);
							TextView device1Name = (TextView)deviceItem.findViewById(R.id.tv_device1_name);
							ImageView imgDevice1Status = (ImageView)deviceItem.findViewById(R.id.img_device1_status);
							RelativeLayout rlDevice2 = (RelativeLayout)deviceItem.findViewById(R.id.rl_device2);
							TextView device2Name = (TextView)deviceItem.findViewById(R.id.tv_device2_name);
							ImageView imgDevice2Status = (ImageView)deviceItem.findViewById(R.id.img_device2_status);
							RelativeLayout rlDevice3 = (RelativeLayout)deviceItem.findViewById(R.id.rl_device3);
							TextView device3Name = (TextView)deviceItem.findViewById(R.id.tv_device3_name);
							ImageView imgDevice3Status = (ImageView)deviceItem.findViewById(R.id.img_device3_status);
							
							
							// Slot 1 is filled only when the device name contains "入口" or "出口";
							// otherwise the slot keeps whatever visibility the device_item layout
							// gives it.
							if(tempData.getDeviceName().indexOf("入口",0)>=0 )
							{
								rlDevice1.setVisibility(View.VISIBLE);
								device1Name .setText(tempData.getDeviceName());
								setStatus(imgDevice1Status,tempData.getDeviceStatus());
							}
							else if(tempData.getDeviceName().indexOf("出口",0)>=0)
							{
								rlDevice1.setVisibility(View.VISIBLE);
								device1Name .setText(tempData.getDeviceName());
								setStatus(imgDevice1Status,tempData.getDeviceStatus());
							}
							
							// Slots 2 and 3 show only when the device has a non-empty IO com name
							// or display com name, using its IO status and display status;
							// INVISIBLE keeps their space so the rows stay aligned.
							if(tempData.getIoComName()!= null && !"".equals(tempData.getIoComName()))
							{
								rlDevice2.setVisibility(View.VISIBLE);
								device2Name.setText("道闸");
								setStatus(imgDevice2Status,tempData.getIostatus());
								
							}
							else
							{
								rlDevice2.setVisibility(View.INVISIBLE);
							}
							
							if(tempData.getDisplaycomname() != null && !"".equals(tempData.getDisplaycomname()))
							{
								rlDevice3.setVisibility(View.VISIBLE);
								device3Name.setText("费显");
								setStatus(imgDevice3Status,tempData.getDisplayStatus());
							}
							else
							{
								rlDevice3.setVisibility(View.INVISIBLE);
							}
							
							llDeviceStatus.addView(deviceItem);
						}
					}
				}
				
				// The client is stored as the tag so the shared click code reads park ID and
				// client ID from the tapped card.
				curView.setTag(curItem);
				curView.setOnClickListener(new View.OnClickListener(){
					@Override
					public void onClick(View v) {
						// The tapped card's park ID and client ID are passed to
						// LogManagementActivity as the "parkID" and "clientID" extras.
						ParkClient temp = (ParkClient) v.getTag();
						Intent tempIntent = new Intent(activity,LogManagementActivity.class);
						tempIntent.putExtra("parkID",temp.getParkID());
						tempIntent.putExtra("clientID", temp.getClientID());
						activity.startActivity(tempIntent);
					}
				});
				
				lowLayout.addView(curView);

				
				// A spacer 10 dp high follows every card, including the last.
				View view=new View(activity);
				LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,ScreenUtil.dip2px(10));
				lowLayout.addView(view,params);
				
			}				
		}
		
	}
	
	
	
	
	/**
	 * 请求设备状态
	 */
	private void requestDeviceStatus()
	{
		Map<String, String> params = new HashMap<String,String>();
		params.put("parkID", ""+parkID);
		params.put("userID", ""+UserConfig.getUserID());
		// Sends park ID and user ID as strings in a GET query; the parsed result may hold
		// "clientList" and "deviceList" entries.
		NetUtil.requestGet(SysConfig.getServerURL() + "/app/park/device/getparkdevice", params,
				new NetUtil.NetListener(){

					@Override
					public void onResponse(String s) throws ParseException {
						
						// Marks the status request done before parsing. The health callback sets
						// its own flag right after sending this request, so both flags are
						// normally set by the check below.
						deviceStateFinish = true;
						
						ResultInfo resultInfo = JsonParse.parseParkDeviceStatus(s);
						if(resultInfo.isSuccess()){
							
							if(resultInfo.getData().containsKey("clientList"))
							{
								List<ParkClient> list = (List<ParkClient>)resultInfo.getData().get("clientList");
								if(list != null && list.size()>0)
								{
									ParkClientList.clear();
									ParkClientList.addAll(list);
								}
							}
							
							if(resultInfo.getData().containsKey("deviceList"))
							{
								List<ParkDevice> list = (List<ParkDevice>)resultInfo.getData().get("deviceList");
								if(list != null && list.size()>0)
								{
									ParkDeviceList.clear();
									ParkDeviceList.addAll(list);
								}
							}
							
							// Ends the round and clears both flags; the cards are rebuilt after
							// this whether or not the round ended.
							if(deviceStateFinish && deviceHealthFinish)
							{
								dlg.hide();
								refreshView.onRefreshComplete();
								
								deviceStateFinish= false; 
								deviceHealthFinish =false;
							}
							
							createLowView();
							
						}else{
							// On a failed result the round ends at once and a toast shows the
							// server's message; the lists and cards are left as they were.
							dlg.hide();
							refreshView.onRefreshComplete();
							
							deviceStateFinish= false; 
							deviceHealthFinish =false;
							
							Toast.makeText(activity, "刷新列表失败："+resultInfo.getMessage(), Toast.LENGTH_SHORT).show();
						}
					}

				}, new NetUtil.NetListenerError() {
					@Override
					public void onErrorResponse(String error) {
						// On a network error the round ends without a message, and the lists keep
						// their previous content.
						dlg.hide();
						refreshView.onRefreshComplete();
						
						deviceStateFinish= false; 
						deviceHealthFinish =false;
					}

					@Override
					public void onReLogin() {
						
					}
				});
	}
	
	
	
	/**
	  * 界面刷新，每次有新数据出现，就重新加载一次列表 
	  */
	 private void requestDeviceInfo() {
		 
		 // Requests are sent only while the host reports fragment index 3 as current; the cast
		 // requires the fragment to live in a ParkManagerActivity.
		 if(activity!= null && ((ParkManagerActivity)activity).getCurFragment() ==3)
		 {
			//请求设备健康度
			 requestDeviceHealth();
			// -> 请求设备状态->LowView
			 if(deviceStateFinish && deviceHealthFinish)
			 {
				 dlg.hide();
				 refreshView.onRefreshComplete();
				 
				 deviceStateFinish = false;
				 deviceHealthFinish = false;
			 }
		 }
     }
	 
	 /**
	  * 请求设备健康度，返回数据含 "healthPercentage"
	  */
	 private void requestDeviceHealth()
	 {
		 
		 Map<String, String> params1 = new HashMap<String,String>();
		 params1.put("parkID", ""+parkID);
		 params1.put("userID", ""+UserConfig.getUserID());
		 
		 // The dialog stays up for the whole round and is hidden by the status request's
		 // callbacks.
		 dlg.show();
		 
		 NetUtil.requestGet(SysConfig.getServerURL() + "/app/park/device/getparkdevicehealth", params1,
				 new NetUtil.NetListener(){
			 
			 @Override
			 public void onResponse(String s) throws ParseException {
				 
				 // The status request is chained from here on both success and error, so within
				 // one round it starts only after the health request has answered.
				 requestDeviceStatus();
				 
				 deviceHealthFinish = true;
				 
				 ResultInfo resultInfo = JsonParse.parseDeviceHealth(s);
				 if(resultInfo.isSuccess()){
					 
					 if(resultInfo.getData().containsKey("healthPercentage"))
					 {
						 // The health value is a fraction clamped to 0..1 and turned into a whole
						 // percent by truncation: 0.873 gives 87, 1.2 gives 100 and -0.5 gives 0.
						 float deviceHealth = (Float) resultInfo.getData().get("healthPercentage");
						 if(deviceHealth<0)
							 deviceHealth = 0;
						 else if(deviceHealth>1)
							 deviceHealth = 1;
						 int progressValue = (int)(deviceHealth*100);
						 showData(progressValue);
					 }
				 }
				 else
				 {
					 // A failed health result only shows a toast; the gauge keeps its last value,
					 // and the status request above still runs.
					 Toast.makeText(activity, "刷新列表失败："+resultInfo.getMessage(), Toast.LENGTH_SHORT).show();
				 }
			 }
			 
		 }, new NetUtil.NetListenerError() {
			 @Override
			 public void onErrorResponse(String error) {
				 // A network error on the health request still moves on to the status request, so
				 // the device cards refresh even when the gauge cannot.
				 requestDeviceStatus();
				 deviceHealthFinish = true;
			 }
			 
			 @Override
			 public void onReLogin() {
				 
			 }
		 });
		 
	 }
	 
	 
	 
	 
	 
	 
	 
	 @Override
	public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
		 requestDeviceInfo();
	 }
	
	 @Override
	public void handleRereshView() {
		requestDeviceInfo();
	}
	 
	 private void setStatus(ImageView imgStatus,int status)
	 {
		 // Any status above zero shows the normal icon; zero or a negative status shows the
		 // abnormal one.
		 imgStatus.setImageResource(status>0? R.drawable.device_normal:R.drawable.device_abnormal);
	 }

	@Override
	public void onClick(View v) {
		switch(v.getId())
		{
		}
	}
}
