/*
 * Stand-in for the TourGuide library (tourguide.tourguide), which no Maven registry serves.
 * Written from the app's calls only: playOn(view) lays the overlay, a pointer circle on the view
 * and the tooltip text below (or above) it over the activity's content; cleanUp() removes them.
 * Touches pass through the overlay, so the guided view can still be pressed.
 */
package tourguide.tourguide;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.TextView;

public class TourGuide {

    public enum Technique {
        Click
    }

    private final Activity activity;
    private Pointer pointer;
    private ToolTip toolTip;
    private Overlay overlay;
    private FrameLayout layer;
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;

    private TourGuide(Activity activity) {
        this.activity = activity;
    }

    public static TourGuide init(Activity activity) {
        return new TourGuide(activity);
    }

    /**
     * This stub ignores the technique and offers only Click; the TourGuide library keeps the
     * technique it is given.
     */
    public TourGuide with(Technique technique) {
        return this;
    }

    public TourGuide setPointer(Pointer pointer) {
        this.pointer = pointer;
        return this;
    }

    public TourGuide setToolTip(ToolTip toolTip) {
        this.toolTip = toolTip;
        return this;
    }

    public TourGuide setOverlay(Overlay overlay) {
        this.overlay = overlay;
        return this;
    }

    public TourGuide playOn(final View target) {
        cleanUp();
        layer = new FrameLayout(activity);
        if (overlay != null) {
            layer.setBackgroundColor(overlay.backgroundColor);
        }
        final View pointerView = new View(activity);
        final int size = Math.round(40 * activity.getResources().getDisplayMetrics().density);
        if (pointer != null) {
            GradientDrawable circle = new GradientDrawable();
            circle.setShape(GradientDrawable.OVAL);
            circle.setColor(pointer.color);
            pointerView.setBackground(circle);
            layer.addView(pointerView, new FrameLayout.LayoutParams(size, size));
        }
        final TextView tipView = new TextView(activity);
        if (toolTip != null) {
            tipView.setText(toolTip.title + "\n" + toolTip.description);
            tipView.setTypeface(Typeface.DEFAULT_BOLD);
            tipView.setBackgroundColor(Color.WHITE);
            tipView.setTextColor(Color.BLACK);
            tipView.setPadding(size / 3, size / 3, size / 3, size / 3);
            layer.addView(tipView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        // Placed again on every layout, since the target may not be laid out yet.
        layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (layer == null || target.getWidth() == 0) {
                    return;
                }
                int[] origin = new int[2];
                int[] at = new int[2];
                layer.getLocationInWindow(origin);
                target.getLocationInWindow(at);
                float left = at[0] - origin[0];
                float top = at[1] - origin[1];
                pointerView.setX(left + target.getWidth() / 2f - size / 2f);
                pointerView.setY(top + target.getHeight() / 2f - size / 2f);
                float tipX = Math.max(0, Math.min(left, layer.getWidth() - tipView.getWidth()));
                tipView.setX(tipX);
                boolean below = top + target.getHeight() + tipView.getHeight() <= layer.getHeight();
                tipView.setY(below ? top + target.getHeight() : Math.max(0, top - tipView.getHeight()));
            }
        };
        layer.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(layer,
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return this;
    }

    public void cleanUp() {
        if (layer != null) {
            layer.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
            if (layer.getParent() != null) {
                ((ViewGroup) layer.getParent()).removeView(layer);
            }
            layer = null;
        }
    }
}
