// Stand-in for the ad SDK's download task: only the request its callers hand to the download service
package com.kwad.sdk;

import java.io.Serializable;

public class DownloadTask {
    public static class DownloadRequest implements Serializable {
        public String downloadUrl;
        public String destinationDir;
        public String destinationFileName;
    }
}
