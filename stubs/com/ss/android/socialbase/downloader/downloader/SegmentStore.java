// Stand-in for the download library's task store: an in-memory store that holds no tasks until one is put.
package com.ss.android.socialbase.downloader.downloader;

import android.util.SparseArray;

import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.model.DownloadSegment;

import java.util.ArrayList;
import java.util.List;

public class SegmentStore {

    private final SparseArray<DownloadInfo> infos = new SparseArray<>();

    private final SparseArray<List<DownloadSegment>> chunks = new SparseArray<>();

    public synchronized DownloadInfo getDownloadInfo(int id) {
        return infos.get(id);
    }

    public synchronized List<DownloadSegment> getChunks(int id) {
        List<DownloadSegment> list = chunks.get(id);
        return list == null ? null : new ArrayList<>(list);
    }
}
