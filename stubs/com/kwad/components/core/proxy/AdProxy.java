// Stand-in for the ad SDK's proxy of an open ad page (activity or dialog); no ad page opens here.
package com.kwad.components.core.proxy;

public class AdProxy {
}
