/*
 * One-method callback for network changes; onNetChange carries no details of the new state.
 */
package cn.com.pelrara.parksmanager.receiver;

/**
 * 网络状态改变回调接口
 */

public interface netEventHandlerListener {
    void onNetChange();
}
