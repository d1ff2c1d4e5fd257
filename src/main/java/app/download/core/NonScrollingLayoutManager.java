/*
 * Linear layout manager that passes orientation and reverse-layout straight to its parent and
 * reports no vertical scrolling.
 */
package app.download.core;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.sdk.globals.payment.ui.PayActivity2;

// LinearLayoutManager that disables vertical scrolling.
public class NonScrollingLayoutManager extends LinearLayoutManager {

	public NonScrollingLayoutManager(PayActivity2 activity, Context context, int orientation, boolean reverseLayout) {

		super(context, orientation, reverseLayout);
	}

	/**
	 * Returning false makes RecyclerView ignore vertical drags.
	 */
	@Override
	public boolean canScrollVertically() {
		return false;
	}
}
