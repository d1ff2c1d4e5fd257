// Stand-in for the ad SDK's app download helper of one ad: there is no ad download here
package com.kwad.components.core.download.helper;

public class ApkDownloadHelper {
}
