/*
 * Hosts a web-based rich-text editor for writing an article and publishing it with a cover image
 * and the device location. Toolbar clicks become editor commands, and the editor answers through
 * the EditorUIDelegate callbacks below. A picked content image is inserted as an uploading
 * placeholder, uploaded to OSS, and then updated on progress, success or failure, while a map
 * keyed by placeholder ID tracks each image's status. Publishing is asynchronous: the right button
 * only asks the editor for its title and content. The result callback validates them, uploads the
 * cover, and then posts the article with the cover URL, the HTML body and the latest coordinates
 * from a repeating location client started in onInit and stopped in onDestroy.
 */
package com.fennotor.ui.activity.edit;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.fennotor.R;
import com.fennotor.app.MainApplication;
import com.fennotor.base.dialog.DialogInter;
import com.fennotor.base.network.ApiException;
import com.fennotor.base.network.RequestParams;
import com.fennotor.base.network.ResponseCallback;
import com.fennotor.base.network.URLRequest;
import com.fennotor.bean.community.SubmitDynamicBean;
import com.fennotor.bean.community.TopicBean;
import com.fennotor.bean.other.EditorInsertedImageBean;
import com.fennotor.comm.Res;
import com.fennotor.impl.OnViewClickListeners;
import com.fennotor.ui.activity.community.AddTopicActivity;
import com.fennotor.ui.dialog.CameraDialog;
import com.fennotor.ui.dialog.CommunityPCTipsDialog;
import com.fennotor.ui.dialog.TapLinkDialog;
import com.fennotor.ui.dialog.UpdateImgViewDialog;
import com.fennotor.utils.manager.DialogManager;
import com.fennotor.utils.oss.OssService;
import com.fennotor.utils.other.ImageUtils;
import com.fennotor.utils.other.KeyBordKit;
import com.fennotor.utils.other.PermissUtils;
import com.fennotor.utils.other.ToastUtils;
import com.fennotor.view.editor.EditorStyle;
import com.fennotor.view.editor.EditorToolbar;
import com.fennotor.view.editor.EditorUIDelegate;
import com.fennotor.view.editor.RichEditorView;
import com.fennotor.view.widget.edittext.REditText;
import com.github.dfqin.grantor.PermissionListener;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.lzy.okgo.request.base.Request;
import com.vise.log.ViseLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @description: 富文本文章编辑
 */
public class EditArticleActivity2 extends EditorActivityAbstract implements View.OnClickListener, EditorUIDelegate {
    /**
     * Status codes stored per image in the inserted-image map: UPLOADING when a placeholder is
     * inserted, UPLOAD_SUCCEED after the OSS upload returns a URL, UPLOAD_FAILE when it reports
     * failure.
     */
    private static final int UPLOADING = 1, UPLOAD_SUCCEED = 2, UPLOAD_FAILE = 3;
    /**
     * Set when the link button is pressed while text is selected. The selected text arrives later
     * through onResultSelectionText, so this flag tells that callback to open the link dialog. The
     * callback clears it, so other selection-text results don't open a dialog.
     */
    private boolean mAsyncOperationLink = false;
    /**
     * Last word count reported by the editor; onBackPressed asks for confirmation only while it is
     * above zero.
     */
    private int mWordageCount = 0;
    /**
     * Keyed by placeholder element ID. It is created lazily in updateInsertedImageInfo, so it
     * stays null until the first image is recorded.
     */
    private Map<String, EditorInsertedImageBean> mInsertedImageInfoMap;
    private String currentPhotoPath;
    /**
     * Compressed path of the cover chosen under request 679; while it is null or empty, publishing
     * stops at the cover check.
     */
    private String articleCopyPath;
    /**
     * Latitude and longitude are overwritten by the location listener and stay 0.0 until the first
     * fix. They are sent as strings when the article is posted.
     */
    private double latitude;
    private double longitude;
    private LocationClient locationClient;

    /**
     * Starts this activity with an explicit intent that carries no extras.
     */
    public static void newInstance(Context context) {
        context.startActivity(new Intent(context, EditArticleActivity2.class));
    }

