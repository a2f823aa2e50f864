package com.fennotor.view.tmp;

import android.app.Activity;
import android.net.Uri;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.fennotor.view.widget.activity.ActivityColumnView;
import com.fennotor.view.widget.activity.ActivityFilterView;
import com.fennotor.view.widget.edittext.ClearEditText;
import com.fennotor.view.widget.other.*;
import com.fennotor.view.widget.richEdit.RichTextEditor;
import com.fennotor.view.widget.richEdit.RichTextView;
import com.fennotor.view.widget.video.CoverVideo;
import com.fennotor.view.widget.video.GSYVideoHelper;
import com.fennotor.view.widget.video.custom.NormalGSYVideoPlayer;
import com.fennotor.view.widget.CircleImage.ClipViewLayout;
import com.fennotor.view.editor.RichEditorView;
import com.fennotor.bean.koi.KoiDetailsWebViewBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class H13SmokeTmpTest {
    @Test
    public void smoke() {
        AppCompatActivity a = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        a.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light);
        FrameLayout root = new FrameLayout(a);
        a.setContentView(root);
        ActivityColumnView c = new ActivityColumnView(a); c.setLable("x"); c.setNum("3"); c.setMore("m"); c.goneMore(); c.setGoMoreArrow(true); c.showSpacing(); c.setCompoundDrawablesWithIntrinsicBounds();
        ActivityFilterView f = new ActivityFilterView(a); f.setFilter(2, "y");
        ClearEditText e = new ClearEditText(a); e.setText("abc"); e.requestFocus();
        new HorizontalProgressView(a).setProgress(30);
        new ZoomTextView(a).setExpandable(true);
        BlurringView b = new BlurringView(a); b.setBlurredView(new View(a), -1);
        AnchorView an = new AnchorView(a); an.setWebViewBean(new KoiDetailsWebViewBean("t"));
        RichTextEditor ed = new RichTextEditor(a); ed.insertImage("/tmp/x.jpg"); System.out.println("EDIT " + ed.buildEditData().size());
        RichTextView rv = new RichTextView(a); rv.addTextViewAtIndex(rv.getLastIndex(), "t"); rv.addImageViewAtIndex(rv.getLastIndex(), "http://x/y.png");
        CoverVideo cv = new CoverVideo(a); cv.loadCoverImage("http://x/y.png", com.fennotor.R.mipmap.ic_load_img_bg);
        NormalGSYVideoPlayer nv = new NormalGSYVideoPlayer(a); nv.loadCoverImage("http://x"); 
        GSYVideoHelper h = new GSYVideoHelper(a); h.setGsyVideoOptionBuilder(new GSYVideoHelper.GSYVideoHelperBuilder());
        FrameLayout row = new FrameLayout(a); root.addView(row);
        h.addVideoPlayer(0, new View(a), "T", row, new View(a)); h.setPlayPositionAndTag(0, "T");
        h.showSmallVideo(new android.graphics.Point(100, 60), false, false); h.smallVideoToNormal(); h.releaseVideoPlayer();
        ClipViewLayout cl = new ClipViewLayout(a); cl.setImageSrc(Uri.parse("file:///nonexist")); System.out.println("CLIP " + cl.clip());
        RichEditorView re = new RichEditorView(a); re.setTextFontBold(); re.onSelectionChanged("{\"id\":\"content\",\"hasSelection\":true}"); re.onSelectionStyles("[\"islink\",\"link:http://a\"]");
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        System.out.println("RE " + re.isCurrentElementIdEqContent() + re.isSelection() + re.getCurrentStyle().getLinkURL());
        TabPageIndicator t = new TabPageIndicator(a);
    }
}
