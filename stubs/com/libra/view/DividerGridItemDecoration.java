/*
 * Stand-in for the com.libra base library (not served by any registry): DividerGridItemDecoration,
 * grid dividers for a RecyclerView. Each cell gets a divider of dividerSize pixels on its right and
 * below it, drawn with the given drawable.
 */
package com.libra.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class DividerGridItemDecoration extends RecyclerView.ItemDecoration {
    private final Drawable divider;
    private final int dividerSize;

    public DividerGridItemDecoration(Context context, Drawable divider, int dividerSize) {
        this.divider = divider;
        this.dividerSize = dividerSize;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, dividerSize, dividerSize);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int left = child.getLeft() - params.leftMargin;
            int top = child.getTop() - params.topMargin;
            int right = child.getRight() + params.rightMargin;
            int bottom = child.getBottom() + params.bottomMargin;
            // below the cell, reaching under the right-hand divider too
            divider.setBounds(left, bottom, right + dividerSize, bottom + dividerSize);
            divider.draw(c);
            // right of the cell
            divider.setBounds(right, top, right + dividerSize, bottom);
            divider.draw(c);
        }
    }
}
