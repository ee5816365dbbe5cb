/*
 * Turns a long press into a repeating action: once the long press fires, the listener runs every
 * 200 ms until the finger is lifted or the gesture is cancelled. The long-click listener starts
 * the chain by posting the runnable and setting mIsClickActive. The runnable reposts itself while
 * that flag holds, and the touch listener ends the chain.
 */
package com.evlerel.core.presentation.ui.commons;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

public class OnLongClickSupport {

    /**
     * Wait before the first call to the listener, and between each later call.
     */
    private static final long TAP_DELAY_MS = 200;
    private Handler mHandler = new Handler();
    private Runnable mLongClickRunnable;
    private boolean mIsClickActive = false;

    public OnLongClickSupport(View button, OnLongClickListener listener) {
        mLongClickRunnable = () -> {
            listener.onLongClick();

            if (mIsClickActive) {
                mHandler.postDelayed(mLongClickRunnable, TAP_DELAY_MS);
            }
        };

        button.setOnLongClickListener(view -> {
            mHandler.postDelayed(mLongClickRunnable, TAP_DELAY_MS);
            mIsClickActive = true;
            return true;
        });

        button.setOnTouchListener((view, motionEvent) -> {
            view.onTouchEvent(motionEvent);

            // On release or cancel, both the pending post is removed and the flag is cleared, so the
            // repeat chain stops.
            if ((motionEvent.getAction() == MotionEvent.ACTION_UP
                    || motionEvent.getAction() == MotionEvent.ACTION_CANCEL) && mIsClickActive) {
                mHandler.removeCallbacks(mLongClickRunnable);
                mIsClickActive = false;
            }

            return false;
        });
    }

    public interface OnLongClickListener {
        void onLongClick();
    }
}
