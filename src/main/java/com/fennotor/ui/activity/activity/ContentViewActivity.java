/*
 * Shows one block of text under a toolbar title, both taken from intent extras that newInstance
 * packs under the TITLE and CONTENT keys; the toolbar's back action finishes the screen.
 */
package com.fennotor.ui.activity.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.fennotor.R;
import com.fennotor.utils.other.StatusBarUtils;
import com.fennotor.view.widget.other.TitleToolbar;

public class ContentViewActivity extends AppCompatActivity {


    /**
     * Extra keys shared by newInstance and onCreate; renaming one without the other leaves the
     * title or body unset.
     */
    public static final String TITLE = "title";
    public static final String CONTENT = "content";

    private String title;
    private String contentText;

    public static void newInstance(Context context, String title, String content)
    {
        Intent mIntent = new Intent(context,ContentViewActivity.class);
        mIntent.putExtra(TITLE,title);
        mIntent.putExtra(CONTENT,content);
        context.startActivity(mIntent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusBarDarkTheme(this,true);
        setContentView(R.layout.activity_content);
        // Either value is null if the caller left that extra out.
        title = getIntent().getStringExtra(TITLE);
        contentText = getIntent().getStringExtra(CONTENT);
        TitleToolbar mTitleToolbar = findViewById(R.id.tt_toolbar);
        TextView tv = findViewById(R.id.tv_content);
        mTitleToolbar.setTitle(title);
        mTitleToolbar.setOnBackListener(new TitleToolbar.OnBackListener() {
            @Override
            public void onBack() {
                finish();
            }
        });
        tv.setText(contentText);
    }
}
