/*
 * Stand-in for the EasyDialog library (com.michael.easydialog), which no Maven registry serves.
 * Written from the app's calls only: it shows the given layout as a popup on a coloured panel,
 * placed below (GRAVITY_BOTTOM) or above the attached view, over a full-screen layer of the
 * outside colour; a touch on that layer closes it when asked, and dismiss() closes it.
 * The show/dismiss animations are accepted but not played.
 */
package com.michael.easydialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Shows the panel inside a full-screen translucent dialog, and place() positions it once show()
 * has posted it; unlike the library, which draws a triangle pointing at the attached view, this
 * stub draws no pointer.
 */
public class EasyDialog {

    public static final int GRAVITY_BOTTOM = 1;
    public static final int DIRECTION_X = 0;

    private final Dialog dialog;
    private final FrameLayout outside;
    private final FrameLayout panel;
    private View anchor;
    private int gravity = GRAVITY_BOTTOM;
    private boolean touchOutsideDismiss;
    private boolean matchParent;
    private int marginLeft;
    private int marginRight;

    public EasyDialog(Context context) {
        dialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar);
        outside = new FrameLayout(context);
        panel = new FrameLayout(context);
        panel.setClickable(true);
        panel.setVisibility(View.INVISIBLE);
        outside.addView(panel, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        outside.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (touchOutsideDismiss) {
                    dismiss();
                }
            }
        });
        dialog.setContentView(outside);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public EasyDialog setLayout(View layout) {
        panel.removeAllViews();
        panel.addView(layout);
        return this;
    }

    public EasyDialog setBackgroundColor(int color) {
        panel.setBackgroundColor(color);
        return this;
    }

    public EasyDialog setLocationByAttachedView(View view) {
        anchor = view;
        return this;
    }

    public EasyDialog setGravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    public EasyDialog setAnimationTranslationShow(int direction, int duration, float... values) {
        return this;
    }

    public EasyDialog setAnimationAlphaShow(int duration, float... values) {
        return this;
    }

    public EasyDialog setAnimationTranslationDismiss(int direction, int duration, float... values) {
        return this;
    }

    public EasyDialog setAnimationAlphaDismiss(int duration, float... values) {
        return this;
    }

    public EasyDialog setTouchOutsideDismiss(boolean touchOutsideDismiss) {
        this.touchOutsideDismiss = touchOutsideDismiss;
        return this;
    }

    public EasyDialog setMatchParent(boolean matchParent) {
        this.matchParent = matchParent;
        return this;
    }

    public EasyDialog setMarginLeftAndRight(int left, int right) {
        marginLeft = left;
        marginRight = right;
        return this;
    }

    public EasyDialog setOutsideColor(int color) {
        outside.setBackgroundColor(color);
        return this;
    }

    public EasyDialog show() {
        dialog.show();
        // The panel is placed once both layers have been measured.
        outside.post(new Runnable() {
            @Override
            public void run() {
                place();
            }
        });
        return this;
    }

    public void dismiss() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    private void place() {
        int width = outside.getWidth();
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) panel.getLayoutParams();
        if (matchParent) {
            lp.width = width - marginLeft - marginRight;
        }
        panel.measure(View.MeasureSpec.makeMeasureSpec(width - marginLeft - marginRight,
                matchParent ? View.MeasureSpec.EXACTLY : View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(outside.getHeight(), View.MeasureSpec.AT_MOST));
        int panelWidth = panel.getMeasuredWidth();
        int panelHeight = panel.getMeasuredHeight();

        int[] origin = new int[2];
        outside.getLocationOnScreen(origin);
        int x = marginLeft;
        int y = 0;
        if (anchor != null) {
            int[] at = new int[2];
            anchor.getLocationOnScreen(at);
            // Centred under (or over) the attached view, kept inside the side margins.
            x = at[0] - origin[0] + anchor.getWidth() / 2 - panelWidth / 2;
            x = Math.max(marginLeft, Math.min(x, width - marginRight - panelWidth));
            // Any gravity other than GRAVITY_BOTTOM puts the panel above the view; the library
            // also places it to the left or right.
            y = gravity == GRAVITY_BOTTOM ? at[1] - origin[1] + anchor.getHeight()
                    : at[1] - origin[1] - panelHeight;
        }
        lp.leftMargin = x;
        lp.topMargin = Math.max(0, y);
        panel.setLayoutParams(lp);
        panel.setVisibility(View.VISIBLE);
    }
}
