/*
 * Binds community feed posts to RecyclerView rows, using one layout for original posts and a
 * shared repost layout for reposts, activities, matches, courses and the koi type. Each bind in
 * convert fills the author header and counters and wires the click handlers. It then renders
 * type-specific media through setDynamic, setArticle or setVideo, which each show one of three
 * media views and hide the other two. Praise, collection and follow go to the host's
 * onFunctionListener, and shield, report and delete go to the onNotRuleListener. Opening a post is
 * routed by social type in openCommuityDetails. The public type and isDelete fields change how
 * rows render and which dialog options appear, so set them before binding.
 */
package com.fennotor.adapter.community;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fennotor.R;
import com.fennotor.app.MainApplication;
import com.fennotor.base.loader.ILoader;
import com.fennotor.base.loader.LoaderManager;
import com.fennotor.bean.community.CommunityListBean;
import com.fennotor.bean.community.CommunityResourcesListBean;
import com.fennotor.bean.community.CommunityRetWeetBean;
import com.fennotor.comm.CommunityConstants;
import com.fennotor.comm.Res;
import com.fennotor.comm.WebUrl;
import com.fennotor.impl.OnViewClickListeners;
import com.fennotor.impl.ReportViewClickListener;
import com.fennotor.impl.onNotRuleListener;
import com.fennotor.ui.activity.activity.ActivityDetailActivity;
import com.fennotor.ui.activity.community.ArticleDetailsActivity;
import com.fennotor.ui.activity.community.CommunityOriginalDetailActivity;
import com.fennotor.ui.activity.community.CommunityRetWeetDetailActivity;
import com.fennotor.ui.activity.community.TorwardActivity;
import com.fennotor.ui.activity.koi.KoiDetailsNewActivity;
import com.fennotor.ui.activity.match.MatchInfoActivity;
import com.fennotor.ui.activity.mine.CommunityPersonalCenterActivity;
import com.fennotor.ui.activity.train.TrainCourseDetailActivity;
import com.fennotor.ui.dialog.NotRuleDialog;
import com.fennotor.ui.dialog.ReportDialog;
import com.fennotor.utils.aop.annotation.SingleClick;
import com.fennotor.utils.other.AppManager;
import com.fennotor.utils.other.AppUtils;
import com.fennotor.utils.other.DisplayUtil;
import com.fennotor.utils.other.ImageUrlUtil;
import com.fennotor.utils.other.RxTimerUtil;
import com.fennotor.utils.other.StringUtils;
import com.fennotor.view.widget.ClickTextView.ClickAndLinkTextView;
import com.fennotor.view.widget.ClickTextView.URLReplaceSpannableStringBuilder;
import com.fennotor.view.widget.ClickTextView.URLSpannableString;
import com.fennotor.view.widget.other.DividerGridItemDecoration;
import com.fennotor.view.widget.video.CoverVideo;

import java.util.ArrayList;
import java.util.List;

/**
 * Multi-type adapter: the view type of each CommunityListBean selects the layout registered in the
 * constructor, and convert branches on the same type.
 */
public class CommunityListAdapter extends BaseMultiItemQuickAdapter<CommunityListBean, BaseViewHolder> {

    public static final String TAG = "CommunityListAdapter";
    /**
     * Expand label passed to URLSpannableString and StringUtils.toggleEllipsize for every post
     * body this adapter truncates.
     */
    private String full = "全文";
    /**
     * Screen mode set by the host: 3 hides the follow button on every row, and 1 shows region
     * instead of creation time in the family line.
     */
    public int type;
    /**
     * Receives praise, collection and follow taps; there is no null check where it is called, so
     * it should be set before rows can be clicked.
     */
    onFunctionListener functionListener;
    /**
     * Optional receiver for shield, report and delete choices from the rule dialog; each call site
     * checks it for null first.
     */
    private onNotRuleListener notRuleListener;
    /**
     * When true, the rule dialog shows its delete option; when false it shows the other options
     * (see showNotRuleDialog).
     */
    public boolean isDelete = false;

