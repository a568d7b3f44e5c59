package fr.arnaudguyon.smartfontslib;

import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for SmartFonts' font manager (not served by any registry here): a view's "font"
 * attribute names a font file in assets, which is loaded once and set as the view's typeface.
 * Without that attribute the view keeps its typeface.
 */
public class FontManager {

    private static FontManager instance;

    private final Map<String, Typeface> fonts = new HashMap<String, Typeface>();

    public static synchronized FontManager getInstance() {
        if (instance == null) {
            instance = new FontManager();
        }
        return instance;
    }

    public void applyFont(TextView view, AttributeSet attrs) {
        if (attrs == null) {
            return;
        }
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            if ("font".equals(attrs.getAttributeName(i))) {
                String path = attrs.getAttributeValue(i);
                Typeface typeface = fonts.get(path);
                if (typeface == null) {
                    typeface = Typeface.createFromAsset(view.getContext().getAssets(), path);
                    fonts.put(path, typeface);
                }
                view.setTypeface(typeface);
            }
        }
    }
}
