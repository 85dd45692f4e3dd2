/*
 * Adapter that turns KeyAttentionDetailsItem records into list rows about an exception release:
 * car type badge, plate, operator, exception tags, release reason, entry or exit device and record
 * time. createViewHolder inflates key_attention_exception_letgo and wraps it in ViewHolder, whose
 * base constructor binds all the view fields. bindViewHolder then writes one item's values into
 * those fields. Each text falls back to a string resource whenever StringUtil.isNull reports its
 * value as null.
 */
package cn.com.pelrara.parksmanager.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import cn.com.pelrara.common.util.StringUtil;
import cn.com.pelrara.common.view.ViewUtils;
import cn.com.pelrara.parksmanager.R;
import cn.com.pelrara.parksmanager.bo.KeyAttentionDetailsItem;
import cn.com.pelrara.parksmanager.constance.Constant;

import java.util.List;

/**
 * description：异常放行适配器
 */
public class KeyAttentionExceptionLetGoAdapter extends LBaseAdapter<KeyAttentionDetailsItem, KeyAttentionExceptionLetGoAdapter.ViewHolder> {


    /**
     * data goes straight to LBaseAdapter; its raw List type is not checked against
     * KeyAttentionDetailsItem here.
     */
    public KeyAttentionExceptionLetGoAdapter(Context context, List data) {
        super(context, data);
    }

    @Override
    protected ViewHolder createViewHolder(int position, ViewGroup parent) {

        // Inflating with a null parent leaves the root's layout attributes with no parent to
        // resolve against.
        return new ViewHolder(View.inflate(getContext(), R.layout.key_attention_exception_letgo, null));
    }


    @Override
    protected void bindViewHolder(ViewHolder holder, int position, KeyAttentionDetailsItem data) {

        // A null item skips every write, so each view keeps whatever text it already held.
        if (data != null) {

            // The car business type and Constant.CARNAME go to ViewUtils.showCarText together with
            // the head-portrait name view, which that helper fills.
            ViewUtils.showCarText(data.getCarBusinessType(), holder.mTvHeadPortraitsName, Constant.CARNAME);


            // 车牌号码
            String contentTitle = StringUtil.isNull(data.getPlate()) ? getContext().getResources().getString(R.string.unKnown) : data.getPlate();
            holder.mTvTitle.setText(contentTitle);

            // 操作人
            String eventNo = StringUtil.isNull(data.getOperatorName()) ? getContext().getResources().getString(R.string.unKnown) : data.getOperatorName();
            holder.mTvExceptionLetGoOperatorName.setText(eventNo);

            // 标注 异常标记
            ViewUtils.showExceptionTag(
                    data.getFlags(),
                    holder.mTvExceptionLetGoExceptionMuanual,
                    holder.mTvExceptionLetGoExceptionRemote
            );

            // 放行原因
            String result = StringUtil.isNull(data.getReMark()) ? getContext().getResources().getString(R.string.none) : data.getReMark();
            holder.mTvExceptionLetGoReasonLetgo.setText(result);


            // 出入口标记
            String entryExitStr = StringUtil.isNull(data.getDeviceName()) ? getContext().getResources().getString(R.string.unKnown) : data.getDeviceName();
            holder.mTvExceptionLetGoEntryExit.setText(entryExitStr);


            // 记录时间
            String strRecordTime = StringUtil.isNull(data.getRecordTime()) ? getContext().getResources().getString(R.string.unKnown) : data.getRecordTime();
            holder.mTvExceptionLetGoTimeLetgo.setText(strRecordTime);
        }
    }


    /**
     * Field names must match those assigned by the binder in this package; the superclass
     * constructor performs that binding.
     */
    public static class ViewHolder extends ButterknifeBasedViewHolder {
        @Bind(R.id.fl_head_portraits_bg)
        FrameLayout mFlHeadPortraitsBg;
        @Bind(R.id.tv_head_portraits_name)
        TextView mTvHeadPortraitsName;
        @Bind(R.id.tv_title)
        TextView mTvTitle;
        @Bind(R.id.ll_head_portraits_and_title)
        LinearLayout mLlHeadPortraitsAndTitle;
        @Bind(R.id.tv_exception_let_go_operator_name)
        TextView mTvExceptionLetGoOperatorName;
        @Bind(R.id.tv_exception_let_go_exception_muanual)
        TextView mTvExceptionLetGoExceptionMuanual;
        @Bind(R.id.tv_exception_let_go_exception_remote)
        TextView mTvExceptionLetGoExceptionRemote;
        @Bind(R.id.ll_exp_let_go_operator_and_exp_tag)
        LinearLayout mLlExpLetGoOperatorAndExpTag;
        @Bind(R.id.tv_exception_let_go_entry_exit)
        TextView mTvExceptionLetGoEntryExit;
        @Bind(R.id.ll_exp_let_go_entry_exit)
        LinearLayout mLlExpLetGoEntryExit;
        @Bind(R.id.tv_exception_let_go_time_letgo)
        TextView mTvExceptionLetGoTimeLetgo;
        @Bind(R.id.ll_exp_let_go_time_letgo)
        LinearLayout mLlExpLetGoTimeLetgo;
        @Bind(R.id.tv_exception_let_go_reason_letgo)
        TextView mTvExceptionLetGoReasonLetgo;
        @Bind(R.id.ll_exp_let_go_result_letgo)
        LinearLayout mLlExpLetGoResultLetgo;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
