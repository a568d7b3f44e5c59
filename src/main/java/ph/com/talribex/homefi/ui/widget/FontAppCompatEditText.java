package ph.com.talribex.homefi.ui.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;

import fr.arnaudguyon.smartfontslib.FontManager;

public class FontAppCompatEditText extends AppCompatEditText {

    /**
     * Both constructors forward the XML attributes to FontManager after super has run, so the view
     * exists before it is configured.
     */
    public FontAppCompatEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        FontManager.getInstance().applyFont(this, attrs);
    }

    public FontAppCompatEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        FontManager.getInstance().applyFont(this, attrs);
    }

}
