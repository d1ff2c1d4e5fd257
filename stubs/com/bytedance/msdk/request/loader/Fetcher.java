// Stand-in for the mediation SDK's report sender: sends a batch of records and tells how it went, and whether it encrypts them.
package com.bytedance.msdk.request.loader;

import com.bytedance.msdk.report.LoadResult;

import java.util.List;

public interface Fetcher<T> {
    LoadResult request(List<T> records);

    boolean isEncryptEnabled();
}
