/*
 * Binds community feed entries into a card with an avatar, a cover image, a favourite icon, text
 * fields and a shortened like count. The cover URL is picked from the item's resource list, and
 * images go through the loader returned by LoaderManager. A tap on the content area opens one of
 * three detail activities, chosen by socialType, passing the item id.
 */
package com.fennotor.adapter.main;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fennotor.R;
import com.fennotor.base.loader.ILoader;
import com.fennotor.base.loader.LoaderManager;
import com.fennotor.bean.community.TangramCommunityListBean;
import com.fennotor.comm.CommunityConstants;
import com.fennotor.ui.activity.community.ArticleDetailsActivity;
import com.fennotor.ui.activity.community.CommunityOriginalDetailActivity;
import com.fennotor.ui.activity.community.CommunityRetWeetDetailActivity;
import com.fennotor.utils.aop.annotation.SingleClick;

public class MainCommunityItemAdapter extends BaseQuickAdapter<TangramCommunityListBean, BaseViewHolder> {

    public MainCommunityItemAdapter() {
        super(R.layout.item_community_burs_view);
    }

    @Override
    protected void convert(BaseViewHolder helper, final TangramCommunityListBean item) {
        ILoader iLoader = LoaderManager.getLoader();
        iLoader.loadNet((ImageView) helper.getView(R.id.iv_buddha), item.getUserImage());
        ImageView iv_displayImg = helper.getView(R.id.iv_displayImg);
        // Stays empty when the list is null, empty or has no COVER entry, and the loader then
        // receives "".
        String pic = "";
        if (item.getSocialListResourcesPicDtos() != null) {
            if (item.getSocialListResourcesPicDtos().size() > 0) {
                // The loop does not stop at a match, so when several resources are COVER the last
                // one wins.
                for (int i = 0; i < item.getSocialListResourcesPicDtos().size(); i++) {
                    String type = item.getSocialListResourcesPicDtos().get(i).getResourceType();
                    if ("COVER".equals(type)) {
                        pic = item.getSocialListResourcesPicDtos().get(i).getResourceUrl();
                    }
                }
            }
        }

        // Only 1 shows the "on" icon, and any other value shows "off".
        int isCollect = item.getIsFaourite();

        ((ImageView) helper.getView(R.id.iv_collection)).setImageDrawable(mContext.getResources().getDrawable(isCollect == 1 ? R.mipmap.iv_main_community_collection_on : R.mipmap.iv_main_community_collection_off));

        iLoader.loadNet(iv_displayImg, pic);

        helper.setText(R.id.tv_introduceName, item.getTitle())
        .setText(R.id.tv_userName, item.getUserName())
                .setText(R.id.tv_userinfo, item.getAgeSex())
                .setText(R.id.tv_like, getPrizeString(String.valueOf(item.getLikeNum())))
        ;

        helper.getView(R.id.lt_contents).setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                // A socialType that matches none of the four constants makes the tap do nothing.
                if (TextUtils.equals(item.getSocialType(), CommunityConstants.TYPE_TRANSPOD)) {
                    CommunityRetWeetDetailActivity.newInstance(mContext, item.getId());
                } else if (TextUtils.equals(item.getSocialType(), CommunityConstants.TYPE_DYNAMICS) || TextUtils.equals(item.getSocialType(), CommunityConstants.TYPE_VIDEO)) {
                    CommunityOriginalDetailActivity.newInstance(mContext, item.getId());
                } else if (TextUtils.equals(item.getSocialType(), CommunityConstants.TYPE_ARTICLE)) {
                    ArticleDetailsActivity.newInstance(mContext, item.getId());
                }
            }
        });
    }

    ///换算点赞数据
    public String getPrizeString(String pra) {
        // Null or empty input is returned unchanged. Values up to and including 10000 are returned
        // as given.
        String price = pra;
        if (!TextUtils.isEmpty(pra)) {
            if (Integer.valueOf(pra) > 10000) {
                // The division is integer, so the fraction is dropped before the Float is made.
                // For example, 25000 gives 2, which is formatted as "2.0万", and 15999 gives
                // "1.0万".
                Float priceF = Float.valueOf(Integer.valueOf(price) / 10000);
                price = priceF + "万";
            }
        }
        return price;
    }

}
