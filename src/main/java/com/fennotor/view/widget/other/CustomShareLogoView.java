/*
 * Shows a share icon that becomes visible and clickable once share data for a poster position is
 * available, either fetched by getPositionShareInfo or passed in through setPositionShareInfo.
 * Both paths end in initListener, which picks the click action from the bean: shareType 1 opens
 * the poster screen with the bean, and any other type gathers the image URLs and opens the poster
 * screen for one image or the multi-image screen for several.
 */
package com.fennotor.view.widget.other;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.fennotor.R;
import com.fennotor.base.network.ApiException;
import com.fennotor.base.network.RequestParams;
import com.fennotor.base.network.ResponseCallback;
import com.fennotor.base.network.URLRequest;
import com.fennotor.bean.other.SharePositionBean;
import com.fennotor.bean.share.ShareImgCommonBean;
import com.fennotor.ui.activity.poster.MakeShareImgActivity;
import com.fennotor.ui.activity.poster.MakeSharePosterActivity;
import com.fennotor.utils.aop.annotation.SingleClick;

public class CustomShareLogoView extends RelativeLayout {

    /**
     * Found by initView; every visibility and click-listener call below assumes it was found in
     * the inflated layout.
     */
    private ImageView iv_share_custom;

    public CustomShareLogoView(Context context) {
        super(context, null);
    }

    public CustomShareLogoView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Only this attribute constructor builds the child layout.
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_custom_share_logo_view, null);
        addView(view);

        iv_share_custom = view.findViewById(R.id.iv_share_custom);
    }

    /**
     * 申请请求
     */
    public void getPositionShareInfo(int posterType) {
        RequestParams params = new RequestParams();
        params.addParams("posterType", posterType);
        URLRequest.getUrlRequest().getPositionShareInfo(getContext(), params, new ResponseCallback<SharePositionBean>() {
            @Override
            public void onSuccess(SharePositionBean sharePositionBean) {
                // The icon is shown and wired only when at least one image comes back; a null bean
                // or an empty list leaves its visibility unchanged.
                if (sharePositionBean != null
                        && sharePositionBean.getImgArr() != null
                        && sharePositionBean.getImgArr().size() > 0) {
                    iv_share_custom.setVisibility(VISIBLE);
                    initListener(sharePositionBean);
                }
            }

            @Override
            public void onError(ApiException apiException) {
                // Hides the icon on failure, even if an earlier call had shown it.
                iv_share_custom.setVisibility(GONE);
            }
        });
    }

    /**
     * 初始化监听
     */
    private void initListener(final SharePositionBean sharePositionBean) {
        // shareType 1 shares the whole bean as a poster; any other value shares its image URLs.
        if (sharePositionBean.shareType == 1) {
            iv_share_custom.setOnClickListener(new OnClickListener() {
                @Override
                @SingleClick
                public void onClick(View v) {
                    //分享海报图片
                    ShareImgCommonBean shareImgCommonBean = new ShareImgCommonBean();
                    shareImgCommonBean.sharePositionBean = sharePositionBean;
                    shareImgCommonBean.type = 7;
                    MakeSharePosterActivity.newInstance(getContext(), shareImgCommonBean);
                }
            });
        } else {
            iv_share_custom.setOnClickListener(new OnClickListener() {
                @Override
                @SingleClick
                public void onClick(View v) {
                    //分享图片
                    String[] pics = new String[sharePositionBean.getImgArr().size()];
                    for (int i = 0; i < sharePositionBean.getImgArr().size(); i++) {
                        pics[i] = sharePositionBean.getImgArr().get(i).getUrl();
                    }
                    sharePositionBean.setPics(pics);

                    if (sharePositionBean.getPics() != null) {
                        ShareImgCommonBean shareImgCommonBean = new ShareImgCommonBean();
                        shareImgCommonBean.sharePositionBean = sharePositionBean;
                        shareImgCommonBean.type = 7;
                        // A single URL goes to the poster screen as sharePicUrl; an empty list
                        // matches neither branch, so nothing opens.
                        if (sharePositionBean.getPics().length == 1) {
                            shareImgCommonBean.sharePicUrl = sharePositionBean.getPics()[0];
                            MakeSharePosterActivity.newInstance(getContext(), shareImgCommonBean);
                        } else if (sharePositionBean.getPics().length > 1) {
                            shareImgCommonBean.pics = sharePositionBean.getPics();
                            MakeShareImgActivity.newInstance(getContext(), shareImgCommonBean);
                        }
                    }
                }
            });
        }
    }

    /**
     * 自己设置分享数据
     */
    public void setPositionShareInfo(final SharePositionBean sharePositionBean) {
        // Skips the request and the empty-image check that onSuccess makes, and wires the click
        // straight from the caller's bean.
        iv_share_custom.setVisibility(VISIBLE);
        initListener(sharePositionBean);
    }
}
