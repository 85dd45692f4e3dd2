/*
 * Static helpers that switch an Android screen between its list content, an empty-data panel and a
 * no-network panel, driven by integer status codes from request callbacks. getList and
 * onErrorResponse process a request result or failure: they hide the progress dialog, update the
 * backing list and adapter, toggle XListView pull-refresh and load-more, and then delegate to
 * showDifferentViewWithXListView, which maps status codes onto the private goneAndVisible states.
 * getCarBusniessValue builds label and background lookup maps from the cached "carBusinessType"
 * list, and showCarBg(String, ...) reads those maps; other helpers pick tags and backgrounds from
 * fixed codes. The static ACache field is the only shared state and is reassigned on every
 * getCarBusniessValue call.
 */
package cn.com.pelrara.common.view;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.pelrara.common.netutil.ResultInfo;
import cn.com.pelrara.common.util.ACache;
import cn.com.pelrara.common.util.DateUtils;
import cn.com.pelrara.common.util.LogUtil;
import cn.com.pelrara.common.util.StringUtil;
import cn.com.pelrara.common.util.ToastUtil;
import cn.com.pelrara.parksmanager.PelraraApplication;
import cn.com.pelrara.parksmanager.bo.ConditionItem;
import cn.com.pelrara.parksmanager.park.JudgeISCurrentDateListener;

import cn.com.pelrara.parksmanager.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 切换view的utils
 */
public class ViewUtils
{

	/**
	 * Used only by the log lines in getList; the other helpers log under their own literal tags.
	 */
	private static final String TAG = "ViewUtils";

	// 显示内容
	private static final int NORMAL = 1;

	// 显示无数据页
	private static final int DATA_EXCEPTION = 2;

	// 开始请求，全部隐藏
	private static final int START = -1;

	// 显示无网络页
	private static final int NETWORK_EXCEPTION = 3;

	/**
	 * Assigned on each call to getCarBusniessValue and read only there, so the latest assignment
	 * always comes from the application instance.
	 */
	private static ACache mACache;

	/**
	 * 设置空白页的显示和隐藏（无网络，无数据，显示内容）
	 * 
	 * @param blankViewType 1：显示 2：隐藏
	 * @param blankView
	 * @param context 当前的context
	 * @param dataAndNetworkType
	 * @param showView 要显示的view
	 * @param llNoNetwork
	 * @param llXlistNoData
	 */
	public static void showAndHideBlankView(int blankViewType, View blankView, Context context, int dataAndNetworkType,
		View showView, LinearLayout llNoNetwork, LinearLayout llXlistNoData)
	{
		// A null blankView stops everything, including the list/panel switch at the end; only a
		// log line is written.
		if (blankView == null)
		{
			LogUtil.e("blank views", "==========================null============================");
		} else
		{
			// Only 1 (NORMAL) shows and 2 (DATA_EXCEPTION) hides blankView; any other value leaves
			// its visibility as it was but still falls through to the list/panel switch below.
			switch (blankViewType)
			{
				case NORMAL:
					blankView.setVisibility(View.VISIBLE);
					break;

				case DATA_EXCEPTION:
					blankView.setVisibility(View.GONE);
					break;
				default:
					break;
			}
			// dataAndNetworkType is passed on unchanged as the request status code, so it must use
			// the 0–5 codes of showDifferentViewWithXListView.
			showDifferentViewWithXListView(context, dataAndNetworkType, showView, llNoNetwork, llXlistNoData);
		}
	}

