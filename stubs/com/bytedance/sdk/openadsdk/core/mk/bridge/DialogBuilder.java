// Stand-in for the ad SDK's DialogBuilder, written from its callers (the SDK's own class is not in this project).
package com.bytedance.sdk.openadsdk.core.mk.bridge;

import android.graphics.drawable.Drawable;

/** The texts, icon and listener of a dialog that the bridge has the host show. */
public class DialogBuilder {
    public String title;
    public String message;
    public String negativeText;
    public String positiveText;
    public Drawable icon;
    public DialogListener listener;

    public static DialogBuilder create() {
        return new DialogBuilder();
    }

    public DialogBuilder setTitle(String title) {
        this.title = title;
        return this;
    }

    public DialogBuilder setMessage(String message) {
        this.message = message;
        return this;
    }

    public DialogBuilder setNegativeText(String negativeText) {
        this.negativeText = negativeText;
        return this;
    }

    public DialogBuilder setPositiveText(String positiveText) {
        this.positiveText = positiveText;
        return this;
    }

    public DialogBuilder setIcon(Drawable icon) {
        this.icon = icon;
        return this;
    }

    public DialogBuilder setListener(DialogListener listener) {
        this.listener = listener;
        return this;
    }
}
