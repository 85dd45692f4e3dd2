/*
 * Runs the user feedback screen. It binds the layout's views and keeps live character counters
 * under the two input fields. Tapping submit checks the content, shows a progress dialog, disables
 * the button and sends the form to the server's /home/feedback path with a GET request. The button
 * is re-enabled after a failed request or a failed result, but a successful reply leaves it
 * disabled. A broadcast receiver registered in onCreate and unregistered in onDestroy only logs
 * what it receives.
 */
package cn.com.pelrara.parksmanager.setting;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.pelrara.common.netutil.JsonParse;
import cn.com.pelrara.common.netutil.NetUtil;
import cn.com.pelrara.common.netutil.ResultInfo;
import cn.com.pelrara.common.util.ToastUtil;
import cn.com.pelrara.parksmanager.BaseFragmentActivity;
import cn.com.pelrara.parksmanager.R;
import cn.com.pelrara.parksmanager.config.SysConfig;
import cn.com.pelrara.parksmanager.config.UserConfig;

import com.umeng.analytics.MobclickAgent;

import java.text.ParseException;
import java.util.HashMap;
import java.util.Map;

/**
 * 用户反馈界面
 */
public class FeedbackActivity extends BaseFragmentActivity {
    private static final String TAG = FeedbackActivity.class.getSimpleName(); //MobclickAgent

    /**
     * Sent unchanged as the feedbackType parameter on every submission.
     */
    private static final String FEEDBACK_TYPE = "3";//反馈类型
    @Bind(R.id.home_title)
    TextView homeTitle;
    @Bind(R.id.tvContentCount)
    TextView tvContentCount;
    @Bind(R.id.etContent)
    EditText etContent;
    @Bind(R.id.tvContactInfoCount)
    TextView tvContactInfoCount;
    @Bind(R.id.etContactInfo)
    EditText etContactInfo;
    @Bind(R.id.bSubmit)
    Button bSubmit;

    /**
     * Set in registerReceivers during onCreate and passed to unregisterReceiver in onDestroy; both
     * calls must use this same instance.
     */
    private BroadcastReceiver receiver = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);// 无标题栏
        setContentView(R.layout.feedback);
        ButterKnife.bind(this);
        initView();

        // This pairs with the unregister in onDestroy; Android throws if a receiver is
        // unregistered without first being registered.
        registerReceivers();

    }

    private void initView() {
        homeTitle.setText("用户反馈");
        bSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    // The case has no break and falls into default, which only breaks, so each
                    // click calls submit once.
                    case R.id.bSubmit:submit(view);
                    default:
                        break;
                }
            }
        });

        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Shows the current length over a fixed 500, so 12 typed characters read 12/500;
                // the text itself is not cut here.
                tvContentCount.setText(editable.length() + "/" + 500);
            }
        });
        etContactInfo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The same counter for contact info, out of 100, so 7 characters read 7/100.
                tvContactInfoCount.setText(editable.length() + "/" + 100);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // The dialog exists only after a submit has created it, so it is checked before being
        // dismissed ahead of teardown.
        if(pd!=null){
            pd.dismiss();
        }
        unregisterReceivers();
        super.onDestroy();
    }

    public void submit(View view) {
        // When verify rejects the input, nothing is sent and the button stays enabled.
        if (verify()) {
            pd = ProgressDialog.show(this, "提交", "提交中");
            // Disabling blocks a second request while this one is pending; the error listener and
            // a failed result turn the button back on.
            bSubmit.setEnabled(false);
            Map<String, String> params = new HashMap<String, String>();
            // userID is added only for a logged-in user, so feedback from someone not logged in
            // goes without it.
            if (UserConfig.isLogin()) {
                params.put("userID", "" + UserConfig.getUserID());
            }
            params.put("feedbackType", FEEDBACK_TYPE);
            params.put("content", etContent.getText().toString());
            params.put("contactInfo", etContactInfo.getText().toString());
            // The success listener judges the server's parsed reply, while the error listener
            // handles a request that failed outright.
            NetUtil.requestGet(SysConfig.getServerURL() + "/home/feedback", params, new NetUtil.NetListener() {

                @Override
                public void onResponse(String response) throws ParseException {
                    // The dialog is dismissed once the server answers, whatever the result.
                    pd.dismiss();
                    ResultInfo resultInfo = JsonParse.parseFeedBackInfo(response);
                    // On success the button stays disabled, so the same feedback can't be sent
                    // twice from this screen.
                    if (resultInfo.isSuccess()) {
                        pd.dismiss();
                        ToastUtil.showToast(FeedbackActivity.this, "提交成功。");

                    } else {
                        bSubmit.setEnabled(true);
                        ToastUtil.showToast(FeedbackActivity.this, "提交失败，请检查网络后重新提交。");
                    }
                }
            }, new NetUtil.NetListenerError() {
                @Override
                public void onErrorResponse(String error) {
                    pd.dismiss();
                    bSubmit.setEnabled(true);
                    ToastUtil.showToast(FeedbackActivity.this, "网络请求失败");
                }

                @Override
                public void onReLogin() {

                }
            });
        }
    }

    private boolean verify() {

        // The shake animation is loaded on every check, even when the check passes.
        Animation shake = AnimationUtils.loadAnimation(this, R.anim.shake);
        //验证用户反馈
        if (etContent.getText().length() == 0) {
            etContent.startAnimation(shake);
            ToastUtil.showToast(this, "请填写意见或建议");
            return false;
        }

        return true;
    }

    private void registerReceivers(){
        IntentFilter filter_ReportService = new IntentFilter();
        filter_ReportService.addAction("cn.com.pelrara.parksmanager.BROADCAST_FEEDBACK");
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Only the action is logged; nothing else on this screen reacts to the broadcast.
                Log.i(TAG, "onReceive" + intent.getAction());
            }
        };
        registerReceiver(receiver, filter_ReportService);
    }
    private void unregisterReceivers(){
        // This must be the same instance that registerReceivers registered.
        unregisterReceiver(receiver);
    }
    @Override
    protected void onPause() {
        super.onPause();
        // Page end uses the same TAG as page start in onResume, so analytics counts them as one
        // visit.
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
