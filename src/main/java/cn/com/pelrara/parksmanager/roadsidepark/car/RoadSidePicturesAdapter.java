/*
 * Feeds car pictures to the gallery, one image per relative path in the list. When no row is
 * recycled, getView inflates one and keeps its ImageView in a holder under the firstparm tag key.
 * It then asks xUtils BitmapUtils to load the server address plus the path into that view. The
 * bare path goes under the secondparm key, where RoadSidePicturesActivity reads it on tap.
 */
package cn.com.pelrara.parksmanager.roadsidepark.car;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.com.pelrara.parksmanager.R;
import cn.com.pelrara.parksmanager.config.SysConfig;

import com.lidroid.xutils.BitmapUtils;

import java.util.List;

public class RoadSidePicturesAdapter extends BaseAdapter {
	/************************************** 属性部分 *******************************************/
	private Context context;

	private List<String> data;

	private LayoutInflater inflater;

	private BitmapUtils bitmapUtils;

	/************************************ 逻辑部分 **********************************************/
	public RoadSidePicturesAdapter(Context context, List<String> data) {
		this.context = context;
		this.data = data;
		// One loader per adapter, reused for every row.
		this.bitmapUtils = new BitmapUtils(context);
	}

	/**
	 * A null list counts as empty, so getCount returns 0 and getView returns null.
	 */
	private boolean isDataEmpty() {
		return data == null || data.isEmpty();
	}

	@Override
	public int getCount() {
		return isDataEmpty() ? 0 : data.size();
	}

	@Override
	public Object getItem(int position) {
		return isDataEmpty() ? null : data.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = null;
		if (!isDataEmpty()) {
			String curItem = data.get(position);
			ViewHolder holder;

			if (convertView == null) {
				convertView = LayoutInflater.from(context).inflate(
						R.layout.roadside_picture_item, null);
				holder = new ViewHolder();
				convertView.setTag(R.string.firstparm, holder);
				holder.imgCar = (ImageView) convertView
						.findViewById(R.id.div_roadside_car);
			} else {
				holder = (ViewHolder) convertView.getTag(R.string.firstparm);
			}

			// The ImageView is tagged with the bare path, separate from the row's own secondparm
			// tag.
			holder.imgCar.setTag(curItem);
			String imgageURL = SysConfig.getLuLuImageServer() + curItem;
			bitmapUtils.display(holder.imgCar, imgageURL);

			convertView.setTag(R.string.secondparm, curItem);
			view = convertView;
		}
		return view;
	}

	/*********************************** 内部类定义 ****************************************/
	static class ViewHolder {
		ImageView imgCar;
	}
}
