/*
 * Checks the small helpers. Phone numbers are reduced to ten digits and shown with a leading 0,
 * and byte counts and dates are formatted for display. The font text view shows spaced lower-case
 * text while keeping the text it was given. The typeface span fakes only the styles the typeface
 * lacks, and the spinner adapter puts a hint row ahead of the real rows.
 */
package ph.com.talribex.homefi.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Typeface;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ScaleXSpan;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.Calendar;

import org.junit.Test;
import org.robolectric.Robolectric;

import ph.com.talribex.homefi.AppTestCase;
import ph.com.talribex.homefi.R;
import ph.com.talribex.homefi.ui.adapter.PromptSpinnerAdapter;
import ph.com.talribex.homefi.ui.adapter.StringSpinnerAdapter;
import ph.com.talribex.homefi.ui.widget.FontAppTextView;

public class HelpersTest extends AppTestCase {

    @Test
    public void phoneNumbersAreNormalizedToTenDigitsAndShownLocally() {
        // The "(0917)" and "+63 917" forms both drop their prefix and leave the ten digits from
        // the 9.
        assertEquals("9170000000", PhoneNumbers.normalizePhoneNumber("(0917) 000-0000"));
        assertEquals("9170000000", PhoneNumbers.normalizePhoneNumber("+63 917 000 0000"));
        // A short number is only stripped of non-digits and keeps its leading 0; null gives an
        // empty string.
        assertEquals("0917000", PhoneNumbers.normalizePhoneNumber("0917-000"));
        assertEquals("", PhoneNumbers.normalizePhoneNumber(null));
        // A 0 is added only in front of a ten-digit number; the twelve-digit 63 form comes back
        // unchanged.
        assertEquals("09170000000", PhoneNumbers.toLocalNumber("9170000000"));
        assertEquals("639170000000", PhoneNumbers.toLocalNumber("639170000000"));
    }

    @Test
    public void bytesAndDatesAreFormattedForDisplay() {
        // Negative counts give "0 KB". Units step by 1024: 1536 is 1.5 × 1024, shown as "1.5 KB",
        // and 2L << 40 is 2 × 1024⁴, shown as "2 TB".
        assertEquals("0 KB", ByteFormatter.formatBytes(-5));
        assertEquals("500 B", ByteFormatter.formatBytes(500));
        assertEquals("1.5 KB", ByteFormatter.formatBytes(1536));
        assertEquals("1 MB", ByteFormatter.formatBytes(1048576));
        assertEquals("2 TB", ByteFormatter.formatBytes(2L << 40));

        Calendar calendar = Calendar.getInstance();
        // Seconds and milliseconds keep whatever getInstance gave, but neither format shows them,
        // so the expected text is fixed.
        calendar.set(2030, Calendar.JANUARY, 31, 15, 45);
        assertEquals("January 31, 2030 at 03:45 PM", DateFormatter.formatDateTime(calendar.getTimeInMillis()));
        assertEquals("January 31, 2030", DateFormatter.formatDate(calendar.getTimeInMillis()));
    }

    @Test
    public void fontTextViewShowsItsTextLowerCasedAndSpacedButKeepsIt() {
        FontAppTextView view = new FontAppTextView(app());
        view.setText("Ab");
        // Measuring builds the layout whose displayed text is read below.
        view.measure(0, 0);

        assertEquals("Ab", view.getText());
        CharSequence shown = view.getLayout().getText();
        // The shown text is lower-cased with a no-break space between the letters, and the span on
        // that space, from 1 to 2, shrinks it to 0.15 of its width.
        assertEquals("a\u00A0b", shown.toString());
        ScaleXSpan[] spans = ((Spanned) shown).getSpans(1, 2, ScaleXSpan.class);
        assertEquals(0.15f, spans[0].getScaleX(), 0.0001f);

        // The constructor used when inflating must transform text given as an attribute the same
        // way.
        FontAppTextView inflated = new FontAppTextView(app(),
                Robolectric.buildAttributeSet().addAttribute(android.R.attr.text, "Cd").build());
        inflated.measure(0, 0);
        assertEquals("Cd", inflated.getText());
        spans = ((Spanned) inflated.getLayout().getText()).getSpans(1, 2, ScaleXSpan.class);
        assertEquals(0.15f, spans[0].getScaleX(), 0.0001f);
    }

    @Test
    public void customTypefaceSpanFakesOnlyTheStylesTheTypefaceLacks() {
        TextPaint paint = new TextPaint();
        paint.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD_ITALIC));
        Typeface bold = Typeface.defaultFromStyle(Typeface.BOLD);
        // The paint starts bold italic and the span's typeface is bold only, so fake bold stays
        // off and italic is faked with a -0.25 skew.
        new CustomTypefaceSpan("sans-serif", bold).updateDrawState(paint);

        assertEquals(bold, paint.getTypeface());
        assertFalse(paint.isFakeBoldText());
        assertEquals(-0.25f, paint.getTextSkewX(), 0.0001f);
    }

    @Test
    public void promptSpinnerAdapterPutsADisabledHintRowFirst() {
        String[] labels = app().getResources().getStringArray(R.array.alert_frequency);
        PromptSpinnerAdapter adapter = new PromptSpinnerAdapter(new StringSpinnerAdapter(app(), labels),
                R.layout.item_spinner_hint, app());

        // Five rows means the alert_frequency array holds four labels plus the hint. The hint row
        // has a null item and id -1, and is disabled so it can't be chosen.
        assertEquals(5, adapter.getCount());
        assertNull(adapter.getItem(0));
        assertEquals("Every Hour", adapter.getItem(1));
        assertFalse(adapter.isEnabled(0));
        assertTrue(adapter.isEnabled(1));
        assertEquals(-1, adapter.getItemId(0));
        assertEquals(app().getString(R.string.alert_frequency_hint),
                ((TextView) adapter.getView(0, null, null)).getText().toString());
        assertEquals("Every Hour", ((TextView) adapter.getView(1, null, null)).getText().toString());
        // An empty wrapped adapter gives zero rows, not a lone hint row.
        assertEquals(0, new PromptSpinnerAdapter(new ArrayAdapter<String>(app(), 0),
                R.layout.item_spinner_hint, app()).getCount());
    }
}
