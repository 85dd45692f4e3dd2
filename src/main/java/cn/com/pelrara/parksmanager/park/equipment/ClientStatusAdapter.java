/*
 * Feeds a list view with one row per parking client, each showing the client name and a stack of
 * that client's devices. Clients come in through the constructor and devices through
 * setDeviceList, and getView pairs them by matching client and park IDs. Row views are reused
 * through a ViewHolder kept as a view tag, so each call clears the device container before
 * refilling it. Each device line has up to three icons, picked by setStatus.
 */
package cn.com.pelrara.parksmanager.park.equipment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.pelrara.parksmanager.R;
import cn.com.pelrara.parksmanager.bo.ParkClient;
import cn.com.pelrara.parksmanager.bo.ParkDevice;

import java.util.List;

public class ClientStatusAdapter extends BaseAdapter
{
	/**
	 * Clients shown as rows; may be null, which the adapter treats like an empty list.
	 */
	private List<ParkClient> data;
	/**
	 * All devices across clients, filtered per row in getView; null means rows show names only.
	 */
	private List<ParkDevice> deviceList;
	private Context context;

	public ClientStatusAdapter(Context context, List<ParkClient> data)
	{
		this.context = context;
		this.data = data;
	}

	/**
	 * Only stores the list; rows pick it up the next time getView runs.
	 */
	public void setDeviceList(List<ParkDevice> deviceList)
	{
		this.deviceList = deviceList;
	}

	private boolean isDataEmpty()
	{
		return this.data == null || this.data.isEmpty();
	}

	@Override
	public int getCount()
	{
		return isDataEmpty() ? 0 : data.size();
	}

	@Override
	public Object getItem(int position)
	{
		return isDataEmpty() ? null : data.get(position);
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	/**
	 * @see Adapter#getView(int, View, ViewGroup)
	 */
	@Override
	public View getView(final int position, View view, ViewGroup parent)
	{
		final ViewHolder holder;
		// Returns no view when there are no clients, matching getCount's 0.
		if (isDataEmpty())
		{
            return null;
		}else if (view == null)
		{
            view = LayoutInflater.from(this.context).inflate(R.layout.client_item, null);
			holder = new ViewHolder(view);
			// The holder goes under the firstparm key so the item tag under secondparm can share
			// the same view.
			view.setTag(R.string.firstparm, holder);
		} else
		{
            holder = (ViewHolder) view.getTag(R.string.firstparm);
		}

		ParkClient curItem = data.get(position);
		// a recycled row still holds the previous item's devices
		holder.llDeviceStatus.removeAllViews();
		if (null != curItem)
		{
            holder.tvClientName.setText(curItem.getClientName());
			this.context.getResources();
			if(this.deviceList != null)
			{
                for (int i = 0; i < this.deviceList.size(); i++)
				{
                        // A device belongs to this row only when both its client ID and park ID
                        // equal the row's; each match adds one device_item line, so two matching
                        // devices give two lines.
                        if (this.deviceList.get(i).getClientID() == curItem.getClientID()
                                &&
                                this.deviceList.get(i).getParkID() == curItem.getParkID())
                        {
                            ParkDevice tempData = this.deviceList.get(i);
                            View lv = LayoutInflater.from(this.context).inflate(R.layout.device_item, null);
                            RelativeLayout rlDevice1 = (RelativeLayout) lv.findViewById(R.id.rl_device1);
                            TextView device1Name = (TextView) lv.findViewById(R.id.tv_device1_name);
                            ImageView imgDevice1Status = (ImageView) lv.findViewById(R.id.img_device1_status);
                            RelativeLayout rlDevice2 = (RelativeLayout) lv.findViewById(R.id.rl_device2);
                            TextView device2Name = (TextView) lv.findViewById(R.id.tv_device2_name);
                            ImageView imgDevice2Status = (ImageView) lv.findViewById(R.id.img_device2_status);
                            RelativeLayout rlDevice3 = (RelativeLayout) lv.findViewById(R.id.rl_device3);
                            TextView device3Name = (TextView) lv.findViewById(R.id.tv_device3_name);
                            ImageView imgDevice3Status = (ImageView) lv.findViewById(R.id.img_device3_status);

                            // The lane slot shows only for devices whose name contains 入口
                            // (entrance) or 出口 (exit); other devices hide it.
                            if (tempData.getDeviceName().indexOf("入口", 0) >= 0 || tempData.getDeviceName().indexOf("出口", 0) >= 0) {
                                rlDevice1.setVisibility(View.VISIBLE);
                                device1Name.setText(tempData.getDeviceName());
                                setStatus(imgDevice1Status, tempData.getDeviceStatus());
                            } else {
                                rlDevice1.setVisibility(View.GONE);
                            }
                            // A null or empty IO com name means no barrier gate (道闸), so that slot
                            // is hidden.
                            if (tempData.getIoComName() == null || "".equals(tempData.getIoComName())) {
                                rlDevice2.setVisibility(View.GONE);
                            } else {
                                rlDevice2.setVisibility(View.VISIBLE);
                                device2Name.setText("道闸");
                                setStatus(imgDevice2Status, tempData.getIostatus());
                            }
                            // Likewise the fee display (费显) slot needs a non-empty display com
                            // name.
                            if (tempData.getDisplaycomname() == null || "".equals(tempData.getDisplaycomname())) {
                                rlDevice3.setVisibility(View.GONE);
                            } else {
                                rlDevice3.setVisibility(View.VISIBLE);
                                device3Name.setText("费显");
                                setStatus(imgDevice3Status, tempData.getDisplayStatus());
                            }

                            holder.llDeviceStatus.addView(lv);
                        }
				}
			}

		}

		// The row's client is tagged under secondparm, null if the list holds a null entry.
		view.setTag(R.string.secondparm, curItem);
		return view;
	}


	/**
	 * Only a positive status shows the normal icon; zero and negative both show abnormal, e.g.
	 * status 0 gives device_abnormal.
	 */
	private void setStatus(ImageView imgStatus, int status)
	{
		imgStatus.setImageResource(status > 0 ? R.drawable.device_normal : R.drawable.device_abnormal);
	}

	/**
	 * Holds the row's views so a reused row skips the lookups; ButterKnife.bind fills the fields.
	 */
	static class ViewHolder
	{
		@Bind(R.id.tv_client_name)
		TextView tvClientName;
		@Bind(R.id.ll_device_status)
		LinearLayout llDeviceStatus;

		ViewHolder(View view)
		{
			ButterKnife.bind(this, view);
		}
	}
}