	/**
	 * 显示数据、无数据、网络请求失败的View
	 * 
	 * @param context
	 * @param type 0:start_request 开始请求;1:data 请求返回有data数据;2:null_data 请求到数据为空;
	 *            3:no_data 返回数据错误;4、5:network_exception 网络请求失败
	 * @param xlv
	 * @param llNoNetwork
	 * @param llXlistNoData
	 */
	public static void showDifferentViewWithXListView(Context context, int type, View xlv, LinearLayout llNoNetwork,
		LinearLayout llXlistNoData)
	{
		// If any of the three views is null, nothing changes and only a log is written; context is
		// dereferenced for the log tag, so it must be non-null in every case.
		if (xlv == null || llNoNetwork == null || llXlistNoData == null)
		{
			LogUtil.e(context.getClass().getSimpleName(), "=================================null=================================");
		} else
		{
			// Code mapping: 0 hides all three views, 1 shows the list, 2 and 3 both show the
			// no-data panel, and 4 and 5 both show the no-network panel; any other code leaves the
			// views untouched.
			switch (type)
			{
				case 0:
					LogUtil.i(context.getClass().getSimpleName(), "start_request:开始请求");
					goneAndVisible(xlv, llNoNetwork, llXlistNoData, START);
					break;

				case 1:
					LogUtil.i(context.getClass().getSimpleName(), "data:请求返回有data数据");
					goneAndVisible(xlv, llNoNetwork, llXlistNoData, NORMAL);
					break;
				case 2:
					LogUtil.e(context.getClass().getSimpleName(), "null_data:请求到数据为空");
					goneAndVisible(xlv, llNoNetwork, llXlistNoData, DATA_EXCEPTION);
					break;
				case 3:
					LogUtil.e(context.getClass().getSimpleName(), "no_data:返回数据错误");
					goneAndVisible(xlv, llNoNetwork, llXlistNoData, DATA_EXCEPTION);
					break;
				case 4:
					LogUtil.e(context.getClass().getSimpleName(), "network_exception:网络请求失败");
					goneAndVisible(xlv, llNoNetwork, llXlistNoData, NETWORK_EXCEPTION);
					break;
				case 5:
					LogUtil.e(context.getClass().getSimpleName(), "network_exception:网络请求失败");
					goneAndVisible(xlv, llNoNetwork, llXlistNoData, NETWORK_EXCEPTION);
					break;
				default:
					break;
			}

		}
	}

	/**
	 * 根据状态，判断不同的View显示
	 * 
	 * @param xlv
	 * @param llNoNetwork
	 * @param llNull
	 * @param stateType
	 */
	private static void goneAndVisible(View xlv, LinearLayout llNoNetwork, LinearLayout llNull, int stateType)
	{
		// Each state leaves at most one of the three views visible: START hides all of them, and
		// every other known state shows exactly one.
		if (xlv == null || llNoNetwork == null || llNull == null)
		{
			LogUtil.e("xlists views", "==========================null============================");
		} else
		{
			switch (stateType)
			{
				case START:
					xlv.setVisibility(View.GONE);
					llNull.setVisibility(View.GONE);
					llNoNetwork.setVisibility(View.GONE);
					break;
				case NORMAL:
					// Re-enables pull-to-refresh, which getList and onErrorResponse turn off when
					// a first-page request fails, so a later successful load restores the gesture.
					if (xlv instanceof XListView)
					{
						((XListView) xlv).setPullRefreshEnable(true);
					}
					xlv.setVisibility(View.VISIBLE);
					llNull.setVisibility(View.GONE);
					llNoNetwork.setVisibility(View.GONE);
					break;
				case DATA_EXCEPTION:
					xlv.setVisibility(View.GONE);
					llNull.setVisibility(View.VISIBLE);
					llNoNetwork.setVisibility(View.GONE);
					break;
				case NETWORK_EXCEPTION:
					xlv.setVisibility(View.GONE);
					llNull.setVisibility(View.GONE);
					llNoNetwork.setVisibility(View.VISIBLE);
					break;
				default:
					break;
			}
		}

	}

