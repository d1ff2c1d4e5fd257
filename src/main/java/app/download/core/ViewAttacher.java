/*
 * Base for objects that attach content into a container, which may be null.
 */
package app.download.core;

import android.view.ViewGroup;

import org.jetbrains.annotations.Nullable;

public abstract class  ViewAttacher {

  
  public abstract void attach(@Nullable ViewGroup container);

}
