/*
 * Row tap callback; the adapters pass the tapped view and an op code of 0 or 1.
 */
package cn.com.pelrara.parksmanager.park;

import android.view.View;

public interface OnUserClickListener {
    public void onUserClick(View v, int op);
}