	/**
	 * 显示XListView刷新出错后的不同View
	 * 
	 * @param context
	 * @param type 1、2:显示无数据页;3:显示无网络页
	 * @param xlist
	 * @param llNoNetwork
	 * @param llXlistNoData
	 * @param pd
	 */
	public static void showDifferentViewBoth(Context context, int type, XListView xlist, LinearLayout llNoNetwork,
		LinearLayout llXlistNoData, ProgressDialog pd)
	{
		// The dialog is hidden before the null check, so it closes even when the views are
		// missing; hide() keeps the dialog object for reuse.
		if (pd != null && pd.isShowing())
		{
			pd.hide();
		}
		if (xlist == null || llNoNetwork == null || llXlistNoData == null)
		{
			LogUtil.e(context.getClass().getSimpleName(), "=================================null=================================");
		} else
		{
			// These codes differ from those of showDifferentViewWithXListView: here 1 and 2 show
			// the no-data panel and 3 shows the no-network panel, and other values change nothing.
			switch (type)
			{
				case 1:
					xlist.setVisibility(View.GONE);
					llXlistNoData.setVisibility(View.VISIBLE);
					llNoNetwork.setVisibility(View.GONE);
					break;
				case 2:
					xlist.setVisibility(View.GONE);
					llXlistNoData.setVisibility(View.VISIBLE);
					llNoNetwork.setVisibility(View.GONE);
					break;
				case 3:
					xlist.setVisibility(View.GONE);
					llXlistNoData.setVisibility(View.GONE);
					llNoNetwork.setVisibility(View.VISIBLE);
					break;
				default:
					break;
			}
		}
	}

	/**
	 * 遥控 和手动 标示判断显示
	 * 
	 * @param flags
	 * @param muanualTag
	 * @param remoteTag
	 */
	public static void showExceptionTag(int flags, TextView muanualTag, TextView remoteTag)
	{
		if (muanualTag == null || remoteTag == null)
		{
			LogUtil.e("manual remote views", "==========================null============================");
		} else
		{
			// flags is read as a bit mask: bit value 2 marks manual and bit value 16 marks remote.
			// For example, flags 18 sets both bits and shows both tags, while flags 16 shows only
			// the remote tag.
			int showExceptionTag;
			//手动和遥控都存在则显示手动和遥控（0：都不显示，1：都显示，2：显示手动，3：显示遥控）
			if ((flags & 2) > 0 && (flags & 16) > 0)
			{
				showExceptionTag = 1;
			} else if ((flags & 2) > 0)
			{
				showExceptionTag = 2;
			} else if ((flags & 16) > 0)
			{
				showExceptionTag = 3;
			} else
			{
				showExceptionTag = 0;
			}
			switch (showExceptionTag)
			{
				case 0:
					muanualTag.setVisibility(View.GONE);
					remoteTag.setVisibility(View.GONE);
					break;
				case 1:
					muanualTag.setVisibility(View.VISIBLE);
					remoteTag.setVisibility(View.VISIBLE);
					break;
				case 2:
					muanualTag.setVisibility(View.VISIBLE);
					remoteTag.setVisibility(View.GONE);
					break;
				case 3:
					muanualTag.setVisibility(View.GONE);
					remoteTag.setVisibility(View.VISIBLE);
					break;
				default:
					break;
			}
		}

	}

	/**
	 * 改变车牌背景大图的背景
	 * 
	 * @param feeType 1、4:免费 2、5：固定费用 3：计费
	 * @param flFee 车牌背景大图的view
	 * @param bg 图片数组{免费，固定费用，计费，默认}
	 */
	public static void showCarBg(int feeType, View flFee, int[] bg)
	{
		if (flFee == null)
		{
			LogUtil.e("flFee views", "==========================null============================");
		} else
		{
			// feeType 1 or 4 selects bg[0], 2 or 5 selects bg[1], 3 selects bg[2], and anything
			// else selects bg[3], so bg must hold at least four drawable ids.
			switch (feeType)
			{
				case 1:
				case 4:
					flFee.setBackgroundResource(bg[0]);
					break;
				case 2:
				case 5:
					flFee.setBackgroundResource(bg[1]);
					break;
				case 3:
					flFee.setBackgroundResource(bg[2]);
					break;
				default:
					flFee.setBackgroundResource(bg[3]);
					break;
			}
		}

	}

