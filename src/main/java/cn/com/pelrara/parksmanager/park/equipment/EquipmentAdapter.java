/*
 * Feeds a list view with one row per parking lane (client), showing the lane name, its status text
 * and, below, one line per device of that lane with up to three labelled status entries. Devices
 * arrive later through setDeviceData, which triggers a redraw, and are matched to each row by
 * client and park ID. Rows are reused as given, so each getView call looks its views up again and
 * clears the device container before adding lines. An optional park-name header is switched on by
 * the three-argument constructor.
 */
package cn.com.pelrara.parksmanager.park.equipment;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.pelrara.parksmanager.R;
import cn.com.pelrara.parksmanager.bo.ParkClient;
import cn.com.pelrara.parksmanager.bo.ParkDevice;

import java.util.List;

/**
 * 
 * 设备简要状态适配器，每行显示车道名称及状态
 *
 */
public class EquipmentAdapter extends BaseAdapter
{

	private Context							context;
	private LayoutInflater					inflater;
	private List<ParkClient>				clientData;											// 车道
	private List<ParkDevice>				deviceData;
	/**
	 * Fixed at construction; when true each row shows its park name above the lane name.
	 */
	private boolean							isShowParkName	= false;						// true显示停车场名称

	public EquipmentAdapter(Context context, List<ParkClient> data)
	{
		this.context = context;
		this.clientData = data;
	}

	public EquipmentAdapter(Context context, List<ParkClient> data,
			boolean isShowParkName)
	{
		this(context, data);
		this.isShowParkName = isShowParkName;
	}

	/**
	 * Replaces the device list and redraws the list so rows pick up the new devices.
	 */
	public void setDeviceData(List<ParkDevice> data)
	{
		this.deviceData = data;
		this.notifyDataSetChanged();
	}

	private boolean isDataEmpty()
	{
		return this.clientData == null || this.clientData.isEmpty();
	}

	@Override
	public int getCount()
	{
		return isDataEmpty() ? 0 : clientData.size();
	}

