// Stand-in for the download library's segment listener: told when the first segment's bounds change.
package com.ss.android.socialbase.downloader.task;

public interface SegmentListener {

    void onFirstSegmentChanged(long endOffset, long remaining);
}
