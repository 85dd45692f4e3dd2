/*
 * Binds the settings screen's views onto a SettingActivity by resource id and releases them again.
 * bind looks up fourteen views in the source, casts each to its field's type and assigns it to the
 * target; unbind sets the same fourteen fields back to null. bind has to run after the layout is
 * inflated, since every lookup is required, and unbind undoes exactly what bind set.
 */
package cn.com.pelrara.parksmanager.setting;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.pelrara.common.view.MarqueeTextView;
import cn.com.pelrara.parksmanager.R;

/**
 * The type parameter lets the binder serve SettingActivity or any subclass, because it only
 * touches fields SettingActivity declares.
 */
public class SettingActivity$$ViewBinder<T extends SettingActivity>
        implements ButterKnife.ViewBinder<T> {
    /**
     * Each lookup pairs findRequiredView with castView. The quoted description names the target
     * field, so an error message can point at it.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup. It only carries a view from the find step to the
        // cast step.
        View view;
        // findRequiredView fails at once when the id is absent from the source, so a layout
        // without this row breaks binding rather than leaving a null field.
        view = finder.findRequiredView(source, R.id.setting_change_password, "field 'rlChangePassword'");
        target.rlChangePassword = finder.<RelativeLayout>castView(view, R.id.setting_change_password, "field 'rlChangePassword'");
        view = finder.findRequiredView(source, R.id.setting_advice, "field 'rlAdvice'");
        target.rlAdvice = finder.<RelativeLayout>castView(view, R.id.setting_advice, "field 'rlAdvice'");
        view = finder.findRequiredView(source, R.id.setting_recommend, "field 'rlRecommend'");
        target.rlRecommend = finder.<RelativeLayout>castView(view, R.id.setting_recommend, "field 'rlRecommend'");
        view = finder.findRequiredView(source, R.id.setting_qrcode, "field 'rlQrcode'");
        target.rlQrcode = finder.<RelativeLayout>castView(view, R.id.setting_qrcode, "field 'rlQrcode'");
        view = finder.findRequiredView(source, R.id.tvVersion, "field 'tvVersion'");
        target.tvVersion = finder.<TextView>castView(view, R.id.tvVersion, "field 'tvVersion'");
        view = finder.findRequiredView(source, R.id.setting_checkupdate, "field 'rlCheckupdate'");
        target.rlCheckupdate = finder.<RelativeLayout>castView(view, R.id.setting_checkupdate, "field 'rlCheckupdate'");
        view = finder.findRequiredView(source, R.id.setting_cleancache, "field 'rlCleancache'");
        target.rlCleancache = finder.<RelativeLayout>castView(view, R.id.setting_cleancache, "field 'rlCleancache'");
        view = finder.findRequiredView(source, R.id.setting_help, "field 'rlHelp'");
        target.rlHelp = finder.<RelativeLayout>castView(view, R.id.setting_help, "field 'rlHelp'");
        view = finder.findRequiredView(source, R.id.setting_clearimage, "field 'rlCleanImage'");
        target.rlCleanImage = finder.<RelativeLayout>castView(view, R.id.setting_clearimage, "field 'rlCleanImage'");
        view = finder.findRequiredView(source, R.id.setting_about, "field 'rlAbout'");
        target.rlAbout = finder.<RelativeLayout>castView(view, R.id.setting_about, "field 'rlAbout'");
        view = finder.findRequiredView(source, R.id.setting_exit, "field 'rlExit'");
        target.rlExit = finder.<RelativeLayout>castView(view, R.id.setting_exit, "field 'rlExit'");
        view = finder.findRequiredView(source, R.id.setting_msg_layout, "field 'rlMessage'");
        target.rlMessage = finder.<RelativeLayout>castView(view, R.id.setting_msg_layout, "field 'rlMessage'");
        view = finder.findRequiredView(source, R.id.tv_title_name, "field 'tvTitleName'");
        // The title is cast to the custom MarqueeTextView, so the layout element under
        // tv_title_name must be that class or a subclass.
        target.tvTitleName = finder.<MarqueeTextView>castView(view, R.id.tv_title_name, "field 'tvTitleName'");
        view = finder.findRequiredView(source, R.id.ll_img_more, "field 'llImgMore'");
        target.llImgMore = finder.<LinearLayout>castView(view, R.id.ll_img_more, "field 'llImgMore'");
    }

    /**
     * Clearing the fields means the activity no longer holds references to these views once
     * unbinding is done.
     */
    @Override
    public void unbind(T target) {
        target.rlChangePassword = null;
        target.rlAdvice = null;
        target.rlRecommend = null;
        target.rlQrcode = null;
        target.tvVersion = null;
        target.rlCheckupdate = null;
        target.rlCleancache = null;
        target.rlHelp = null;
        target.rlCleanImage = null;
        target.rlAbout = null;
        target.rlExit = null;
        target.rlMessage = null;
        target.tvTitleName = null;
        target.llImgMore = null;
    }
}
