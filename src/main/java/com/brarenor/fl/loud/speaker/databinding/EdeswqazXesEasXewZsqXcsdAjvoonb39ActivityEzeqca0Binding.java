/*
 * Implements ViewBinding without holding any views; getRoot returns null rather than an inflated
 * layout root.
 */
package com.brarenor.fl.loud.speaker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class EdeswqazXesEasXewZsqXcsdAjvoonb39ActivityEzeqca0Binding implements ViewBinding {

  @NonNull
  @Override
  public View getRoot() {
    return null;
  }
}
