/*
 * Backs the screen for writing a community article: a cover image, a title field, a rich text body
 * and a bottom bar. The hosting screen reaches these widgets through the getters. On submit it
 * reads the title through getSubmitDynamicBean and the body through getEditData. Picked images go
 * in through insertImagesSync and the cover through setArticleCopy.
 */
package com.fennotor.ui.view;

import android.text.Editable;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.fennotor.R;
import com.fennotor.app.GlideApp;
import com.fennotor.base.view.TitleDelegate;
import com.fennotor.bean.community.SubmitDynamicBean;
import com.fennotor.bean.community.TopicBean;
import com.fennotor.view.widget.communciton.DynamicBottomBar;
import com.fennotor.view.widget.edittext.REditText;
import com.fennotor.view.widget.richEdit.RichTextEditor;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class SubmitArticleDelegate extends TitleDelegate {

    @BindView(R.id.bottom_toolbar)
    DynamicBottomBar bottomBar;

    @BindView(R.id.iv_head)
    ImageView mIvHead;
    @BindView(R.id.edt_title)
    REditText mEdtTitle;
    @BindView(R.id.edt_content)
    RichTextEditor mEdtContent;

    private SubmitDynamicBean submitDynamicBean;

    @Override
    public void initView() {
        setWhiteToolBar(getRes().getString(R.string.community_submit_article));
        setLeftTitle(getRes().getString(R.string.community_topic_cancel));
        setRightTitle(getRes().getString(R.string.community_submit));
        // The bean is created once here, so getSubmitDynamicBean keeps returning the same object
        // and later calls simply refresh its title.
        submitDynamicBean = new SubmitDynamicBean();
    }

    @Override
    public Toolbar getToolbar() {
        return toolbar();
    }

    public DynamicBottomBar getBottomBar() {
        return bottomBar;
    }

    public REditText getmEdtTitle() {
        return mEdtTitle;
    }

    public RichTextEditor getmEdtContent() {
        return mEdtContent;
    }

    /**
     * Copies the current title text into the bean on every call, so the caller gets what is typed
     * now, not what was there at creation.
     */
    public SubmitDynamicBean getSubmitDynamicBean() {
        submitDynamicBean.setTitle(mEdtTitle.getText().toString());
        return submitDynamicBean;
    }

    /**
     * When s is non-empty, one character just before the selection end is removed, then the topic
     * name is inserted at the cursor and the cursor moves to the end. Example: title "abc#" with
     * the cursor at 4 and s "#" becomes "abc", then "abcTopic", with the cursor at 8.
     */
    public void setTopic(TopicBean topicBean, String s) {
        Editable editable = mEdtTitle.getText();
        if (!TextUtils.isEmpty(s)) {
            int end = mEdtTitle.getSelectionEnd();
            editable.replace(end - 1, end, "");
        }
        editable.insert(mEdtTitle.getSelectionStart(), topicBean.getName());
        mEdtTitle.setSelection(mEdtTitle.length());
    }

    public void setArticleCopy(List<String> list) {
        // A null or empty list leaves the current cover as it is. Otherwise only the first path is
        // loaded, center-cropped, with the same image shown while loading and on failure.
        if (list != null && list.size() > 0) {
            GlideApp.with(getActivity())
                    .load(list.get(0))
                    .centerCrop()
                    .error(R.mipmap.ic_load_img_bg)
                    .placeholder(R.mipmap.ic_load_img_bg)
                    .into(mIvHead);
        }
    }

    /**
     * The work runs asynchronously: paths are emitted on an io thread, and each one is inserted
     * into the editor on the main thread in list order. A success toast follows the last image.
     * Any exception during emission goes to onError, which shows the failure text followed by the
     * exception message.
     */
    public void insertImagesSync(final List<String> list) {
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(final ObservableEmitter<String> e) {
                try {
                    // The editor is measured with size 0 in both directions, which in Android
                    // means an unspecified size, before any path is emitted.
                    mEdtContent.measure(0, 0);
                    for (String imagePath : list) {
                        e.onNext(imagePath);
                    }
                    e.onComplete();
                } catch (Exception e1) {
                    e1.printStackTrace();
                    e.onError(e1);
                }
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String value) {

                        mEdtContent.insertImage(value);

                    }

                    @Override
                    public void onError(Throwable e) {
                        toast(getRes().getString(R.string.community_select_aritcle_img_fail) + e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        toast(getRes().getString(R.string.community_select_aritcle_img_success));
                    }
                });
    }

    /**
     * Builds the body as the editor's list of edit entries; nothing is cached here, so each call
     * reflects the current content.
     */
    public List<RichTextEditor.EditData> getEditData() {
        return mEdtContent.buildEditData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_submit_article;
    }
}
