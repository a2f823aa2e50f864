/*
 * Supplies AgentWeb with a container inflated once from layout_editor_agent. The root, cast to
 * RelativeLayout, is the layout; the view with id editor_view is the web view; editor_toolbar is
 * looked up in the same tree.
 */
package com.fennotor.view.editor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fennotor.R;
import com.just.agentweb.IWebLayout;

public class EditorAgentLayout implements IWebLayout<RichEditorView, RelativeLayout> {

    
    private View mParentView;

    public EditorAgentLayout(Context context) {
        // Inflating with a null parent leaves the root without layout params until it is attached
        // to a parent.
        mParentView = LayoutInflater.from(context).inflate(R.layout.layout_editor_agent, null);
    }

    @NonNull
    @Override
    public RelativeLayout getLayout() {
        return (RelativeLayout) mParentView;
    }

    @Nullable
    @Override
    public RichEditorView getWebView() {
        if (mParentView != null) {
            return mParentView.findViewById(R.id.editor_view);
        }
        return null;
    }

    @Nullable
    public EditorToolbar getEditorToolbar() {
        if (mParentView != null) {
            return mParentView.findViewById(R.id.editor_toolbar);
        }
        return null;
    }
}
