/*
 * Shows the image_activity layout without a title bar and closes itself when the fl_qrcode view is
 * tapped.
 */
package cn.com.pelrara.parksmanager.setting;

import android.os.Bundle;
import android.view.View;
import android.view.Window;

import cn.com.pelrara.parksmanager.BaseFragmentActivity;
import cn.com.pelrara.parksmanager.R;

/**
 * 二维码：显示本应用的二维码图片，点击关闭
 */
public class ImageActivity extends BaseFragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requested before setContentView, as Android requires for window features.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.image_activity);
        findViewById(R.id.fl_qrcode).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
