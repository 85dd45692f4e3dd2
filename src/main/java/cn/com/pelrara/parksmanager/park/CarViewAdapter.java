/*
 * Shows CarViewBO items as rows holding one ImageView each, sized from the screen width, and loads
 * each item's URL with Picasso. getView keeps the holder on the row, and puts both the item and a
 * load status on the image view. The one shared click listener reads those two tags to pick
 * between a toast and opening CarViewActivity. The status tag holds 1 while loading, 2 on failure
 * or a missing URL, and 3 after a successful load.
 */
package cn.com.pelrara.parksmanager.park;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.pelrara.common.util.ScreenUtil;
import cn.com.pelrara.common.util.StringUtil;
import cn.com.pelrara.common.util.ToastUtil;
import cn.com.pelrara.parksmanager.R;
import cn.com.pelrara.parksmanager.bo.CarViewBO;
import cn.com.pelrara.parksmanager.car.CarViewActivity;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class CarViewAdapter extends BaseAdapter {
    private Context mContext;// 上下文
    /**
     * The constructor replaces this empty list with the caller's list, which may be null; getCount
     * then reports no rows.
     */
    private List<CarViewBO> data = new ArrayList<>();// 传入的数据

    public CarViewAdapter(Context context, List<CarViewBO> data) {
        this.mContext = context;
        this.data = data;
    }

    @Override
    public int getCount() {
        return data != null ? data.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return data != null ? data.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the item id.
        return position;
    }

    @SuppressWarnings("deprecation")
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (data == null | data.get(position) == null) {
            return convertView;
        }
        CarViewBO curItem = data.get(position);
        ViewHolder holder = null;
        if (convertView == null) {
            // Inflated with a null parent, so the layout root's own size parameters are dropped
            // and the LayoutParams set below decide the row size.
            convertView = LayoutInflater.from(mContext).inflate(
                    R.layout.item_car_view, null);
            // The row is the full screen width wide and 0.81 of it tall; a 1080-pixel-wide screen
            // gives 1080 by 874, because the int cast truncates 874.8.
            convertView.setLayoutParams(new ViewGroup.LayoutParams(ScreenUtil
                    .getScreenWidth(mContext), (int) (0.81 * ScreenUtil
                    .getScreenWidth(mContext))));
            holder = new ViewHolder(convertView);
            // The holder is stored under the firstparm key so that recycled rows reuse it instead
            // of binding views again.
            convertView.setTag(R.string.firstparm, holder);
        } else {
            holder = (ViewHolder) convertView.getTag(R.string.firstparm);
        }
        // The status is reset on every bind, because a recycled image view still carries the
        // previous row's status.
        if (!StringUtil.isNull(curItem.getUrl())) {
            holder.ivItemCar.setTag(R.string.secondparm, 1);
            // Final copy so that the anonymous Picasso callback can reach the holder.
            final ViewHolder holder1 = holder;
            Picasso.with(mContext).load(curItem.getUrl())
                    .placeholder(R.drawable.img_loading)// 加载过程中显示的图片
                    .error(R.drawable.img_load_error)// 加载失败时显示的图片
                    .config(Bitmap.Config.RGB_565).into(holder.ivItemCar, new Callback() {
                @Override
                public void onSuccess() {
                    // Status 3 lets a later tap open the full image.
                    holder1.ivItemCar.setTag(R.string.secondparm, 3);
                }

                @Override
                public void onError() {
                    holder1.ivItemCar.setTag(R.string.secondparm, 2);
                }
            });
        } else {
            // A missing URL counts as failed, so a tap shows the failure toast.
            holder.ivItemCar.setTag(R.string.secondparm, 2);
        }
        // The item rides on the image view itself, so the single shared listener can tell which
        // row was tapped.
        holder.ivItemCar.setTag(R.string.firstparm, curItem);
        holder.ivItemCar.setOnClickListener(clickListener);
        return convertView;
    }

    private void ImageReload(final View v, CarViewBO carViewBO) {
        if (StringUtil.isNull(carViewBO.getUrl())) {
            ToastUtil.showToast(mContext, "抱歉，没有相应图片!");
            v.setTag(R.string.secondparm, 2);
            return;
        }
        final ImageView image = (ImageView) v;
        image.setTag(R.string.secondparm, 1);
        Picasso.with(mContext).load(carViewBO.getUrl())
                .placeholder(R.drawable.img_loading)// 加载过程中显示的图片
                .error(R.drawable.img_load_error)// 加载失败时显示的图片
                .fit().config(Bitmap.Config.RGB_565).into(image, new Callback() {
            @Override
            public void onSuccess() {
                v.setTag(R.string.secondparm, 3);
            }

            @Override
            public void onError() {
                v.setTag(R.string.secondparm, 2);
            }
        });

    }

    /**
     * Shared by all rows; taps on views without an item tag are ignored.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getTag(R.string.firstparm) != null) {
                CarViewBO data = (CarViewBO) v.getTag(R.string.firstparm);
                // Unboxes the status tag; getView always sets it before it attaches this listener.
                int imageStatus = (int) v.getTag(R.string.secondparm);
                if (imageStatus == 1) {
                    ToastUtil.showToast(mContext, "正在加载，请稍等!");
                } else if (imageStatus == 2) {
                    Toast.makeText(mContext, "图片加载失败", Toast.LENGTH_SHORT).show();
                } else {
                    // Opens the viewer with search type 1. It passes the URL with every
                    // "thumbnail" replaced by "special", and the item id under INOUT.
                    if (!StringUtil.isNull(data.getUrl())) {
                        Intent tempIntent = new Intent(mContext, CarViewActivity.class);
                        tempIntent.putExtra("searchType", 1);
                        tempIntent.putExtra("imageUrl1", data.getUrl().replace("thumbnail", "special"));
                        tempIntent.putExtra("INOUT", data.getId());
                        mContext.startActivity(tempIntent);
                    }
                }
            }
        }
    };

    /**
     * Caches the row's image view, which ButterKnife fills from the iv_item_car id.
     */
    static class ViewHolder {
        @Bind(R.id.iv_item_car)
        ImageView ivItemCar;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
