/*
 * Attaches one shared click listener to each row view as RecyclerView attaches it, and removes the
 * listener when the row detaches, so rows need no listener of their own. A tap looks up the row's
 * view holder to get its current adapter position and passes it to the listener set through the
 * chained setter. While no listener is set, taps are ignored.
 */
package com.evlerel.core.presentation.ui.commons;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Reports a tap on a row of a RecyclerView with the row's adapter position.
 */
public class ItemClickSupport {

    private final RecyclerView mRecyclerView;
    private OnItemClickListener mOnItemClickListener;

    private final View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (mOnItemClickListener != null) {
                // getAdapterPosition returns RecyclerView.NO_POSITION (-1) when the adapter has
                // changed and layout has not caught up yet; that value is passed on unchanged.
                int position = mRecyclerView.getChildViewHolder(view).getAdapterPosition();
                mOnItemClickListener.onItemClicked(mRecyclerView, position, view);
            }
        }
    };

    private ItemClickSupport(RecyclerView recyclerView) {
        mRecyclerView = recyclerView;
        mRecyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
                view.setOnClickListener(mOnClickListener);
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                view.setOnClickListener(null);
            }
        });
    }

    public static ItemClickSupport addTo(RecyclerView recyclerView) {
        return new ItemClickSupport(recyclerView);
    }

    public ItemClickSupport setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
        return this;
    }

    public interface OnItemClickListener {
        void onItemClicked(RecyclerView recyclerView, int position, View view);
    }
}
