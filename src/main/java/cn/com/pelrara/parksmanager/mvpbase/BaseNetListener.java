/*
 * Callback contract for the outcomes of a network request: re-login, a failed request with a toast
 * message, a business failure or success carrying a ResultInfo, and the empty or no-data results.
 */
package cn.com.pelrara.parksmanager.mvpbase;

import cn.com.pelrara.common.netutil.ResultInfo;

public interface BaseNetListener {
    /**
     * 重新登录
     */
    public void onReLogin();
    /**
     * 加载完成/无数据
     */
    public void onEmptyData();
    /**
     * 接口访问失败
     */
    public void onRequestError(String toastInfo);
    /**
     * 接口访问成功，但是逻辑业务失败，一般直接提示
     */
    public void onFail(ResultInfo resultInfo);
    /**
     * 接口访问且逻辑业务操作成功
     */
    public void onSuccess(ResultInfo resultInfo);
    /**
     * 接口访问且逻辑业务操作成功，但是无数据
     */
    public void onNoData();
}
