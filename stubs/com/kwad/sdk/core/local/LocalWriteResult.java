// Stand-in for the ad SDK's result of saving a page's file
package com.kwad.sdk.core.local;

public enum LocalWriteResult {
    SUCCESS, FAIL, INVALID
}
