/*
 * ViewBinding whose getRoot returns null, so it supplies no root view to any caller.
 */
package com.dl.leidian.loud.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityAboutUsBinding implements ViewBinding {

    @NonNull
    @Override
    public View getRoot() {
        return null;
    }
}
