// Stand-in for the ad SDK's host-side settings of the log plug-in: it hands the plug-in none here
package com.kwad.components.offline.obiwan;

import com.kwad.components.offline.api.obiwan.IObiwanOfflineCompoInitConfig;

public final class ObiwanOfflineCompoWrapper implements IObiwanOfflineCompoInitConfig {
}
