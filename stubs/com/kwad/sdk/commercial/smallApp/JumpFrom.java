// Stand-in for the ad SDK's mini-program jump sources
package com.kwad.sdk.commercial.smallApp;

public enum JumpFrom {
    AD_PAGE
}
