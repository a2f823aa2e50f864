/*
 * Shows one review in a Tangram list through an EvaluateView and forwards taps on its like button
 * and avatar to a ModelMessageImpl service looked up through Andromeda. postBindView parses the
 * cell extras into a MatchDiscussinfoBean, fills the view through setInitJsonData, then resets
 * matchDiscussList to that single bean. The click handlers read the review id from the view's tag
 * and send the bean whose id matches, serialized under the TAG key, with MSG_SUBSCRIBE for likes
 * or MSG_SUBSCRIBE_HEAD for the avatar.
 */
package com.fennotor.view.Module;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.fennotor.R;
import com.fennotor.bean.match.MatchDiscussinfoBean;
import com.fennotor.impl.AppraiseImpl;
import com.fennotor.impl.ModelMessageImpl;
import com.fennotor.utils.other.GsonUtil;
import com.fennotor.view.BaseFrameLayout;
import com.fennotor.view.widget.other.EvaluateView;
import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.structure.view.ITangramViewLifeCycle;

import java.util.ArrayList;
import java.util.List;

import org.qiyi.video.svg.Andromeda;

public class AppraiseModule extends BaseFrameLayout implements ITangramViewLifeCycle {
    public static final String TAG="AppraiseModule";
    public AppraiseModule(Context context) {
        super(context);
    }
    public List<MatchDiscussinfoBean> matchDiscussList = new ArrayList<>();
    /**
     * Message codes passed to ModelMessageImpl.onTransmit; the receiver tells a like tap from an
     * avatar tap by these values.
     */
    public static final int MSG_SUBSCRIBE = 1002;              //点赞
    public static final int MSG_SUBSCRIBE_HEAD= 1003;         //点赞头部
    ModelMessageImpl modelMessage;
    @Override
    public void initView() {
        inflate(getContext(),R.layout.item_evaluate_view,this);
        // Each initView call registers a fresh AppraiseImpl under the same class key. The
        // registered stub returns a null bundle and ignores every message it is sent.
        Andromeda.registerLocalService(AppraiseImpl.class, new AppraiseImpl() {
            @Override
            public Bundle getBundle() {
                return null;
            }

            @Override
            public void onTransmit(int msgCode, Bundle bundle) {

            }
        });
    }

    @Override
    public void cellInited(BaseCell cell) {

    }

    @Override
    public void postBindView(BaseCell cell) {
        // With null extras nothing changes, so the previous review stays on screen.
        if(cell.extras!=null){
            MatchDiscussinfoBean model = GsonUtil.fromJson(cell.extras.toString(),MatchDiscussinfoBean.class);
            // A failed parse returns before either the view or the list is touched.
            if(null == model) return;
            setInitJsonData(model);
            // The list is cleared on each bind, so it holds only the newly bound review. The click
            // loops stop at the first match.
            matchDiscussList.clear();
            matchDiscussList.add(model);
        }
    }

    @Override
    public void postUnBindView(BaseCell cell) {

    }
    public void setInitJsonData(MatchDiscussinfoBean model){
        // The service is looked up again on every bind, so clicks use whichever ModelMessageImpl
        // is registered at bind time.
        modelMessage = Andromeda.getLocalService(ModelMessageImpl.class);
        EvaluateView evaluateView = (EvaluateView) get(R.id.evaluate_view);
        // The id is stored boxed as the view tag, and the click handlers unbox it with a long
        // cast, so the tag must hold a Long.
        evaluateView.setTag(model.getId());
        evaluateView.replaceData(model.getUserImage(),model.getUsername(),model.getAgeSex(),
                model.getCreateTime(),model.getScore(),model.getContent(),model.getImageList());
        // An isLike value of 0 means not yet liked, so the second argument is true only in that
        // case.
        evaluateView.replaceClickNum(model.getLikeNum(),model.getIsLike()==0);//is=0 是没点赞的
        // Listeners are replaced on every bind and close over this same evaluateView, so they
        // always read the latest tag.
        evaluateView.getLike().setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                long aLong = (long) evaluateView.getTag();
                for (MatchDiscussinfoBean discussinfoBean : matchDiscussList) {
                    if(aLong ==discussinfoBean.getId()){
                        Bundle bundle = new Bundle();
                        // The whole bean travels under the key "AppraiseModule", so the receiver
                        // must read it with that key.
                        bundle.putSerializable(TAG,discussinfoBean);
                        modelMessage.onTransmit(AppraiseModule.MSG_SUBSCRIBE,bundle);
                        break;
                    }
                }
            }
        });
        // Same lookup as the like handler, but it sends the avatar code so the receiver can react
        // differently.
        evaluateView.getHeadImg().setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                long aLong = (long) evaluateView.getTag();
                for (MatchDiscussinfoBean discussinfoBean : matchDiscussList) {
                    if(aLong ==discussinfoBean.getId()){
                        Bundle bundle = new Bundle();
                        bundle.putSerializable(TAG,discussinfoBean);
                        modelMessage.onTransmit(AppraiseModule.MSG_SUBSCRIBE_HEAD,bundle);
                        break;
                    }
                }
            }
        });
    }
}
