/*
 * Holds one cached ad template for a position and converts it between database rows, ad responses
 * and ranked lists. fromResult splits a response into one record per template; each record carries
 * a single-template response JSON, the shared scene and a shared expiry. fromCursor and
 * toContentValues move records to and from storage. toAdResultData and mergeRecords rebuild a
 * response and mark its templates as coming from cache. compareTo gives CacheLoader its order for
 * picking which records to merge.
 */
package com.kwad.components.core.cache;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.model.AdResultData;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.response.storage.AdInfoHelper;
import com.kwad.sdk.internal.api.SceneImpl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import app.download.core.StringHelper;
import app.download.core.UiStringHelper;

public final class CacheRecord implements Persistable, Comparable {
    public final String adId;
    public final String posId;
    public final String responseJson;
    /**
     * Primary ranking key in compareTo; higher values sort first.
     */
    public final int ecpm;
    public final String sceneJson;
    /**
     * Set by fromResult in milliseconds plus a per-template offset; it breaks ecpm ties in
     * compareTo.
     */
    public final long createTime;
    /**
     * Set in seconds, unlike createTime: the creation time in seconds plus the policy's cache
     * duration.
     */
    public final long expireTime;

    public CacheRecord(String adId, String posId, String responseJson, int ecpm, String sceneJson, long createTime,
                       long expireTime) {
        this.adId = adId;
        this.posId = posId;
        this.responseJson = responseJson;
        this.ecpm = ecpm;
        this.sceneJson = sceneJson;
        this.createTime = createTime;
        this.expireTime = expireTime;
    }

    /**
     * Reads every remaining row. A row that throws while converting is logged and skipped, so the
     * list can be shorter than the cursor. A null cursor gives null, and an empty one gives an
     * empty list.
     */
    public static List<CacheRecord> fromCursorList(Cursor cursor) {
        if (cursor == null) {
            return null;
        }
        List<CacheRecord> list = new ArrayList<>();
        while (cursor.moveToNext()) {
            try {
                list.add(fromCursor(cursor));
            } catch (Exception e) {
                Logger2.printStackTrace(e);
            }
        }
        return list;
    }

    public static List<CacheRecord> fromResult(CachePolicy cachePolicy, AdResultData adResultData) {
        List<AdTemplate> proceedTemplateList = adResultData.getProceedTemplateList();
        int expiredTemplateNum = proceedTemplateList.size();
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMsInSec = currentTimeMillis / 1000;
        // Every record built from one response shares this expiry.
        long expireTime = currentTimeMsInSec + cachePolicy.getCacheSecond();
        List<CacheRecord> list = new ArrayList<>();
        SceneImpl adScene = adResultData.getDefaultAdScene();
        for (AdTemplate adTemplate : proceedTemplateList) {
            long adId = AdInfoHelper.getAdId(adTemplate);
            long posId = adResultData.getPosId();
            int ecpm = AdInfoHelper.getEcpm(adTemplate);
            String sceneJson = adResultData.getDefaultAdScene().toJson().toString();
            // 每个模板单独生成一份只包含该模板的responseJson
            AdResultData oneTemplateResultData = new AdResultData(adResultData, adScene,
                    Collections.singletonList(adTemplate));
            String responseJson = oneTemplateResultData.getResponseJson();
            // 列表中靠前的模板createTime更大
            long createTimeNs = currentTimeMillis + expiredTemplateNum--;
            CacheRecord cacheRecord =
                    new CacheRecord(String.valueOf(adId), String.valueOf(posId), responseJson, ecpm, sceneJson,
                            createTimeNs, expireTime);
            list.add(cacheRecord);
        }
        return list;
    }

