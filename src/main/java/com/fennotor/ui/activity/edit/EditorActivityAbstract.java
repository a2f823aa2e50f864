/*
 * Hosts a rich-text editor page loaded from a bundled HTML asset inside an AgentWeb container,
 * with a native title field, a header image and an editor toolbar around it. onCreate inflates the
 * layout and calls initView. initView builds an EditorAgentLayout, gives its web view and toolbar
 * to AgentWeb, then passes them to the subclass hooks initEditorView and initMenuView. Keyboard
 * events from the root layout and focus changes on the title share the hasFocus flag and the
 * exitTime debounce to collapse or restore the app bar. showProcess creates the loading dialog
 * lazily, the hide methods reuse it, and onResume, onPause and onDestroy forward the AgentWeb
 * lifecycle.
 */
package com.fennotor.ui.activity.edit;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.JsPromptResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.fennotor.R;
import com.fennotor.app.GlideApp;
import com.fennotor.bean.community.TopicBean;
import com.fennotor.comm.RelyConfig;
import com.fennotor.ui.dialog.PopLoadingDialog;
import com.fennotor.utils.other.ImageUtils;
import com.fennotor.utils.other.RxTimerUtil;
import com.fennotor.utils.other.ToastUtils;
import com.fennotor.view.editor.EditorAgentLayout;
import com.fennotor.view.editor.EditorToolbar;
import com.fennotor.view.editor.IRichEditor;
import com.fennotor.view.editor.RichEditorView;
import com.fennotor.view.widget.edittext.REditText;
import com.fennotor.view.widget.other.AdjustSizeLinearLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.gyf.barlibrary.ImmersionBar;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.AgentWebConfig;
import com.just.agentweb.DefaultWebClient;

import java.util.List;

/**
 * 富文本编辑基类
 */
public abstract class EditorActivityAbstract extends AppCompatActivity implements AdjustSizeLinearLayout.SoftkeyBoardListener, View.OnFocusChangeListener {

     /**
      * Created on the first showProcess call and reused after that; it is null until then, so the
      * hide methods check it first.
      */
     protected PopLoadingDialog loadingDialog;
     private AgentWeb mAgentWeb;

     private EditorToolbar mEditorToolbar;

     /**
      * The EditorAgentLayout's web view, held as the editor interface; getEditorView reaches the
      * same web view through AgentWeb and casts it to RichEditorView.
      */
     private IRichEditor mRichEditor;

     LinearLayout mRootView;
     REditText mEdtTitle;

     RelativeLayout flHead;
     ImageView mIvHead;

    public final int REQUEST_CODE_CHOOSE_PHOTO_SHOOT = 678;
    public final int REQUEST_CODE_CHOOSE = 679;


    /**
     * The local asset page that the AgentWeb container loads as the editor surface.
     */
    private final String LOCAL_EDITOR_URI = "file:///android_asset/www/view/editor-v2.html";
    /**
     * Mirrors the title field's focus; while it is true, onSoftKeyBoardChanged ignores keyboard
     * events.
     */
    boolean hasFocus;

