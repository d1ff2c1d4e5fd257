// Stand-in for the Kuaishou ad SDK's reason why an ad was not shown.
package com.kwad.sdk.api.model;

public class AdExposureFailedReason {
}
