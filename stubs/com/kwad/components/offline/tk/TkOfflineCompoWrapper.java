// Stand-in for the ad SDK's host-side settings of the script-card plug-in: it hands the plug-in none here
package com.kwad.components.offline.tk;

import com.kwad.components.offline.api.tk.ITkOfflineCompoInitConfig;

public final class TkOfflineCompoWrapper implements ITkOfflineCompoInitConfig {
}
