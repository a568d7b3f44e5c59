package ph.com.talribex.homefi.ui.widget;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ScaleXSpan;
import android.util.AttributeSet;

import fr.arnaudguyon.smartfontslib.FontTextView;

/**
 * Keeps the caller's text apart from the displayed text; getText returns the original, not the
 * spaced and lowercased copy.
 */
public class FontAppTextView extends FontTextView {

    // The super constructor already calls setText, before these initializers run: text has none, so
    // it keeps that value, and each constructor spaces it again with the default spacing below.
    private float letterSpacing = 0.5f;
    private CharSequence text;

    public FontAppTextView(Context context) {
        super(context, null);
        applySpans();
    }

    public FontAppTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applySpans();
    }

    public FontAppTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applySpans();
    }

    // Lowercases the text, puts a non-breaking space between characters and scales those spaces to emulate letter spacing.
    private void applySpans() {
        if (this.text != null) {
            StringBuilder stringBuilder = new StringBuilder();
            // A non-breaking space goes between characters only, never after the last, so "Ab"
            // becomes "a", space, "b".
            for (int c = 0; c < this.text.length(); c++) {
                stringBuilder.append(("" + this.text.charAt(c)).toLowerCase());
                if (c + 1 < this.text.length()) {
                    stringBuilder.append("\u00A0");
                }
            }
            SpannableString finalText = new SpannableString(stringBuilder.toString());
            if (stringBuilder.length() > 1) {
                // Spaces sit at the odd indexes of the built string, so stepping by two from 1
                // hits each one.
                for (int c = 1; c < stringBuilder.length(); c += 2) {
                    // With the default spacing of 0.5, each space is scaled to (0.5 + 1) / 10 =
                    // 0.15 of its normal width.
                    finalText.setSpan(new ScaleXSpan((this.letterSpacing + 1) / 10), c, c + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
            // Calls the superclass directly, because this class's own setText would store the
            // spaced string as the text and loop.
            super.setText(finalText, BufferType.SPANNABLE);
        }
    }

    @Override
    public float getLetterSpacing() {
        return letterSpacing;
    }

    @Override
    public CharSequence getText() {
        return this.text;
    }

    /**
     * The value is kept locally and only feeds the space scaling above.
     */
    @Override
    public void setLetterSpacing(float letterSpacing) {
        this.letterSpacing = letterSpacing;
        applySpans();
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // Null clears the view, as it does for a plain TextView.
        this.text = text == null ? "" : text;
        applySpans();
    }
}
