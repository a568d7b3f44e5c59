/*
 * Intro carousel shown before login. A ViewPager holds three intro pages, and a footer row of
 * indicator buttons marks the current one. onCreate sets the layout, registers a listener that
 * re-highlights the footer on each page change, attaches the adapter, and builds one footer button
 * per adapter page. setupPageFooter fills pageButtons and highlightPage reads it. The start button
 * opens the login screen and closes this one.
 */
package ph.com.talribex.homefi.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;

import ph.com.talribex.homefi.R;
import ph.com.talribex.homefi.ui.fragment.IntroScreenFragment;

public class IntroScreenActivity extends BaseActivity
        implements IntroScreenFragment.OnFragmentInteractionListener {

    @BindView(R.id.view_pager)
    ViewPager mPager;
    @BindView(R.id.page_footer)
    LinearLayout pageFooter;
    ArrayList<ImageButton> pageButtons;

    IntroPagerAdapter pagerAdapter;

    public static void start(Context context) {
        // A null context is ignored rather than throwing.
        if (context != null) {
            context.startActivity(new Intent(context, IntroScreenActivity.class));
        }
    }

    @OnClick
    void getStarted() {
        // Finishing after starting login removes the intro from the back stack, so Back from login
        // does not return here.
        LoginActivity.start(this);
        finish();
    }

    @Override
    String getScreenTitle() {
        return "Intro Screen";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intro_screen);
        mPager.setCurrentItem(0);
        // pageButtons is created only later, in setupPageFooter, so highlightPage must not be
        // reached through this listener before that runs.
        mPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                highlightPage(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        pagerAdapter = new IntroPagerAdapter(getSupportFragmentManager());
        mPager.setAdapter(pagerAdapter);
        setupPageFooter();
    }

    private void highlightPage(int position) {
        // Exactly one button gets the dark drawable and the rest get the light one; a position
        // past the last button leaves all of them light. Example: position 1 with three buttons
        // gives light, dark, light.
        for (int i = 0; i < pageButtons.size(); i++) {
            ImageButton imageButton = pageButtons.get(i);
            if (i == position) {
                imageButton.setImageResource(R.drawable.rounded_cell_dark);
            } else {
                imageButton.setImageResource(R.drawable.rounded_cell_light);
            }
        }
    }

    // one indicator button per page in the footer
    private void setupPageFooter() {

        pageButtons = new ArrayList<ImageButton>();
        // The footer length follows getCount, so changing the page count in the adapter keeps the
        // indicators in step.
        for (int i = 0; i < pagerAdapter.getCount(); i++) {
            // With attachToRoot true, inflate returns pageFooter itself, not the new item, so
            // findViewById searches the whole footer. Renaming each found button to its index
            // keeps the next pass from finding an earlier button again.
            LinearLayout layout = (LinearLayout) getLayoutInflater().inflate(R.layout.widget_page_footer,
                    pageFooter, true);
            ImageButton btn = layout.findViewById(R.id.btn);
            btn.setId(i);
            pageButtons.add(btn);
        }
        // Marks the first page to match the pager's starting item, because no page-selected event
        // fires for the initial page.
        highlightPage(0);
    }

    // pager adapter
    private class IntroPagerAdapter extends FragmentPagerAdapter {

        public IntroPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            IntroScreenFragment screenFragment;
            // Position 0 has no title, while positions 1 and 2 take a title and instructions. Any
            // position past 1 falls through to the third slide, and getCount keeps positions
            // within 0 to 2.
            switch (position) {
                case 0:
                    screenFragment = IntroScreenFragment.newInstance(null,
                            getString(R.string.intro_text), R.drawable.slide1_icon);
                    break;
                case 1:
                    screenFragment = IntroScreenFragment.newInstance(getString(R.string.intro_slide1),
                            getString(R.string.intro_slide1_inst), R.drawable.slide2_icon);
                    break;
                default:
                    screenFragment = IntroScreenFragment.newInstance(getString(R.string.intro_slide2),
                            getString(R.string.intro_slide2_inst), R.drawable.slide3_icon);
            }

            return screenFragment;
        }

        @Override
        public int getCount() {
            return 3;
        }
    }
}
