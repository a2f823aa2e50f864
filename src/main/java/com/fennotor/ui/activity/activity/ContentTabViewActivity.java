/*
 * Shows two text passages in a two-tab pager under a fixed toolbar title, with both texts handed
 * in as intent extras. newInstance packs the strings under STRING1 and STRING2, and onCreate reads
 * them back before building the pager, so the adapter has them when it creates pages. The tab bar
 * and the ViewPager are linked both ways: tapping a tab moves the pager, and swiping the pager
 * highlights the matching tab. The toolbar's back action closes the screen.
 */
package com.fennotor.ui.activity.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.fennotor.R;
import com.fennotor.ui.view.MyCommentsListDelagate;
import com.fennotor.utils.other.StatusBarUtils;
import com.fennotor.view.widget.other.TitleToolbar;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

public class ContentTabViewActivity extends AppCompatActivity {


    /**
     * Text for page 0 and page 1 respectively; null when the caller left that extra out.
     */
    private String content1;
    private String content2;

    /**
     * The extra keys here must match the ones read in onCreate, or the pages come up without text.
     */
    public static void newInstance(Context context, String s1, String s2)
    {
        Intent mIntent = new Intent(context,ContentTabViewActivity.class);
        mIntent.putExtra("STRING1",s1);
        mIntent.putExtra("STRING2",s2);
        context.startActivity(mIntent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusBarDarkTheme(this,true);
        setContentView(R.layout.activity_tab_content);
        content1=getIntent().getStringExtra("STRING1");
        content2=getIntent().getStringExtra("STRING2");
        TitleToolbar mTitleToolbar = findViewById(R.id.tt_toolbar);
        mTitleToolbar.setTitle("佣金使用规则");
        mTitleToolbar.setOnBackListener(new TitleToolbar.OnBackListener() {
            @Override
            public void onBack() {
                finish();
            }
        });
        CommonTabLayout mTabLayout_2 = findViewById(R.id.ctl_tab);
        final ViewPager  vpContent= findViewById(R.id.vp_content);
        // Tab order must follow page order: tab 0 drives page 0, which shows content1, and tab 1
        // drives page 1.
        ArrayList<CustomTabEntity> mTabEntities = new ArrayList<CustomTabEntity>() {{
            add(new MyCommentsListDelagate.TabTextEntity("联盟金币"));
            add(new MyCommentsListDelagate.TabTextEntity("佣金"));
        }};
        mTabLayout_2.setTabData(mTabEntities);
        mTabLayout_2.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                vpContent.setCurrentItem(position);
            }
            @Override
            public void onTabReselect(int position) {
            }});
        vpContent.setAdapter(new PagerAdapter() {
            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View mView = View.inflate(ContentTabViewActivity.this, R.layout.item_mywallet_rule, null);
                TextView tv = mView.findViewById(R.id.tv);
                // Only position 0 takes content1; with a count of 2, position 1 is the only other
                // page and takes content2.
                if(position<1)
                {
                    tv.setText(content1);
                }else {
                    tv.setText(content2);
                }
                // The adapter adds the page to the container itself and returns the view as the
                // page key, which isViewFromObject then matches by identity.
                container.addView(mView);
                return mView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public int getCount() {
                // Fixed at 2 to match the two tab entries, so tab and page indexes stay aligned.
                return 2;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }
        });
        // Reverse link of the tab listener above, keeping the highlighted tab in step when the
        // user swipes between pages.
        vpContent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mTabLayout_2.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
}
