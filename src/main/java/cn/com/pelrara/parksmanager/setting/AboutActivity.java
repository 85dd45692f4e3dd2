/*
 * Shows a title-less about screen with a heading and the app's version name read from SysConfig,
 * and reports page start and page end to the Umeng analytics agent as the activity resumes and
 * pauses.
 */
package cn.com.pelrara.parksmanager.setting;

import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.pelrara.parksmanager.BaseFragmentActivity;
import cn.com.pelrara.parksmanager.R;
import cn.com.pelrara.parksmanager.config.SysConfig;

import com.umeng.analytics.MobclickAgent;

public class AboutActivity extends BaseFragmentActivity {
    private static final String TAG = AboutActivity.class.getSimpleName(); //MobclickAgent
    @Bind(R.id.home_title)
    TextView homeTitle;
    @Bind(R.id.tvVersion)
    TextView tvVersion;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before setContentView, since Android rejects window
        // features requested after content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.about2);
        // Binding must follow setContentView because the views are looked up in the inflated
        // layout, and initView needs the bound fields.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        homeTitle.setText("关于我们");
        // With a version name of 1.2.0 the label reads 版本:1.2.0.
        tvVersion.setText(String.format("版本:%s",SysConfig.getVersionName()));
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The end is reported under the same TAG as the start in onResume, so the two calls pair
        // up as one page visit.
        MobclickAgent.onPageEnd(TAG);
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(TAG);
        MobclickAgent.onResume(this);
    }
}
