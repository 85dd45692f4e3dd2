/*
 * Posts the given request fields to the server's operator-log check endpoint and maps each reply
 * onto the caller's listener. The response body is parsed into a result that decides between
 * success and failure. Network errors and re-login prompts from the network layer are forwarded
 * unchanged.
 */
package cn.com.pelrara.parksmanager.park.platemodifyreview.confirmplate;

import cn.com.pelrara.common.netutil.JsonParse;
import cn.com.pelrara.common.netutil.NetUtil;
import cn.com.pelrara.common.netutil.ResultInfo;
import cn.com.pelrara.parksmanager.config.SysConfig;
import cn.com.pelrara.parksmanager.mvpbase.BaseNetListener;

import java.text.ParseException;
import java.util.Map;

public class PlateModifyConfirmModelImpl implements PlateModifyConfirmModel {
	private static final String TAG = "PlateModifyConfirmCountModelImpl";
	@Override
	public void confirm(Map<String, String> map,
                        final BaseNetListener baseNetListener) {
		// The server address is read on every call and the fixed path is appended to it.
		String url = SysConfig.getServerURL() + "/app/park/log/checkoperatorlog";
		NetUtil.requestPost(url, map, new NetUtil.NetListener() {

			@Override
			public void onResponse(String response) throws ParseException {
				ResultInfo resultInfo = JsonParse
						.parseConfirmLog(response);
				// When the server marks the parsed result unsuccessful, the whole result goes to
				// onFail so the caller can read its message.
				if (resultInfo.isSuccess()) {
					baseNetListener.onSuccess(resultInfo);
				} else {
					baseNetListener.onFail(resultInfo);
				}
			}
		}, new NetUtil.NetListenerError() {
			@Override
			public void onErrorResponse(String error) {
				baseNetListener.onRequestError(error);
			}

			@Override
			public void onReLogin() {
				baseNetListener.onReLogin();
			}
		});
	}
}
