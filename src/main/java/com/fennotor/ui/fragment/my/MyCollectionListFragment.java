/*
 * Loads one category of the user's collections page by page and hands each result to the view
 * delegate. The category is kept in the fragment arguments. getCollection either restarts at page
 * 1 or continues from the shared pageIndex, which only a successful response advances.
 */
package com.fennotor.ui.fragment.my;

import com.fennotor.base.library.route.ViewBinderRouter;
import com.fennotor.base.network.ApiException;
import com.fennotor.base.network.CustomCallback;
import com.fennotor.base.network.MessageResponseBody;
import com.fennotor.base.network.RequestParams;
import com.fennotor.base.presenter.LazyloadFragment;
import com.fennotor.bean.other.MyCollectionListBean;
import com.fennotor.comm.RelyConfig;
import com.fennotor.ui.view.MyCollectionListSubDelagate;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.request.base.Request;

import android.os.Bundle;

import java.lang.reflect.Type;

@ViewBinderRouter(dataBinder = {}, viewDelegate = MyCollectionListSubDelagate.class)
public class MyCollectionListFragment extends LazyloadFragment<MyCollectionListSubDelagate> {

    /**
     * 列表类型
     */
    public static final int ORG_COLLECTION = 0; //场地收藏
    public static final int COURSE_COLLECTION = 1;//课程收藏
    public static final int GAME_COLLECTION = 2;//比赛收藏
    public static final int ACTIVE_COLLECTION = 3;//活动收藏
    public static final int COMMUNITY_COLLECTION = 4; //动态收藏
    // Holds one of the list-type constants, which getCollection maps to the server's type code.
    // For example, COURSE_COLLECTION (1) is sent as type 5 and GAME_COLLECTION (2) as type 4.
    private int listType;
    // Next page to request, counted from 1. The constructor starts it at 1.
    private int pageIndex;

    // The list type is kept in the fragment arguments so it survives recreation.
    public static MyCollectionListFragment newInstance(int listType) {
        MyCollectionListFragment f = new MyCollectionListFragment();
        Bundle args = new Bundle();
        args.putInt("listType", listType);
        f.setArguments(args);
        f.setListType(listType);
        return f;
    }

    public int getListType() {
        // Prefers the value stored in the arguments and falls back to the field when there are no
        // arguments or no stored value.
        if (getArguments() != null) {
            return getArguments().getInt("listType", listType);
        }
        return listType;
    }

    public void setListType(int listType) {
        this.listType = listType;
    }


    public MyCollectionListFragment() {
        pageIndex = 1;
    }

    public void getCollection(final boolean refresh) {

        if (refresh) {
            pageIndex = 1;
        }
        RequestParams params = new RequestParams();

        // COMMUNITY_COLLECTION, or any value without a case, matches nothing here, so its request
        // is sent without a type parameter.
        switch (getListType()) {
            case ORG_COLLECTION:
                params.addParams("type", 0);
                break;
            case COURSE_COLLECTION:
                params.addParams("type", 5);
                break;
            case GAME_COLLECTION:
                params.addParams("type", 4);
                break;
            case ACTIVE_COLLECTION:
                params.addParams("type", 3);
                break;
        }

        // Sends the current page. The page advances to the next one only when the request
        // succeeds. For example, the first call sends 1 and leaves 2 after success.
        params.addParams("pageIndex", pageIndex);
        params.addParams("pageSize", RelyConfig.PAGESIZE);
        getRequest().getMyCollection(this, params, new CustomCallback<MessageResponseBody<MyCollectionListBean>>() {
            @Override
            public void onStart(Request<MessageResponseBody<MyCollectionListBean>, ? extends Request> request) {
                showProcess();
            }

            @Override
            public void onError(ApiException ex) {
                // An error hands the delegate null with the same refresh flag. pageIndex stays
                // unchanged, so the next call asks for the same page again.
                getViewDelegate().setListData(null, refresh);
                hiddDelayProcess();
            }

            @Override
            public Type getType() {
                // The anonymous TypeToken subclass keeps the full generic response type for Gson,
                // which a plain class literal would lose.
                return new TypeToken<MessageResponseBody<MyCollectionListBean>>() {
                }.getType();
            }


            @Override
            public void onSuccess(MessageResponseBody<MyCollectionListBean> body) {
                pageIndex++;
                getViewDelegate().setListData(body.getResult(), refresh);
                hiddDelayProcess();
            }
        });
    }
}