	/**
	 * 车类型设置车大背景和文本
	 * 返回结果map 包括：Map<String, String> carbusniessTypeMap, Map<String, Integer>
	 * carbusniessTypeBGMap
	 * 
	 */
	public static Map<String, Object> getCarBusniessValue()
	{
		// Returns null when the cache has no list or an empty one. Otherwise it returns two maps
		// keyed by business value, one holding label text and one holding a drawable id, stored
		// under "carbusniessTypeMap" and "carbusniessTypeBgMap", the keys showCarBg reads back.
		Map<String, Object> map = new HashMap<String, Object>();
		mACache = ACache.get(PelraraApplication.getInstance());
		// The cached object is cast to ArrayList, so it must have been stored as an ArrayList of
		// ConditionItem, or the cast throws.
		List<ConditionItem> carType = (ArrayList<ConditionItem>) mACache.getAsObject("carBusinessType");
		if (carType != null && carType.size() != 0)
		{
			Map<String, String> carbusniessTypeMap = new HashMap<String, String>();
			Map<String, Integer> carbusniessTypeBGMap = new HashMap<String, Integer>();
			for (ConditionItem conditionItem : carType)
			{
				String carBusinessType = conditionItem.getValue();
				carbusniessTypeMap.put(carBusinessType, conditionItem.getText());
				// A String switch throws NullPointerException on a null value, so every cached
				// item needs a non-null value. An unknown value puts the default background under
				// "OTHER" rather than under itself, so later background lookups by that value
				// return null.
				switch (carBusinessType)
				{
					case "FREE":
					{
						carbusniessTypeBGMap.put(carBusinessType, R.drawable.bg_car_free);
					}
						break;
					case "LESSEE":
					{
						carbusniessTypeBGMap.put(carBusinessType, R.drawable.bg_car_lessee);
					}
						break;
					case "OWNER":
					{
						carbusniessTypeBGMap.put(carBusinessType, R.drawable.bg_car_owner);
					}
						break;
					case "TAXI":
					{
						carbusniessTypeBGMap.put(carBusinessType, R.drawable.bg_car_taxi);
					}
						break;
					case "TEMP":
					{
						carbusniessTypeBGMap.put(carBusinessType, R.drawable.bg_car_temp);
					}
						break;
					case "VISITOR":
					{
						carbusniessTypeBGMap.put(carBusinessType, R.drawable.bg_car_visitor);
					}
						break;
					default:
					{
						carbusniessTypeBGMap.put("OTHER", R.drawable.bg_car_default);
					}
						break;
				}
			}
			// Guarantees an "OTHER" background even when every cached value matched a known case,
			// because showCarBg falls back to this key.
			if (!carbusniessTypeBGMap.containsKey("OTHER"))
			{
				carbusniessTypeBGMap.put("OTHER", R.drawable.bg_car_default);
			}
			// Always runs after the loop, so the "OTHER" label is the app string even if the
			// cached list held an item whose value was "OTHER".
			carbusniessTypeMap.put("OTHER", PelraraApplication.getInstance().getString(R.string.cars));
			map.put("carbusniessTypeMap", carbusniessTypeMap);
			map.put("carbusniessTypeBgMap", carbusniessTypeBGMap);
		} else
		{
			map = null;
		}
		return map;
	}

	/**
	 * 根据车业务类型  返回业务类型对应的图标
	 * @param carBusniessType
	 */
	public static int getCarBusinessTag(String carBusniessType){
		int cartag;
		// A null argument throws in the String switch; any unlisted value, including "OTHER", gets
		// default_tag.
		switch (carBusniessType)
		{
			case "FREE":
				cartag = R.drawable.free_tag;
				break;
			case "LESSEE":
				cartag = R.drawable.rent_tag;
				break;
			case "OWNER":
				cartag = R.drawable.owner_tag;
				break;
			case "TAXI":
				cartag = R.drawable.taxi_tag;
				break;
			case "TEMP":
				cartag = R.drawable.temppark_tag;
				break;
			case "VISITOR":
				cartag = R.drawable.visitor_tag;
				break;
			default:
				cartag = R.drawable.default_tag;
				break;
		}
		return cartag;
	}

	/**
	 * Maps numeric car types to backgrounds: 1 gives bg_temp_car, 2 owner, 3 visitor, 4 lessee,
	 * and any other number gives bg_car_default.
	 */
	public static int getCarTypeTag(int carType){
		int cartag;
		switch (carType)
		{
			case 1:
				cartag = R.drawable.bg_temp_car;
				break;
			case 2:
				cartag = R.drawable.bg_car_owner;
				break;
			case 3:
				cartag = R.drawable.bg_car_visitor;
				break;
			case 4:
				cartag = R.drawable.bg_car_lessee;
				break;
			default:
				cartag = R.drawable.bg_car_default;
				break;
		}
		return cartag;
	}

