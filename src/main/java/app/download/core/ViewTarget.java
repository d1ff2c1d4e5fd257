/*
 * Binds a loading target to an Android View: the view's tag holds the current TaskController, and
 * SizeTracker works out the size delivered to ProgressListener callbacks. getSize answers at once
 * when padding-adjusted layout params or the laid-out size give a usable size; otherwise the
 * callback is queued and a single pre-draw listener is installed. On each pre-draw the listener
 * re-measures, and once the size is valid it notifies every queued callback, unregisters itself
 * and empties the queue. The screen's longer side, cached in a static field, is used for
 * wrap-content views with no pending layout.
 */
package app.download.core;

import android.content.Context;
import android.graphics.Point;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

@Deprecated public abstract class ViewTarget<T extends View, Z> extends Target2<Z>{
  public final T view;
  public final SizeTracker sizeTracker;

  public ViewTarget(@NonNull T view) {
    SdkUtils.requireNonNull(view);
    this.view = view;
    sizeTracker = new SizeTracker(view);
  }

  @CallSuper
  @Override
  public void getSize(@NonNull ProgressListener cb) {
    SizeTracker tracker = sizeTracker;
    int currentWidth = tracker.getWidth();
    int currentHeight = tracker.getHeight();
    // A zero dimension from getDimension means unknown, so the request waits for a pre-draw pass.
    if (tracker.isDimensionValid(currentWidth, currentHeight)) {
      cb.onProgress(currentWidth, currentHeight);
      return;
    }

    // The contains check keeps a callback from being notified twice when getSize is called again
    // before layout.
    if (!tracker.callbacks.contains(cb)) {
      tracker.callbacks.add(cb);
    }
    // Only one pre-draw listener is registered per tracker; clear resets it to null so a later
    // getSize can register again.
    if (tracker.preDrawListener == null) {
      ViewTreeObserver observer = tracker.view.getViewTreeObserver();
      tracker.preDrawListener = new SizeTracker.PreDrawListener(tracker);
      observer.addOnPreDrawListener(tracker.preDrawListener);
    }
  }

  @CallSuper
  @Override public void removeCallback(@NonNull ProgressListener cb) {
    // Only dequeues the callback; the pre-draw listener stays registered until a valid size
    // arrives and clear runs.
    sizeTracker.callbacks.remove(cb);
  }

  @Override
  public void setRequest(@Nullable TaskController request) {
    // Uses the view's plain setTag, so it replaces any other object stored there.
    view.setTag(request);
  }

  @Override
  public @Nullable
  TaskController getRequest() {
    Object tag = view.getTag();
    TaskController request = null;
    if (tag != null) {
      // A tag of any other type throws IllegalArgumentException instead of being ignored, so the
      // view's plain tag must be left to this target.
      if (tag instanceof TaskController) {
        request = (TaskController) tag;
      } else {
        throw new IllegalArgumentException(StringHelper.getString(""));
      }
    }
    return request;
  }

  @Override public String toString() {
    return StringHelper.getString("") + view;
  }

  @VisibleForTesting
  public static final class SizeTracker {
    @Nullable
    @VisibleForTesting public static Integer screenMaxSize;
    public final View view;
    public final List<ProgressListener> callbacks = new ArrayList<>();
    @Nullable public PreDrawListener preDrawListener;

    public SizeTracker(@NonNull View view) {
      this.view = view;
    }

    public void clear() {
      ViewTreeObserver observer = view.getViewTreeObserver();
      // removeOnPreDrawListener on an observer that is no longer alive throws
      // IllegalStateException, hence the check; the fields are reset either way.
      if (observer.isAlive()) {
        observer.removeOnPreDrawListener(preDrawListener);
      }
      preDrawListener = null;
      callbacks.clear();
    }

    // A size is valid when positive or equal to Integer.MIN_VALUE.
    public final boolean isDimensionValid(int width, int height) {
      return (width > 0 || width == Integer.MIN_VALUE) && (height > 0 || height == Integer.MIN_VALUE);
    }

