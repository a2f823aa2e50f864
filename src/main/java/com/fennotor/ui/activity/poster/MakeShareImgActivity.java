/*
 * Shows the pictures from a ShareImgCommonBean and lets the user pick one from a thumbnail list
 * that stays in step with a pager. The make button stores the chosen picture URL in the bean and
 * passes the bean on by its type: types 1, 2, 5 and 6 open CourseKoiShareImgDialog, types 3, 4 and
 * 7 open MakeSharePosterActivity, and any other type does nothing.
 */
package com.fennotor.ui.activity.poster;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fennotor.R;
import com.fennotor.base.library.route.ViewBinderRouter;
import com.fennotor.base.presenter.BaseActivity;
import com.fennotor.bean.share.ShareImgCommonBean;
import com.fennotor.ui.dialog.CourseKoiShareImgDialog;
import com.fennotor.ui.view.MakeShareDelegate;

@ViewBinderRouter(dataBinder = {}, viewDelegate = MakeShareDelegate.class)
public class MakeShareImgActivity extends BaseActivity<MakeShareDelegate> implements View.OnClickListener {

    private ShareImgCommonBean shareImgCommonBean;

    // The bean travels as a Serializable extra under "intent_01", the same key initBasics reads
    // back.
    public static void newInstance(Context context, ShareImgCommonBean shareImgCommonBean){
        Intent intent = new Intent(context, MakeShareImgActivity.class);
        intent.putExtra("intent_01", shareImgCommonBean);
        context.startActivity(intent);
    }

    @Override
    protected void bindEvenListener() {
        super.bindEvenListener();
        getViewDelegate().setOnClickListener(this,R.id.tv_make_img);
        //切换图片
        getViewDelegate().getLittleListAdapter().setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                // selectIndex is set before notifyDataSetChanged so the redraw marks the tapped
                // thumbnail, and the pager then moves to the same position i.
                getViewDelegate().getLittleListAdapter().selectIndex = i;
                getViewDelegate().getLittleListAdapter().notifyDataSetChanged();
                getViewDelegate().getmViewPager().setCurrentItem(i);
            }
        });
    }

    @Override
    protected void initBasics() {
        super.initBasics();
        // The bean must be present, because its pics array feeds the delegate here and is indexed
        // again in onClick.
        shareImgCommonBean = (ShareImgCommonBean) getIntent().getSerializableExtra("intent_01");
        //公用加载数据
        getViewDelegate().setData(shareImgCommonBean.pics);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_make_img:
                //分享操作
                shareImgCommonBean.sharePicUrl = shareImgCommonBean.pics[getViewDelegate().getSelectIndex()];
                switch (shareImgCommonBean.type){
                    case 1:
                    case 2:
                    case 5:
                    case 6:
                        new CourseKoiShareImgDialog(this, shareImgCommonBean).show();
                        break;
                    case 3:
                    case 4:
                    case 7:
                        MakeSharePosterActivity.newInstance(this, shareImgCommonBean);
                        break;
                }
                break;
        }
    }
}
