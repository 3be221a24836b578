package com.brireto.educationerp.helpers;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * TextView that draws its text with the FontAwesome font from assets, so icon glyphs set as text
 * show as icons.
 */
public class FontAwesomeTextview extends TextView {

    public FontAwesomeTextview(Context context) {
        super(context);
        init();
    }

    public FontAwesomeTextview(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public FontAwesomeTextview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * All three constructors call this, so the face is set however the view is built. A later
     * setTypeface call replaces it.
     */
    private void init() {
        // In the layout editor preview the asset load is skipped, and the view shows the default
        // font there.
        if (!isInEditMode()) {
            setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/fontawesome-webfont.ttf"));
        }
    }
}
