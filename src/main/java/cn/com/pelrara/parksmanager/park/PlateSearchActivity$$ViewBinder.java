/*
 * Connects the fourteen view fields of PlateSearchActivity to the widgets of its inflated layout,
 * and later releases them. bind looks up each resource id in the given source through the Finder,
 * casts the result to the field's declared widget type and stores it on the target. unbind sets
 * the same fields back to null. bind must run after the layout has been set, because every lookup
 * is required. After unbind the target's view fields are null and must not be dereferenced.
 */
package cn.com.pelrara.parksmanager.park;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.pelrara.common.view.XListView;
import cn.com.pelrara.parksmanager.R;

/**
 * The type bound lets bind and unbind assign the activity's package-visible view fields directly
 * on a typed target.
 */
public class PlateSearchActivity$$ViewBinder<T extends cn.com.pelrara.parksmanager.park.PlateSearchActivity>
    implements ButterKnife.ViewBinder<T>
{
    
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source)
    {
        // One scratch variable is reused for every lookup. Each pair of lines finds a view, then
        // casts and assigns it before the next lookup overwrites the variable.
        View views;
        // findRequiredView throws instead of returning null when the id is absent, and its message
        // includes the quoted field description. A removed or renamed layout id therefore fails at
        // bind time and names the field.
        views = (View)finder.findRequiredView(source, R.id.llyTitle, "field 'llyTitle'");
        // castView fails the same way if the widget found is not a LinearLayout, so changing a
        // field's type requires the layout element to match.
        target.llyTitle = (LinearLayout)finder.castView(views, R.id.llyTitle, "field 'llyTitle'");
        views = (View)finder.findRequiredView(source, R.id.tv_title_name, "field 'tvTitleName'");
        target.tvTitleName = (TextView)finder.castView(views, R.id.tv_title_name, "field 'tvTitleName'");
        views = (View)finder.findRequiredView(source, R.id.tv_search_type, "field 'tvSearchType'");
        target.tvSearchType = (TextView)finder.castView(views, R.id.tv_search_type, "field 'tvSearchType'");
        views = (View)finder.findRequiredView(source, R.id.ll_search_type, "field 'llSearchType'");
        target.llSearchType = (LinearLayout)finder.castView(views, R.id.ll_search_type, "field 'llSearchType'");
        views = (View)finder.findRequiredView(source, R.id.et_search_text, "field 'etSearchText'");
        target.etSearchText = (EditText)finder.castView(views, R.id.et_search_text, "field 'etSearchText'");
        views = (View)finder.findRequiredView(source, R.id.img_clear_search_text, "field 'imgClearSearchText'");
        target.imgClearSearchText = (ImageView)finder.castView(views, R.id.img_clear_search_text, "field 'imgClearSearchText'");
        views = (View)finder.findRequiredView(source, R.id.rl_plate_search, "field 'rlPlateSearch'");
        target.rlPlateSearch = (RelativeLayout)finder.castView(views, R.id.rl_plate_search, "field 'rlPlateSearch'");
        views = (View)finder.findRequiredView(source, R.id.tv_cancle, "field 'tvCancle'");
        target.tvCancle = (TextView)finder.castView(views, R.id.tv_cancle, "field 'tvCancle'");
        views = (View)finder.findRequiredView(source, R.id.xlv_plate, "field 'xlvPlate'");
        target.xlvPlate = (XListView)finder.castView(views, R.id.xlv_plate, "field 'xlvPlate'");
        views = (View)finder.findRequiredView(source, R.id.xlv_fixed_user, "field 'xlvFixedUser'");
        target.xlvFixedUser = (XListView)finder.castView(views, R.id.xlv_fixed_user, "field 'xlvFixedUser'");
        views =
            (View)finder.findRequiredView(source,
                R.id.tv_no_net_notice_info,
                "field 'tvNoNetNoticeInfo'");
        target.tvNoNetNoticeInfo =
            (TextView)finder.castView(views, R.id.tv_no_net_notice_info, "field 'tvNoNetNoticeInfo'");
        views = (View)finder.findRequiredView(source, R.id.ll_no_network, "field 'llNoNetwork'");
        target.llNoNetwork = (LinearLayout)finder.castView(views, R.id.ll_no_network, "field 'llNoNetwork'");
        views = (View)finder.findRequiredView(source, R.id.tv_notice_info, "field 'tvNoticeInfo'");
        target.tvNoticeInfo = (TextView)finder.castView(views, R.id.tv_notice_info, "field 'tvNoticeInfo'");
        views =
            (View)finder.findRequiredView(source, R.id.ll_xlist_no_data, "field 'llXlistNoData'");
        target.llXlistNoData = (LinearLayout)finder.castView(views, R.id.ll_xlist_no_data, "field 'llXlistNoData'");
    }
    
    /**
     * Mirrors bind field for field. A field assigned in bind but not cleared here would keep its
     * widget reachable from the target after teardown.
     */
    @Override
    public void unbind(T target)
    {
        target.llyTitle = null;
        target.tvTitleName = null;
        target.tvSearchType = null;
        target.llSearchType = null;
        target.etSearchText = null;
        target.imgClearSearchText = null;
        target.rlPlateSearch = null;
        target.tvCancle = null;
        target.xlvPlate = null;
        target.xlvFixedUser = null;
        target.tvNoNetNoticeInfo = null;
        target.llNoNetwork = null;
        target.tvNoticeInfo = null;
        target.llXlistNoData = null;
        
    }
}
