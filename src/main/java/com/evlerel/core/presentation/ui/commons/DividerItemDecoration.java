/*
 * Reserves the divider's intrinsic height above every row except adapter position 0. It then
 * paints the divider into that gap for each visible child after the first, spanning the list's
 * width between its left and right padding.
 */
package com.evlerel.core.presentation.ui.commons;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Draws the drawable between the rows of a vertical list.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    private Drawable mDivider;

    public DividerItemDecoration(Drawable divider) {
        mDivider = divider;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (parent.getChildAdapterPosition(view) > 0) {
            outRect.top = mDivider.getIntrinsicHeight();
        }
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        // Starts at 1 so that nothing is drawn above the first visible child. Each divider ends at
        // the child's top edge, which fills the offset reserved in getItemOffsets.
        for (int i = 1; i < parent.getChildCount(); i++) {
            int bottom = parent.getChildAt(i).getTop();
            mDivider.setBounds(left, bottom - mDivider.getIntrinsicHeight(), right, bottom);
            mDivider.draw(canvas);
        }
    }
}
