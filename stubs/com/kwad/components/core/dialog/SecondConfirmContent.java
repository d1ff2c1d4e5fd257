// Stand-in for the ad SDK's second-confirm dialog content: inflates the layout and binds its presenter
package com.kwad.components.core.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.kwad.components.core.smallappjump.AdClickReporter.AdDialogData;
import com.kwad.sdk.R;

public final class SecondConfirmContent extends FrameLayout {
    public SecondConfirmContent(Context context, ConfirmDialogFragment fragment, AdDialogData adDialogData) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.ksad_second_confirm_dialog, this, true);
        new SecondConfirmPresenter().bind(this, fragment);
    }
}
