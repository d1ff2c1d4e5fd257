// Stand-in for the download library's connection factory (obfuscated name): opens the request of one download.
package com.ss.android.socialbase.downloader.tt;

import com.ss.android.socialbase.downloader.model.u;

import java.io.IOException;
import java.util.List;

public interface tc {
    tt d(int taskId, String url, List<u> headers) throws IOException;
}
