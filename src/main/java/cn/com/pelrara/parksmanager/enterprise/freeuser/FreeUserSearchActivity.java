/*
 * Lets the user search a park's free users by typed text and shows the matches in a list, where
 * tapping a row opens that user's record screen. A text watcher keeps serchString in step with the
 * input and shows or hides the clear icon. Pressing search or Enter closes the keyboard, shows the
 * progress dialog and calls queryList from offset 0, which sends serchString as queryValue.
 * Responses and errors go to ViewUtils together with freeUserList, the adapter and the list,
 * no-network and no-data views. Nothing is fetched at start-up, and both pull gestures are
 * switched off.
 */
package cn.com.pelrara.parksmanager.enterprise.freeuser;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.pelrara.common.netutil.JsonParse;
import cn.com.pelrara.common.netutil.NetURL;
import cn.com.pelrara.common.netutil.NetUtil;
import cn.com.pelrara.common.netutil.ResultInfo;
import cn.com.pelrara.common.util.KeyBoardUtils;
import cn.com.pelrara.common.util.LogUtil;
import cn.com.pelrara.common.view.ViewUtils;
import cn.com.pelrara.common.view.XListView;
import cn.com.pelrara.parksmanager.BaseFragmentActivity;
import cn.com.pelrara.parksmanager.R;
import cn.com.pelrara.parksmanager.bo.FreeUser;
import cn.com.pelrara.parksmanager.config.SysConfig;

