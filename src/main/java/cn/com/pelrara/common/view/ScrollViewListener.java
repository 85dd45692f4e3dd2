/*
 * Implemented by screens that react to an ObservableScrollView's new and old offsets.
 */
package cn.com.pelrara.common.view;

/**
 * ObservableScrollView滚动位置变化的回调。
 */
public interface ScrollViewListener {
	void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy);
}
