/*
 * Connects the sort-type view to DutySortTypeModelImpl and acts as its listener: a non-empty list
 * shows the title and the options, and a failure hides the title.
 */
package cn.com.pelrara.parksmanager.park.dutysorttype;

import cn.com.pelrara.parksmanager.listener.OnsuccessOrFailListener;

import java.util.List;

public class DutySortTypePresenterImpl implements DutySortTypePresenter, OnsuccessOrFailListener {
    private DutySortTypeView mView;
    private DutySortTypeModel mModel;
    public DutySortTypePresenterImpl(DutySortTypeView mView) {
        this.mView=mView;
        this.mModel= new DutySortTypeModelImpl();
    }

    @Override
    public void getDutySortTypeList() {
        // The model answers before this call returns, so the view is updated synchronously.
        mModel.getDutySortTypeList(this);
    }

    @Override
    public void onDestory() {
        if(mView!=null){
            mView=null;
        }
    }

    @Override
    public void onSuccess(List datas) {
        mView.showDutySortTypeTitle();
        mView.showDutySortTypeList(datas);
    }

    @Override
    public void onFail() {
        mView.hideDutySortTypeTitle();
    }
}
