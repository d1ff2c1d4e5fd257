// Stand-in for the ad SDK's plug-in component API: the downloaded plug-in implements it and is started with its host-side settings
package com.kwad.components.offline.api;

import android.content.Context;

public interface IOfflineCompo<T> {
    void init(Context context, T initConfig, InitCallBack callBack);
}
