/*
 * Hosts a rich-text article editor that runs inside a web view, together with a formatting toolbar
 * and an image-picking flow. Toolbar clicks in onClick either call the editor directly or, for
 * links, start an asynchronous round trip that finishes in onResultSelectionText. The
 * mAsyncOperationLink flag carries that pending request between the two methods. The image flow
 * runs in order: a permission request, then a camera-or-gallery dialog, then onActivityResult,
 * which routes each result to gotoClipActivity or to the upload. currentPhotoPath is shared state,
 * written when the camera intent is sent and read when its result comes back.
 */
package com.fennotor.ui.activity.edit;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.WindowManager;
import android.webkit.JsPromptResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.fennotor.R;
import com.fennotor.base.library.route.ViewBinderRouter;
import com.fennotor.base.presenter.BaseActivity;
import com.fennotor.comm.EventConstants;
import com.fennotor.impl.OnViewClickListeners;
import com.fennotor.ui.dialog.CameraDialog;
import com.fennotor.ui.dialog.TapLinkDialog;
import com.fennotor.ui.view.EditArticleDelegate;
import com.fennotor.utils.oss.OssService;
import com.fennotor.utils.other.FileUtils;
import com.fennotor.utils.other.KeyBordKit;
import com.fennotor.utils.other.PermissUtils;
import com.fennotor.utils.other.ToastUtils;
import com.fennotor.view.editor.EditorStyle;
import com.fennotor.view.editor.EditorUIDelegate;
import com.fennotor.view.editor.RichEditorView;
import com.github.dfqin.grantor.PermissionListener;
import com.gyf.barlibrary.ImmersionBar;
import com.vise.log.ViseLog;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;
import com.zhihu.matisse.internal.utils.MediaStoreCompat;

import java.io.File;
import java.util.List;

/**
 * The annotation binds EditArticleDelegate as this screen's view delegate, with no data binders;
 * getViewDelegate() returns that delegate throughout.
 */
@ViewBinderRouter(dataBinder = {}, viewDelegate = EditArticleDelegate.class)
public class EditArticleActivity extends BaseActivity<EditArticleDelegate> implements View.OnClickListener, EditorUIDelegate {


    // Holds the latest count reported by onResultWordageCount; it starts at 0 until the editor
    // reports one.
    private int mWordageCount = 0;
    // Set by onClick when the link button is pressed over a selection. The selected text arrives
    // later through onResultSelectionText, which clears the flag and opens the link dialog.
    private boolean mAsyncOperationLink = false;

    // Path of the file the camera capture writes to. It is set just after the capture intent is
    // sent and read when REQUEST_CODE_CHOOSE_PHOTO_SHOOT returns.
    private String currentPhotoPath;

    // Starts the editor screen with no extras.
    public static void newInstance(Context context) {
        context.startActivity(new Intent(context, EditArticleActivity.class));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Each request code has its own branch, and a result other than RESULT_OK does nothing in
        // any of them.
        if (requestCode == EventConstants.REQUEST_CODE_CHOOSE_PHOTO_SHOOT) {
            if (resultCode == RESULT_OK) {
                // The photo comes from the path stored when the capture was sent, not from data,
                // so that path must still be set at this point.
                Uri currentFileUri = Uri.fromFile(new File(currentPhotoPath));
                gotoClipActivity(this, 1, currentFileUri);
            }
        } else if (requestCode == EventConstants.REQUEST_CODE_TAILOR) {

            if (resultCode == RESULT_OK) {
                // A missing Uri ends handling silently. Otherwise the Uri is turned into a file
                // path, because the upload takes a path.
                Uri uri = data.getData();
                if (uri == null) {
                    return;
                }
                String path = FileUtils.getRealFilePathFromUri(this, uri);
                OssService(path);
            }
        } else if (requestCode == EventConstants.REQUEST_CODE_CHOOSE) {
            if (resultCode == RESULT_OK) {
                // The picker allows only one item, so only the first path is used, and an empty or
                // null list is ignored.
                List<String> pats = Matisse.obtainPathResult(data);
                if (pats != null && pats.size() > 0) {
                    Uri currentFileUri = Uri.fromFile(new File(pats.get(0)));
                    gotoClipActivity(this, 1, currentFileUri);

                }
            }
        }

    }