	/**
	 * 判断车牌背景色和车类型文本展示
	 * 
	 * @param carBusinessType 车的业务类型
	 * @param carBg 车主的业务类型背景
	 * @param carName 车主的业务类型名称
	 * @param carBusinessMap 车主的业务类型对应的数据对象
	 */
	public static void showCarBg(String carBusinessType, View carBg, TextView carName, Map<String, Object> carBusinessMap)
	{
		// Missing views leave everything unchanged apart from a log line.
		if (carBg == null || carName == null)
		{
			LogUtil.e("carbg  views", "==========================null============================");
		} else
		{
			// A null map, which getCarBusniessValue returns when the cache is empty, gives the
			// default background and the R.string.car label without any lookup.
			if (carBusinessMap == null)
			{
				carBg.setBackgroundResource(R.drawable.bg_car_default);
				carName.setText(R.string.car);
			} else
			{
				Map<String, Integer> carBusniessTypeBGMap = (Map<String, Integer>) carBusinessMap.get("carbusniessTypeBgMap");
				Map<String, String> carBusniessTypeMap = (Map<String, String>) carBusinessMap.get("carbusniessTypeMap");
				// A null or empty type uses the "OTHER" entries, which getCarBusniessValue always
				// adds whenever it returns a map.
				if (StringUtil.isNull(carBusinessType))
				{
					carBg.setBackgroundResource(carBusniessTypeBGMap.get("OTHER"));
					carName.setText(carBusniessTypeMap.get("OTHER"));
				} else
				{
					// An unknown type still gets the "OTHER" background, but its label is looked
					// up by the raw type alone with no fallback.
					Integer carBgRes = carBusniessTypeBGMap.get(carBusinessType);
					carBg.setBackgroundResource(carBgRes != null ? carBgRes : carBusniessTypeBGMap.get("OTHER"));
					carName.setText(carBusniessTypeMap.get(carBusinessType));
				}
			}
		}

	}

	/**
	 * 车类型文本展示
	 * 
	 * @param carBusinessType 车类型
	 * @param tvCarType 车类型View view
	 * @param name 车类型文本数组{免费，租赁，业主，的士，临停，访客，其他}
	 */
	public static void showCarText(String carBusinessType, TextView tvCarType, String[] name)
	{
		if (tvCarType == null)
		{
			LogUtil.e("views", "==========================null============================");
		} else
		{
			// A null type throws in the String switch; name must hold seven entries, because any
			// unlisted type reads name[6].
			switch (carBusinessType)
			{
				case "FREE":
					tvCarType.setText(name[0]);
					break;
				case "LESSEE":
					tvCarType.setText(name[1]);
					break;
				case "OWNER":
					tvCarType.setText(name[2]);
					break;
				case "TAXI":
					tvCarType.setText(name[3]);
					break;
				case "TEMP":
					tvCarType.setText(name[4]);
					break;
				case "VISITOR":
					tvCarType.setText(name[5]);
					break;
				default:
					tvCarType.setText(name[6]);
					break;
			}
		}

	}

