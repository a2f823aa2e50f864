/*
 * Binds one form question per row and builds the user's answer into a MatchSubmitCustomListBean
 * that is handed to the question item through setSubmitMatchExamBean. customType picks the mode.
 * Types 1 (single choice) and 2 (multiple choice) show a nested KoiExamListAdapter whose taps edit
 * the answer list. Type 3 is a free-text field whose watcher writes the answer as the user types.
 * Fill-in text is also kept per item in mFillTexts so it survives view recycling, and each bind
 * reads options that are already checked back in through addCheckedAnswers.
 */
package com.fennotor.adapter.koi;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fennotor.R;
import com.fennotor.bean.game.GameSignApplyBean;
import com.fennotor.bean.match.MatchSubmitCustomListBean;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

/**
 * Rows are recycled, so each bind rebuilds the answer bean from the item's option flags or from
 * mFillTexts rather than from what the view last showed.
 */
public class KoiExamAdapter extends BaseQuickAdapter<GameSignApplyBean.MatchCustomListBean, KoiExamAdapter.ViewHolder> {
    private clickAddPicListener addPicListener;
    /**
     * Fill-in text per question item, keyed by object identity so two items with equal fields
     * still keep separate texts; an entry is written on each text change and read back on bind.
     */
    private final Map<GameSignApplyBean.MatchCustomListBean, String> mFillTexts = new IdentityHashMap<>();

    public KoiExamAdapter() {
        super(R.layout.lay_match_item_exam);
    }

    @Override
    protected void convert(ViewHolder helper, GameSignApplyBean.MatchCustomListBean item) {

        // Numbers rows from one: adapter position 0 shows as "1." before the title.
        helper.setText(R.id.tv_title, helper.getAdapterPosition() + 1 + "." + item.getCustomTitle());
        RecyclerView lv = helper.getView(R.id.recycle_exam_item);

        // A customType other than 1, 2 or 3 falls to default and touches no view, so the row keeps
        // whatever visibility and label a previous bind left on it.
        switch (item.getCustomType()) {
            case 1:
                // checkType 1 and 2 choose the required and optional label; any other value leaves
                // the label text unchanged.
                switch (item.getCheckType()) {
                    case 1:
                        helper.setText(R.id.tv_exam_type, "(单选必填)");
                        break;
                    case 2:
                        helper.setText(R.id.tv_exam_type, "(单选非必填)");
                        break;
                    default:
                        break;
                }
                // Every bind installs a new answer bean that carries the custom id and any option
                // already checked. Later taps update it.
                MatchSubmitCustomListBean mMatchAnwsern = new MatchSubmitCustomListBean();
                List<String> customAnswerList = new ArrayList<>();
                mMatchAnwsern.setCustomId(item.getCustomId());
                addCheckedAnswers(item, mMatchAnwsern, customAnswerList);
                item.setSubmitMatchExamBean(mMatchAnwsern);

                // With this library's setGone a true flag shows the view and false hides it, so
                // choice rows show the option list and hide the text box and image list.
                helper.setGone(R.id.recycle_exam_item, true);
                helper.setGone(R.id.edit_exam, false);
                helper.setGone(R.id.recycle_up_img, false);
                // A fresh option adapter is made on each bind; the one-slot array lets the
                // listener below reach it to read and redraw its rows.
                final KoiExamListAdapter[] examListAdapter = {new KoiExamListAdapter()};

                examListAdapter[0].setOnItemChildClickListener(new OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        GameSignApplyBean.MatchCustomListBean.CustomQuestionsListBean localBean = examListAdapter[0].getData().get(position);
                        // Single choice: tapping an unchecked option clears every flag first and
                        // then checks it, while tapping the checked option keeps it checked, so a
                        // choice can be changed but not cleared here. E.g. with B checked, tapping
                        // C leaves only C checked and the answer list becomes [C].
                        if (!localBean.isCheckBox()) {
                            for (GameSignApplyBean.MatchCustomListBean.CustomQuestionsListBean itemChild : examListAdapter[0].getData()) {
                                itemChild.setCheckBox(false);

                            }
                        }

                        localBean.setCheckBox(true);
                        // Cleared before adding, so the list holds exactly the tapped option's
                        // text.
                        customAnswerList.clear();
                        customAnswerList.add(localBean.getCustomQuestions());
                        mMatchAnwsern.setCustomAnswerList(customAnswerList);
                        item.setSubmitMatchExamBean(mMatchAnwsern);
                        examListAdapter[0].notifyDataSetChanged();
                    }
                });
                lv.setLayoutManager(new LinearLayoutManager(mContext));
                lv.setAdapter(examListAdapter[0]);
                examListAdapter[0].replaceData(item.getCustomQuestionsList());
                break;
            case 2:
                switch (item.getCheckType()) {
                    case 1:
                        helper.setText(R.id.tv_exam_type, "(多选必填)");
                        break;
                    case 2:
                        helper.setText(R.id.tv_exam_type, "(多选非必填)");
                        break;
                    default:
                        break;
                }
                // Multiple choice uses one answer list per bind, prefilled with the options
                // already checked, which taps then add to or remove from.
                MatchSubmitCustomListBean mMatchAnwsern1 = new MatchSubmitCustomListBean();
                mMatchAnwsern1.setCustomId(item.getCustomId());
                item.setSubmitMatchExamBean(mMatchAnwsern1);
                List<String> customAnswerList1 = new ArrayList<>();
                addCheckedAnswers(item, mMatchAnwsern1, customAnswerList1);

