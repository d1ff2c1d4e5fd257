/*
 * Color filter that tints drawn content with one color using SRC_ATOP, keeping the content's own
 * alpha.
 */
package app.download.core;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;

import androidx.annotation.ColorInt;

public class SrcAtopColorFilter extends PorterDuffColorFilter {
    public SrcAtopColorFilter(@ColorInt int i) {
        super(i, PorterDuff.Mode.SRC_ATOP);
    }
}