    /**
     * Converts each record and concatenates their templates in list order, taking the scene from
     * the first record that converts. Records that fail to convert add nothing. The base passed to
     * the new AdResultData is the conversion result of the last record in the list, and the merged
     * result is tagged with a source.
     */
    public static AdResultData mergeRecords(List<CacheRecord> recordList) {
        if (recordList == null || recordList.size() == 0) {
            return null;
        }
        SceneImpl adScene = null;
        AdResultData result = null;
        List<AdTemplate> adTemplateList = new ArrayList<>();
        for (CacheRecord record : recordList) {
            AdResultData adResultData = toAdResultData(record);
            result = adResultData;
            if (adResultData != null) {
                if (adScene == null) {
                    adScene = adResultData.getDefaultAdScene();
                }
                adTemplateList.addAll(adResultData.getProceedTemplateList());
            }
        }
        AdResultData adResultData = new AdResultData(result, adScene, adTemplateList);
        adResultData.setAdSource(StringHelper.getString(""));
        return adResultData;
    }

    @Nullable
    public static AdResultData toAdResultData(CacheRecord record) {
        if (record == null) {
            return null;
        }
        if (record.getResponseJson() == null || record.getSceneJson() == null) {
            Logger2.w(StringHelper.getString(""), StringHelper.getString(""));
            return null;
        }
        try {
            String sceneJson = record.getSceneJson();
            SceneImpl adScene = new SceneImpl();
            adScene.parseJson(new JSONObject(sceneJson));
            AdResultData result = AdResultData.createFromResponseJson(record.getResponseJson(), adScene);
            for (AdTemplate adTemplate : result.getProceedTemplateList()) {
                adTemplate.fromCache = true;
            }
            return result;
        } catch (JSONException e) {
            Logger2.printStackTraceOnly(e);
        }
        return null;
    }

    @SuppressLint("Range")
    public static synchronized CacheRecord fromCursor(@NonNull Cursor cursor) {
        String adId = cursor.getString(cursor.getColumnIndex(StringHelper.getString("")));
        String posId = cursor.getString(cursor.getColumnIndex(StringHelper.getString("")));
        String responseJson = cursor.getString(cursor.getColumnIndex(StringHelper.getString("")));
        int ecpm = cursor.getInt(cursor.getColumnIndex(StringHelper.getString("")));
        String sceneJson = cursor.getString(cursor.getColumnIndex(StringHelper.getString("")));
        long createTime = cursor.getLong(cursor.getColumnIndex(StringHelper.getString("")));
        long expireTime = cursor.getLong(cursor.getColumnIndex(StringHelper.getString("")));
        return new CacheRecord(adId, posId, responseJson, ecpm, sceneJson, createTime, expireTime);
    }

    /**
     * Orders records by ecpm, highest first, then by createTime, newest first. Example: if this
     * record has ecpm 40 and the other has 60, the result is 20, so the 60 record sorts ahead.
     */
    private int compareRecords(CacheRecord o) {
        if (o.getEcpm() == getEcpm()) {
            // 相同的ecpm时，createTime大的往前排
            return (int) (o.getCreateTime() - getCreateTime());
        }
        // ecpm大的往前排
        return o.getEcpm() - getEcpm();
    }

    private String getResponseJson() {
        return responseJson;
    }

    private int getEcpm() {
        return ecpm;
    }

    private long getCreateTime() {
        return createTime;
    }

    private String getSceneJson() {
        return sceneJson;
    }

    @Override
    public final int compareTo(Object o) {
        return compareRecords((CacheRecord) o);
    }

    public final long getExpireTime() {
        return expireTime;
    }

    public final String getAdId() {
        return adId;
    }

    public final String getPosId() {
        return posId;
    }

    @Override
    public final ContentValues toContentValues() {
        ContentValues values = new ContentValues();
        values.put(StringHelper.getString(""), adId);
        values.put(StringHelper.getString(""), posId);
        values.put(StringHelper.getString(""), responseJson);
        String ecpmKey = StringHelper.getString("");
        values.put(UiStringHelper.putIntContentValue(ecpm, values, ecpmKey, ""), sceneJson);
        String createTimeKey = StringHelper.getString("");
        values.put(UiStringHelper.putLongContentValue(createTime, values, createTimeKey, ""), expireTime);
        values.put(StringHelper.getString(""), (String) null);
        return values;
    }
}
