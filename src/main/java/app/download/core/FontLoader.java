/*
 * Holds typeface caches keyed by a pair holder and by name, a default family, an optional font
 * asset delegate, and the AssetManager of the view given as drawable callback.
 */
package app.download.core;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.Nullable;

import com.airbnb.lottie.FontAssetDelegate;

import java.util.HashMap;
import java.util.Map;

public class FontLoader {
  public final PairHolder<String> fontKey = new PairHolder<>();
  public final Map<PairHolder<String>, Typeface> typefaceByKey = new HashMap<>();
  public final Map<String, Typeface> typefaceByName = new HashMap<>();
  public final AssetManager assets;
  public String defaultFamily = StringHelper.getString("");
  @Nullable public FontAssetDelegate fontAssetDelegate = null;

  public FontLoader(Drawable.Callback callback) {
    // A callback that is not a View leaves assets null after logging, so any code reading it must
    // handle null.
    if (!(callback instanceof View)) {
      Logger6.info(StringHelper.getString(""));
      assets = null;
      return;
    }
    final View view = (View) callback;
    final Context context = view.getContext();
    assets = context.getAssets();
  }

}
