/*
 * Lists past orders in a RecyclerView, one row per order showing order id, payment time and price.
 * onCreateViewHolder inflates a row, and OrderHolder looks up its three text views once per row.
 * onBindViewHolder then fills them from the order at that position. The list is kept by reference,
 * so changes to it show only after the adapter is notified.
 */
package com.sdk.globals.payment.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sdk.globals.payment.bean.HistoryOrderListBean;
import com.sdk.payment.R;

import java.text.DateFormat;
import java.util.Date;
import java.util.List;

public class HistoryOrderAdapter extends RecyclerView.Adapter<HistoryOrderAdapter.OrderHolder> {
    /**
     * May be null. getItemCount treats null as empty, so onBindViewHolder is never reached in that
     * case.
     */
    public final List<HistoryOrderListBean.HistoryOrderDetailBean> orders;

    public HistoryOrderAdapter(List<HistoryOrderListBean.HistoryOrderDetailBean> orders) {
        this.orders = orders;
    }

    @NonNull
    @Override
    public OrderHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself. The parent is still
        // passed so the row root's layout params apply.
        View item = LayoutInflater.from(parent.getContext()).inflate(R.layout.pay_item_pay_history, parent, false);
        return new OrderHolder(item);
    }

    @Override
    public void onBindViewHolder(@NonNull OrderHolder holder, int position) {
        HistoryOrderListBean.HistoryOrderDetailBean order = orders.get(position);
        holder.orderIdTv.setText(order.orderId);
        // payTime is read as epoch milliseconds by new Date and formatted in the device's default
        // locale and time zone.
        holder.timeTv.setText(DateFormat.getDateTimeInstance().format(new Date(order.payTime)));
        // The raw float text is shown, with no currency or rounding; 9.9f gives "9.9".
        holder.priceTv.setText(String.valueOf(order.price));
    }

    @Override
    public int getItemCount() {
        return orders == null ? 0 : orders.size();
    }

    public static class OrderHolder extends RecyclerView.ViewHolder {
        public final TextView orderIdTv;
        public final TextView timeTv;
        public final TextView priceTv;

        public OrderHolder(@NonNull View itemView) {
            super(itemView);
            orderIdTv = itemView.findViewById(R.id.pay_item_history_order_id_tv);
            timeTv = itemView.findViewById(R.id.pay_item_history_time_tv);
            priceTv = itemView.findViewById(R.id.pay_item_history_price_tv);
        }
    }
}
