/*
 * Shows three prices from a PriceConfig as plain text rows, and tapping a row asks PayActivity2 to
 * pay that amount. The prices are copied into a fixed array when the adapter is built, so later
 * changes to the PriceConfig are not shown.
 */
package com.sdk.globals.payment.adapter;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sdk.globals.payment.bean.PriceConfig;
import com.sdk.globals.payment.ui.PayActivity2;

public class PayPriceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final PayActivity2 activity;
    public final float[] prices;

    public PayPriceAdapter(PayActivity2 activity, PriceConfig config) {
        this.activity = activity;
        // The array order fixes the row positions: 0 is the original price, 1 is jianLou, 2 is
        // limitOffers. There are always three rows, even when a value is 0.
        this.prices = new float[]{config.getOriginalConstPrice(), config.getJianLouPrices(), config.getLimitOffersPrices()};
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each row is a bare TextView wrapped in an anonymous subclass, because
        // RecyclerView.ViewHolder is abstract.
        return new RecyclerView.ViewHolder(new TextView(parent.getContext())) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        float price = prices[position];
        ((TextView) holder.itemView).setText(String.valueOf(price));
        // The listener is replaced on every bind, so a recycled row pays its current price, which
        // the lambda captures from the local.
        holder.itemView.setOnClickListener(view -> activity.pay(price));
    }

    @Override
    public int getItemCount() {
        return prices.length;
    }
}
