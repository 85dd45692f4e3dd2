/*
 * Feeds list rows built from FocusItem data. Each row shows a rank, a park name, an optional
 * operator name, a formatted value with units, and a bar whose width is proportional to that
 * value. The caller sets the focus type, which picks money or a count and the unit label, and the
 * view type, which decides whether the operator name shows. updateMaxNum raises the scale ceiling
 * from the data, and getView sizes each bar against it, so updateMaxNum should run after the data
 * and focus type are set and before rows are drawn.
 */
package cn.com.pelrara.parksmanager.enterprise.keyattention;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.pelrara.common.util.ScreenUtil;
import cn.com.pelrara.common.util.StringUtil;
import cn.com.pelrara.parksmanager.R;
import cn.com.pelrara.parksmanager.bo.FocusItem;

import java.util.List;

/**
 * 关注企业item适配器
 */
public class KeyAttentionAdapter extends BaseAdapter
{
    private List<FocusItem> data;
    /**
     * Scale ceiling: a value equal to maxNum gets the full bar width. It starts at 300, and
     * updateMaxNum only ever raises it.
     */
    private int maxNum = 300;// 最大视图宽度对应的数值
    private Context context;

    /**
     * 1 shows money and 2 to 4 show counts; any other value sets no value text or unit in getView.
     */
    private int mFocusType;
    private Typeface typeface;
    /**
     * 对应view的长度
     */
    private int mViewWidth;

    public KeyAttentionAdapter(Context context, List<FocusItem> list)
    {
        this.context = context;
        this.data = list;
        typeface = Typeface.createFromAsset(context.getAssets(), "fonts/BertholdAkzidenz.ttf");
    }

    public void setFocusType(int type)
    {
        this.mFocusType = type;
    }

    private boolean isDataEmpty()
    {
        return data == null || data.isEmpty();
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

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        if (isDataEmpty())
        {
            return null;
        }
        FocusItem curItem = data.get(position);
        KeyAttentionAdapter.ViewHolder viewHolder = null;
        if (convertView == null)
        {
            convertView = LayoutInflater.from(context).inflate(R.layout.key_attention_item, null);
            viewHolder = new KeyAttentionAdapter.ViewHolder(convertView);
            // The holder is stored under one resource id used as a tag key, and the row's item
            // under another at the end, so both can be read back from the same view.
            convertView.setTag(R.string.firstparm, viewHolder);
        }
        else
        {
            viewHolder = (KeyAttentionAdapter.ViewHolder) convertView.getTag(R.string.firstparm);
        }
        viewHolder.tvId.setTypeface(typeface);
        if (curItem != null)
        {
            // The rank is 1-based, e.g. position 0 shows 1.
            viewHolder.tvId.setText(Integer.toString(position + 1) );
            // Only view type 2 shows the operator name, with a dash after it. A blank name hides
            // the label, and rows of other types hide it explicitly so a recycled row's name does
            // not remain.
            if (viewType == 2)
            {
                if(!StringUtil.isNull(curItem.getOperatorName().trim())) {
                    viewHolder.tvOperateName.setText(curItem.getOperatorName() + "-");
                    viewHolder.tvOperateName.setVisibility(View.VISIBLE);
                }else {
                    viewHolder.tvOperateName.setVisibility(View.GONE);
                }
            }
            else {
                viewHolder.tvOperateName.setVisibility(View.GONE);
            }

            viewHolder.tvName.setText(curItem.getParkName());

            // Full bar width in pixels for a value equal to maxNum.
            int maxWidth = ScreenUtil.dip2px(290);
            switch (mFocusType)
            {
                case 1:
                    String money =  StringUtil.formatNum(curItem.getMoney(),1);
                    viewHolder.tvNum.setText( money);
                    StringUtil.changeUnit(curItem.getMoney(),viewHolder.mTvNumUnit);
                    viewHolder.mTvNumUnitChange.setText(R.string.yuan);
                    // Money of 150 with maxNum 300 gives half of maxWidth; the result is truncated
                    // to int.
                    mViewWidth = (int)(curItem.getMoney() * maxWidth / maxNum);
                    break;
                case 2:
                    String count =  StringUtil.formatNum(curItem.getNum(),0);
                    StringUtil.changeUnit(curItem.getNum(),viewHolder.mTvNumUnit);
                    viewHolder.tvNum.setText(count);
                    viewHolder.mTvNumUnitChange.setText(R.string.times);
                    // Integer math, so the product comes before the division to keep precision:
                    // num 100, maxNum 300 and maxWidth 870 give 290 px.
                    mViewWidth = curItem.getNum() * maxWidth / maxNum;
                    break;
                case 3:
                    String times =  StringUtil.formatNum(curItem.getNum(),0);
                    StringUtil.changeUnit(curItem.getNum(),viewHolder.mTvNumUnit);
                    viewHolder.tvNum.setText( times );
                    viewHolder.mTvNumUnitChange.setText(R.string.liang);
                    mViewWidth = curItem.getNum() * maxWidth / maxNum;
                    break;
                case 4:
                    String persons =  StringUtil.formatNum(curItem.getNum(),0);
                    StringUtil.changeUnit(curItem.getNum(),viewHolder.mTvNumUnit);
                    viewHolder.tvNum.setText( persons );
                    viewHolder.mTvNumUnitChange.setText(R.string.ge);
                    mViewWidth = curItem.getNum() * maxWidth / maxNum;
                    break;
                default:
                    break;
            }

            // The bar is always 15 dp high; only its width follows the value.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(mViewWidth,
                    ScreenUtil.dip2px(15));
            viewHolder.viewNum.setLayoutParams(params);
        }
        convertView.setTag(R.string.secondparm, curItem);
        return convertView;
    }

    /**
     * Raises maxNum to the largest money (type 1) or count (other types) in the data, never
     * lowering it. With counts 120 and 450 it becomes 450, so the 450 row fills maxWidth and the
     * 120 row gets 120 * maxWidth / 450. Null or empty data leaves it unchanged.
     */
    public void updateMaxNum()
    {
        if (data == null || data.size() == 0)
        {
            return;
        }
        if (mFocusType == 1)
        {
            for (int i = 0; i < data.size(); i++)
            {
                if (data.get(i).getMoney() > maxNum)
                {
                    maxNum = (int) data.get(i).getMoney();
                }
            }
        }
        else
        {
            for (int i = 0; i < data.size(); i++)
            {
                if (data.get(i).getNum() > maxNum)
                {
                    maxNum = data.get(i).getNum();
                }
            }
        }
    }

    /**
     * Defaults to 1; only 2 changes how getView shows the operator name.
     */
    private int viewType = 1;

    public void setViewType(int viewType)
    {
        this.viewType = viewType;
    }

    static class ViewHolder
    {

        @Bind(R.id.tv_id)
        TextView tvId;
        @Bind(R.id.view_num)
        View viewNum;
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.tv_num)
        TextView tvNum;
        @Bind(R.id.ll_max_num)
        LinearLayout llMaxNum;
        @Bind(R.id.tv_operate_name)
        TextView tvOperateName;
        @Bind(R.id.tv_num_unit)
        TextView mTvNumUnit;
        @Bind(R.id.tv_num_unit_change)
        TextView mTvNumUnitChange;

        ViewHolder(View view)
        {
            ButterKnife.bind(this, view);
        }
    }
}
