/*
 * A Content that can also supply an android.graphics.Path for drawing.
 */
package app.download.core;

import android.graphics.Path;

public interface PathProvider extends Content {
    Path getPath();
}
