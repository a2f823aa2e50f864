/*
 * Shows one sponsor card from the JSON extras of a Tangram cell and keeps its follow button in
 * step with follow-state messages. The card holds a logo, a name, an introduction, an alliance
 * badge and the follow button. initView inflates the card and, through Andromeda local services,
 * looks up a ModelMessageImpl for sending and registers a SponserImpl for receiving. postBindView
 * parses the extras into a BusinessinfoBean, and setNewViewData fills the views. Tapping follow
 * sends the bean under MSG_SUBSCRIBE. When a MSG_SUBSCRIBE with a "focus" int reaches the
 * registered SponserImpl, updateFollow repaints the button.
 */
package com.fennotor.view.Module;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fennotor.R;
import com.fennotor.base.loader.LoaderManager;
import com.fennotor.bean.other.BusinessinfoBean;
import com.fennotor.comm.WebUrl;
import com.fennotor.impl.ModelMessageImpl;
import com.fennotor.impl.SponserImpl;
import com.fennotor.utils.other.GsonUtil;
import com.fennotor.view.BaseFrameLayout;
import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.structure.view.ITangramViewLifeCycle;

import org.qiyi.video.svg.Andromeda;

public class SponserViewModule extends BaseFrameLayout implements ITangramViewLifeCycle {
    public static final String TAG = "SponserViewModule";
    /**
     * Only setNewViewData sets this; until then it is null and incoming follow updates are
     * ignored.
     */
    private TextView tv_follow;
    /**
     * Action code used both for an outgoing follow request and for an incoming follow-state
     * update.
     */
    public static final int MSG_SUBSCRIBE = 0x03E9;
    ModelMessageImpl modelMessage;

    public SponserViewModule(Context context) {
        super(context);
    }

    public SponserViewModule(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SponserViewModule(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initView() {
        inflate(getContext(), R.layout.layout_activity_sponsor, this);
        modelMessage = Andromeda.getLocalService(ModelMessageImpl.class);
        // 10 dp is converted to pixels, giving equal padding on all four sides.
        int dpToPxInt = dipTopx(10);
        setPadding(dpToPxInt, dpToPxInt, dpToPxInt, dpToPxInt);
        setBackgroundColor(getRes().getColor(R.color.color_f5f5f5));
        Andromeda.registerLocalService(SponserImpl.class, new SponserImpl() {
            @Override
            public void onTransmit(int action, Bundle bundle) {
                // The null check drops updates that arrive before any data is bound, since
                // updateFollow would otherwise use a null button.
                if (action == MSG_SUBSCRIBE && tv_follow != null) {
                    int isFollows = bundle.getInt("focus");
                    updateFollow(isFollows);
                }
            }

            @Override
            public Bundle getBundle() {
                return null;
            }
        });
    }

    public void setNewViewData(BusinessinfoBean businessinfoBean) {
        if (businessinfoBean != null) {
            ImageView iv_sponsor_header = (ImageView) get(R.id.iv_sponsor_header);
            LoaderManager.getLoader().loadNet(iv_sponsor_header, businessinfoBean.getUrl());
            setText(R.id.tv_sponsor_name, businessinfoBean.getName());
            setText(R.id.tv_sponsor_synopsis, businessinfoBean.getBusinessIntroduce());
            // true is passed only when businessUnion equals 1.
            setGone(R.id.iv_alliance, businessinfoBean.getBusinessUnion() == 1 ? true : false);
            get(R.id.iv_alliance).setOnClickListener(new OnClickListener() {
                @Override public void onClick(View v) {
                    WebUrl.switchToWeb(getContext(), "CertificatioIicon");
                }
            });
            tv_follow = findViewById(R.id.tv_follow);
            updateFollow(businessinfoBean.getIsFocues());
            tv_follow.setOnClickListener(new OnClickListener() {
                @Override public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    // The bean is stored under the TAG key, so whoever receives MSG_SUBSCRIBE can
                    // read it back from the bundle.
                    bundle.putSerializable(TAG, businessinfoBean);
                    modelMessage.onTransmit(MSG_SUBSCRIBE, bundle);

                }
            });
            get(R.id.rel_sponsor).setOnClickListener(new OnClickListener() {
                @Override public void onClick(View v) {

                }
            });
        }

    }

    @Override
    public void postBindView(BaseCell baseCell) {
        if (baseCell.extras != null) {
            // The whole extras object is turned back into JSON and parsed; if parsing returns
            // null, setNewViewData does nothing.
            BusinessinfoBean businessinfoBean = GsonUtil.fromJson(baseCell.extras.toString(), BusinessinfoBean.class);
            setNewViewData(businessinfoBean);
        }

    }

    @Override
    public void postUnBindView(BaseCell baseCell) {

    }

    @Override
    public void cellInited(BaseCell baseCell) {

    }

    /**
     * Text and background use different tests: 1 gives the followed text with redius_gary_dc, 0
     * gives the follow text with btn_there, and any other value, such as 2, gives the follow text
     * with redius_gary_dc.
     */
    public void updateFollow(int isFollows) {
        if (isFollows == 1) {
            tv_follow.setText(getRes().getString(R.string.app_followed));
        } else {
            tv_follow.setText(getRes().getString(R.string.app_follow));
        }
        tv_follow.setBackground(getRes().getDrawable(isFollows == 0 ? R.drawable.btn_there : R.drawable.redius_gary_dc));
    }
}
