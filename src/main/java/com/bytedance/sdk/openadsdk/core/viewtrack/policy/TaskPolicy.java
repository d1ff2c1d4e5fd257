/*
 * Tracking policy that acts once the configured interval since the last report has passed. It runs
 * a named task through the main thread executor, which reads a storage record, saves state 1 or 0
 * from it with the current report time, and then removes the record.
 */
package com.bytedance.sdk.openadsdk.core.viewtrack.policy;

import com.bytedance.sdk.component.threadpool.NamedTask;
import com.bytedance.sdk.component.utils.StorageHelper;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.SdkSettings2;
import com.bytedance.sdk.openadsdk.core.viewtrack.ViewTrackManager;
import com.bytedance.sdk.openadsdk.device.MainThreadExecutor;

import org.json.JSONObject;

import app.download.core.StringHelper;

public class TaskPolicy extends BasePolicy {

    private StorageHelper initAndRecord() {
        StorageHelper ch = new StorageHelper(SdkContext.getContext(),
                1,
                SdkSettings2.getInstance().isEnabled());
        // 读取记录，命中为 1，否则为 0
        int jumpState = ch.getBoolean(0) ? 1 : 0;
        // The state is saved whether or not the record was set; only its value differs, and the
        // check time goes back to 0.
        saveState(jumpState, System.currentTimeMillis(), 0);
        // A failure to remove the record is ignored, because the state has already been saved.
        try {
            ch.remove(0);
        } catch (Exception e) {
            // 忽略删除失败异常
        }
        // Always returns null, so callers use this method only for its side effects.
        return null;
    }

    public static StorageHelper getCacheOf(TaskPolicy helper) {
        return helper.initAndRecord();
    }

    public void scheduleTrack(JSONObject config, int type) {

        // 获取配置中的间隔时间(毫秒)
        int intervalMillis = getIntervalMillis(type);
        // 获取上一次记录的时间
        long lastTime = ViewTrackManager.getInstance().getLastReportTime();
        // 距上次记录超过间隔则执行任务
        if (System.currentTimeMillis() - lastTime > intervalMillis) {
            // Unlike HandlerPolicy, this policy compares against the report time for every state
            // type.
            MainThreadExecutor.execute(new NamedTask(StringHelper.getString("")) {
                @Override
                public void run() {
                    getCacheOf(TaskPolicy.this);
                }
            });
        }
    }
}
