// Stand-in for the ad SDK's listener told on the worker thread when an ad request starts loading
package com.kwad.components.core.request;

public interface RequestStartListener {
    void onRequestStart();
}