    /**
     * Only TYPE_ORIGINAL gets the original layout; the other five types share the repost layout,
     * so views such as tv_reprint_content and ll_reprint exist only for those types.
     */
    public CommunityListAdapter(List<CommunityListBean> data) {
        super(data);
        addItemType(CommunityListBean.TYPE_ORIGINAL, R.layout.item_community_original);
        addItemType(CommunityListBean.TYPE_REPRINT, R.layout.item_community_reprint);
        addItemType(CommunityListBean.TYPE_ACTIVITY, R.layout.item_community_reprint);
        addItemType(CommunityListBean.TYPE_ACTIVITY_KOI,R.layout.item_community_reprint);
        addItemType(CommunityListBean.TYPE_MATCH,R.layout.item_community_reprint);
        addItemType(CommunityListBean.TYPE_COURSES,R.layout.item_community_reprint);

    }

    @Override
    protected void convert(BaseViewHolder helper, CommunityListBean item) {
        // The avatar is reloaded on every bind, because recycled holders still show the previous
        // row's image.
        LoaderManager.getLoader().loadNet((ImageView) helper.getView(R.id.iv_pic), item.getUserImage());
        // Counters are turned into strings with String.valueOf, so the int overload of setText is
        // not used here; view and address text come from format resources.
        helper.setText(R.id.tv_name, item.getUserName())
                .setText(R.id.tv_view, String.format(Res.getRes().getString(R.string.community_view), item.getBrowseNum()))
                .setText(R.id.tv_address, String.format(Res.getRes().getString(R.string.community_address), item.getLandmark()))
                .setText(R.id.tv_torward, String.valueOf(item.getRetweetNum()))
                .setText(R.id.tv_praise, String.valueOf(item.getLikeNum()))
                .setText(R.id.tv_comment, String.valueOf(item.getCommentNum()))
                .setText(R.id.tv_collection, String.valueOf(item.getFavouriteNum()));
        // With BaseViewHolder.setGone, true means VISIBLE and false means GONE, so an empty
        // landmark hides the address line.
        helper.setGone(R.id.tv_address,!TextUtils.isEmpty(item.getLandmark()));
        //加盟商和商家
        helper.setGone(R.id.iv_alliance, item.getIsBigV()!=0);
        helper.setGone(R.id.iv_bussiness, item.getWhetherBusiness()!=0);

        //是否收藏
        ((TextView)helper.getView(R.id.tv_collection)).setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(item.getIsFaourite() == 0 ? R.mipmap.icon_community_collection : R.mipmap.icon_community_collection_no),null,null,null);

