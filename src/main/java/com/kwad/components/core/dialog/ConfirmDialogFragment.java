/*
 * Shows a second-confirmation dialog for an ad. The static show method builds the fragment, sets
 * the ad data and activity, and shows it. createContentView makes the window transparent, blocks
 * outside touches and the back key, and returns a SecondConfirmContent bound to this fragment.
 * onCreateDialog and onDismiss make paired calls to DialogHelper, and creation also reports an ad
 * event.
 */
package com.kwad.components.core.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.components.core.smallappjump.AdClickReporter.AdDialogData;
import com.kwad.components.core.proxy.ProxyDialogFragment;
import com.kwad.sdk.core.adlog.AdLogInfo;

import app.download.core.StringHelper;

public final class ConfirmDialogFragment extends ProxyDialogFragment {
    public AdDialogData adData;
    public Activity mActivity;

    /**
     * Does nothing when either argument is null; both fields must be set before show, because
     * later lifecycle methods read them.
     */
    public static void show(Activity activity, AdDialogData adDialogData) {
        if (activity != null && adDialogData != null) {
            ConfirmDialogFragment confirmDialogFragment = new ConfirmDialogFragment();
            confirmDialogFragment.adData = adDialogData;
            confirmDialogFragment.mActivity = activity;
            confirmDialogFragment.show(activity.getFragmentManager(), StringHelper.getString(""));
        }
    }

    @Override
    public final View createContentView(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup) {
        // ColorDrawable(0) is fully transparent, so only the content view's own drawing shows.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        getDialog().setCanceledOnTouchOutside(false);
        // Swallow the back key so the dialog can only be closed by its buttons
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override // android.content.DialogInterface.OnKeyListener
            public final boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
                // Key code 4 is KeyEvent.KEYCODE_BACK; returning true consumes it, and every other
                // key goes on to default handling.
                return i == 4;
            }
        });
        return new SecondConfirmContent(this.mActivity, this, this.adData);
    }

    @Override // android.app.DialogFragment
    @NonNull
    public final Dialog onCreateDialog(Bundle bundle) {
        DialogHelper.getInstance().onDialogShow();
        // Relies on adData being set, which show ensures; event 229 is reported with no extra data
        // each time the dialog is created.
        AdLogInfo.reportEvent(this.adData.getAdTemplate(), 229, null);
        return super.onCreateDialog(bundle);
    }

    @Override // android.app.DialogFragment, android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
        DialogHelper.getInstance().onDialogDismiss();
    }

    @Override // android.app.DialogFragment, android.app.Fragment
    public final void onResume() {
        super.onResume();
    }

    @Override // android.app.DialogFragment, android.app.Fragment
    public final void onStart() {
        super.onStart();
    }
}
