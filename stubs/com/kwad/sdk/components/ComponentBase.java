// Stand-in for the ad SDK's base of its components: a component names the type it serves, starts with a context and has a priority.
package com.kwad.sdk.components;

import android.content.Context;

public abstract class ComponentBase {
    public abstract Class getComponentsType();

    public abstract void init(Context context);

    public int priority() {
        return 0;
    }
}
