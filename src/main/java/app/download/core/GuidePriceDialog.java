/*
 * Builds and shows a full-screen price dialog from server configuration. The constructor inflates
 * the layout, shows a struck-through original price beside the current price, wires the close and
 * open buttons, gives a stroked label a two-color gradient, and lists the configured functions in
 * a horizontal grid. showGuideDialog is the entry point. It sets PaymentState's ad-free flag,
 * builds the dialog, makes it non-cancelable and shows it. Only then does it stretch the window to
 * match the parent.
 */
package app.download.core;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sdk.globals.payment.adapter.VipGuideDialogFunctionAdapter;
import com.sdk.globals.payment.bean.PriceConfig;
import com.sdk.globals.payment.bean.ServerConfigInfo;
import com.sdk.globals.payment.bean.VipUserFunctionConfig;
import com.sdk.globals.payment.ui.StrokeTextView;
import com.sdk.globals.payment.utils.GuidePriceDecoration;
import com.sdk.payment.R;

import java.util.ArrayList;

public class GuidePriceDialog extends Dialog {
    public final ServerConfigInfo config;
    public final PriceDialogListener listener;
    public RecyclerView recyclerView;

    /**
     * Requires config to return a non-null price config and user function config, since both are
     * used directly without checks.
     */
    public GuidePriceDialog(@NonNull Activity context, ServerConfigInfo config, PriceDialogListener listener) {
        super(context);
        this.config = config;
        this.listener = listener;
        // Inflating with a null parent means the root's own layout params are not applied;
        // showGuideDialog sizes the window afterwards instead.
        View root = ((LayoutInflater) context.getSystemService(StringHelper.getString("")))
                .inflate(R.layout.paysdk_dialog_guide_price, null);
        Window window = getWindow();
        // A dialog may have no window, so the background is only replaced when getWindow returns
        // one.
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.parseColor(StringHelper.getString(""))));
        }
        recyclerView = root.findViewById(R.id.paysdk_dialog_guide_price_rlv);
        TextView prePriceTv = root.findViewById(R.id.guide_price_pre_price_tv);
        TextView nowPriceTv = root.findViewById(R.id.price_now_price_tv);
        // setPaintFlags replaces the existing flags, so both strike-through and anti-aliasing are
        // set together to draw the old price crossed out and smooth.
        prePriceTv.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        PriceConfig priceConfig = this.config.getPriceConfig();
        prePriceTv.setText(StringHelper.getString("") + priceConfig.getOriginalConstPrice());
        // String concatenation converts the price value to text for setText.
        nowPriceTv.setText("" + priceConfig.getJianLouPrices());
        root.findViewById(R.id.guide_price_close_iv).setOnClickListener(new DialogCloseClickListener(this));
        root.findViewById(R.id.price_open_btn).setOnClickListener(new OpenClickListener(this));
        StrokeTextView sticker = root.findViewById(R.id.guide_price_tv);
        int[] colors = new int[]{Color.parseColor(StringHelper.getString("")), Color.parseColor(StringHelper.getString(""))};
        sticker.setGradientColor(colors);

        ArrayList<VipUserFunctionConfig.VipFunctionDetailBean> functions = this.config.getUserFunctionConfig().getFunctions();
        VipGuideDialogFunctionAdapter adapter = new VipGuideDialogFunctionAdapter(functions);
        // The decoration is added only when the list has none, so the grid never gets a second
        // spacing decoration.
        if (recyclerView.getItemDecorationCount() < 1) {
            recyclerView.addItemDecoration(new GuidePriceDecoration());
        }
        recyclerView.setAdapter(adapter);
        // On a horizontal grid the two spans are rows, and items fill each column top to bottom;
        // five functions, for example, occupy three columns with the last one half full.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2, RecyclerView.HORIZONTAL, false));
        setContentView(root);
    }

    public static GuidePriceDialog showGuideDialog(Activity activity, ServerConfigInfo config, PriceDialogListener listener) {
        // The flag is set before the dialog is built, so it stays set even if construction throws.
        PaymentState.setAdFree(true);
        GuidePriceDialog dialog = new GuidePriceDialog(activity, config, listener);
        // With cancelable off, the back key and outside touches do not close the dialog, leaving
        // that to its buttons or to code calling dismiss.
        dialog.setCancelable(false);
        dialog.show();
        // Width and height are changed after show and written back with setAttributes, so the
        // shown window fills its parent in both directions.
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            if (layoutParams != null) {
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                window.setAttributes(layoutParams);
            }
        }
        // The shown dialog is returned so the caller can keep a handle and dismiss it later.
        return dialog;
    }
}