        //是否点赞
        ((TextView)helper.getView(R.id.tv_praise)).setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(item.getIsLike() == 0 ? R.mipmap.icon_community_praise : R.mipmap.icon_community_praise_on),null,null,null);
        // Follow button rules: hidden when type is 3; otherwise, when a user id is present
        // (non-zero), hidden on the user's own posts and shown as followed/unfollowed on others.
        // With id 0 the visibility is left as it was.
        if (type == 3){
            helper.setGone(R.id.tv_follow,false);
        }else if(!(MainApplication.getUserId_2() == 0)){
            if (MainApplication.getUserId_2() == item
                    .getUserId()) {
                helper.setGone(R.id.tv_follow,false);
            } else {
                helper.setGone(R.id.tv_follow,true);
                // isFollow == 1 picks the followed text, gray color and gray background; any other
                // value picks the follow style.
                helper.setText(R.id.tv_follow,mContext.getString(item.getIsFollow() == 1?R.string.app_followed:R.string.app_follow));
                ((TextView)helper.getView(R.id.tv_follow)).setTextColor(mContext.getResources().getColor(item.getIsFollow() == 1 ? R.color.color_cccccc : R.color.color_3DBED9));
                helper.getView(R.id.tv_follow).setBackground(mContext.getResources().getDrawable(item.getIsFollow() == 1 ? R.drawable.bg_activity_state_gray : R.drawable.bg_activity_state));
            }
        }

        // Family line: region plus age/sex when type is 1, otherwise creation time, two spaces and
        // age/sex; an empty age/sex adds nothing.
        if (type == 1) {
            helper.setText(R.id.tv_family, item.getRegionName() + (TextUtils.isEmpty(item.getAgeSex()) ? "" : item.getAgeSex()));
        } else {
            helper.setText(R.id.tv_family, item.getCreateAt() + "  " + (TextUtils.isEmpty(item.getAgeSex()) ? "" : item.getAgeSex()));
        }
        // Both badge icons open the same web page key.
        helper.getView(R.id.iv_alliance).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebUrl.switchToWeb(mContext, "CertificatioIicon");
            }
        });
        helper.getView(R.id.iv_bussiness).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebUrl.switchToWeb(mContext, "CertificatioIicon");
            }
        });
        // Tapping the post body or the comment button runs the same routing in
        // openCommuityDetails.
        helper.getView(R.id.ll_post).setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                openCommuityDetails(item);
            }
        });
        helper.getView(R.id.iv_pic).setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                // Author pages open only for user types other than "BUSINESS"; tapping a business
                // avatar does nothing.
                if (!TextUtils.equals(item.getUserType(),"BUSINESS")){
                    CommunityPersonalCenterActivity.newInstance(mContext,item.getUserId());
                }
            }
        });
        helper.getView(R.id.fl_torward).setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                TorwardActivity.newInstance(mContext,item);

            }
        });
        helper.getView(R.id.fl_praise).setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                functionListener.praise(item);
            }
        });
        helper.getView(R.id.fl_comment).setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                openCommuityDetails(item);
            }
        });
        helper.getView(R.id.fl_collection).setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                functionListener.collection(item);
            }
        });
        helper.getView(R.id.tv_follow).setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                functionListener.follow(item);
            }
        });
        helper.getView(R.id.ft_violation).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The adapter position is read at click time rather than bind time, so it reflects
                // moves made after binding.
                showNotRuleDialog(item,helper.getAdapterPosition());
            }
        });
        switch (item.getItemType()) {
            case CommunityListBean.TYPE_ORIGINAL:
                // Original dynamics: every RES_IMAGE URL, kept in resource order, is gathered into
                // the picture grid.
                if (TextUtils.equals(item.getSocialType(), CommunityConstants.TYPE_DYNAMICS)) {
                    ArrayList<String> list = new ArrayList<>();
                    for (CommunityResourcesListBean bean1 : item.getSocialListResourcesPicDtos()) {
                        if (TextUtils.equals(bean1.getResourceType(), CommunityConstants.RES_IMAGE)) {
                            list.add(bean1.getResourceUrl());
                        }
                    }
                    setDynamic(helper, list,1,item);
                }
                // Each RES_COVER resource calls setArticle, so when there are several covers the
                // last one is the one shown.
                if (TextUtils.equals(item.getSocialType(), CommunityConstants.TYPE_ARTICLE)) {
                    for (CommunityResourcesListBean bean1 : item.getSocialListResourcesPicDtos()) {
                        if (TextUtils.equals(bean1.getResourceType(), CommunityConstants.RES_COVER)) {
                            setArticle(helper, bean1.getResourceUrl());
                        }
                    }
                }
                // cover holds the most recent RES_COVER seen so far, so a cover placed after the
                // video is not used. Example: [COVER c, VIDEO v] gives setVideo(c, v), while
                // [VIDEO v, COVER c] gives setVideo("", v).
                if (TextUtils.equals(item.getSocialType(), CommunityConstants.TYPE_VIDEO)){
                    String cover = "";
                    for (CommunityResourcesListBean bean1 : item.getSocialListResourcesPicDtos()) {
                        if (TextUtils.equals(bean1.getResourceType(), CommunityConstants.RES_COVER)) {
                            cover = bean1.getResourceUrl();
                        }
                        if (TextUtils.equals(bean1.getResourceType(), CommunityConstants.RES_VIDEO)) {
                            setVideo(helper,cover,bean1.getResourceUrl());
                        }
                    }
                }
                break;
            case CommunityListBean.TYPE_REPRINT:
                ClickAndLinkTextView tv_reprint_content  = helper.getView(R.id.tv_reprint_content);
                CommunityRetWeetBean retWeetBean = item.getRetWeetSocialDto();
                // With no reposted post, this return leaves convert entirely, so the tv_content
                // text at the end is not refreshed for this row.
                if (retWeetBean == null){
                    return;
                }
                // Topic titles from the reposted post, in list order, are passed to the span
                // builders; the array stays empty when the list is null or empty.
                String topicstring[] = {};
                if (retWeetBean.getSocialTopicListDtos() != null &&retWeetBean.getSocialTopicListDtos().size() > 0){
                    topicstring = new String[retWeetBean.getSocialTopicListDtos().size()];
                    for (int i = 0 ; i < retWeetBean.getSocialTopicListDtos().size(); i ++){
                        topicstring[i] = retWeetBean.getSocialTopicListDtos().get(i).getTitle();
                    }
                }
                // A reposted article shows its title, up to 7 lines with an end ellipsis, prefixed
                // by the repost string and a colon via addTextHead.
                if (TextUtils.equals(retWeetBean.getSocialType(),CommunityConstants.TYPE_ARTICLE)){
                    URLSpannableString articleString = new URLSpannableString(mContext,retWeetBean.getTitle(),full,topicstring);
                    tv_reprint_content.setMaxLines(7);
                    tv_reprint_content.setEllipsize(TextUtils.TruncateAt.END);
                    tv_reprint_content.setVisibility(View.VISIBLE);
                    tv_reprint_content.setTextColor(Res.getRes().getColor(R.color.color_333333));
                   tv_reprint_content.setText(addTextHead(retWeetBean,articleString.toString()));
                }else {
                    // For non-article reposts, each RES_TEXT resource sets the text or hides the
                    // view, so the last text resource decides the final state; a null resource
                    // list leaves the view unchanged.
                    for (int j = 0; retWeetBean.getSocialDetailResourcesPicDto() != null && j < retWeetBean.getSocialDetailResourcesPicDto().size(); j++) {
                        if (TextUtils.equals(retWeetBean.getSocialDetailResourcesPicDto().get(j).getResourceType(), CommunityConstants.RES_TEXT)) {
                            if (TextUtils.isEmpty(retWeetBean.getSocialDetailResourcesPicDto().get(j).getResourceBody())) {
                                tv_reprint_content.setVisibility(View.GONE);
                            } else {
                                StringUtils.toggleEllipsize(mContext, tv_reprint_content, 7, retWeetBean.getSocialDetailResourcesPicDto().get(j).getResourceBody(), full,topicstring);
                                tv_reprint_content.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }
                // Counters of the reposted post itself, separate from the outer counters bound
                // above.
                helper.setText(R.id.tv_reprint_torward,retWeetBean.getRetweetNum())
                .setText(R.id.tv_reprint_praise,retWeetBean.getLikeNum())
                .setText(R.id.tv_reprint_comment,retWeetBean.getCommentNum())
                .setText(R.id.tv_reprint_collection,retWeetBean.getFavouriteNum());
                helper.getView(R.id.ll_reprint).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Dynamics, video and article open with the reposted post's getRetWeetId,
                        // while activity, match, course and koi targets use the outer item's
                        // getReweetId; unmatched types do nothing.
                        if (TextUtils.equals(retWeetBean.getSocialType(),CommunityConstants.TYPE_DYNAMICS) || TextUtils.equals(retWeetBean.getSocialType(),CommunityConstants.TYPE_VIDEO)){
                            CommunityOriginalDetailActivity.newInstance(mContext,retWeetBean.getRetWeetId());
                        }else if (TextUtils.equals(retWeetBean.getSocialType(),CommunityConstants.TYPE_ARTICLE)){
                            ArticleDetailsActivity.newInstance(mContext,retWeetBean.getRetWeetId());
                        }else if (TextUtils.equals(retWeetBean.getSocialType(),CommunityConstants.TYPE_ACTIVITY)){
                            ActivityDetailActivity.newInstance(mContext,item.getReweetId());
                        }else if (TextUtils.equals(retWeetBean.getSocialType(),CommunityConstants.TYPE_MATCH)){
                            MatchInfoActivity.newInstance(mContext,item.getReweetId());
                        }else if (TextUtils.equals(retWeetBean.getSocialType(),CommunityConstants.TYPE_COURSES)){
                            TrainCourseDetailActivity.newInstance(mContext,item.getReweetId());
                        }else if (TextUtils.equals(retWeetBean.getSocialType(),CommunityConstants.TYPE_ACTIVITYFISH)){
                            // The koi detail screen is started from the foreground activity
                            // reported by AppManager, not from mContext.
                            KoiDetailsNewActivity.newInstance(AppManager.getInstance().currentActivity(),item.getReweetId(),"XZB","");
                        }
                    }
                });
                // The media blocks below follow the same rules as the original branch, but read
                // getSocialDetailResourcesPicDto with null guards and use the narrower repost
                // picture width (type 2).
                if (TextUtils.equals(retWeetBean.getSocialType(), CommunityConstants.TYPE_DYNAMICS)) {
                    ArrayList<String> list = new ArrayList<>();
                    for (int i = 0; retWeetBean.getSocialDetailResourcesPicDto()!=null && i < retWeetBean.getSocialDetailResourcesPicDto().size(); i++) {
                        if (TextUtils.equals(retWeetBean.getSocialDetailResourcesPicDto().get(i).getResourceType(), CommunityConstants.RES_IMAGE)) {
                            list.add(retWeetBean.getSocialDetailResourcesPicDto().get(i).getResourceUrl());
                        }
                    }
                    setDynamic(helper, list,2,item);
                }
                if (TextUtils.equals(retWeetBean.getSocialType(), CommunityConstants.TYPE_ARTICLE)) {
                    for (int i = 0; retWeetBean.getSocialDetailResourcesPicDto() !=null&&i < retWeetBean.getSocialDetailResourcesPicDto().size(); i++) {
                        if (TextUtils.equals(retWeetBean.getSocialDetailResourcesPicDto().get(i).getResourceType(), CommunityConstants.RES_COVER)) {
                            setArticle(helper, retWeetBean.getSocialDetailResourcesPicDto().get(i).getResourceUrl());
                        }
                    }
                }
                if (TextUtils.equals(retWeetBean.getSocialType(),CommunityConstants.TYPE_VIDEO)){
                    String cover = "";
                    for (int i = 0; retWeetBean.getSocialDetailResourcesPicDto() != null && i < retWeetBean.getSocialDetailResourcesPicDto().size(); i++) {
                        if (TextUtils.equals(retWeetBean.getSocialDetailResourcesPicDto().get(i).getResourceType(), CommunityConstants.RES_COVER)) {
                            cover = retWeetBean.getSocialDetailResourcesPicDto().get(i).getResourceUrl();
                        }
                        if (TextUtils.equals(retWeetBean.getSocialDetailResourcesPicDto().get(i).getResourceType(), CommunityConstants.RES_VIDEO)) {
                            setVideo(helper,cover,retWeetBean.getSocialDetailResourcesPicDto().get(i).getResourceUrl());
                        }
                    }
                }
                break;
            // Activity, match, course and koi rows show business name joined with the total name
            // as a 7-line text, and their cover through the article view.
            case CommunityListBean.TYPE_ACTIVITY:
            case CommunityListBean.TYPE_MATCH:
            case CommunityListBean.TYPE_COURSES:
            case CommunityListBean.TYPE_ACTIVITY_KOI:
                ClickAndLinkTextView tv_reprint_content2  = helper.getView(R.id.tv_reprint_content);
                tv_reprint_content2.setVisibility(View.VISIBLE);
                // The article title view is hidden for these types, so only the cover from
                // setArticle shows.
                helper.getView(R.id.tv_article).setVisibility(View.GONE);
                String string[] = {};
                URLSpannableString articleString = new URLSpannableString(mContext,item.getBusinessName()+item.getTotalName(),full,string);
                tv_reprint_content2.setMaxLines(7);
                tv_reprint_content2.setEllipsize(TextUtils.TruncateAt.END);
                tv_reprint_content2.setVisibility(View.VISIBLE);
                tv_reprint_content2.setText(articleString.toString());
                tv_reprint_content2.setTextColor(Res.getRes().getColor(R.color.color_333333));
                setArticle(helper,item.getTotalUrl());
                break;
            default:
                break;
        }
        //图文类文字显示内容
        ClickAndLinkTextView tv_reprint_content = helper.getView(R.id.tv_content);
        tv_reprint_content.setText("");
        // Topic titles of this post, passed as the last argument to the span builders; the array
        // stays empty if there are none.
        String[] topicsArray = {};
        if (item.getSocialTopicListDtos() != null &&item.getSocialTopicListDtos().size() > 0){
            topicsArray = new String[item.getSocialTopicListDtos().size()];
            for (int i = 0 ; i < item.getSocialTopicListDtos().size(); i ++){
                topicsArray[i] = item.getSocialTopicListDtos().get(i).getTitle();
            }
        }
        // Articles show their title wrapped in a URLReplaceSpannableStringBuilder, so the spans
        // are kept; other types take their text from RES_TEXT resources.
        if (TextUtils.equals(item.getSocialType(),CommunityConstants.TYPE_ARTICLE)){
            tv_reprint_content.setMaxLines(7);
            tv_reprint_content.setEllipsize(TextUtils.TruncateAt.END);
            tv_reprint_content.setVisibility(View.VISIBLE);
            URLSpannableString articleString = new URLSpannableString(mContext,item.getTitle(),full,topicsArray);
            tv_reprint_content.setText(new URLReplaceSpannableStringBuilder().append(articleString));
            tv_reprint_content.setTextColor(Res.getRes().getColor(R.color.color_333333));
        }else {
        // As in the repost branch, the last RES_TEXT resource decides the text and visibility;
        // with no text resource the view stays visible with the empty text set above.
        for (int i = 0; i < item.getSocialListResourcesPicDtos().size(); i++) {
            if (TextUtils.equals(item.getSocialListResourcesPicDtos().get(i).getResourceType(), CommunityConstants.RES_TEXT)) {
                if (TextUtils.isEmpty(item.getSocialListResourcesPicDtos().get(i).getResourceBody())) {
                    tv_reprint_content.setVisibility(View.GONE);
                } else {
                    StringUtils.toggleEllipsize(mContext, tv_reprint_content, 7, item.getSocialListResourcesPicDtos().get(i).getResourceBody(), full, topicsArray);
                    tv_reprint_content.setVisibility(View.VISIBLE);
                }
                }
            }
        }
    }

    /**
     * Builds "repostString:body" and colors the "repostString:" prefix black through
     * AppUtils.fillColor, then returns it as a String.
     */
    private String addTextHead(CommunityRetWeetBean retWeetBean,String body) {
        return AppUtils.fillColor(mContext, retWeetBean.getRetWeetString()
                + ":" + body, retWeetBean.getRetWeetString()+":", R.color.black).toString();
    }

    /**
     * Reposts and the activity, koi, match and course types all open the repost detail screen with
     * item.getId(); dynamics and video open the original detail screen; articles open the article
     * screen; any other type does nothing.
     */
    final void openCommuityDetails(CommunityListBean item){
        if (TextUtils.equals(item.getSocialType(), CommunityConstants.TYPE_TRANSPOD)||TextUtils.equals(item.getSocialType(), CommunityConstants.TYPE_ACTIVITY)
                ||TextUtils.equals(item.getSocialType(), CommunityConstants.TYPE_ACTIVITYFISH)||TextUtils.equals(item.getSocialType(), CommunityConstants.TYPE_MATCH)
                ||TextUtils.equals(item.getSocialType(), CommunityConstants.TYPE_COURSES)){
            CommunityRetWeetDetailActivity.newInstance(mContext,item.getId());
        }else if (TextUtils.equals(item.getSocialType(),CommunityConstants.TYPE_DYNAMICS) || TextUtils.equals(item.getSocialType(),CommunityConstants.TYPE_VIDEO)){
            CommunityOriginalDetailActivity.newInstance(mContext,item.getId());
        }else if (TextUtils.equals(item.getSocialType(),CommunityConstants.TYPE_ARTICLE)){
            ArticleDetailsActivity.newInstance(mContext,item.getId());
        }
    }

    /**
     * Shows the picture grid and hides the article and video views. type 1 sizes cells for the
     * original layout (113 dp) and any other value for the repost layout (103 dp).
     */
    private void setDynamic(BaseViewHolder helper, ArrayList<String> arrayList,int type,final CommunityListBean item) {
        helper.setGone(R.id.rv_pics, true)
                .setGone(R.id.rl_article, false)
                .setGone(R.id.videoplayer,false);
        int picWidth;
        if (type == 1){
            picWidth = DisplayUtil.dip2px(mContext, 113);
        }else {
            picWidth= DisplayUtil.dip2px(mContext, 103);
        }
        RecyclerView rv_pics = helper.getView(R.id.rv_pics);
        rv_pics.setNestedScrollingEnabled(false);
        // Grid shape follows the picture count: 1 or 2 pictures get that many columns, 4 get a 2×2
        // grid, and 3, 0 or 5+ get 3 columns. Example: 4 repost pictures give 2 columns and a
        // width of 2 × dip2px(103).
        switch (arrayList.size()) {
            case 1:
            case 2:
                // An explicit width of columns × picWidth keeps small grids from stretching across
                // the row.
                rv_pics.setLayoutParams(new LinearLayout.LayoutParams(arrayList.size() * picWidth, LinearLayout.LayoutParams.WRAP_CONTENT));
                rv_pics.setLayoutManager(new GridLayoutManager(mContext, arrayList.size()));
                break;
            case 3:
            default:
                rv_pics.setLayoutParams(new LinearLayout.LayoutParams(picWidth * 3, LinearLayout.LayoutParams.WRAP_CONTENT));
                rv_pics.setLayoutManager(new GridLayoutManager(mContext, 3));
                break;
            case 4:
                rv_pics.setLayoutParams(new LinearLayout.LayoutParams(picWidth * 2, LinearLayout.LayoutParams.WRAP_CONTENT));
                rv_pics.setLayoutManager(new GridLayoutManager(mContext, 2));
                break;
        }
        // Holders are recycled, so the 5 dp white divider is added only once; adding it on every
        // bind would stack the spacing.
        if (rv_pics.getItemDecorationCount() == 0) {
            rv_pics.addItemDecoration(new DividerGridItemDecoration(mContext, DisplayUtil.dip2px(mContext, 5), R.color.white));
        }
        // A new picture adapter is made on each bind, sized to the same cell width used for the
        // grid.
        CommunityPicAdapter picAdapter = new CommunityPicAdapter(picWidth);
        rv_pics.setAdapter(picAdapter);
        picAdapter.replaceData(arrayList);
        // Taps on the grid outside a picture open the original detail screen with the outer item's
        // id, even for reposts.
        rv_pics.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommunityOriginalDetailActivity.newInstance(mContext,item.getId());
            }
        });
        picAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A picture tap opens the full-size viewer over the whole list at the tapped
                // index.
                ImageUrlUtil.openBigPicByIndex(mContext, arrayList, position);
            }
        });
    }

    /**
     * Shows the article cover area and hides the grid and video, then loads img with 6 dp rounded
     * corners and the same placeholder for loading and error.
     */
    private void setArticle(BaseViewHolder helper, String img) {
        helper.setGone(R.id.rv_pics, false)
                .setGone(R.id.rl_article, true)
                .setGone(R.id.videoplayer,false);
        LoaderManager.getLoader().RoundedCornersTransformation(img, (ImageView) helper.getView(R.id.iv_cover), new ILoader.Options(R.mipmap.ic_load_img_bg, R.mipmap.ic_load_img_bg),DisplayUtil.dip2px(mContext,6));
    }
    /**
     * Shows the video player and hides the grid and article views, then sets up the cover and URL
     * lazily so nothing plays until the user starts it.
     */
    private void setVideo(BaseViewHolder helper,String img,String url){
        helper.setGone(R.id.rv_pics,false)
                .setGone(R.id.rl_article,false)
                .setGone(R.id.videoplayer,true);
        final CoverVideo videoPlayer = helper.getView(R.id.videoplayer);
        videoPlayer.loadCoverImage(img, R.mipmap.ic_load_img_bg);
        videoPlayer.setUpLazy(url, true, null, null, "");
        videoPlayer.getTitleTextView().setVisibility(View.GONE);
        videoPlayer.getBackButton().setVisibility(View.GONE);
        // The fullscreen button opens a window fullscreen from mContext instead of using the
        // player's built-in handling.
        videoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                videoPlayer.startWindowFullscreen(mContext, false, true);
            }
        });
        // Tag plus adapter position identify which row's player is active, so the video library
        // can tell when the playing row scrolls away or is reused.
        videoPlayer.setPlayTag(TAG);
        //根据滑动的下标为标准，那么现在滑动到哪个下标就是哪个，照顾GridView
        videoPlayer.setPlayPosition(helper.getAdapterPosition());
        // The remaining flags set auto-fullscreen by video size, keep playing on audio focus loss,
        // animate fullscreen, and turn off touch gestures.
        videoPlayer.setAutoFullWithSize(true);
        videoPlayer.setReleaseWhenLossAudio(false);
        videoPlayer.setShowFullAnimation(true);
        videoPlayer.setIsTouchWiget(false);

    }
    /**
     * 屏蔽、未遵守规则
     */
    private  void showNotRuleDialog(CommunityListBean    item, int position){
        // isDelete switches the dialog between its delete option and its other options, which are
        // hidden in delete mode.
        NotRuleDialog notRuleDialog = new NotRuleDialog(mContext);
        notRuleDialog.setDeleteVisibility(isDelete);
        notRuleDialog.setGoneView(!isDelete);
        notRuleDialog.setOnViewClickListeners(new OnViewClickListeners() {
            @Override
            public void onClick(View v, int which) {
                // The dialog is dismissed before any action so it never stays open after a choice.
                notRuleDialog.dismiss();
                switch (v.getId()){
                    case R.id.black://屏蔽主帖
                        if(notRuleListener!=null){
                            notRuleListener.onShield(item,position);
                        }
                        break;
                    case R.id.report://举报
                        // The report dialog opens after a 200 ms timer, once the first dialog has
                        // closed; the chosen reasons go to onReport together with the captured
                        // position.
                        RxTimerUtil.timer(200, new RxTimerUtil.IRxNext() {
                            @Override
                            public void doNext(long number) {
                                ReportDialog reportDialog = new ReportDialog(mContext);
                                reportDialog.setOnReportViewClickListener(new ReportViewClickListener() {
                                    @Override
                                    public void onReportViewClick(String otherReason, String reason) {
                                        if(notRuleListener!=null){
                                            notRuleListener.onReport(item,reason,otherReason,position);
                                        }
                                        reportDialog.dismiss();
                                    }
                                });
                                reportDialog.show();
                            }
                        });
                        break;
                    // Delete only tells the listener; removing the row from the data is left to
                    // the listener.
                    case R.id.delete://删除
                        if(notRuleListener!=null){
                            notRuleListener.onDelete(item,position);
                        }
                        break;
                }
            }
        });
        notRuleDialog.show();
    }

    /**
     * 是否需要删除
     */
    public void setDeleteDialog(boolean isDelete){
        // Takes effect for the next dialog opened; dialogs already showing are not updated.
        this.isDelete = isDelete;
    }


    public void setFunctionListener(onFunctionListener functionListener) {
        // Should be set before any row can be clicked, since praise, collection and follow call
        // this listener without a null check.
        this.functionListener = functionListener;
    }

    /**
     * May stay null; the dialog actions then do nothing beyond closing the dialog.
     */
    public void setNotRuleListener(onNotRuleListener notRuleListener) {
        this.notRuleListener = notRuleListener;
    }

    /**
     * Callbacks for the row's praise, collection and follow buttons; each gets the bound item, and
     * any state update or rebind is up to the implementer.
     */
    public interface onFunctionListener {
        void praise(CommunityListBean item);
        void collection(CommunityListBean item);
        void follow(CommunityListBean item);
    }

}
