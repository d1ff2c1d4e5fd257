/*
 * Lists VIP function names, one text row each, for a guide dialog. A null list is swapped for an
 * empty one in the constructor, so getItemCount and onBindViewHolder need no null check. Only
 * functionName is shown; a function's icon field is not used here.
 */
package com.sdk.globals.payment.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sdk.globals.payment.bean.VipUserFunctionConfig;
import com.sdk.payment.R;

import java.util.ArrayList;

public class VipGuideDialogFunctionAdapter extends RecyclerView.Adapter<VipGuideDialogFunctionAdapter.FunctionHolder> {
    public final ArrayList<VipUserFunctionConfig.VipFunctionDetailBean> functions;

    public VipGuideDialogFunctionAdapter(ArrayList<VipUserFunctionConfig.VipFunctionDetailBean> functions) {
        // A given list is kept by reference, so later changes show after the adapter is notified.
        this.functions = functions == null ? new ArrayList<>() : functions;
    }

    @NonNull
    @Override
    public FunctionHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View item = LayoutInflater.from(parent.getContext()).inflate(R.layout.paysdk_item_guide_price_function, parent, false);
        return new FunctionHolder(item);
    }

    @Override
    public void onBindViewHolder(@NonNull FunctionHolder holder, int position) {
        // A null name shows as empty text.
        holder.nameTv.setText(functions.get(position).getFunctionName());
    }

    @Override
    public int getItemCount() {
        return functions.size();
    }

    public static class FunctionHolder extends RecyclerView.ViewHolder {
        public final TextView nameTv;

        public FunctionHolder(@NonNull View itemView) {
            super(itemView);
            // Looked up once per inflated row and reused on every rebind.
            nameTv = itemView.findViewById(R.id.paysdk_item_guide_price_function_tv);
        }
    }
}
