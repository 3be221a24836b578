/*
 * Watches touches before the RecyclerView handles them. onInterceptTouchEvent finds the row under
 * the finger and feeds the event to a GestureDetector. When the detector reports a single tap's
 * up, the listener is called with that row view and its adapter position. The method always
 * returns false, so scrolling and the rows' own clicks carry on as usual.
 */
package com.brireto.educationerp.helpers;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import org.json.JSONException;

/**
 * Turns a tap on a RecyclerView's row into an OnItemClickListener call with the row's adapter
 * position.
 */
public class RecyclerItemClickListener implements RecyclerView.OnItemTouchListener {

    public interface OnItemClickListener {
        /**
         * A JSONException thrown here is caught and printed in onInterceptTouchEvent, so a failing
         * click does not break touch handling.
         */
        void onItemClick(View view, int position) throws JSONException;
    }

    private final OnItemClickListener listener;
    private final GestureDetector gestureDetector;

    public RecyclerItemClickListener(Context context, OnItemClickListener listener) {
        this.listener = listener;
        // Returning true makes the detector report the up of a quick tap, which is what triggers
        // the click. Moves and long presses leave it false.
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return true;
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView view, MotionEvent e) {
        View child = view.findChildViewUnder(e.getX(), e.getY());
        if (child != null && listener != null && gestureDetector.onTouchEvent(e)) {
            try {
                // getChildAdapterPosition can be RecyclerView.NO_POSITION (-1) for a row being
                // removed or not yet laid out, and the listener receives that value as is.
                listener.onItemClick(child, view.getChildAdapterPosition(child));
            } catch (JSONException ex) {
                ex.printStackTrace();
            }
        }
        return false;
    }

    /**
     * This is not reached for a gesture, because onInterceptTouchEvent never claims one.
     */
    @Override
    public void onTouchEvent(RecyclerView view, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
