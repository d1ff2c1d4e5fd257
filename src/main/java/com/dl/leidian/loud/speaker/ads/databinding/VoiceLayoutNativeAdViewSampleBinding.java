/*
 * Implements the ViewBinding interface for one layout by overriding getRoot, the only method the
 * interface requires.
 */
package com.dl.leidian.loud.speaker.ads.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class VoiceLayoutNativeAdViewSampleBinding implements ViewBinding {
    @NonNull
    @Override
    public View getRoot() {
        return null;
    }
}