    @Override
    protected void initEditorView(RichEditorView editorView) {
        // Exposes the editor view to the page's JavaScript under the name "BIG", so page scripts
        // can call into it; the view then forwards results to this activity as its delegate.
        getAgentWeb().getJsInterfaceHolder().addJavaObject("BIG", editorView);
        editorView.setEditorUIDelegate(this);

        // Clicking the title field opens AddTopicActivity under request 6001 and passes the
        // clicked text as "AddTopicActivityType". The chosen topic comes back in onActivityResult
        // only when the result code is 6002.
        getmEdtTitle().setOnClickListener(new REditText.onEditClickListener() {
            @Override
            public void onClick(String charSequence) {
                Intent intent = new Intent(EditArticleActivity2.this, AddTopicActivity.class);
                intent.putExtra("AddTopicActivityType", charSequence);
                startActivityForResult(intent, 6001);
            }
        });
        // Picks the article cover image, which comes back under request 679.
        findViewById(R.id.iv_select).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                upImgDialog();
            }
        });
        setLeftOnListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        //发布
        setRightOnListener(new View.OnClickListener() {
            // Nothing is published here. The call only asks the editor for its title and content,
            // and validation, cover upload and posting happen later in
            // onResultRichTextTitleContent.
            @Override
            public void onClick(View v) {
                //输出HTML编辑器正文和标题
                getEditor().getRichTextTitleContent();
            }
        });
        // Opens the PC tips dialog on demand; onInit shows the same dialog once with false instead
        // of true.
        setPcTipsOnListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new CommunityPCTipsDialog(EditArticleActivity2.this).show(true);
            }
        });
    }


    @Override
    protected void initMenuView(EditorToolbar menuView) {
        menuView.addOnMenuClickListener(this);
    }

    /**
     * Each click runs three independent stages. First, the keyboard button is toggled. Next,
     * formatting commands run only when the cursor is in the content element, so they do nothing
     * in the title. Last, undo and redo run wherever the focus is.
     */
    @Override
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.menu_keyboard) {
            // The selected state mirrors whether the keyboard is shown. When the keyboard is
            // opened while focus is in neither the title nor the content, focus moves to the title
            // so typing has a target.
            boolean isEditor = view.isSelected();
            view.setSelected(!isEditor);
            if (isEditor) KeyBordKit.hideSoftKeyboard(getEditorView());
            else {
                KeyBordKit.showSoftKeyboard(getEditorView());
                if (!getEditorView().isCurrentElementIdEqContent() &&
                        !getEditorView().isCurrentElementIdEqTitle()) {
                    getEditor().setTitleFocus();
                }
            }
        }
        // The heading buttons map to editor header levels three to six: H1 calls setHeader(3), and
        // H4 calls setHeader(6).
        if (getEditorView().isCurrentElementIdEqContent()) {
            if (i == R.id.menu_set_bold) getEditor().setTextFontBold();
            else if (i == R.id.menu_set_italic) getEditor().setTextFontItalic();
            else if (i == R.id.menu_set_strickout) getEditor().setTextStrikeThrough();
            else if (i == R.id.menu_set_quote) getEditor().setBlockquote();
            else if (i == R.id.menu_set_underline) getEditor().setTextUnderline();
            else if (i == R.id.menu_set_h1) getEditor().setHeader(3);
            else if (i == R.id.menu_set_h2) getEditor().setHeader(4);
            else if (i == R.id.menu_set_h3) getEditor().setHeader(5);
            else if (i == R.id.menu_set_h4) getEditor().setHeader(6);
            else if (i == R.id.menu_set_link) {
                // With a selection, the selected text must be fetched from the editor
                // asynchronously, so only the flag is set here and the dialog opens in
                // onResultSelectionText. Without a selection, the dialog is prefilled with the
                // link title and URL of the current style.
                if (getEditorView().isSelection()) {
                    mAsyncOperationLink = true;
                    getEditor().getSelectedText();
                } else {
                    showTapLinkDialog(
                            getEditorView().getCurrentStyle().getLinkTitle(),
                            getEditorView().getCurrentStyle().getLinkURL(),
                            false);
                }
            } else if (i == R.id.menu_insert_image) {
                // Inserting an image is also limited to the content element; the picked image
                // returns under request 579.
                headPortraitDialog();
            }
        }
        // Undo and redo sit outside the content check, so they also apply while the title has
        // focus.
        if (i == R.id.menu_undo) getEditor().undo();
        else if (i == R.id.menu_redo) getEditor().redo();
    }

    /**
     * Confirming dismisses the dialog and then inserts the link with the values typed in it.
     * isOnTap is passed through unchanged: it is true when the dialog was opened by tapping an
     * existing link and false when opened from the toolbar.
     */
    private void showTapLinkDialog(String srtLinkTitle, String srtLinkURL, boolean isOnTap) {
        new TapLinkDialog(this)
                .setParams(srtLinkTitle, srtLinkURL, isOnTap)
                .setPositiveButton(Res.getRes().getString(R.string.confirm))
                .setOnLinkPositiveClickListener(new TapLinkDialog.OnLinkPositiveClickListener() {
                    @Override
                    public void onLinkPositiveClickListener(TapLinkDialog dialog, String srtLinkTitle, String srtLinkURL, boolean isOnTap) {
                        dialog.dismiss();
                        getEditor().insertLink(srtLinkURL, srtLinkTitle, isOnTap);
                    }
                })
                .show();
    }

    /**
     * Makes the toolbar visible, sets both hints and starts the location client, so coordinates
     * only begin updating from here on.
     */
    @Override
    public void onInit() {
        ViseLog.d("onInit");
        getEditorToolbar().setVisibility(View.VISIBLE);
        getEditor().setTitleHint(getString(R.string.editor_article_title_is_empty));
        getEditor().setContentHint(getString(R.string.editor_article_content_hint));
        initLocationOption();
        new CommunityPCTipsDialog(this).show(false);
    }

    @Override
    public void onResultRichTextContent(String content) {
        ViseLog.d("onResultContent：" + content);
    }

    /**
     * Validation runs in a fixed order: cover, title, then content, and only the first failing
     * check shows a toast. The title is read from the title field rather than the title argument.
     * When no user info is present, nothing happens at all.
     */
    @Override
    public void onResultRichTextTitleContent(String title, String content) {
        ViseLog.d("onResultRichTextTitleContent：" + content);
        ViseLog.d("title：" + title);

        // With a logged-in user and all three checks passed, upImgOss uploads the cover and then
        // posts the article.
        if (MainApplication.getUserInfo() != null) {
            if (TextUtils.isEmpty(articleCopyPath)) {
                toast("请选择文章封面");
            } else if (TextUtils.isEmpty(getmEdtTitle().getText().toString())) {
                toast("请输入文章标题");
            } else if (TextUtils.isEmpty(content)) {
                toast("请输入文章内容");
            } else {
                upImgOss(articleCopyPath, getmEdtTitle().getText().toString(), content);
            }
        }
    }

    /**
     * Logging only; image statuses are tracked in the inserted-image map rather than here.
     */
    @Override
    public void onResultImageStatus(String loadedImages, String loadingImages, String failedImages) {
        ViseLog.d("onResultImageStatus:" + "\n" +
                "loadedImages:" + loadedImages + "/" + "\n" +
                "loadingImages:" + loadingImages + "\n" +
                "/failedImages:" + failedImages);
    }

    @Override
    public void onResultImagesCount(int count) {
        ViseLog.d("onResultImagesCount:count" + count);
    }

    @Override
    public void onResultSelectionInfo(String currentElementID, int yOffset, int lineHeight, boolean hasSelection) {
        ViseLog.d("onResultSelectionInfo:currentElementID:" + currentElementID +
                "/yOffset:" + yOffset +
                "/lineHeight:" + lineHeight +
                "/hasSelection:" + hasSelection);
    }

    /**
     * The toolbar can be null here, so it is checked before it refreshes its button states from
     * the style at the cursor.
     */
    @Override
    public void onResultSelectionStyles(EditorStyle.ContentStyle contentStyle) {
        if (getEditorToolbar() != null) getEditorToolbar().refreshStyles(contentStyle);
    }

    @Override
    public void onResultSelectionText(String selectionText) {
        ViseLog.d("onResultSelectionText:selectionText:" + selectionText);
        // Consumes the pending-link flag so only one dialog opens per link button press; the
        // dialog gets the selected text as title and no URL.
        if (mAsyncOperationLink) {
            mAsyncOperationLink = false;
            showTapLinkDialog(selectionText, null, false);
        }
    }

    @Override
    public void onSelectionChanged(boolean isTitle) {
        // Lets the toolbar switch its buttons between title mode and content mode.
        getEditorToolbar().onSelectedTitleChanged(isTitle);
    }

    @Override
    public void onResultTitle(String title) {
        ViseLog.d("onResultTitle:title:" + title);
    }

    @Override
    public void onResultWordageCount(int count) {
        ViseLog.d("onResultWordageCount:count:" + count);
        // Stored for the exit confirmation in onBackPressed.
        mWordageCount = count;
    }

    @Override
    public void onInput() {
        ViseLog.d("onInput");
    }

    @Override
    public void onLog(String msg) {
        ViseLog.e("onLog:" + msg);
    }

    @Override
    public void onPageLoaded(String url) {
        ViseLog.d("onPageLoaded:" + url);
    }

    @Override
    public void onTap() {
        ViseLog.e("onTap");
    }

    @Override
    public void onTapImage(String imageId, String imageUrl, int imageStatus) {
        ViseLog.d("onTapImage:" + "imageId:" + imageId + "/url:" + imageUrl);
        // Passes the image ID, URL and the editor-reported status to the image options dialog.
        showTapImageDialog(imageId, imageUrl, imageStatus);
    }

    @Override
    public void onTapLink(String url, String title) {
        // isOnTap is true here, marking that an existing link is being edited.
        showTapLinkDialog(title, url, true);
    }

    /**
     * Position 0 removes the image from the editor and drops its map entry. Position 1 clears the
     * image's failed state in the editor and records it with the URL and status the editor
     * reported. Any position then dismisses the dialog.
     */
    private void showTapImageDialog(final String imageId, final String url, final int status) {
        final UpdateImgViewDialog updateImgViewDialog = new UpdateImgViewDialog(this);
        updateImgViewDialog.setOnViewClickListeners(new OnViewClickListeners() {
            @Override
            public void onClick(View view, int position) {
                switch (position) {
                    case 0://删除
                        getEditor().removeImageWithID(imageId);
                        removeInsertedImageInfo(imageId);
                        break;
                    case 1:
                        getEditor().cancelImageFailed(imageId);
                        updateInsertedImageInfo(imageId, url, status);
                        updateInsertedImageInfo(imageId, url, status);
                        break;
                }
                updateImgViewDialog.dismiss();
            }
        });
        updateImgViewDialog.show();
    }

    /**
     * Runs on the UI thread from the OSS success callback. It forces the placeholder to 100%,
     * replaces it with the uploaded URL (the same URL in all three slots), and records
     * UPLOAD_SUCCEED.
     */
    public void uploadImageSucceed(String loadImageId, String url) {
        getEditor().setUploadingProgressOfImage(loadImageId, 100);
        getEditor().updateUploadingImagePlaceholder(loadImageId, url, url, url);
        updateInsertedImageInfo(loadImageId, url, UPLOAD_SUCCEED);
    }

    public void uploadImageProgressChanged(String loadImageId, int progress) {
        // Only values up to 99 are forwarded, so 100 is shown only by uploadImageSucceed. A
        // progress of 99.7 is truncated to 99 and shown; 100.0 becomes 100 and is ignored.
        if (progress <= 99) getEditor().setUploadingProgressOfImage(loadImageId, progress);
    }

    /**
     * Marks the placeholder as failed with a localized message and records the local file path
     * with UPLOAD_FAILE.
     */
    public void uploadImageFail(String loadImageId, String uriPath) {
        getEditor().setImageUploadFailed(loadImageId, getString(R.string.editor_upload_image_fail));
        updateInsertedImageInfo(loadImageId, uriPath, UPLOAD_FAILE);
    }

    /**
     * Synchronized on the activity. Calls with an empty ID or URL are ignored. A new ID gets a
     * fresh entry; an existing one is reset in place, and a key mapped to null gets a new bean.
     */
    private synchronized void updateInsertedImageInfo(String imageId, String url, int status) {
        if (TextUtils.isEmpty(imageId) || TextUtils.isEmpty(url)) return;
        if (mInsertedImageInfoMap == null) mInsertedImageInfoMap = new HashMap<>();

        if (!mInsertedImageInfoMap.containsKey(imageId)) {
            mInsertedImageInfoMap.put(imageId, new EditorInsertedImageBean(imageId, url, status));
        } else {
            EditorInsertedImageBean imageAttachInfo = mInsertedImageInfoMap.get(imageId);
            if (imageAttachInfo == null) imageAttachInfo = new EditorInsertedImageBean(imageId, url, status);
            else imageAttachInfo.resetImageInfo(url, status);

            mInsertedImageInfoMap.put(imageId, imageAttachInfo);
        }
    }

    /**
     * No-op when the map was never created, the ID is empty, or the ID isn't present.
     */
    private synchronized void removeInsertedImageInfo(String imageId) {
        if (mInsertedImageInfoMap != null && !TextUtils.isEmpty(imageId))
            if (mInsertedImageInfoMap.containsKey(imageId)) mInsertedImageInfoMap.remove(imageId);
    }


    /**
     * Request 579 inserts the first picked content image by its compressed path. Request 679 shows
     * the first picked image as the cover preview and stores its path for publishing. Request 6001
     * applies a returned topic only when the result code is 6002. super is called afterwards in
     * every case.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 579 && resultCode == RESULT_OK) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList != null && selectList.size() > 0) {
                selectedImage(selectList.get(0).getCompressPath());
            }
        } else if (requestCode == 679 && resultCode == RESULT_OK) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList != null && selectList.size() > 0) {
                List<String> paths = new ArrayList<>();
                paths.add(selectList.get(0).getCompressPath());
                setArticleCopy(paths);
                articleCopyPath = selectList.get(0).getCompressPath();
            }
        } else if (requestCode == 6001 && resultCode == 6002 && data != null) {
            TopicBean topicBean = (TopicBean) data.getSerializableExtra("AddTopicActivity");
            String type = data.getStringExtra("AddTopicActivityType");
            if (topicBean != null) setTopic(topicBean, type);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * The element ID is "image_", then the hash of the String class, then the current time in
     * milliseconds. The class hash is the same on every call, so uniqueness rests on the
     * timestamp. The placeholder is inserted and recorded as UPLOADING before the upload starts,
     * so progress callbacks find it. An empty path is ignored.
     */
    protected void selectedImage(String uriPath) {
        if (!TextUtils.isEmpty(uriPath)) {
            String insertImageElementID = "image" + "_" + uriPath.getClass().hashCode() + "_" +
                    System.currentTimeMillis();

            getEditor().insertUploadingImagePlaceholder(insertImageElementID, uriPath
            );
            updateInsertedImageInfo(insertImageElementID, uriPath, UPLOADING);

            OssService(uriPath, insertImageElementID);
        }
    }


    /**
     * With words present, confirming dismisses the dialog and calls super.onBackPressed directly,
     * skipping this override's check; cancelling keeps the activity open.
     */
    @Override
    public void onBackPressed() {
        if (mWordageCount > 0) {
            // 显示提示对话框
            DialogManager.showAskDialog(this, "提示", getString(R.string.editor_article_exit_tips), new DialogInter.OnClickListeners() {
                @Override
                public void onClick(Dialog dialog, int which) {
                    dialog.dismiss();
                    EditArticleActivity2.super.onBackPressed();
                }
            });
        } else super.onBackPressed();
    }

    /**
     * After permission is granted, both camera and gallery return under request 579. The gallery
     * is limited to one image and to images only. The dialog is dismissed before the picker opens.
     */
    public void headPortraitDialog() {
        PermissUtils.getPermissUtils().requestFileCamera(this, new PermissionListener() {
            @Override
            public void permissionGranted(String[] permissions) {
                CameraDialog cameraDialog = new CameraDialog(EditArticleActivity2.this);
                //设置监听
                cameraDialog.setOnViewClickListeners(new OnViewClickListeners() {
                    @Override
                    public void onClick(View view, int position) {
                        cameraDialog.dismiss();
                        switch (position) {
                            case 0://通过拍照上传照片
                                ImageUtils.pictureMultiplePhotograph(EditArticleActivity2.this, 579);
                                break;
                            case 1://通过相册中选择照片
                                ImageUtils.pictureMultiplePhoto(EditArticleActivity2.this, 579, 1, PictureMimeType.ofImage(), null);
                                break;
                        }
                    }
                });
                cameraDialog.show();
            }

            @Override
            public void permissionDenied(String[] permissions) {
                ToastUtils.showToast(EditArticleActivity2.this, "缺少必要权限，无法运行该功能");
            }
        });


    }

    /**
     * Uploads one file under the "app/" prefix. Each callback hops to the UI thread with
     * runOnUiThread before touching the editor. A success with a null or empty URL list does
     * nothing, so the placeholder stays in the uploading state. On failure, the first entry of
     * imgPahts is recorded as the local path. Progress is truncated to an int before forwarding.
     */
    public void OssService(String imgPathList, String insertImageElementID) {
        OssService.uploadOSSFile(this, "app/", imgPathList, new OssService.OSSUpFileCallback() {
            @Override
            public void onSuccessCallback(List<String> imgUrlPahts) {//返回图片路径
                if (imgUrlPahts != null && imgUrlPahts.size() > 0) {
                    String url = imgUrlPahts.get(0);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            uploadImageSucceed(insertImageElementID, url);
                        }
                    });
                }
            }

            @Override
            public void onFailure(List<String> imgPahts, String msg) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        uploadImageFail(insertImageElementID, imgPahts.get(0));
                    }
                });
            }

            @Override
            public void onProgressCallback(double progress) {
                int progressint = (int) progress;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        uploadImageProgressChanged(insertImageElementID, progressint);
                    }
                });
            }
        });
    }


    /**
     * Opens the picker for the cover, limited to one image, returning under request 679.
     */
    public void upImgDialog() {
        PermissUtils.getPermissUtils().requestFileCamera(this, new PermissionListener() {
            @Override
            public void permissionGranted(String[] permissions) {
                ImageUtils.pictureMultiplePhoto(EditArticleActivity2.this, 679, 1);
            }

            @Override
            public void permissionDenied(String[] permissions) {
                ToastUtils.showToast(EditArticleActivity2.this, "缺少必要权限，无法运行该功能");
            }
        });
    }

    /**
     * Uploads the cover under the same "app/" prefix. On success it calls addSocialPost directly
     * from the callback, without runOnUiThread. On failure it toasts on the UI thread, and
     * progress is ignored. An empty URL list on success means no post is sent.
     */
    public void upImgOss(String imgPathList, String title, String content) {
        OssService.uploadOSSFile(this, "app/", imgPathList, new OssService.OSSUpFileCallback() {
            @Override
            public void onSuccessCallback(List<String> imgUrlPahts) {//返回图片路径
                if (imgUrlPahts != null && imgUrlPahts.size() > 0) {
                    String url = imgUrlPahts.get(0);
                    addSocialPost(url, title, content);
                }
            }

            @Override
            public void onFailure(List<String> imgPahts, String msg) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        toast("封面上传失败");
                    }
                });
            }

            @Override
            public void onProgressCallback(double progress) {
            }
        });
    }

    /**
     * Builds two resources: a COVER entry holding the uploaded URL and an HTML entry holding the
     * editor content. Coordinates are sent as strings, so with no fix yet both are "0.0". A
     * progress view is shown on start and hidden on finish. Success toasts and closes the
     * activity, and an error toasts its message.
     */
    public void addSocialPost(String url, String title, String content) {
        SubmitDynamicBean.SocialPostResourceListBean mSocialPostResourceListBeans = null;
        List<SubmitDynamicBean.SocialPostResourceListBean> socialPostResourceListBeans = new ArrayList<>();
        mSocialPostResourceListBeans = new SubmitDynamicBean.SocialPostResourceListBean();
        mSocialPostResourceListBeans.setResourceUrl(url);
        mSocialPostResourceListBeans.setResourceType("COVER");//封面
        socialPostResourceListBeans.add(mSocialPostResourceListBeans);

        mSocialPostResourceListBeans = new SubmitDynamicBean.SocialPostResourceListBean();
        mSocialPostResourceListBeans.setResourceBody(content);
        mSocialPostResourceListBeans.setResourceType("HTML");
        socialPostResourceListBeans.add(mSocialPostResourceListBeans);

        RequestParams params = new RequestParams();
        params.addParams("title", title);
        params.addParams("socialType", "HTML_ARTICLE");
        params.addParams("socialPostResourceList", socialPostResourceListBeans);
        params.addParams("lng", String.valueOf(longitude));
        params.addParams("lat", String.valueOf(latitude));
        getRequest().addHtmlArticleSocialPost(this, params, new ResponseCallback<String>() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                showProcess();
            }

            @Override
            public void onSuccess(String result) {
                toast("发布成功");
                finish();
            }

            @Override
            public void onError(ApiException e) {
                toast(e.getMessage());
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hiddDelayProcess();
            }
        });
    }

    /**
     * Returns the shared request object from URLRequest.getUrlRequest.
     */
    public URLRequest getRequest() {
        return URLRequest.getUrlRequest();
    }

    /**
     * Location updates repeat every 1000 ms and overwrite latitude and longitude. The client is
     * kept in a field and stopped in onDestroy.
     */
    private void initLocationOption() {
        // The listener is registered and the options are applied before start, so the first result
        // already uses these settings.
        locationClient = new LocationClient(getApplicationContext());
        //声明LocationClientOption对象
        LocationClientOption option = new LocationClientOption();
        locationClient.registerLocationListener(new MyLocationListener());

        //设置定位模式为高精度
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        //返回百度经纬度坐标
        option.setCoorType("bd09ll");
        //发起定位请求的间隔，单位ms
        option.setScanSpan(1000);
        //需要address信息
        option.setIsNeedAddress(true);
        //需要地址描述
        option.setIsNeedLocationDescribe(true);
        //不需要设备方向
        option.setNeedDeviceDirect(false);
        //GPS有效时按照1S/1次频率输出GPS结果
        option.setLocationNotify(true);
        //stop时不杀死定位进程
        option.setIgnoreKillProcess(true);
        option.setIsNeedLocationDescribe(true);
        //需要POI结果，可以在BDLocation.getPoiList里得到
        option.setIsNeedLocationPoiList(true);
        option.SetIgnoreCacheException(false);
        //允许使用GPS
        option.setOpenGps(true);
        //不需要海拔高度
        option.setIsNeedAltitude(false);
        option.setOpenAutoNotifyMode();
        option.setOpenAutoNotifyMode(3000, 1, 1);
        locationClient.setLocOption(option);
        locationClient.start();
    }

    /**
     * Overwrites both coordinate fields on every result without checking them, so a post carries
     * whatever the last callback delivered.
     */
    public class MyLocationListener extends BDAbstractLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            latitude = location.getLatitude();    //获取纬度信息
            longitude = location.getLongitude();    //获取经度信息
        }
    }

    /**
     * Clears the picture selector's cache directory, which holds the compressed picks. It also
     * stops the location client, which stays null if onInit never ran.
     */
    @Override
    protected void onDestroy() {
        PictureFileUtils.deleteCacheDirFile(this);
        if (locationClient != null) locationClient.stop();
        super.onDestroy();
    }
}
