// Stand-in for the mediation SDK's report sender: sends a batch of records and tells how it went.
package com.bytedance.msdk.request.loader;

import com.bytedance.msdk.report.LoadResult;

import java.util.List;

public interface Fetcher<T> {
    LoadResult send(List<T> records);
}
