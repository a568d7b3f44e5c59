/*
 * Text span that applies a given Typeface object rather than a family name, for both drawing and
 * measuring, so layout widths match the drawn text.
 */
package ph.com.talribex.homefi.util;

import android.annotation.SuppressLint;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;

@SuppressLint ("ParcelCreator")
public class CustomTypefaceSpan extends TypefaceSpan {

  private final Typeface typeface;

  public CustomTypefaceSpan(String family, Typeface type) {
    super(family);
    typeface = type;
  }

  @Override
  public void updateDrawState(TextPaint textPaint) {
    applyTypeface(textPaint, typeface);
  }

  @Override
  public void updateMeasureState(TextPaint textPaint) {
    applyTypeface(textPaint, typeface);
  }

  private static void applyTypeface(Paint textPaint, Typeface type) {
    Typeface oldType = textPaint.getTypeface();
    int oldStyle = oldType == null ? 0 : oldType.getStyle();
    // Style bits the old paint had but the new face lacks are faked. For example, BOLD_ITALIC over
    // a regular face keeps both bits, so bold is faked and the text is skewed by -0.25.
    int fontStyle = oldStyle & ~type.getStyle();

    if ((fontStyle & Typeface.BOLD) != 0) {
      textPaint.setFakeBoldText(true);
    }
    if ((fontStyle & Typeface.ITALIC) != 0) {
      textPaint.setTextSkewX(-0.25f);
    }
    textPaint.setTypeface(type);
  }
}
