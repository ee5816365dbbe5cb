/*
 * Relays footnote requests to one registered listener. showFootnote forwards its content string to
 * the OnFootnoteClickListener set most recently, and does nothing when none has been set.
 */
package com.evlerel.core.presentation.scripto;

/**
 * Interface for communicate from webView JavaScript to Java code
 *
 */
public class ReadInterface {

    private OnFootnoteClickListener mOnFootnoteClickListener;

    public interface OnFootnoteClickListener {
        void onFootnoteClick(String content);
    }

    public void setOnFootnoteClickListener(OnFootnoteClickListener onFootnoteClickListener) {
        mOnFootnoteClickListener = onFootnoteClickListener;
    }

    public void showFootnote(String content) {
        if (mOnFootnoteClickListener != null) {
            mOnFootnoteClickListener.onFootnoteClick(content);
        }
    }
}
