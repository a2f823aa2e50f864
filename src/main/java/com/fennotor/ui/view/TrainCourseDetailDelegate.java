/*
 * Builds the course detail screen. A list is rendered by a TangramEngine from
 * TrainCourseDetailManager, and a back-to-top button appears once the list has scrolled. There is
 * also a bottom bar for enrolling and collecting, and a title-bar share button. Data arrives
 * through setters: JSON arrays replace or feed the engine, setData fills the bottom bar and
 * collection state, and setTorwardData stores the course bean that the share listeners read.
 * initView must run before the engine setters, and setTorwardData must run before any share target
 * is chosen.
 */
package com.fennotor.ui.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.fennotor.R;
import com.fennotor.base.view.TitleDelegate;
import com.fennotor.bean.community.TorwardDetailsBean;
import com.fennotor.bean.train.TrainCourseDetailBean;
import com.fennotor.utils.other.DisplayUtil;
import com.fennotor.view.Module.manager.TrainCourseDetailManager;
import com.tmall.wireless.tangram.TangramEngine;
import com.tmall.wireless.tangram.op.ReplaceCellOp;

import org.json.JSONArray;

public class TrainCourseDetailDelegate extends TitleDelegate{
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.iv_collection)
    ImageView mIvCollection;
    @BindView(R.id.ll_collection)
    LinearLayout mLlCollection;
    @BindView(R.id.ll_bottom_bar)
    LinearLayout ll_bottom_bar;
    @BindView(R.id.iv_scroll_top)
    ImageView iv_scroll_top;

    /**
     * Created in initTangram; setNewEngineData throws a NullPointerException if it is called
     * earlier.
     */
    TangramEngine engine;

    TrainCourseDetailManager tangramManager ;

    /**
     * Running sum of every vertical scroll delta, so it tracks how far the list is from its top;
     * for example, scrolling down 30 then up 25 leaves 5.
     */
    private int scrollTop ; //回滚距离

    private TorwardDetailsBean torwardDetailsBean;
    /**
     * Package-visible so ShareMediaListener can read it; null until setTorwardData runs.
     */
    TrainCourseDetailBean detailBean ;  //传递分享时候使用

    @Override
    public Toolbar getToolbar() {
        return toolbar();
    }

    @Override
    public void initView() {
        setWhiteToolBar(getRes().getString(R.string.train_course_title));

        initTangram();
        // Created here, so setTorwardData always has a bean to fill.
        torwardDetailsBean = new TorwardDetailsBean();
        setTitleRightImagSrc(R.mipmap.ic_logo_more);
        setRightImgListener(new ShareClickListener(this));

    }

    private void initTangram() {
        tangramManager = TrainCourseDetailManager.getInstance();
        // The engine comes from the manager's shared instance and is set to auto-load more before
        // being bound to mRecyclerView.
        engine = tangramManager.registerTokenExCell(getActivity());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        engine.enableAutoLoadMore(true);
        engine.bindView(mRecyclerView);

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Forwarding every scroll lets the engine check for loading more, which
                // enableAutoLoadMore switched on.
                engine.onScrolled();
                scrollTop +=dy;
                // For example, a sum of 11 shows the button, while 10 or less hides it.
                if(scrollTop>10){
                    iv_scroll_top.setVisibility(View.VISIBLE);
                }else {
                    iv_scroll_top.setVisibility(View.GONE);
                }
            }
        });

        iv_scroll_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The smooth scroll's own onScrolled deltas bring scrollTop back down, which hides
                // the button again.
                mRecyclerView.smoothScrollToPosition(0);
            }
        });

        // Leaves 50dp of empty space below the last item of the list.
        mRecyclerView.setPadding(0,0,0, DisplayUtil.dip2px(getActivity(),50));
        engine.setPreLoadNumber(5);
    }



    @Override
    public int getLayoutId() {
        return R.layout.activity_train_course_detail;
    }

    public void setNewEngineData(JSONArray data){
        // Replaces the engine's whole content with the array, while setEngineData hands the array
        // to the engine's original-data consumer instead.
        engine.setData(data);
    }

    public void setEngineData(JSONArray data) {
        try {
            // Exceptions from the consumer are printed and not passed on to the caller.
            engine.asOriginalDataConsumer().accept(data);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setEnginePositionData(ReplaceCellOp data) {
        try {
            // Hands the replace operation to the engine's replace-cell consumer; as with
            // setEngineData, failures are only printed.
            engine.asReplaceCellConsumer().accept(data);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public TangramEngine getEngine () {
        return engine;
    }

    public TrainCourseDetailManager getTangramManager () { return  tangramManager;}

    /**
     * Needs a non-null bean; it sets the bottom bar first, then the collection icon and text from
     * getIsConllect.
     */
    public void setData(TrainCourseDetailBean trainCourseDetailBean) {
        setBottomBarStatus(trainCourseDetailBean);
        updateCollect(trainCourseDetailBean.getIsConllect());
    }

    /**
     * 设置底部bar状态：联盟、课程状态
     * @param trainCourseDetailBean
     */
    private void setBottomBarStatus(TrainCourseDetailBean trainCourseDetailBean) {
        // The two conditions cover above zero and zero-or-less, so exactly one branch runs; above
        // zero, the enroll text becomes the exchange string.
        if (trainCourseDetailBean.getCoursesRepurchaseTime() > 0) {
            setGone(R.id.tv_unionResidue, false);

            ((TextView)get(R.id.tv_enroll)).setText(getRes().getString(R.string.train_course_go_order_exchange));
            ((TextView)get(R.id.tv_enroll)).setTextColor(getRes().getColor(R.color.color_FEFEFE));

        }

        if (trainCourseDetailBean.getCoursesRepurchaseTime() <= 0) {
            // The union-residue visibility set here is then set again by the business-union check:
            // true when the business DTO exists and its union flag is 1, otherwise false.
            setGone(R.id.tv_unionResidue, trainCourseDetailBean.getIsEnd() != 1);

            if (trainCourseDetailBean.getBusinessCoursesDetailsBusinessDto() != null
                    && trainCourseDetailBean.getBusinessCoursesDetailsBusinessDto().getBusinessUnion() == 1) {
                setGone(R.id.tv_unionResidue, true);
            } else {
                setGone(R.id.tv_unionResidue, false);
            }
            setText(R.id.tv_unionResidue, "联盟剩余名额" + trainCourseDetailBean.getUnionNumber() + "人");
            get(R.id.ll_enroll).setEnabled(trainCourseDetailBean.getIsEnd() == 1 ? false : true);
            setText(R.id.tv_enroll, trainCourseDetailBean.getIsEnd() == 1 ?  "报名结束" : "立即抢购");
            get(R.id.ll_enroll).setBackground(trainCourseDetailBean.getIsEnd() == 1 ? getRes().getResources().getDrawable(R.drawable.bg_cccccc_25):getRes().getResources().getDrawable(R.mipmap.iv_enroll_btn_bg));
            ((TextView)get(R.id.tv_enroll)).setTextColor(getRes().getColor(R.color.color_FEFEFE));

        }
    }

    /**
     *  更新收藏状态
     * @param isConllect
     */
    public void updateCollect(int isConllect) {
        // 1 selects icon_new_collection_no and the collection_ok string; any other value,
        // including 0, selects the other pair.
        mIvCollection.setImageDrawable(getRes().getDrawable(isConllect == 1 ? R.mipmap.icon_new_collection_no : R.mipmap.icon_new_collection_off));
        setText(R.id.tv_collection, isConllect == 1 ? getRes().getString(R.string.my_community_collection_ok) : getRes().getString(R.string.my_community_collection));
    }

    public void setTorwardData(TrainCourseDetailBean trainCourseDetailBean) {
        // Kept for sharing; the lines below need getBusinessCoursesDetailsBusinessDto() to be
        // non-null.
        this.detailBean = trainCourseDetailBean;
        torwardDetailsBean.setId(detailBean.getId());
        torwardDetailsBean.setSocialType("COURSES");
        torwardDetailsBean.setCoverUrl(detailBean.getBusinessCoursesDetailsBusinessDto().getPath());
        torwardDetailsBean.setTitle(detailBean.getBusinessCoursesDetailsBusinessDto().getName());
        torwardDetailsBean.setContent(detailBean.getName());
    }

    /**
     * 获取分享的 Logo Url
     */
    final String getShareLogoUrl() {

        // Returns the first course picture, or an empty string when the picture list is null or
        // empty; it needs detailBean to be set.
        return detailBean.getBusinessCoursesPicDtos() != null
                && detailBean.getBusinessCoursesPicDtos().size() > 0 ?
                detailBean.getBusinessCoursesPicDtos().get(0).getPic() : "";
    }
}