    // The camera-or-gallery dialog is built only after the file and camera permissions are
    // granted; a denial shows a toast instead.
    public void headPortraitDialog() {
        PermissionListener permissionListener = new PermissionListener() {
            @Override
            public void permissionGranted(String[] permissions) {
                CameraDialog cameraDialog = new CameraDialog(EditArticleActivity.this);
                OnViewClickListeners listeners = new OnViewClickListeners() {
                    @Override
                    public void onClick(View view, int position) {
                        // The dialog closes before either action starts, so the camera or picker
                        // screen opens over the editor.
                        cameraDialog.dismiss();
                        switch (position) {
                            // Position 0 takes a photo directly, using a capture strategy that
                            // names the app's FileProvider authority.
                            case 0:
                                MediaStoreCompat mediaStoreCompat = new MediaStoreCompat(EditArticleActivity.this);
                                mediaStoreCompat.setCaptureStrategy(
                                        new CaptureStrategy(true, "com.fennotor.fileprovider"));
                                mediaStoreCompat.dispatchCaptureIntent(EditArticleActivity.this, EventConstants.REQUEST_CODE_CHOOSE_PHOTO_SHOOT);
                                // Read after dispatch so onActivityResult can find the captured
                                // file for this request.
                                currentPhotoPath = mediaStoreCompat.getCurrentPhotoPath();
                                break;
                            // Position 1 opens the Matisse picker for all MIME types with one
                            // selectable item, and also allows capture inside the picker. Its
                            // result returns under REQUEST_CODE_CHOOSE.
                            case 1:
                                Matisse.from(EditArticleActivity.this)
                                        .choose(MimeType.ofAll())
                                        .countable(true)
                                        .maxSelectable(1)
                                        .capture(true)
                                        .captureStrategy(
                                                new CaptureStrategy(true, "com.fennotor.fileprovider"))
                                        .imageEngine(new GlideEngine())
                                        .forResult(EventConstants.REQUEST_CODE_CHOOSE);
                                break;
                        }
                    }
                };
                cameraDialog.setOnViewClickListeners(listeners);
                cameraDialog.show();
            }

            @Override
            public void permissionDenied(String[] permissions) {
                // A denial shows a message and leaves the dialog unopened; nothing asks for the
                // permissions again.
                ToastUtils.showToast(EditArticleActivity.this, "缺少必要权限，无法运行该功能");
            }
        };
        PermissUtils.getPermissUtils().requestFileCamera(this, permissionListener);
    }

    /**
     * @param path 上传OSS
     */
    public void OssService(String path) {
        // A progress indicator appears first, then the file at path is uploaded with "app/" as the
        // folder prefix.
        showProcess("正在上传...");
        OssService.uploadOSSFile(this, "app/", path, new OssService.OSSUpFileCallback() {

            @Override
            public void onProgressCallback(double progress) {

            }

            @Override
            public void onSuccessCallback(List<String> listUrl) {

            }

            @Override
            public void onFailure(List<String> photoList, String message) {
                // On failure the progress indicator started in OssService is hidden.
                hiddProcess();

            }
        });
    }