	/**
	 * 获取对应的数据列表ResultInfo单个数据返回
	 * 
	 * @param mActivity 当前的Activity
	 * @param tList 当前数据列表
	 * @param pd 进度条
	 * @param key 要取的数据key
	 * @param queryType 刷新类型（1:刷新;2:加载更多）
	 * @param xList 刷新的ListView
	 * @param llNoNetwork
	 * @param llXlistNoData
	 * @param refreshTimes 刷新次数
	 * @param adapter listview对应的adapter
	 * @param resultInfo 刷新返回对象
	 */
	public static <T, K extends Activity, M extends BaseAdapter> void getList(K mActivity, List<T> tList, ProgressDialog pd,
		String key, int queryType, XListView xList, LinearLayout llNoNetwork, LinearLayout llXlistNoData, int refreshTimes,
		M adapter, ResultInfo resultInfo)
	{
		// Only these five references are checked; tList, adapter and resultInfo are used directly
		// and must be non-null.
		if (mActivity == null || pd == null || xList == null || llNoNetwork == null || llXlistNoData == null)
		{
			LogUtil.e("xlist views", "=================================null=================================");
		} else
		{
			// Hidden before branching, so the dialog closes on every outcome except the null-view
			// path.
			pd.hide();
			// Three outcomes follow: success with the key present, success without the key, and
			// request failure. queryType 1 means refresh and 2 means load more.
			if (resultInfo.isSuccess())
			{

				if (resultInfo.getData().containsKey(key))
				{
					LogUtil.i(TAG, "queryType(1-TYPE_LOAD,2-TYPE_MORE):" + queryType);
					LogUtil.i(TAG, "refreshTime:" + refreshTimes);
					List<T> tmpList = (List<T>) resultInfo.getData().get(key);
					// A non-empty page is applied; a null or empty page falls to the else branch
					// and is treated as an empty result.
					if (tmpList != null && tmpList.size() > 0)
					{
						// A refresh replaces the list and stamps the header time; a load-more
						// appends to the existing items.
						if (queryType == 1)
						{
							tList.clear();
							Date now = DateUtils.getCurDate();
							xList.setRefreshTime(now);
						}
						tList.addAll(tmpList);
						// 判断数据类型展示不同view
						showDifferentViewWithXListView(mActivity, 1, xList, llNoNetwork, llXlistNoData);
						// A page shorter than 15 items is taken as the last page. For example, 15
						// returned items keep load-more on, while 14 turn it off.
						if (tmpList.size() < 15)
						{
							xList.setPullLoadEnable(false);
						} else
						{
							xList.setPullLoadEnable(true);
						}
						adapter.notifyDataSetChanged();
					} else
					{
						// An empty load-more page keeps the current list on screen and only
						// disables further loading.
						if (queryType == 2)
						{
							// 判断数据类型展示不同view
							showDifferentViewWithXListView(mActivity, 1, xList, llNoNetwork, llXlistNoData);
							xList.setPullLoadEnable(false);
							ToastUtil.showToast(mActivity, "没有更多数据...");
						} else
						{
							// refreshTimes 0 means nothing has been loaded yet, so the empty panel
							// (code 2) replaces the list. On later refreshes only a toast appears
							// and the existing items stay.
							if (refreshTimes == 0)
							{
								showDifferentViewWithXListView(mActivity, 2, xList, llNoNetwork, llXlistNoData);
							} else
							{
								ToastUtil.showToast(mActivity, "刷新失败...");
							}
						}
					}
				} else
				{
					// A missing key is handled like an empty page, except that the first load
					// shows code 3, which goneAndVisible also renders as the no-data panel.
					if (queryType == 2)
					{
						xList.setPullLoadEnable(false);
						ToastUtil.showToast(mActivity, "没有更多数据...");
					} else
					{
						if (refreshTimes == 0)
						{
							showDifferentViewWithXListView(mActivity, 3, xList, llNoNetwork, llXlistNoData);
						} else
						{
							ToastUtil.showToast(mActivity, "刷新失败...");
						}
					}
				}
			} else
			{
				// A failed request disables load-more with a toast when loading more. On refresh
				// it disables pull-refresh and shows the no-network panel; a later code-1 display
				// turns refresh back on.
				if (queryType == 2)
				{
					xList.setPullLoadEnable(false);
					ToastUtil.showToast(mActivity, "网络异常，请检查网络...");
				} else
				{
					xList.setPullRefreshEnable(false);
					showDifferentViewWithXListView(mActivity, 4, xList, llNoNetwork, llXlistNoData);
				}
			}
			// Both calls run on every path past the null check, so whichever header or footer
			// animation is active is stopped.
			xList.stopRefresh();
			xList.stopLoadMore();
		}

	}

