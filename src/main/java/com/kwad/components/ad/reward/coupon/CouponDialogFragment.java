/*
 * Shows a full-screen, transparent, undimmed dialog that hosts a CouponDialogView for one ad
 * template. The static show method writes the template as JSON and the target screen location into
 * the fragment arguments, and onCreate reads them back into fields, so they come from arguments,
 * which Android keeps when the fragment is re-created. onCreateDialogView builds the view from
 * those fields, binds the card and registers the fragment as the view's listener. The view's
 * dismiss callback closes the dialog, and its action callback closes it and then forwards to the
 * OnActionListener.
 */
package com.kwad.components.ad.reward.coupon;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.Nullable;

import com.kwad.components.ad.reward.live.CardModel;
import com.kwad.components.core.proxy.ProxyDialogFragment;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.model.AdTemplate;

import org.json.JSONObject;

import app.download.core.StringHelper;

public final class CouponDialogFragment extends ProxyDialogFragment implements CouponDialogView.Listener {
    public interface OnActionListener {
        void onActionClick();
    }

    public AdTemplate mAdTemplate;
    public CouponDialogView couponView;
    public OnActionListener listener;
    public int[] targetLocation;

    /**
     * Returns without showing anything if the template or activity is null; a null location is
     * stored as is. The listener is set on the instance rather than in the arguments, so only the
     * template and location go through the bundle.
     */
    public static void show(Activity activity, AdTemplate adTemplate, OnActionListener onActionListener, int[] location) {
        if (adTemplate == null || activity == null) {
            return;
        }
        String templateJson = adTemplate.toJson().toString();
        Bundle bundle = new Bundle();
        bundle.putString(StringHelper.getString(""), templateJson);
        bundle.putIntArray(StringHelper.getString(""), location);
        CouponDialogFragment couponDialogFragment = new CouponDialogFragment();
        couponDialogFragment.setListener(onActionListener);
        couponDialogFragment.setArguments(bundle);
        couponDialogFragment.show(activity.getFragmentManager(), StringHelper.getString(""));
    }

    private void setListener(OnActionListener onActionListener) {
        this.listener = onActionListener;
    }

    @Override
    public final void onDismiss() {
        dismiss();
    }

    @Override
    public final void onActionClick() {
        // Dismisses before notifying, so the listener runs with the dialog already closing; a null
        // listener just means the click only closes the dialog.
        dismiss();
        OnActionListener onActionListener = this.listener;
        if (onActionListener != null) {
            onActionListener.onActionClick();
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle arguments = getArguments();
        if (arguments != null) {
            if (arguments.containsKey(StringHelper.getString(""))) {
                try {
                    String templateJson = arguments.getString(StringHelper.getString(""));
                    // mAdTemplate is assigned before parsing, so if the JSON is malformed the
                    // exception is only logged and the field keeps a fresh, unfilled AdTemplate
                    // rather than null.
                    this.mAdTemplate = new AdTemplate();
                    this.mAdTemplate.parseJson(new JSONObject(templateJson));
                } catch (Exception e) {
                    Logger2.printStackTraceOnly(e);
                }
            }
            if (arguments.containsKey(StringHelper.getString(""))) {
                this.targetLocation = arguments.getIntArray(StringHelper.getString(""));
            }
        }
    }

    @Override
    public final View onCreateDialogView(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup) {
        // targetLocation is null when show was given no location, and the view then skips the move
        // part of its exit animation.
        this.couponView = new CouponDialogView(layoutInflater.getContext(), viewGroup, this.targetLocation);
        this.couponView.setListener(this);
        Window window = getDialog().getWindow();
        if (window != null) {
            window.getDecorView().setPadding(0, 0, 0, 0);
            // Outside touches do not cancel, and the back key is consumed below, so the dialog
            // closes through the view's callbacks.
            getDialog().setCanceledOnTouchOutside(false);
            // -1 is MATCH_PARENT for both sizes; with no dim and a transparent background, the
            // page behind stays fully visible around the card.
            window.setLayout(-1, -1);
            window.setDimAmount(0.0f);
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
        this.couponView.bindCard(CardModel.create(this.mAdTemplate));
        // Swallows the back key so the dialog cannot be closed with it
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
                // keyCode 4 is KEYCODE_BACK and action 0 is ACTION_DOWN; only the down event of a
                // back press is consumed, and every other key event returns false.
                return keyCode == 4 && keyEvent.getAction() == 0;
            }
        });
        return this.couponView.getRootView();
    }
}
