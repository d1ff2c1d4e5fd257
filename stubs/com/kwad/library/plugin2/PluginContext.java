// Stand-in for the ad SDK's plugin context: a context that wraps the host's
package com.kwad.library.plugin2;

import android.content.Context;

public interface PluginContext {
    Context getDelegatedContext();
}
