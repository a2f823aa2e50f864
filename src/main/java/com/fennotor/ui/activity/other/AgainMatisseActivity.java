/*
 * Subclass of the Matisse picker activity that adds no behaviour; onCreate only defers to the
 * parent.
 */
package com.fennotor.ui.activity.other;

import android.os.Bundle;

import com.zhihu.matisse.internal.entity.SelectionSpec;
import com.zhihu.matisse.ui.MatisseActivity;

public class AgainMatisseActivity extends MatisseActivity {
    SelectionSpec mSpec;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
