/*
 * Binds each custom registration question to a row and collects its answer into a
 * MatchSubmitCustomListBean attached to the question item. Type 1 is single choice and type 2
 * multiple choice, both shown through a nested ExamListAdapter. Type 3 is free text in an
 * EditText, and type 4 is an image upload grid run by MatchEnrollUpImgAdapter. Each bind replaces
 * the item's submit bean and rebuilds the answer from check flags on the option beans, or for text
 * from examTexts, so recycled rows keep their answers. Image add and delete taps go out through
 * clickAddPicListener.
 */
package com.fennotor.adapter.match;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fennotor.R;
import com.fennotor.adapter.manager.FullyGridLayoutManager;
import com.fennotor.bean.game.GameSignApplyBean;
import com.fennotor.bean.match.MatchSubmitCustomListBean;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

public class MatchExamAdapter extends BaseQuickAdapter<GameSignApplyBean.MatchCustomListBean, MatchExamAdapter.ViewHolder> {

    public MatchExamAdapter() {
        super(R.layout.lay_match_item_exam);
    }

    public class ViewHolder extends BaseViewHolder {
        public ViewHolder(View view) {
            super(view);
        }
    }

    @Override
    protected void convert(ViewHolder helper, GameSignApplyBean.MatchCustomListBean item) {
        // Numbering is one-based: the row at position 2 is titled "3." followed by the question
        // title.
        int postion = helper.getAdapterPosition();
        int i = postion + 1;
        helper.setText(R.id.tv_title, i + "." + item.getTitle());
        RecyclerView rvList = helper.getView(R.id.recycle_exam_item);
        switch (item.getType()) {
            case 1:
                // Check type 1 labels the question required and 2 optional. Other values set no
                // label text.
                int type = item.getCheckType();
                switch (type) {
                    case 1:
                        helper.setText(R.id.tv_exam_type, "(单选必填)");
                        break;
                    case 2:
                        helper.setText(R.id.tv_exam_type, "(单选非必填)");
                        break;
                }
                // Every bind attaches a new bean that holds the question id. Its answer list is
                // rebuilt from the option check flags on the question beans.
                MatchSubmitCustomListBean bean = new MatchSubmitCustomListBean();
                bean.setMatchCustomId(item.getMatchCustomId());
                item.setSubmitMatchExamBean(bean);
                List<String> list = new ArrayList<>();
                // Seeds the answer list from options already checked, so a choice made before the
                // row was rebound survives.
                addCheckedAnswers(item, bean, list);
                // setGone with true shows a view and with false removes it. For choice questions
                // only the option list is visible.
                helper.setGone(R.id.recycle_exam_item, true);
                helper.setGone(R.id.edit_exam, false);
                helper.setGone(R.id.recycle_up_img, false);
                ExamListAdapter adapter = new ExamListAdapter();
                adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        GameSignApplyBean.MatchCustomListBean.CustomQuestionsListBean mCustomQuestionsListBean = (GameSignApplyBean.MatchCustomListBean.CustomQuestionsListBean) adapter.getData().get(position);
                        // Single choice: tapping an unchecked option first clears every option,
                        // then checks the tapped one. Tapping the checked option leaves it
                        // checked. Example: A checked, tap B, and only B is checked with answers
                        // [B].
                        if (!mCustomQuestionsListBean.isCheckBox()) {
                            for (Object listBean : adapter.getData()) {
                                ((GameSignApplyBean.MatchCustomListBean.CustomQuestionsListBean) listBean).setCheckBox(false);
                            }
                        }
                        mCustomQuestionsListBean.setCheckBox(true);
                        // This is the same list passed to addCheckedAnswers, so clearing and
                        // refilling it replaces the answer in place.
                        list.clear();
                        list.add(mCustomQuestionsListBean.getQuestions());
                        bean.setMatchCustomAnswerList(list);
                        item.setSubmitMatchExamBean(bean);
                        // Redraws every option so the cleared check marks update.
                        adapter.notifyDataSetChanged();
                    }
                });
                rvList.setLayoutManager(new LinearLayoutManager(mContext));
                rvList.setAdapter(adapter);
                // Options are the item's own beans, so check flags set here persist across
                // rebinds.
                adapter.replaceData(item.getCustomQuestionsList());
                break;
            case 2:
                type = item.getCheckType();
                switch (type) {
                    case 1:
                        helper.setText(R.id.tv_exam_type, "(多选必填)");
                        break;
                    case 2:
                        helper.setText(R.id.tv_exam_type, "(多选非必填)");
                        break;
                }
                MatchSubmitCustomListBean submitBean = new MatchSubmitCustomListBean();
                submitBean.setMatchCustomId(item.getMatchCustomId());
                item.setSubmitMatchExamBean(submitBean);
                List<String> questions = new ArrayList<>();
                addCheckedAnswers(item, submitBean, questions);
                helper.setGone(R.id.recycle_exam_item, true);
                helper.setGone(R.id.edit_exam, false);
                helper.setGone(R.id.recycle_up_img, false);
                ExamListAdapter examListAdapter = new ExamListAdapter();
                examListAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        GameSignApplyBean.MatchCustomListBean.CustomQuestionsListBean mCustomQuestionsListBean = (GameSignApplyBean.MatchCustomListBean.CustomQuestionsListBean) adapter.getData().get(position);
                        // Multiple choice toggles the tapped option and adds or removes its text.
                        // Example: check A, then C, giving [A, C]. Unchecking A leaves [C].
                        if (!mCustomQuestionsListBean.isCheckBox()) {
                            mCustomQuestionsListBean.setCheckBox(!mCustomQuestionsListBean.isCheckBox());
                            questions.add(mCustomQuestionsListBean.getQuestions());
                        } else {
                            // Removal is by text, not by position, and takes the first equal
                            // string.
                            questions.remove(mCustomQuestionsListBean.getQuestions());
                            mCustomQuestionsListBean.setCheckBox(!mCustomQuestionsListBean.isCheckBox());
                        }

                        // Sets the list even when it has become empty, unlike the initial seed.
                        submitBean.setMatchCustomAnswerList(questions);
                        item.setSubmitMatchExamBean(submitBean);
                        adapter.notifyDataSetChanged();
                    }
                });
                rvList.setLayoutManager(new LinearLayoutManager(mContext));
                rvList.setAdapter(examListAdapter);
                examListAdapter.replaceData(item.getCustomQuestionsList());
                break;
            case 3:
                int checkType = item.getCheckType();
                switch (checkType) {
                    case 1:
                        helper.setText(R.id.tv_exam_type, "(填空题必填)");
                        break;
                    case 2:
                        helper.setText(R.id.tv_exam_type, "(填空题非必填)");
                        break;
                }
                EditText editExam = helper.getView(R.id.edit_exam);
                helper.setGone(R.id.recycle_exam_item, false);
                helper.setGone(R.id.edit_exam, true);
                helper.setGone(R.id.recycle_up_img, false);
                editExam.setHint(item.getHint());
                MatchSubmitCustomListBean submitExamBean = new MatchSubmitCustomListBean();
                List<String> questions3 = new ArrayList<>();
                submitExamBean.setMatchCustomId(item.getMatchCustomId());
                // A recycled EditText still carries the watcher of the item it showed before. That
                // watcher is kept in the view's tag and removed here, so typing does not write
                // into the earlier item's bean.
                Object oldWatcher = editExam.getTag(R.id.edit_exam);
                if (oldWatcher instanceof TextWatcher) {
                    editExam.removeTextChangedListener((TextWatcher) oldWatcher);
                }
                TextWatcher watcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                        questions3.clear();
                        // Empty text leaves the answer list empty. Otherwise it holds exactly one
                        // string, the whole text.
                        if (TextUtils.isEmpty(s.toString())) {
                            questions3.clear();
                        } else {
                            questions3.add(s.toString());
                        }
                        submitExamBean.setMatchCustomAnswerList(questions3);
                        // Saves the text so a later bind of this item can restore it.
                        examTexts.put(item, s.toString());
                    }
                };
                // Stores this watcher in the tag so the next bind can remove it.
                editExam.setTag(R.id.edit_exam, watcher);
                editExam.addTextChangedListener(watcher);
                // The watcher is attached first so that restoring the saved text fires
                // afterTextChanged and fills this bind's bean. A missing entry gives null, which
                // shows an empty field.
                editExam.setText(examTexts.get(item));
                item.setSubmitMatchExamBean(submitExamBean);
                break;
            case 4:
                helper.setGone(R.id.recycle_exam_item, false);
                helper.setGone(R.id.edit_exam, false);
                helper.setGone(R.id.recycle_up_img, true);
                RecyclerView recyclerView = helper.getView(R.id.recycle_up_img);
                // Three-column grid. A new layout manager and child adapter are built on every
                // bind.
                recyclerView.setLayoutManager(
                        new FullyGridLayoutManager(mContext, 3, GridLayoutManager.VERTICAL, false));
                MatchEnrollUpImgAdapter mMatchEnrollUpImgAdapter = new MatchEnrollUpImgAdapter(mContext);
                // The child adapter keeps the list object returned by getSelectList, so deletions
                // in the grid remove from that object.
                mMatchEnrollUpImgAdapter.setList(item.getSelectList());
                // Limits are set before setAdapter so the holders' range label uses them.
                mMatchEnrollUpImgAdapter.setSelectMax(item.getMax());
                mMatchEnrollUpImgAdapter.setSelectMin(item.getMin());
                recyclerView.setAdapter(mMatchEnrollUpImgAdapter);
                mMatchEnrollUpImgAdapter.setAddPicClickListener(new MatchEnrollUpImgAdapter.onAddPicClickListener() {
                    @Override
                    public void onAddPicClick() {
                        // Passes the question item and the outer row's position at tap time.
                        if (addPicListener != null)
                            addPicListener.onAddPicClick(item, helper.getAdapterPosition());
                    }
                });
                mMatchEnrollUpImgAdapter.setOnItemClickListener(new MatchEnrollUpImgAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position, View v) {

                    }

                    @Override
                    public void onDeleteClick(int positon) {
                        if (addPicListener != null) {
                            // Only the index inside the image grid is passed, not which question
                            // it came from.
                            addPicListener.onDeleteClick(positon);
                        }
                    }
                });
                break;
        }
    }

    private clickAddPicListener addPicListener;

    /**
     * IdentityHashMap compares keys with ==, so two question beans that are equal by equals still
     * keep separate texts.
     */
    private final Map<GameSignApplyBean.MatchCustomListBean, String> examTexts = new IdentityHashMap<>();

    /**
     * Adds the text of every checked option to answers. The list is set on the bean only when at
     * least one option is checked; otherwise the bean's answer list is not set.
     */
    private void addCheckedAnswers(GameSignApplyBean.MatchCustomListBean item, MatchSubmitCustomListBean bean, List<String> answers) {
        for (Object o : item.getCustomQuestionsList()) {
            GameSignApplyBean.MatchCustomListBean.CustomQuestionsListBean q = (GameSignApplyBean.MatchCustomListBean.CustomQuestionsListBean) o;
            if (q.isCheckBox()) {
                answers.add(q.getQuestions());
            }
        }
        if (!answers.isEmpty()) {
            bean.setMatchCustomAnswerList(answers);
        }
    }

    /**
     * Callbacks for image upload questions. onAddPicClick gets the question and the outer row
     * position, and onDeleteClick gets the removed image index.
     */
    public interface clickAddPicListener {

        void onAddPicClick(GameSignApplyBean.MatchCustomListBean item, int adapterPosition);


        void onDeleteClick(int positon);
    }

    public void setAddPicListener(clickAddPicListener addPicListener) {
        this.addPicListener = addPicListener;
    }
}
