/*
 * Sends a GET to the server's confirmplatelog path with the caller's parameters, parses the reply
 * as a list of logs and calls the listener once. A failed result goes to onFail, and a successful
 * result with no data map goes to onNoData. A null or empty list goes to onEmptyData, and a
 * non-empty list goes to onSuccess with the whole result. Transport errors and re-login signals
 * pass straight through.
 */
package cn.com.pelrara.parksmanager.park.platemodifyreview.records;

import cn.com.pelrara.common.netutil.JsonParse;
import cn.com.pelrara.common.netutil.NetUtil;
import cn.com.pelrara.common.netutil.ResultInfo;
import cn.com.pelrara.common.util.LogUtil;
import cn.com.pelrara.parksmanager.bo.ConfirmPlateLog;
import cn.com.pelrara.parksmanager.config.SysConfig;
import cn.com.pelrara.parksmanager.mvpbase.BaseListListener;

import java.text.ParseException;
import java.util.List;
import java.util.Map;

public class PlateModifyReviewListModelImpl implements PlateModifyReviewListModel {

	private static final String TAG = "PlateModifyReviewListModelImpl";

	@Override
	public void getConfirmPlateLogs(final Map<String, String> params,
			final BaseListListener baseListListener) {

		String url = SysConfig.getServerURL() + "/app/park/log/confirmplatelog";

		NetUtil.requestGet(url, params, new NetUtil.NetListener() {

			@Override
			public void onResponse(String response) throws ParseException {
				LogUtil.e(TAG, response);
				// The request path is also the key under which the parsed list is read back below,
				// so both strings must match.
				ResultInfo resultInfo = JsonParse.parseJson(response,
						"/app/park/log/confirmplatelog",
						JsonParse.type(List.class, ConfirmPlateLog.class));

				if (resultInfo.isSuccess()) {
					if (resultInfo.getData() != null) {
						List<ConfirmPlateLog> confirmPlateLogs = (List<ConfirmPlateLog>) resultInfo
								.getData().get("/app/park/log/confirmplatelog");

						if (confirmPlateLogs != null
								&& confirmPlateLogs.size() != 0) {

							baseListListener.onSuccess(resultInfo);

						} else {
							baseListListener.onEmptyData();
						}

					} else {
						baseListListener.onNoData();
					}
				} else {
					baseListListener.onFail(resultInfo);
				}

			}
		}, new NetUtil.NetListenerError() {
			@Override
			public void onErrorResponse(String error) {
				baseListListener.onRequestError(error);
			}

			@Override
			public void onReLogin() {
				baseListListener.onReLogin();
			}
		});

	}

}
