/*
 * Runs a four-page image intro whose last page shows an enter button; tapping it opens
 * MainActivity, stores true under "isToMain" and closes this screen. onCreate sets the layout,
 * binds the views, then builds the pager. The pager, its indicator, the page transformer and the
 * page listener all share the one pictures list. The listener uses that list's size to decide when
 * the button fades in.
 */
package com.user.view.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.user.common.adapter.GuidePagerAdapter;
import com.user.util.helper.Navigator;
import com.user.view.base.BaseActivity;
import com.base.support.utils.AtSharePreference;
import com.nuosheng.express.R;
import com.user.view.widget.DepthPageTransformer;

import java.util.ArrayList;
import java.util.List;

import me.relex.circleindicator.CircleIndicator;
import com.github.florent37.viewanimator.ViewAnimator;

public class GuidePagesActivity extends BaseActivity {

    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.indicator)
    CircleIndicator indicator;
    @BindView(R.id.fly)
    TextView fly;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide_pages);
        // Must run after setContentView and before initGuide, because it fills viewpager,
        // indicator and fly from the inflated layout; setupViewPager would otherwise hit null
        // fields.
        ButterKnife.bind(this);
        initGuide();
    }

    private void initGuide() {
        setupViewPager();
    }

    private void setupViewPager() {

        // ViewPager
        final List<Integer> pictures = new ArrayList<>();
        // Insertion order is page order, and the last entry is the page that shows the enter
        // button (four images, so index 3).
        pictures.add(R.mipmap.ic_guide_pages_one);
        pictures.add(R.mipmap.ic_guide_pages_two);
        pictures.add(R.mipmap.ic_guide_pages_three);
        pictures.add(R.mipmap.ic_guide_pages_four);

        GuidePagerAdapter adapter = new GuidePagerAdapter(pictures);
        viewpager.setAdapter(adapter);

        // set offscreen size
        viewpager.setOffscreenPageLimit(1);
        // attach indicator
        indicator.setViewPager(viewpager);
        // set transform
        viewpager.setPageTransformer(true, new DepthPageTransformer());
        // show the enter button on the last page
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // With four pictures only position 3 matches; the button is made visible when the
                // animation starts, so the 200 ms alpha fade from 0 to 1 is seen.
                if (position == pictures.size() - 1) {
                    ViewAnimator.animate(fly)
                            .alpha(0, 1)
                            .onStart(() -> fly.setVisibility(View.VISIBLE))
                            .duration(200)
                            .start();
                } else {
                    // Any other page hides the button again, for example when swiping back from
                    // the last page.
                    fly.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // finish() takes the guide off the back stack after MainActivity is started and the flag
        // is written.
        fly.setOnClickListener(v -> {
            Navigator.getInstance().start(this, MainActivity.class);
            AtSharePreference.getAtSharePreference().setBoolean("isToMain", true);
            finish();
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
