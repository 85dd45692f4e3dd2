/*
 * Connects a ClientListView to ClientListModelImpl and receives the model's callbacks itself.
 * getDeviceList records the parse tag and starts the request. onSuccess later pulls the list out
 * of the result with that same tag and hands it to the view, unless onDestory has cleared the
 * view.
 */
package cn.com.pelrara.parksmanager.park.clientlist;

import cn.com.pelrara.common.netutil.ResultInfo;
import cn.com.pelrara.common.util.LogUtil;
import cn.com.pelrara.parksmanager.bo.ConditionItem;
import cn.com.pelrara.parksmanager.mvpbase.BaseListListener;

import java.util.List;
import java.util.Map;

public class ClientListPresenterImpl implements ClientListPresenter, BaseListListener {
    private ClientListView mView;
    private ClientListModel mModel;
    private String parseTag;

    public String getParseTag() {
        return parseTag;
    }

    public void setParseTag(String parseTag) {
        this.parseTag = parseTag;
    }


    public ClientListPresenterImpl(ClientListView view) {
        this.mView = view;
        mModel = new ClientListModelImpl();
    }


    @Override
    public void getDeviceList(String url, Map<String, String> requestMap, String parseTag, Class clazz) {
        // The tag is stored before the request so onSuccess, which gets only the ResultInfo, knows
        // which data key holds the list.
        setParseTag(parseTag);
        if (null != mView) {
            mModel.getClientList(url, requestMap, clazz, parseTag, this);
        }
    }

    @Override
    public void stop() {

    }

    /**
     * 取消设备列表
     */
    @Override
    public void onDestory() {
         // Dropping the view stops both new requests and the delivery of results already in
         // flight, since both paths check mView for null.
         if(mView!=null){
             mView=null;
         }
    }

    @Override
    public void onSuccess(ResultInfo resultInfo) {
        if (null != mView) {
            List<ConditionItem> businessList=(List<ConditionItem>) resultInfo.getData().get(parseTag);
            mView.showClientList(businessList);
            LogUtil.i("TAG","onSuccess");
        }
    }

    @Override
    public void onNoData() {

    }

    @Override
    public void onEmptyData() {

    }

    @Override
    public void onFail(ResultInfo resultInfo) {

    }

    @Override
    public void onRequestError(String msg) {

    }

    @Override
    public void onReLogin() {

    }
}
