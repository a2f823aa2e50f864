/*
 * Binds recommended entries to rows with a name, address, halved score, network picture and a
 * label icon chosen from the first course code. Taps on lt_contents are registered as child
 * clicks, so they reach the adapter's item-child click listener along with this row's position.
 */
package com.fennotor.adapter.train;

import android.widget.ImageView;
import android.widget.RatingBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fennotor.R;
import com.fennotor.base.loader.LoaderManager;
import com.fennotor.bean.train.TrainFriendsLikeBean;
import com.fennotor.comm.Res;

public class TrainFriendsLikeAdaper extends BaseQuickAdapter<TrainFriendsLikeBean, BaseViewHolder> {


    public TrainFriendsLikeAdaper() {

        super(R.layout.train_like_view_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, TrainFriendsLikeBean item) {

        helper.setText(R.id.name, item.getName())
                .setText(R.id.tv_address, item.getAddr());

        // A score of 0 sets the text "0" and clears the rating bar.
        if (item.getScore()==0){
            helper.setText(R.id.tv_fraction,"0");
            ((RatingBar) helper.getView(R.id.patingbar)).setRating(0);
        }else {
            // The rating bar and tv_fraction both get half the score.
            RatingBar rb = helper.getView(R.id.patingbar);
            float score = (item.getScore() / 2);
            rb.setRating(score);
            helper.setText(R.id.tv_fraction, "" + score );
        }


        ImageView ivImg = helper.getView(R.id.iv_displayImg);

        LoaderManager.getLoader().loadNet(ivImg, item.getPic());

        // Works together with setOnItemChildClickListener on the adapter; without such a listener,
        // the tap does nothing.
        helper.addOnClickListener(R.id.lt_contents);


        if (item.getCoursesDtos() != null && item.getCoursesDtos().length > 0) {

            // Only the first code counts: 100 to 105 each pick one label icon. Any other code, or
            // a null or empty array, leaves label_item as it was.
            switch (item.getCoursesDtos()[0]) {
                //课程 100艺术、101科学、102技能、103运动、104外语、105学前
                case 100:

                    helper.setImageDrawable(R.id.label_item, Res.getRes().getDrawable(R.mipmap.icon_art_j));
                    break;

                case 101:

                    helper.setImageDrawable(R.id.label_item, Res.getRes().getDrawable(R.mipmap.icon_science_j));
                    break;

                case 102:

                    helper.setImageDrawable(R.id.label_item, Res.getRes().getDrawable(R.mipmap.icon_course_j));
                    break;

                case 103:

                    helper.setImageDrawable(R.id.label_item, Res.getRes().getDrawable(R.mipmap.icon_sports_j));
                    break;

                case 104:

                    helper.setImageDrawable(R.id.label_item, Res.getRes().getDrawable(R.mipmap.icon_foreign_languages_j));
                    break;

                case 105:

                    helper.setImageDrawable(R.id.label_item, Res.getRes().getDrawable(R.mipmap.icon_preschool_j));
                    break;

            }
        }
    }
}