                helper.setGone(R.id.recycle_exam_item, true);
                helper.setGone(R.id.edit_exam, false);
                helper.setGone(R.id.recycle_up_img, false);
                final KoiExamListAdapter[] examListAdapter1 = {new KoiExamListAdapter()};
                examListAdapter1[0].setOnItemChildClickListener(new OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        GameSignApplyBean.MatchCustomListBean.CustomQuestionsListBean localBean = examListAdapter1[0].getData().get(position);
                        // Each tap toggles the option: an unchecked one is checked and its text
                        // appended, a checked one is unchecked and its text removed. E.g. tapping
                        // A then B gives [A, B]; tapping A again gives [B].
                        if (!localBean.isCheckBox()) {
                            localBean.setCheckBox(!localBean.isCheckBox());
                            customAnswerList1.add(localBean.getCustomQuestions());
                        } else {
                            customAnswerList1.remove(localBean.getCustomQuestions());
                            localBean.setCheckBox(!localBean.isCheckBox());
                        }
                        mMatchAnwsern1.setCustomAnswerList(customAnswerList1);
                        item.setSubmitMatchExamBean(mMatchAnwsern1);
                        examListAdapter1[0].notifyDataSetChanged();
                    }
                });
                lv.setLayoutManager(new LinearLayoutManager(mContext));
                lv.setAdapter(examListAdapter1[0]);
                examListAdapter1[0].replaceData(item.getCustomQuestionsList());
                break;
            case 3:
                switch (item.getCheckType()) {
                    case 1:
                        helper.setText(R.id.tv_exam_type, "(填空题必填)");
                        break;
                    case 2:
                        helper.setText(R.id.tv_exam_type, "(填空题非必填)");
                        break;
                    default:
                        break;
                }
                EditText edit_exam = helper.getView(R.id.edit_exam);
                helper.setGone(R.id.recycle_exam_item, false);
                helper.setGone(R.id.edit_exam, true);
                helper.setGone(R.id.recycle_up_img, false);
                // The watcher of the previous row is detached, then the text is reset to this
                // item's own answer so a recycled EditText does not show another row's answer.
                Object oldWatcher = edit_exam.getTag(R.id.edit_exam);
                // Removal must come before setText below, or the old watcher would fire on the
                // reset and store this item's text under the previous item in mFillTexts.
                if (oldWatcher instanceof TextWatcher) {
                    edit_exam.removeTextChangedListener((TextWatcher) oldWatcher);
                }
                String savedText = mFillTexts.get(item);
                edit_exam.setText(savedText == null ? "" : savedText);
                edit_exam.setHint(item.getCustomHint());

                MatchSubmitCustomListBean mMatchAnwsern3 = new MatchSubmitCustomListBean();
                List<String> customAnswerList3 = new ArrayList<>();
                mMatchAnwsern3.setCustomId(item.getCustomId());
                // A null or empty saved text leaves the answer list unset on the bean.
                if (!TextUtils.isEmpty(savedText)) {
                    customAnswerList3.add(savedText);
                    mMatchAnwsern3.setCustomAnswerList(customAnswerList3);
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
                        // The list is rebuilt from the whole text on each change, so it holds at
                        // most one entry; an empty field leaves it empty but still set on the
                        // bean.
                        customAnswerList3.clear();
                        if (TextUtils.isEmpty(s.toString())) {
                            customAnswerList3.clear();
                        } else {
                            customAnswerList3.add(s.toString());
                        }
                        mMatchAnwsern3.setCustomAnswerList(customAnswerList3);
                        // The text is stored even when empty, so a later bind of this item
                        // restores it.
                        mFillTexts.put(item, s.toString());
                    }
                };
                // Attached after setText, so restoring the saved text does not trigger it, and
                // kept in the view's tag under R.id.edit_exam so the next bind of this view can
                // detach it.
                edit_exam.addTextChangedListener(watcher);
                edit_exam.setTag(R.id.edit_exam, watcher);
                item.setSubmitMatchExamBean(mMatchAnwsern3);
                break;
            default:
                break;
        }
    }

    /**
     * Puts the options already checked into the answer list, so a rebind keeps the answers that
     * the rows show checked.
     */
    private void addCheckedAnswers(GameSignApplyBean.MatchCustomListBean item, MatchSubmitCustomListBean bean, List<String> answers) {
        // A null option list adds nothing. E.g. options A (checked), B, C (checked) give [A, C].
        if (item.getCustomQuestionsList() != null) {
            for (GameSignApplyBean.MatchCustomListBean.CustomQuestionsListBean itemChild : item.getCustomQuestionsList()) {
                if (itemChild.isCheckBox()) {
                    answers.add(itemChild.getCustomQuestions());
                }
            }
        }
        // The list is set on the bean only when at least one option is checked; otherwise the
        // bean's list is left as it was.
        if (!answers.isEmpty()) {
            bean.setCustomAnswerList(answers);
        }
    }

    public void setAddPicListener(clickAddPicListener addPicListener) {
        this.addPicListener = addPicListener;
    }

    public interface clickAddPicListener {
        void onAddPicClick(GameSignApplyBean.MatchCustomListBean matchCustomListBean,int position);
        void onDeleteClick(int position);
    }

    /**
     * Holder type named in the adapter's generic signature; it adds nothing to BaseViewHolder.
     */
    public class ViewHolder extends BaseViewHolder {
        public ViewHolder(View view) {
            super(view);
        }
    }

}
