/*
 * Holds a parsed animation: its layers, precomposition layers, image assets, fonts, glyphs,
 * markers, bounds, frame range and frame rate, all as public fields that callers fill and read.
 * Lookups find markers by name and layers by id, duration is derived from the frame range, and
 * warnings are logged and collected without duplicates.
 */
package app.download.core;

import android.graphics.Rect;

import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.collection.LongSparseArray;
import androidx.collection.SparseArrayCompat;

import java.util.HashSet;
import java.util.List;
import java.util.Map;

public class LottieComposition {
  public final PerformanceTracker performanceTracker = new PerformanceTracker();
  public final HashSet<String> warnings = new HashSet<>();

  public Map<String, List<Layer>> layersByPrecomp;
  public Map<String, ImageAsset> imageAssets;
  public float frameRate;

  public int fieldCount = 0;
  public Rect bounds;
  public float startFrame;
  public float endFrame;
  public List<Layer> layers;
  public SparseArrayCompat<FontCharacter> characters;
  public LongSparseArray<Layer> layerById;
  public Map<String, Font> fonts;
  public List<Marker4> markers;
  public boolean complete;
  public boolean hasDashPattern;

  /** Matches names case-insensitively, also when the marker name ends with a carriage return. */
  @Nullable public Marker4 findMarker(String markerName) {
    // markers must be set before calling; the first match wins, so a marker named Intro followed
    // by a carriage return matches intro.
    int count = markers.size();
    for (int i = 0; i < count; i++) {
      Marker4 marker = markers.get(i);
      boolean matches = marker.name.equalsIgnoreCase(markerName);
      if (!matches && marker.name.endsWith("\r")) {
        String name = marker.name;
        matches = name.substring(0, name.length() - 1).equalsIgnoreCase(markerName);
      }
      if (matches) {
        return marker;
      }
    }
    return null;
  }

  @RestrictTo(RestrictTo.Scope.LIBRARY)
  public void addWarning(String warning) {
    Logger6.info(warning);

    // The set keeps each warning text once, though every call still logs it.
    warnings.add(warning);
  }

  /** Duration in milliseconds. */
  public float getDuration() {
    // Example: frames 0 to 100 at 30 fps give 3333.33 ms, truncated by the long cast to 3333; a
    // zero frame rate with a nonzero range gives an infinite quotient that the cast turns into
    // Long.MAX_VALUE.
    return (long) (getDurationFrames() / frameRate * 1000);
  }

  public float getDurationFrames() {
    return endFrame - startFrame;
  }

  @RestrictTo(RestrictTo.Scope.LIBRARY)
  public Layer layerForId(long id) {
    // Returns null for an id that is not present.
    return layerById.get(id);
  }

  @Override
  public String toString() {
    final StringBuilder sb = new StringBuilder(StringHelper.getString(""));
    for (Layer layer : layers) {
      sb.append(layer.describe("\t"));
    }
    return sb.toString();
  }
}
