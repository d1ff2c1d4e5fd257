/*
 * Builds a StateListDrawable from three drawable ids: index 1 for selected and enabled, 0 for
 * enabled, 2 for disabled.
 */
package app.download.core;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

public abstract class StateDrawables {
    public static Drawable createStateDrawable(Context context, int[] iconDrawables) {
        Resources resources = context.getResources();
        StateListDrawable stateListDrawable = new StateListDrawable();
        // StateListDrawable uses the first matching state set, so the selected entry must come
        // before plain enabled; the array needs at least three entries.
        stateListDrawable.addState(StateSets.SELECTED_ENABLED, resources.getDrawable(iconDrawables[1]));
        stateListDrawable.addState(StateSets.ENABLED_STATE, resources.getDrawable(iconDrawables[0]));
        stateListDrawable.addState(StateSets.DISABLED_STATE, resources.getDrawable(iconDrawables[2]));
        return stateListDrawable;
    }
}
