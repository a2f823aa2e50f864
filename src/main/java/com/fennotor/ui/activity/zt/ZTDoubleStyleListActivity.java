/*
 * Loads and shows the detail list for either a shelf (type 0) or a goods pack (type 1), using one
 * delegate for both. newInstance puts the id and the type into the "intent_01" and "intent_02"
 * extras, and initBasics reads them back to choose which request to send. A pack response is
 * wrapped in a new ShelfDetialsBean, so both paths end in the same getViewDelegate().setData call.
 * Each request's callback shows the progress indicator when it starts and hides it in onError and
 * onFinish.
 */
package com.fennotor.ui.activity.zt;

import android.content.Context;
import android.content.Intent;

import com.fennotor.base.library.route.ViewBinderRouter;
import com.fennotor.base.network.ApiException;
import com.fennotor.base.network.RequestParams;
import com.fennotor.base.network.ResponseCallback;
import com.fennotor.base.presenter.BaseActivity;
import com.fennotor.bean.main.MainGoodsPackBean;
import com.fennotor.bean.main.ShelfDetialsBean;
import com.fennotor.ui.view.ZTDoubleStyleListDelegate;
import com.lzy.okgo.request.base.Request;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

@ViewBinderRouter(dataBinder = {}, viewDelegate = ZTDoubleStyleListDelegate.class)
public class ZTDoubleStyleListActivity extends BaseActivity<ZTDoubleStyleListDelegate>{

    private int typeId = -1;
    // The field starts at 0, but initBasics reads the extra with a default of -1, so a launch
    // without "intent_02" matches neither branch and sends no request.
    private int type = 0;//0是专题详情1是商品包详情

    /***
     *
     * @param typeId 专题ID或商品包ID
     * @param type 0是专题1是商品包
     */
    public static void newInstance(Context context, int typeId,int type) {
        // These extra keys must match the ones initBasics reads, because the activity gets its id
        // and type only from the intent.
        Intent intent = new Intent(context, ZTDoubleStyleListActivity.class);
        intent.putExtra("intent_01", typeId);
        intent.putExtra("intent_02", type);
        context.startActivity(intent);
    }

    @Override
    protected void bindEvenListener() {
        super.bindEvenListener();

    }

    @Override
    protected void initBasics() {
        super.initBasics();
        typeId = getIntent().getIntExtra("intent_01", -1);
        type = getIntent().getIntExtra("intent_02", -1);

        // A type other than 0 or 1 sends no request, so the page stays unfilled and only the
        // analytics event below is logged.
        if(type == 0){
            getShelfDetails();
        }else if(type == 1){
            getHomeGoodsPackDetails();
        }

        // This event is logged for every launch, whichever branch ran or none.
        MobclickAgent.onEvent(this,"topic_info");

    }


    private void getShelfDetails(){
        RequestParams params = new RequestParams();
        params.addParams("shelfId",typeId);
        getRequest().getShelfDetails(this, params, new ResponseCallback<ShelfDetialsBean>() {
            @Override
            public void onStart(Request<ShelfDetialsBean, ? extends Request> request) {
                super.onStart(request);
                showProcess();
            }

            @Override
            public void onSuccess(ShelfDetialsBean shelfDetialsBean) {
                // A null body leaves the delegate untouched and shows nothing, while onFinish
                // still hides the progress indicator.
                if(shelfDetialsBean != null) {
                    getViewDelegate().setData(shelfDetialsBean);
                }
            }

            @Override
            public void onError(ApiException e) {
                // The server message is shown as a toast, and the indicator is hidden here as well
                // as in onFinish.
                toast(e.getMessage());
                hiddProcess();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hiddProcess();
            }
        });
    }



    private void getHomeGoodsPackDetails(){
        RequestParams params = new RequestParams();
        params.addParams("packId",typeId);
        getRequest().getHomeGoodsPackDetails(this, params, new ResponseCallback<MainGoodsPackBean>() {
            @Override
            public void onStart(Request<MainGoodsPackBean, ? extends Request> request) {
                super.onStart(request);
                showProcess();
            }

            @Override
            public void onSuccess(MainGoodsPackBean mainGoodsPackBean) {
                if(mainGoodsPackBean != null) {
                    // The pack is reshaped into the shelf form: the pack title becomes the shelf
                    // title, and the pack becomes the only entry of the shelf's pack list. For
                    // example, a pack titled "A" renders as shelf "A" holding one pack.
                    ShelfDetialsBean shelfDetialsBean = new ShelfDetialsBean();
                    shelfDetialsBean.setShelfTitle(mainGoodsPackBean.getPackTitle());
                    List<MainGoodsPackBean> mainGoodsPackBeans = new ArrayList<>();
                    mainGoodsPackBeans.add(mainGoodsPackBean);
                    shelfDetialsBean.setHomeGoodsPackDtos(mainGoodsPackBeans);
                    getViewDelegate().setData(shelfDetialsBean);
                }
            }

            @Override
            public void onError(ApiException e) {
                toast(e.getMessage());
                hiddProcess();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hiddProcess();
            }
        });
    }

}
