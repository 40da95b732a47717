package com.albeza.albeza_v2.ui.guidepage;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.albeza.albeza_v2_jhmf.R;

import java.util.ArrayList;
import java.util.List;

/**
 * First-run intro: the guide pages in a pager; "skip" or the last page's OK clears isfirst and
 * opens login (GuidePageFragment).
 */
@Route(path = "/config/GuidePageActivity")
public class GuidePageActivity extends AppCompatActivity {

    /** The pages' layouts, in order; the last one holds the OK button. */
    private static final int[] PAGES = {R.layout.guide_page_one, R.layout.guide_page_two, R.layout.guide_page_three};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide_page);
        List<GuidePageFragment> pages = new ArrayList<>();
        for (int i = 0; i < PAGES.length; i++) {
            Bundle args = new Bundle();
            args.putInt("index", i);
            args.putInt("layoutId", PAGES[i]);
            args.putInt("count", PAGES.length);
            GuidePageFragment page = new GuidePageFragment();
            page.setArguments(args);
            pages.add(page);
        }
        ViewPager pager = findViewById(R.id.vp_guide);
        pager.setAdapter(new GuidePagerAdapter(getSupportFragmentManager(), pages));
    }
}
