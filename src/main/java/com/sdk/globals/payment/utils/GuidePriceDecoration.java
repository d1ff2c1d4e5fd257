/*
 * Gives every RecyclerView item the same inset on all four sides, 8 pixels by default.
 * Neighbouring items each add their own inset, so two items end up 16 pixels apart.
 */
package com.sdk.globals.payment.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class GuidePriceDecoration extends RecyclerView.ItemDecoration {
    public final int space;

    public GuidePriceDecoration() {
        this(8);
    }

    public GuidePriceDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.set(space, space, space, space);
    }
}
