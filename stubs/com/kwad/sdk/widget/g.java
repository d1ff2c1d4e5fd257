// Stand-in for the ad SDK's view that records where it was touched (obfuscated name)
package com.kwad.sdk.widget;

public interface g {
}