	@Override
	public Object getItem(int position)
	{
		return isDataEmpty() ? null : clientData.get(position);
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup viewGroup)
	{
		// No clients means getCount is 0, so no view is built.
		if (isDataEmpty())
		{
			return null;
		}
		View retView = null;
		ParkClient curItem = clientData.get(position);
		// The inflater is created on first use and kept for later rows.
		if (null == inflater)
		{
			inflater = LayoutInflater.from(this.context);
		}
		// A reused row still holds its old device lines and header state, which the code below
		// resets.
		if (null != convertView)
		{
			retView = convertView;
		} else
		{
			retView = inflater.inflate(R.layout.driver_status_item, null);
		}
		TextView tvTitle = (TextView) retView.findViewById(R.id.tvParkName);
		if (this.isShowParkName)
		{
			tvTitle.setVisibility(View.VISIBLE);
			tvTitle.setText(""
					+ curItem.getParkName());
		} else
			tvTitle.setVisibility(View.GONE);

		TextView tv1 = (TextView) retView.findViewById(R.id.tvTitleName);
		TextView tv2 = (TextView) retView.findViewById(R.id.tvTitleContent);
		tv1.setText(curItem.getClientName());
		setStatus(tv2, curItem.getClientStatus());

		LinearLayout moreContent = (LinearLayout) retView.findViewById(R.id.tvContentMore);
		
		//清空
		moreContent.removeAllViews();
		// Resources supply the entrance, exit, barrier and fee-display icons below.
		Resources res = this.context.getResources();
		if(this.deviceData != null)
		{
			for (int i = 0; i < this.deviceData.size(); i++)
			{
				// Only devices with the same client and park ID as this lane are listed; each one
				// inflates its own device_content_item line.
				if (this.deviceData.get(i).getClientID() == curItem.getClientID()
						&&
						this.deviceData.get(i).getParkID() == curItem.getParkID())
				{
					ParkDevice tempData = this.deviceData.get(i);
					View lv = LayoutInflater.from(this.context).inflate(R.layout.device_content_item, null);
					TextView devicetv1 = (TextView) lv.findViewById(R.id.tvTitleDevice);
					TextView devicetv2 = (TextView) lv.findViewById(R.id.tvContentDevice);
					TextView devicetv3 = (TextView) lv.findViewById(R.id.tvTitleDevice2);
					TextView devicetv4 = (TextView) lv.findViewById(R.id.tvContentDevice2);
					TextView devicetv5 = (TextView) lv.findViewById(R.id.tvTitleDevice3);
					TextView devicetv6 = (TextView) lv.findViewById(R.id.tvContentDevice3);
					View line1 = lv.findViewById(R.id.line1);
					View line2 = lv.findViewById(R.id.line2);

					devicetv1.setText(tempData.getDeviceName());
					// Names with 入口 (entrance) get the entrance icon, else names with 出口 (exit)
					// get the exit icon, else none; setBounds is needed because
					// setCompoundDrawables draws a drawable at its set bounds.
					if (tempData.getDeviceName().indexOf("入口", 0) >= 0)
					{
						Drawable img_Entrance = res.getDrawable(R.drawable.entrance);
						img_Entrance.setBounds(0, 0, img_Entrance.getMinimumWidth(), img_Entrance.getMinimumHeight());
						devicetv1.setCompoundDrawables(img_Entrance,null, null, null);
					}
					else if (tempData.getDeviceName().indexOf("出口", 0) >= 0)
					{
						Drawable img_Exit = res.getDrawable(R.drawable.exit);
						img_Exit.setBounds(0, 0, img_Exit.getMinimumWidth(), img_Exit.getMinimumHeight());
						devicetv1.setCompoundDrawables(img_Exit,null, null, null);
					}
					setStatus(devicetv2, tempData.getDeviceStatus());

					// Without an IO com name the barrier pair and its divider line1 are hidden.
					if(tempData.getIoComName() == null || "".equals(tempData.getIoComName()))
					{
						devicetv3.setVisibility(View.GONE);
						devicetv4.setVisibility(View.GONE);
						line1.setVisibility(View.GONE);
					}
					else
					{
						devicetv3.setText("道闸");
						Drawable img_Signo = res.getDrawable(R.drawable.signo);
						img_Signo.setBounds(0, 0, img_Signo.getMinimumWidth(), img_Signo.getMinimumHeight());
						devicetv3.setCompoundDrawables(img_Signo,null, null, null);
						setStatus(devicetv4, tempData.getIostatus());
					}

					// Without a display com name the fee-display pair and divider line2 are
					// hidden.
					if(tempData.getDisplaycomname() == null || "".equals(tempData.getDisplaycomname()))
					{
						devicetv5.setVisibility(View.GONE);
						devicetv6.setVisibility(View.GONE);
						line2.setVisibility(View.GONE);
					}
					else
					{
						devicetv5.setText("费显");
						Drawable img_Costdisplay = res.getDrawable(R.drawable.costdisplay);
						img_Costdisplay.setBounds(0, 0, img_Costdisplay.getMinimumWidth(), img_Costdisplay.getMinimumHeight());
						devicetv5.setCompoundDrawables(img_Costdisplay,null, null, null);
						setStatus(devicetv6, tempData.getDisplayStatus());
					}
					moreContent.addView(lv);
				}
			}
		}


		// The lane is stored as the row's tag so it can be read back from the view.
		retView.setTag(curItem);
		return retView;
	}

	/**
	 * Text has three cases but the icon two: status 1 gives 正常 (normal) with device_normal, -1
	 * gives 异常 (abnormal) and 0 gives 未知 (unknown), both with device_abnormal.
	 */
	private void setStatus(TextView tv, int status)
	{
		String str = "未知";
		if (status > 0)
			str = "正常";
		else if (status < 0)
			str = "异常";
		tv.setText(str);
		tv.setCompoundDrawablesWithIntrinsicBounds(0,
				0,
				status > 0 ? R.drawable.device_normal : R.drawable.device_abnormal,
				0);
		// The icon sits at the text's right edge, spaced by the padding dimension.
		tv.setCompoundDrawablePadding(this.context.getResources()
				.getDimensionPixelSize(R.dimen.padding));
	}

}
