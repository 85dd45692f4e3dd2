/*
 * Extends the network result callbacks with stop, which ends a pull-down refresh.
 */
package cn.com.pelrara.parksmanager.mvpbase;

public interface BaseListListener extends BaseNetListener{
    /**
     * 停止下拉刷新
     */
    public void stop();
}
