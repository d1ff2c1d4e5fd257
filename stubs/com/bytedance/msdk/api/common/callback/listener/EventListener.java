// Stand-in for the mediation SDK's video event listener: told when an ad's video starts, pauses, resumes, progresses, ends or fails.
package com.bytedance.msdk.api.common.callback.listener;

public interface EventListener {
    void onStart(long loadDuration);

    void onPause(long loadDuration);

    void onResume();

    void onProgress(long loadDuration);

    void onComplete();

    void onError(int code, int type);

    void onErrorAt(long loadDuration, int code, int type);
}
