/*
 * Binds the share dialog's five view fields by looking each id up in a source view, and clears
 * them again on unbind.
 */
package com.fennotor.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennotor.R;

public class CourseKoiShareImgDialog_ViewBinding implements Unbinder {
    private CourseKoiShareImgDialog target;

    public CourseKoiShareImgDialog_ViewBinding(CourseKoiShareImgDialog target) {
        // Uses the dialog window's decor view as the source for the lookups.
        this(target, target.getWindow().getDecorView());
    }

    public CourseKoiShareImgDialog_ViewBinding(CourseKoiShareImgDialog target, View source) {
        this.target = target;

        // Throws if the id is missing or has another view type; the quoted text names the field in
        // that message.
        target.imageView = Utils.findRequiredViewAsType(source, R.id.img_share, "field 'imageView'", ImageView.class);
        target.tv_share_tip = Utils.findRequiredViewAsType(source, R.id.tv_share_tip, "field 'tv_share_tip'", TextView.class);
        target.tv_rule = Utils.findRequiredViewAsType(source, R.id.tv_rule, "field 'tv_rule'", TextView.class);
        target.tv_share_copy = Utils.findRequiredViewAsType(source, R.id.tv_share_copy, "field 'tv_share_copy'", TextView.class);
        target.tv_save_img = Utils.findRequiredViewAsType(source, R.id.tv_save_img, "field 'tv_save_img'", TextView.class);
    }

    @Override
    public void unbind() {
        CourseKoiShareImgDialog target = this.target;
        // A second unbind throws, since target was set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageView = null;
        target.tv_share_tip = null;
        target.tv_rule = null;
        target.tv_share_copy = null;
        target.tv_save_img = null;
    }
}