    @Override
    protected void initBasics() {
        // This activity is passed to the delegate because it implements both View.OnClickListener
        // and EditorUIDelegate.
        getViewDelegate().initEditorView(this);
        getViewDelegate().initMenuView(this);
        // With the keyboard setting and SOFT_INPUT_ADJUST_RESIZE, the layout resizes when the soft
        // keyboard opens.
        ImmersionBar.with(this).keyboardEnable(true).keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE).init();
    }


    @Override
    protected void onResume() {
        // Web view lifecycle calls are forwarded to AgentWeb alongside the activity's own
        // lifecycle.
        getViewDelegate().getmAgentWeb().getWebLifeCycle().onResume();
        super.onResume();
    }

    @Override
    protected void onPause() {
        getViewDelegate().getmAgentWeb().getWebLifeCycle().onPause();
        super.onPause();

    }

    @Override
    protected void onDestroy() {
        // The web view is torn down before the toolbar is released and before super.onDestroy
        // runs.
        getViewDelegate().getmAgentWeb().getWebLifeCycle().onDestroy();
        getViewDelegate().getmEditorToolbar().release();
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        // The three if-blocks below are independent, so one click is checked against the keyboard,
        // formatting and undo/redo groups in turn.
        int id = v.getId();
        if (id == R.id.menu_keyboard) {
            // The button's selected state records whether the keyboard was shown. It is flipped
            // first, and the old value decides whether to hide or show the keyboard.
            boolean selected = v.isSelected();
            v.setSelected(!selected);
            if (selected) {
                KeyBordKit.hideSoftKeyboard(getEditorView());
            } else {
                KeyBordKit.showSoftKeyboard(getEditorView());
                // If the caret is in neither the content nor the title, focus moves to the title
                // so the shown keyboard has a target.
                if (!getEditorView().isCurrentElementIdEqContent() && !getEditorView().isCurrentElementIdEqTitle()) {
                    getViewDelegate().getmRichEditor().setTitleFocus();
                }
            }
        }

        // Formatting and link buttons act only while the caret is in the content element; in the
        // title they do nothing.
        if (getEditorView().isCurrentElementIdEqContent()) {
            if (id == R.id.menu_set_bold) {
                getViewDelegate().getmRichEditor().setTextFontBold();
            } else if (id == R.id.menu_set_italic) {
                getViewDelegate().getmRichEditor().setTextFontItalic();
            } else if (id == R.id.menu_set_strickout) {
                getViewDelegate().getmRichEditor().setTextStrikeThrough();
            } else if (id == R.id.menu_set_quote) {
                getViewDelegate().getmRichEditor().setBlockquote();
            } else if (id == R.id.menu_set_underline) {
                getViewDelegate().getmRichEditor().setTextUnderline();
            } else if (id == R.id.menu_set_link) {
                // With a selection, the editor is asked for the selected text, and the dialog
                // opens once that text comes back. Without a selection, the dialog is prefilled
                // from the current style's link title and URL.
                if (getEditorView().isSelection()) {
                    mAsyncOperationLink = true;
                    getViewDelegate().getmRichEditor().getSelectedText();
                } else {
                    showTapLinkDialog(getEditorView().getCurrentStyle().getLinkTitle()
                            , getEditorView().getCurrentStyle().getLinkURL(), false);
                }
            }
        }

        // Undo and redo work whichever element has focus.
        if (id == R.id.menu_undo) {
            getViewDelegate().getmRichEditor().undo();
        } else if (id == R.id.menu_redo) {
            getViewDelegate().getmRichEditor().redo();
        }
    }

    // Shared by the three link entry points. On confirm, the dialog is dismissed and the link is
    // inserted with the entered text, the URL and the retarget flag.
    private void showTapLinkDialog(String currentLinkText, String currentLinkUrl, boolean retarget) {
        new TapLinkDialog(this)
                .setParams(currentLinkText, currentLinkUrl, retarget)
                .setPositiveButton("确定")
                .setOnLinkPositiveClickListener(new TapLinkDialog.OnLinkPositiveClickListener() {
                    @Override
                    public void onLinkPositiveClickListener(TapLinkDialog tapLinkDialog, String linkText,
                                                            String linkUrl, boolean retarget) {
                        tapLinkDialog.dismiss();
                        // insertLink takes the URL first, then the text, which is the reverse of
                        // this method's parameter order.
                        getViewDelegate().getmRichEditor().insertLink(linkUrl, linkText, retarget);
                    }
                }).show();
    }


    @Override
    public void onInit() {
        ViseLog.d("onInit");
        // Runs when the editor reports it is ready: the toolbar becomes visible and the title and
        // content hints are set from string resources.
        getViewDelegate().getmEditorToolbar().setVisibility(View.VISIBLE);
        getViewDelegate().getmRichEditor().setTitleHint(getString(R.string.editor_article_title_is_empty));
        getViewDelegate().getmRichEditor().setContentHint(getString(R.string.editor_article_content_hint));
    }

    @Override
    public void onResultRichTextContent(String htmlContent) {
        ViseLog.d("onResultContent：" + htmlContent);
    }

    @Override
    public void onResultRichTextTitleContent(String title, String htmlContent) {
        ViseLog.e("title=" + title + "  /n content=" + htmlContent);
    }

    @Override
    public void onResultImageStatus(String loadedImages, String loadingImages, String failedImages) {
        ViseLog.d("onResultImageStatus:" +
                "\nloadedImages:" + loadedImages +
                "/\nloadingImages:" + loadingImages +
                "\n/failedImages:" + failedImages);
    }

    @Override
    public void onResultImagesCount(int count) {
        ViseLog.d("onResultImagesCount:count" + count);
    }

    @Override
    public void onResultSelectionInfo(String currentElementID, int yOffset, int lineHeight,
                                      boolean hasSelection) {
        ViseLog.d("onResultSelectionInfo:" +
                "currentElementID:" + currentElementID +
                "/yOffset:" + yOffset +
                "/lineHeight:" + lineHeight +
                "/hasSelection:" + hasSelection);
    }

    @Override
    public void onResultSelectionStyles(EditorStyle.ContentStyle currentContentStyle) {
        // The null check skips the refresh if the toolbar does not exist yet when styles arrive.
        if (getViewDelegate().getmEditorToolbar() != null) {
            getViewDelegate().getmEditorToolbar().refreshStyles(currentContentStyle);
        }
    }

    @Override
    public void onResultSelectionText(String text) {
        ViseLog.d("onResultSelectionText:selectionText:" + text);
        // Text that arrives without a pending link request is only logged. For example, selecting
        // "docs" and pressing the link button sets the flag, then "docs" arrives here, the flag
        // clears and the dialog opens with "docs" and no URL.
        if (mAsyncOperationLink) {
            mAsyncOperationLink = false;
            showTapLinkDialog(text, null, false);
        }
    }

    @Override
    public void onSelectionChanged(boolean isRichText) {
        // Tells the toolbar whether the selection is in rich text, so it can adjust its state.
        getViewDelegate().getmEditorToolbar().onSelectedTitleChanged(isRichText);
    }

    @Override
    public void onResultTitle(String title) {
        ViseLog.d("onResultTitle:title:" + title);
    }

    @Override
    public void onResultWordageCount(int wordageCount) {
        ViseLog.d("onResultWordageCount:count:" + wordageCount);
        // Only the latest count is kept; earlier values are overwritten.
        mWordageCount = wordageCount;
    }

    @Override
    public void onInput() {
        ViseLog.d("onInput");
    }

    @Override
    public void onLog(String log) {
        ViseLog.e("onLog:" + log);
    }

    @Override
    public void onPageLoaded(String hasTitle) {
        ViseLog.d("onPageLoaded:" + hasTitle);
    }

    @Override
    public void onTap() {
        ViseLog.e("onTap");
    }

    @Override
    public void onTapImage(String imageId, String imageUrl, int imageIndex) {
        ViseLog.d("onTapImage:imageId:" + imageId + "/url:" + imageUrl);
    }

    @Override
    public void onTapLink(String currentLinkUrl, String currentLinkText) {
        // Tapping an existing link opens the dialog with its text and URL and retarget set to
        // true. This is the only caller that passes true.
        showTapLinkDialog(currentLinkText, currentLinkUrl, true);
    }

    protected RichEditorView getEditorView() {
        // The web view created by AgentWeb is cast to RichEditorView, so the delegate must build
        // the editor with that view type.
        return (RichEditorView) getViewDelegate().getmAgentWeb().getWebCreator().getWebView();
    }

    //初始化webviewClient
    public WebViewClient mWebViewClient = new WebViewClient() {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            ViseLog.e("lena should", url);
            // Logs the URL, then keeps WebViewClient's default loading decision.
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // The instanceof check limits the page-finished notice to RichEditorView instances.
            if (view instanceof RichEditorView) {
                RichEditorView editorView = (RichEditorView) view;
                editorView.onPageFinished();
            }

        }
    };

    public WebChromeClient mWebChromeClient = new WebChromeClient() {
        @Override
        public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
            // Defers to WebChromeClient's default prompt handling.
            return super.onJsPrompt(view, url, message, defaultValue, result);
        }
    };

}