    /**
     * Time the loading dialog was last shown; hiddDelayProcess compares it against timeMillis
     * (2000 ms).
     */
    private long currentTimeMillis = 0;
    private long timeMillis = 2000;
    /**
     * Time of the last handled keyboard change; changes arriving within 500 ms of it are dropped.
     */
    long  exitTime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_article_editor_v2);
        // Adjust-resize mode makes the window shrink when the keyboard opens, so the
        // AdjustSizeLinearLayout root can detect and report keyboard changes.
        ImmersionBar.with(this).statusBarDarkFont(true, 0.4f).keyboardEnable(true).keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE).init();
        flHead = findViewById(R.id.fl_head);
        initView();
    }


    protected void initView() {
        // The custom web layout supplies both the editor web view and the toolbar; the same
        // instance must be passed to setWebLayout so AgentWeb uses that web view.
        EditorAgentLayout agentLayout = new EditorAgentLayout(this);
        mRichEditor = agentLayout.getWebView();
        mEditorToolbar = agentLayout.getEditorToolbar();
        mRootView = findViewById(R.id.adjust_root_view);
        mEdtTitle = findViewById(R.id.edt_title);
        mEdtTitle.setOnFocusChangeListener(this);
        mIvHead = findViewById(R.id.iv_head);
        // Attaches the web container to the root view at match-parent size and loads the editor
        // page; mWebViewClient and mWebChromeClient are field initializers, so they already exist
        // when this runs.
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(mRootView, -1, new LinearLayout.LayoutParams(-1, -1))
                .closeIndicator()
                .setWebViewClient(mWebViewClient)
                .setWebChromeClient(mWebChromeClient)
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .setMainFrameErrorView(R.layout.agentweb_error_page, -1)
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK)
                .interceptUnkownUrl()
                .setWebLayout(agentLayout)
                .createAgentWeb()
                .ready()
                .go(LOCAL_EDITOR_URI);
        // Web debugging is turned on only in non-production builds.
        if(!RelyConfig.ISPRD)
        AgentWebConfig.debug();
        // Keyboard callbacks arrive only when the root view is the resizing layout subclass.
        if (mRootView instanceof AdjustSizeLinearLayout){
            ((AdjustSizeLinearLayout) mRootView).setSoftKeyBoardListener(this);
        }

        // The subclass hooks run last, after the page load has started and the listeners are in
        // place.
        initEditorView(agentLayout.getWebView());
        initMenuView(agentLayout.getEditorToolbar());
    }


    @Override
    public void onResume() {
        // Forwards to the web view lifecycle before the activity's own resume.
        mAgentWeb.getWebLifeCycle().onResume();
        super.onResume();
    }

    protected IRichEditor getEditor() {
        return mRichEditor;
    }

    protected AgentWeb getAgentWeb() {
        return mAgentWeb;
    }

    protected REditText getmEdtTitle(){
        return mEdtTitle;
    }

    /**
     * Inserts a topic name into the title at the cursor. When topicStr is non-empty, the one
     * character just before the cursor is removed first: a title "run#" with the cursor at 4
     * becomes "run", and the name goes in at index 3. The cursor then moves to the end of the
     * title.
     */
    public void setTopic(TopicBean topic,String topicStr){
        Editable eds = mEdtTitle.getText();
        if (!TextUtils.isEmpty(topicStr)){
            int cursorPos = mEdtTitle.getSelectionEnd();
            int start = cursorPos - 1;
            eds.replace(start, cursorPos, "");
        }
        int currentEditorPosition = mEdtTitle.getSelectionStart();
        eds.insert(currentEditorPosition, topic.getName());
        mEdtTitle.setSelection(mEdtTitle.length());
    }
    /**
     * The cast holds because initView gives AgentWeb the EditorAgentLayout's web view.
     */
    protected RichEditorView getEditorView() {
        return (RichEditorView) getAgentWeb().getWebCreator().getWebView();
    }

    protected EditorToolbar getEditorToolbar() {
        return mEditorToolbar;
    }

    protected abstract void initEditorView(RichEditorView richEditorView);

    protected abstract void initMenuView(EditorToolbar menuEditorToolbar);

    /**
     * 监听 键盘弹出隐藏
     *
     * @param isOpenCPS 键盘状态
     * @param height    键盘高度
     */
    @Override
    public void onSoftKeyBoardChanged(boolean isOpenCPS, int height) {
        // Skipped while the toolbar is null, within 500 ms of the last handled change, or while
        // the title has focus. Otherwise the app bar is set to 1 px tall when the keyboard opens,
        // leaving the editor nearly all the space, and back to wrap-content when it closes; the
        // toolbar is told the new state as well.
        if (mEditorToolbar != null) {
            if (System.currentTimeMillis() - exitTime > 500&&!hasFocus) {
                exitTime = System.currentTimeMillis();
                AppBarLayout appBarLayout = findViewById(R.id.appbar);
                ViewGroup.LayoutParams  lp = appBarLayout.getLayoutParams();
                // This cast requires the app bar to sit directly inside a CoordinatorLayout.
                CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams)lp;
                layoutParams.height = (isOpenCPS ? 1 : ViewGroup.LayoutParams.WRAP_CONTENT);
                appBarLayout.setLayoutParams(layoutParams);
                mEditorToolbar.setKeyBoardChanged(isOpenCPS);
            }
        }
    }

    /**
     * Passes JS prompts through to the default handling unchanged.
     */
    protected WebChromeClient mWebChromeClient = new WebChromeClient() {
        @Override
        public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
            return super.onJsPrompt(view, url, message, defaultValue, result);
        }
    };

    protected WebViewClient mWebViewClient = new WebViewClient() {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if (view instanceof RichEditorView) {
                RichEditorView editorView = (RichEditorView) view;
                editorView.onPageFinished();
            }
        }
    };

    @Override
    public void onPause() {
        mAgentWeb.getWebLifeCycle().onPause();
        super.onPause();
    }

    /**
     * Only changes the text of a dialog that already exists; before the first showProcess call
     * this does nothing.
     */
    public void showProcessText(String msg){
        if(loadingDialog!=null)
            loadingDialog.setTvMessage(msg);
    }

    public void showProcess(){
        showProcess(null);
    }
    /**
     * Creates the dialog on first use, falls back to a default loading message for null or empty
     * text, and records the show time for hiddDelayProcess.
     */
    public void showProcess(String msg){
        if (loadingDialog==null)
            loadingDialog = new PopLoadingDialog(this);
        loadingDialog.setCancelable(true);
        if (TextUtils.isEmpty(msg)){
            msg ="正在加载中...";
        }
        loadingDialog.setTvMessage(msg);
        currentTimeMillis = System.currentTimeMillis();
        loadingDialog.show();
    }

    public void hiddProcess(){
        if(loadingDialog!=null)
            loadingDialog.dismiss();
    }

    /**
     * If 2000 ms or more have passed since showProcess, the dialog is dismissed at once. Otherwise
     * dismissal is scheduled through RxTimerUtil, with the elapsed time as its argument. Does
     * nothing if no dialog was ever created.
     */
    public void hiddDelayProcess(){
        if(loadingDialog!=null){
            long timmMils =   System.currentTimeMillis()-currentTimeMillis;
            if(timmMils>=timeMillis){
                loadingDialog.dismiss();
            }else{
                RxTimerUtil.timer(timmMils, new RxTimerUtil.IRxNext() {
                    @Override
                    public void doNext(long number) {
                        if(loadingDialog!=null)
                            loadingDialog.dismiss();
                    }
                });
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the root view's images before the web view and toolbar are torn down.
        ImageUtils.delteViewImg(findViewById(R.id.adjust_root_view));
        mAgentWeb.getWebLifeCycle().onDestroy();
        mEditorToolbar.release();
        ImmersionBar.with(this).destroy();
        // Only clears the reference; the dialog is not dismissed here.
        if(loadingDialog!=null){
            loadingDialog = null;
        }
        super.onDestroy();
    }


    @Override
    public void onFocusChange(View v, boolean hasFocus) {
       this.hasFocus = hasFocus;
       if(!hasFocus)
           onSoftKeyBoardChanged(true,0);
    }

    /**
     * Loads only the first image into the header, cropped to fill, and shows the default
     * background while loading or on error; a null or empty list leaves the header unchanged.
     */
    public void setArticleCopy(List<String> image) {
        if (image != null && image.size() > 0) {
            GlideApp.with(this)
                    .load(image.get(0))
                    .centerCrop()
                    .error(R.mipmap.ic_load_img_bg)
                    .placeholder(R.mipmap.ic_load_img_bg)
                    .into(mIvHead);

        }
    }

    public void toast(String msg){
        ToastUtils.showToast(this, msg);
    }
    /**
     * Null listeners are ignored here and in the two methods below, so an existing click handler
     * is never cleared.
     */
    public void setLeftOnListener(View.OnClickListener listener){
        if(listener!=null)
            findViewById(R.id.lt_left_img).setOnClickListener(listener);
    }
    public void setRightOnListener(View.OnClickListener listener){
        if(listener!=null)
            findViewById(R.id.right_text).setOnClickListener(listener);
    }
    public void setPcTipsOnListener(View.OnClickListener listener){
        if(listener!=null)
            findViewById(R.id.right_img).setOnClickListener(listener);
    }
}
