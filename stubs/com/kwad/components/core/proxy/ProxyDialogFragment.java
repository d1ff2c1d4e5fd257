// Stand-in for the ad SDK's dialog fragment base: shows the content view that the subclass builds
package com.kwad.components.core.proxy;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class ProxyDialogFragment extends DialogFragment {
    public Dialog mDialog;

    public View createContentView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return onCreateDialogView(layoutInflater, viewGroup);
    }

    public View onCreateDialogView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return null;
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        mDialog = super.onCreateDialog(bundle);
        return mDialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return createContentView(inflater, container);
    }
}