import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FreeUserSearchActivity extends BaseFragmentActivity implements View.OnClickListener
{

	@Bind(R.id.et_search) EditText etSearch;
	@Bind(R.id.img_clear_search_text) ImageView imgClearSearchText;
	@Bind(R.id.rl_search) LinearLayout rlSearch;
	@Bind(R.id.tv_cancel) TextView tvCancel;
	@Bind(R.id.xListView) XListView xlvFreeUser;
	@Bind(R.id.ll_no_network) LinearLayout llNoNetwork;
	@Bind(R.id.ll_xlist_no_data) LinearLayout llXlistNoData;
	@Bind(R.id.ll_serch_content) LinearLayout llSerchContent;

	private int parkID = -1;
	/**
	 * Starts as "" and is reset to "" rather than null whenever the field is emptied, so
	 * queryValue is never null.
	 */
	private String serchString = "";
	/**
	 * Wrapped with Collections.synchronizedList; its size is the offset that onLoadMore asks for.
	 */
	private List<FreeUser> freeUserList = Collections.synchronizedList(new ArrayList<FreeUser>());
	private BroadcastReceiver receiver = null;
	private FreeUserAdapter userAdapter;
	public final static int TYPE_LOAD = 1;

	public final static int TYPE_MORE = 2;
	private String startTime;
	private String endTime;
	private int refreTimes = 0;

	/**
	 * Here initData runs before initView; neither one sends a request, so nothing loads until the
	 * user searches.
	 */
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.common_search_activity);
		ButterKnife.bind(this);
		initData();
		initView();
		registerReceivers();
	}

	/**
	 * ButterKnife.unbind nulls the bound views, and the progress dialog is dismissed if it exists
	 * so it does not outlive the window.
	 */
	protected void onDestroy()
	{
		unregisterReceivers();
		ButterKnife.unbind(this);
		if (pd != null)
		{
			pd.dismiss();
		}
		super.onDestroy();
	}

	private void initView()
	{
		tvCancel.setOnClickListener(this);
		imgClearSearchText.setOnClickListener(this);
		etSearch.addTextChangedListener(new TextWatcher()
		{

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count)
			{
				// Null or empty text resets serchString to "" and hides the clear icon; any other
				// text is stored and shows the icon.
				if ((null != s) && (s.length() > 0))
				{
					serchString = s.toString();
					imgClearSearchText.setVisibility(View.VISIBLE);
				}
				else
				{
					serchString = "";
					imgClearSearchText.setVisibility(View.GONE);
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after)
			{
			}

			@Override
			public void afterTextChanged(Editable s)
			{
			}
		});

		etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener()
		{
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event)
			{
				// Matches the keyboard's search action or a hardware Enter key-down; checking for
				// ACTION_DOWN keeps the matching key-up from searching a second time.
				if ((actionId == EditorInfo.IME_ACTION_SEARCH) || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN))
				{
					KeyBoardUtils.closeKeybord(etSearch, FreeUserSearchActivity.this);
					// The text is read again from the field at search time rather than taken only
					// from the watcher.
					serchString = etSearch.getText().toString();
					// queryList on this screen does not show pd itself, so the caller shows it
					// before each search.
					pd.show();
					queryList(0, 0);
					// Returning true consumes the action; any other action returns false and gets
					// default handling.
					return true;
				}
				return false;
			}
		});

		xlvFreeUser.setDividerHeight(0);
		LinearLayout.LayoutParams p = (LinearLayout.LayoutParams) xlvFreeUser.getLayoutParams();
		p.setMargins(0, 0, 0, 0);
		xlvFreeUser.setLayoutParams(p);
		xlvFreeUser.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
			public void onItemClick(AdapterView<?> parent, View view, int position, long id)
			{
				// The FreeUser comes from the row view's tag under R.string.secondparm; a null tag
				// means the tap is ignored.
				FreeUser freeUser = (FreeUser) view.getTag(R.string.secondparm);
				if (freeUser != null)
				{
					Intent intent = new Intent(FreeUserSearchActivity.this, FreeUserRecordListActivity.class);
					Bundle bundle = new Bundle();
					bundle.putInt("parkID", parkID);
					bundle.putInt("userID", freeUser.getUserID());
					bundle.putString("startTime", startTime);
					bundle.putString("endTime", endTime);
					bundle.putString("plate", freeUser.getPlates());
					intent.putExtras(bundle);
					startActivity(intent);
				}
			}
		});
		userAdapter = new FreeUserAdapter(FreeUserSearchActivity.this, freeUserList);

		xlvFreeUser.setAdapter(userAdapter);
		// The callbacks match the list screen: refresh restarts from offset 0 and load-more
		// continues from the list size.
		xlvFreeUser.setXListViewListener(new ParkXListViewListener());
		xlvFreeUser.setRefreshTime("从未");
		xlvFreeUser.setPullRefreshEnable(false);
		xlvFreeUser.setPullLoadEnable(false);

	}

	private void initData()
	{
		Bundle bundle = getIntent().getExtras();
		if (bundle != null)
		{
			parkID = bundle.getInt("parkID", -1);
			startTime = bundle.getString("startTime");
			endTime = bundle.getString("endTime");
		}
	}

	/**
	 * An offset of 0 gives TYPE_LOAD and any other offset gives TYPE_MORE; rows of 0 or less sends
	 * 15. Example: a keyboard search for a plate sends parkID, queryValue set to that text,
	 * offset=0 and rows=15.
	 */
	private void queryList(int offset, int rows)
	{
		final int type;
		if (offset == 0)
		{
			type = TYPE_LOAD;
		}
		else
		{
			type = TYPE_MORE;
		}

		Map<String, String> params = new HashMap<String, String>();
		params.put("parkID", parkID + "");
		params.put("queryValue", serchString);
		params.put("offset", offset + "");
		if (rows <= 0)
		{
			params.put("rows", Integer.toString(15));
		}
		else
		{
			params.put("rows", rows + "");
		}
		params.put("TAG", TAG);
		// The JSON is parsed into a ResultInfo and passed, with type and the current refreTimes,
		// to ViewUtils.getList.
		NetUtil.requestGet(SysConfig.getServerURL() + NetURL.URL_APP_PARK_GET_FREE_USER, params,
				new NetUtil.NetListener()
				{
					public void onResponse(String json)
					{
						ResultInfo info = JsonParse.parseFreeUserList(json);
						ViewUtils.getList(FreeUserSearchActivity.this, freeUserList, pd, "freeUser", type,
								xlvFreeUser, llNoNetwork, llXlistNoData, refreTimes, userAdapter, info);
					}
				}, new NetUtil.NetListenerError()
				{
					public void onErrorResponse(String error)
					{
						// The error handler gets the same type and views, so a failed first search
						// and a failed later page are told apart.
						ViewUtils.onErrorResponse(FreeUserSearchActivity.this, pd, type, xlvFreeUser, llNoNetwork,
								llXlistNoData);
					}

					// A re-login callback is ignored on this screen.
					@Override
					public void onReLogin()
					{
					}
				});
	}

	protected void onStop()
	{
		// Passes TAG, the tag put into every queryList request, to NetUtil.cancel before the
		// screen stops.
		NetUtil.cancel(TAG);
		super.onStop();
	}

	private void registerReceivers()
	{
		// The filter has no actions and onReceive only logs the intent's action. The receiver is
		// registered in onCreate and unregistered in onDestroy.
		IntentFilter filter = new IntentFilter();
		receiver = new BroadcastReceiver()
		{
			public void onReceive(Context context, Intent intent)
			{
				LogUtil.d(TAG, "onReceive" + intent.getAction());
			}
		};
		registerReceiver(receiver, filter);
	}

	/**
	 * 注销监听
	 */
	private void unregisterReceivers()
	{
		unregisterReceiver(receiver);
	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
		case R.id.img_clear_search_text:
			// Clearing the text fires onTextChanged, which resets serchString and hides the icon;
			// it does not run a new search.
			etSearch.setText("");

			break;
		case R.id.tv_cancel:
			// Cancel closes the search screen.
			finish();
			break;
		}

	}

	@Override
	protected void onPause() {
		super.onPause();
		// Analytics are keyed by TAG, so onPageEnd here pairs with onPageStart in onResume.
		MobclickAgent.onPageEnd(TAG);
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart(TAG);
		MobclickAgent.onResume(this);
	}

	class ParkXListViewListener implements XListView.IXListViewListener
	{
		public void onRefresh()
		{
			// Raised before the query so the response handler sees the new count when it reads the
			// field.
			refreTimes++;
			queryList(0, 0);
		}

		public void onLoadMore()
		{
			queryList(freeUserList.size(), 0);
		}
	}
}