	/**
	 * 错误返回
	 * 
	 * @param mActivity
	 * @param pd
	 * @param queryType
	 * @param xList
	 * @param llNoNetwork
	 * @param llXlistNoData
	 */
	public static <T extends Activity> void onErrorResponse(T mActivity, ProgressDialog pd, int queryType, XListView xList,
		LinearLayout llNoNetwork, LinearLayout llXlistNoData)
	{
		// Mirrors the failure branch of getList, but uses code 5, which also maps to the
		// no-network panel.
		if (mActivity == null || pd == null || xList == null || llNoNetwork == null || llXlistNoData == null)
		{
			LogUtil.e("xlist Views", "=================================null=================================");
		} else
		{
			pd.hide();
			if (queryType == 2)
			{
				xList.setPullLoadEnable(false);
				ToastUtil.showToast(mActivity, "网络异常，请检查网络...");
			} else
			{
				xList.setPullRefreshEnable(false);
				showDifferentViewWithXListView(mActivity, 5, xList, llNoNetwork, llXlistNoData);
			}
		}
	}

	/**
	 * 显示时间日期控件
	 * 
	 * @param context 当前的context
	 * @param view 显示时间的文本（从文本上找时间）
	 * @param dateSetListener
	 * @param showType （0:年月日;1:月日;2:年月）
	 */
	public static void getDataPickerDialog(Context context, View view, DatePickerDialog.OnDateSetListener dateSetListener,
		int showType)
	{
		// A null view only logs; no dialog is shown.
		if (view == null)
		{
			LogUtil.e("showdatepicker dialog views", "==========================null============================");
		} else
		{
			Calendar cal = Calendar.getInstance();
			cal.setTime(DateUtils.getCurDate());
			String dateTimeString = null;
			// Only a TextView supplies an initial date; any other view type starts the picker at
			// the current date.
			if (view instanceof TextView)
			{
				dateTimeString = ((TextView) view).getText().toString();
			}

			CustomerDatePickerDialog mDialog;
			// When the text is non-empty it is parsed. Date.getYear counts from 1900, hence the
			// +1900. Date.getMonth is zero-based like Calendar.MONTH, so both branches pass the
			// same month convention.
			if (!StringUtil.isNull(dateTimeString))
			{
				Date date = DateUtils.strToDate(dateTimeString);
				mDialog = new CustomerDatePickerDialog(context, dateSetListener, date.getYear() + 1900, date.getMonth(),
					date.getDate());

			} else
			{
				mDialog = new CustomerDatePickerDialog(context, dateSetListener, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH),
					cal.get(Calendar.DATE));
			}
			mDialog.setTitle("请选择时间:");
			mDialog.setShowType(showType);
			mDialog.show();
		}

	}

	/**
	 * 判断开始时间是否为当前日/月/年的起始时间，并通知监听切换日期类型的view
	 * @param changeViewListener
	 * @param startTime 开始时间
	 * @param viewType 1:日 2:月 3:年
	 */
	public static void setDateView(JudgeISCurrentDateListener changeViewListener, String startTime, int viewType)
	{
		// startTime is compared with the start of the current month (viewType 2), day (1) or year
		// (3). A match reports 2, 0 or 4 respectively, and a mismatch reports 5. Any other
		// viewType makes no callback, and the listener is used without a null check.
		if (viewType == 2)
		{
			if (DateUtils.isTheDay(DateUtils.strToDateTime(startTime), DateUtils.getCurrentMonthStartTime(DateUtils.getCurDate())))
			{
				changeViewListener.changeDateTypeView(2);
			} else
			{
				changeViewListener.changeDateTypeView(5);
			}
		} else if (viewType == 1)
		{
			if (DateUtils.isTheDay(DateUtils.strToDateTime(startTime), DateUtils.getCurrentDayStartTime(DateUtils.getCurDate())))
			{
				changeViewListener.changeDateTypeView(0);
			} else
			{
				changeViewListener.changeDateTypeView(5);
			}
		} else if (viewType == 3)
		{
			if (DateUtils.isTheDay(DateUtils.strToDateTime(startTime), DateUtils.getCurrentYearStartTime(DateUtils.getCurDate())))
			{
				changeViewListener.changeDateTypeView(4);
			} else
			{
				changeViewListener.changeDateTypeView(5);
			}
		}
	}
	
	
}
