package cn.com.pelrara.parksmanager;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

/**
 * 车场首页各标签页的基类。The host activity gives each tab a FragmentSwitchListoner through which
 * a tab opens a child fragment in its own container or goes back from it.
 */
public abstract class BaseFragment extends Fragment {

    protected FragmentSwitchListoner fsListener;
    protected String title;

    public void setFsListener(FragmentSwitchListoner fsListener) {
        this.fsListener = fsListener;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /** 重新加载界面数据（切换到本标签或刷新时调用） */
    public abstract void handleRereshView();

    /** 处理宿主转来的Intent */
    public abstract void handleFragment(Intent intent);

    public interface FragmentSwitchListoner {
        void onNew(BaseFragment from, Class<? extends BaseFragment> targetClass, Bundle data);

        void onBack(BaseFragment from);

        void onHandleParent(Bundle data);
    }
}
