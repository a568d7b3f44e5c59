/*
 * Checks the intro pager: three slides, one footer dot per slide drawn dark for the current slide
 * and light for the others, and a start button that opens login and finishes the intro.
 */
package ph.com.talribex.homefi.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageButton;

import org.junit.Test;

import ph.com.talribex.homefi.AppTestCase;
import ph.com.talribex.homefi.R;

public class IntroScreenActivityTest extends AppTestCase {

    @Test
    public void pagesThroughThreeSlidesWithTheCurrentDotDarkThenStartsLogin() {
        IntroScreenActivity activity = launch(IntroScreenActivity.class);
        assertEquals(3, activity.mPager.getAdapter().getCount());
        assertEquals(3, activity.pageFooter.getChildCount());
        assertDots(activity, R.drawable.rounded_cell_dark, R.drawable.rounded_cell_light, R.drawable.rounded_cell_light);

        // Jumping to the last slide, index 2, must move the dark dot from the first footer child
        // to the third.
        activity.mPager.setCurrentItem(2);
        idle();
        assertDots(activity, R.drawable.rounded_cell_light, R.drawable.rounded_cell_light, R.drawable.rounded_cell_dark);

        click(activity.findViewById(R.id.introStartButton));
        assertEquals(LoginActivity.class.getName(), nextStarted());
        assertTrue(activity.isFinishing());
    }

    /**
     * Compares each footer child's drawable with the expected resource id, position by position.
     * Robolectric's shadow records which resource a drawable was created from, so the arguments
     * must follow the footer's child order.
     */
    private static void assertDots(IntroScreenActivity activity, int... drawables) {
        for (int i = 0; i < drawables.length; i++) {
            ImageButton dot = (ImageButton) activity.pageFooter.getChildAt(i);
            assertEquals(drawables[i], shadowOf(dot.getDrawable()).getCreatedFromResId());
        }
    }
}
