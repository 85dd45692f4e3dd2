/*
 * Shows the guide layout without a title bar; its start button opens LoginActivity and finishes
 * this screen, so Back from the login screen does not lead here again.
 */
package cn.com.pelrara.parksmanager.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import cn.com.pelrara.parksmanager.BaseFragmentActivity;
import cn.com.pelrara.parksmanager.R;

/**
 * 首次启动的引导页，"立即体验"进入登录界面
 */
public class GuidePageActivity extends BaseFragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, since Android throws if a window feature is requested
        // after the content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.guide_page);
        findViewById(R.id.btn_guide_start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(GuidePageActivity.this, LoginActivity.class));
                finish();
            }
        });
    }
}
