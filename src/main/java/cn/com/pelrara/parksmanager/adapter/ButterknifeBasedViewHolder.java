/*
 * Base holder that binds its annotated view fields from the item view the moment it is
 * constructed.
 */
package cn.com.pelrara.parksmanager.adapter;

import android.view.View;

import butterknife.ButterKnife;

public class ButterknifeBasedViewHolder extends LBaseAdapter.BaseViewHolder {
    public ButterknifeBasedViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
