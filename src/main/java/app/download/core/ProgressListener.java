/*
 * Callback interface receiving progress as a current count against a total.
 */
package app.download.core;

/**
 * 进度更新的事件
 *
 */
public interface ProgressListener {

    void onProgress(int current,int total);

}