    public final int getWidth() {
      int horizontalPadding = view.getPaddingLeft() + view.getPaddingRight();
      ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
      // Missing layout params count as 0, which goes non-positive after padding and falls through
      // to the laid-out width.
      int layoutParamSize = layoutParams != null ? layoutParams.width : 0;
      return getDimension(view.getWidth(), layoutParamSize, horizontalPadding);
    }

    public final int getHeight() {
      int verticalPadding = view.getPaddingTop() + view.getPaddingBottom();
      ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
      int layoutParamSize = layoutParams != null ? layoutParams.height : 0;
      return getDimension(view.getHeight(), layoutParamSize, verticalPadding);
    }


    /**
     * Prefers an explicit layout-param size, then the laid-out size, each minus padding: params
     * width 300 with 20 padding returns 280, while MATCH_PARENT (-1) or WRAP_CONTENT (-2) go
     * negative and fall through. When both are unusable, 0 is returned unless the view is
     * WRAP_CONTENT with no layout pending, in which case the screen's longer side is used.
     */
    public final int getDimension(int viewSize, int layoutParamSize, int paddingSize) {
      int adjustedParamSize = layoutParamSize - paddingSize;
      if (adjustedParamSize > 0) {
        return adjustedParamSize;
      }

      int adjustedViewSize = viewSize - paddingSize;
      if (adjustedViewSize > 0) {
        return adjustedViewSize;
      }
      if (view.isLayoutRequested() || layoutParamSize != ViewGroup.LayoutParams.WRAP_CONTENT) {
        return 0;
      } else {
        if (Log.isLoggable(StringHelper.getString(""), Log.INFO)) {
          Log.i(StringHelper.getString(""), StringHelper.getString(""));
        }
        Context context = view.getContext();
        // Computed once per process from the default display and shared by all trackers; taking
        // the longer side makes it the same in either orientation.
        if (screenMaxSize == null) {
          WindowManager windowManager =
              (WindowManager) context.getSystemService(StringHelper.getString(""));
          SdkUtils.requireNonNull(windowManager);

          Display display = windowManager.getDefaultDisplay();
          Point displayDimensions = new Point();
          display.getSize(displayDimensions);
          screenMaxSize = Math.max(displayDimensions.x, displayDimensions.y);
        }
        return screenMaxSize;
      }
    }

    public static final class PreDrawListener implements ViewTreeObserver.OnPreDrawListener {
      /**
       * Held weakly so the view tree observer does not keep the tracker alive.
       */
      public final WeakReference<SizeTracker> sizeDeterminerRef;

      public PreDrawListener(@NonNull SizeTracker sizeDeterminer) {
        sizeDeterminerRef = new WeakReference<>(sizeDeterminer);
      }

      @Override
      public boolean onPreDraw() {
        if (Log.isLoggable(StringHelper.getString(""), Log.VERBOSE)) {
          Log.v(StringHelper.getString(""), StringHelper.getString("") + this);
        }
        SizeTracker sizeDeterminer = sizeDeterminerRef.get();
        // A collected tracker or an empty queue makes this a no-op, but the listener itself stays
        // attached.
        if (sizeDeterminer != null && !sizeDeterminer.callbacks.isEmpty()) {
          int currentWidth = sizeDeterminer.getWidth();
          int currentHeight = sizeDeterminer.getHeight();

          if (sizeDeterminer.isDimensionValid(currentWidth, currentHeight)) {
            // Iterates over a copy so a callback can remove itself or others during notification
            // without a ConcurrentModificationException.
            for (ProgressListener cb : new ArrayList<>(sizeDeterminer.callbacks)) {
              cb.onProgress(currentWidth, currentHeight);
            }
            // clear runs only after a valid size; otherwise the listener stays for the next frame.
            sizeDeterminer.clear();
          }
        }

        // Returning true lets the current frame draw.
        return true;
      }
    }
  }
}
