/*
 * Stand-in for the com.libra base library (not served by any registry): SuperRecyclerView, the list
 * view that BaseRecyclerViewFragment fills. Here it is a plain RecyclerView usable in layouts.
 */
package com.libra.superrecyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

public class SuperRecyclerView extends RecyclerView {
    public SuperRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
