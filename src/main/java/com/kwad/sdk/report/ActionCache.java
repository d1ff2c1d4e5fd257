/*
 * Buffers sampled log events as ActionRecord entries keyed by a random id and sends them in
 * batches. addAction builds a record through createAction and stores it, then calls uploadIfDue.
 * uploadIfDue sends a snapshot of the whole map once the interval from SampleManager has passed
 * since the last attempt. Entries leave the map only through onUploaded after the uploader reports
 * success, so a batch that fails stays cached and goes out again with the next batch.
 */
package com.kwad.sdk.report;

import androidx.annotation.WorkerThread;

import com.kwai.adclient.kscommerciallogger.model.BusinessType;
import com.kwai.adclient.kscommerciallogger.model.LogEvent;
import com.kwai.adclient.kscommerciallogger.model.SubBusinessType;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.download.core.StringHelper;

public final class ActionCache {

    /**
     * Keyed by ActionRecord.actionId; entries stay here until a successful upload removes them by
     * that id.
     */
    public static final Map<String, ActionRecord> actionMap = new ConcurrentHashMap<>();
    /**
     * Epoch millis of the last upload attempt, set before the request runs, so a failed upload
     * still waits a full interval before the next try.
     */
    public static long lastUploadTime = 0;

    @WorkerThread
    public static synchronized void addAction(SampleEvent event, boolean isSample) {
        // The test is strict, so the map can reach 201 entries; once it is past that, new events
        // are dropped but uploadIfDue still runs.
        if (actionMap.size() > 200) {
            //如果action缓存已达到上限，则不再添加
            SampleUtils.logD(StringHelper.getString(""), StringHelper.getString(""));
        } else {
            ActionRecord record = createAction(event, isSample);
            actionMap.put(record.actionId, record);
        }
        uploadIfDue();
    }

    public static void uploadIfDue() {
        // With lastUploadTime starting at 0, the first call sees an interval as large as the
        // current epoch time and uploads at once if anything is cached.
        long interval = System.currentTimeMillis() - lastUploadTime;
        if (actionMap.size() > 0 && interval > SampleManager.getInstance().getIntervalTime()) {
            lastUploadTime = System.currentTimeMillis();
            // The snapshot is fixed here, so entries added while the upload runs are not in it and
            // are not removed by onUploaded.
            final List<ActionRecord> actions = getActionList();
            new StringBuilder(StringHelper.getString("")).append(actions.size());
            SampleUtils.logDebug();
            ActionUploader.upload(actions, new ActionUploader.UploadCallback() {
                @Override
                public void onSuccess() {
                    SampleUtils.logDebug();
                    ActionCache.onUploaded(actions);
                }
            });
        }
    }

    /**
     * isSample chooses the sampled or the plain builder, and the event's JSON becomes the log
     * params.
     */
    public static ActionRecord createAction(SampleEvent event, boolean isSample) {
        LogEvent.LogEventBuilder builder;
        if (isSample) {
            builder = LogEvent.LogEventBuilder.newSampledBuilder();
        } else {
            builder = LogEvent.LogEventBuilder.newBuilder();
        }
        LogEvent logEvent = builder.business(BusinessType.OTHER)
                .subBusiness(SubBusinessType.OTHER)
                .setPageId(StringHelper.getString(""))
                .setActionKey(event.actionKey)
                .setParams(event.toJson())
                .build();
        // The log id goes in as the record's first argument, while the record makes its own
        // actionId.
        return new ActionRecord(logEvent.getLogId(), logEvent.toString(), event);
    }

    /**
     * Copies the values into a new list so the caller can iterate it while the map keeps changing.
     */
    public static synchronized List<ActionRecord> getActionList() {
        List<ActionRecord> list = new ArrayList<>(actionMap.size());
        Iterator<Map.Entry<String, ActionRecord>> iterator = actionMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, ActionRecord> entry = iterator.next();
            list.add(entry.getValue());
        }
        return list;
    }

    /**
     * Removes by actionId; a null list is ignored, and ids already gone are skipped by the map.
     */
    public static synchronized void removeActions(List<ActionRecord> actions) {
        if (actions != null) {
            for (ActionRecord record : actions) {
                actionMap.remove(record.actionId);
            }
        }
    }

    public static void onUploaded(List<ActionRecord> actions) {
        removeActions(actions);
    }

}
