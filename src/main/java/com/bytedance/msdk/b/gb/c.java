/*
 * Two process-wide caches are backed by local storage: one maps a tag to a stored string, the
 * other a slot id to its list of ranked bid entries. Readers fill each cache lazily from storage
 * when it is empty, so the first lookup pays for the JSON parse. Writers persist to storage on a
 * background task. The rank cache is replaced wholesale from a mediation config. It answers two
 * questions: whether a tag holds the top rank for a slot, and which slot lists a given tag.
 */
package com.bytedance.msdk.b.gb;

import android.text.TextUtils;

import com.bykv.vk.openvk.api.proto.PluginValueSet;
import com.bytedance.msdk.gb.us;
import com.bytedance.msdk.storage.d_2;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.download.core.StringHelper;

public class c {

    /**
     * Slot id to rank list, filled by hc() from storage or by d(JSONObject) from config; its lists
     * are copy-on-write so readers can iterate while others add.
     */
    public static Map<String, List<com.bytedance.msdk.core.tc.u>> d_4 = new ConcurrentHashMap<>();
    /**
     * Tag to stored string, filled by b() and written back to storage by d().
     */
    public static Map<String, String> hc = new ConcurrentHashMap<>();

    public static void b(){
        // Entries with an empty key or value are skipped, and existing map entries are overwritten
        // rather than cleared first.
        String data = d_2.b().hc(StringHelper.getString(""));
        if(TextUtils.isEmpty(data)){
            return;
        }
        JSONObject cacheObj;
        try {
            cacheObj = new JSONObject(data);
            Iterator cacheIterator = cacheObj.keys();
            if(cacheIterator!=null){
                while(cacheIterator.hasNext()) {
                    final String cacheKey = (String) cacheIterator.next();
                    final String jsonValue = cacheObj.getString(cacheKey);

                    if(TextUtils.isEmpty(cacheKey)||TextUtils.isEmpty(jsonValue)){
                        continue;
                    }

                    hc.put(cacheKey,jsonValue);
                }
            }
        } catch (JSONException e) {
            // A stored value that is not valid JSON surfaces as an unchecked exception to
            // whichever lookup triggered the lazy load.
            throw new RuntimeException(e);
        }
    }

    public static String hc(String adnTag){
        if(TextUtils.isEmpty(adnTag)){
            return null;
        }
        // The load runs only while the whole map is empty; once anything is cached, a missing tag
        // just returns null without rereading storage.
        if(hc.size()==0){
            b();
        }
        return hc.get(adnTag);
    }

    public static void hc() {
        String data = d_2.b().hc(StringHelper.getString(""));
        if(TextUtils.isEmpty(data)){
            return;
        }
        JSONObject cacheObj;
        try {
            cacheObj = new JSONObject(data);
            Iterator cacheIterator = cacheObj.keys();
            if(cacheIterator!=null){
                while(cacheIterator.hasNext()) {
                    final String cacheKey = (String) cacheIterator.next();
                    // getJSONArray throws if a member is not an array, which aborts the whole
                    // load; empty arrays are skipped so no empty list is cached.
                    JSONArray array = cacheObj.getJSONArray(cacheKey);
                    if(array.length()<=0){
                        continue;
                    }
                    List<com.bytedance.msdk.core.tc.u> adRanks = new CopyOnWriteArrayList<>();
                    for(int i=0;i < array.length();++i){
                        JSONObject rankObj = array.optJSONObject(i);
                        // Id and price each have a fallback key: the second id key is read when
                        // the first is empty, and the second price key when the first yields zero
                        // or less. A missing price gives NaN, and NaN <= 0 is false, so it stays
                        // NaN.
                        String bid = rankObj.optString(StringHelper.getString(""));
                        if(TextUtils.isEmpty(bid)){
                            bid = rankObj.optString(StringHelper.getString(""));
                        }
                        double cpm = rankObj.optDouble(StringHelper.getString(""));
                        if(cpm<=0){
                            cpm = rankObj.optDouble(StringHelper.getString(""));
                        }
                        int slotWinner = rankObj.optInt(StringHelper.getString(""));
                        int winnerResult = rankObj.optInt(StringHelper.getString(""));

                        com.bytedance.msdk.core.tc.u rank = new com.bytedance.msdk.core.tc.u(bid,cpm,slotWinner,winnerResult);
                        adRanks.add(rank);
                    }
                    d_4.put(cacheKey,adRanks);
                }
            }
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }

    }

    // 判断adn是否可以出价，true是可以出价，false是不能出价
    public static boolean d(String adSlot, String adnTag){
        // Missing input, or no ranking for the slot, means no restriction and returns true.
        // Otherwise only a tag equal to the top entry's d() may bid: with ranks [A, B] after
        // ordering, A gets true and B false.
        if(TextUtils.isEmpty(adSlot)||TextUtils.isEmpty(adnTag)){
            return true;
        }
        List<com.bytedance.msdk.core.tc.u> adRanks = d_4.get(adSlot);
        if(adRanks==null||adRanks.size()==0){
            return true;
        }
        // us.d is applied to the cached list before index 0 is taken as the top entry.
        us.d(adRanks);
        com.bytedance.msdk.core.tc.u topAd = adRanks.get(0);
        if(adnTag.equals(topAd.d())){
            return true;
        }else{
            return false;
        }
    }

    /**
     * 读取本地缓存并生成PluginValueSet
     *
     * @param adSlot 广告位
     */
    public static PluginValueSet d(String adSlot, com.bytedance.sdk.openadsdk.w.b.b.hc.d builder, int loadSource) {
        // Local data is consulted only when the slot id is non-empty and the core.mk check returns
        // false for it.
        if(!TextUtils.isEmpty(adSlot) && !com.bytedance.msdk.core.mk.d.d().d(adSlot)){
            String value = d(adSlot);
            long cost = 0;
            // The result is 1 when the reverse rank lookup finds a value, 2 when it does not but
            // the tag cache has one, and 3 when neither does. cost times only the second lookup in
            // milliseconds and stays 0 for result 1.
            int localLoadResult = 1;
            if(TextUtils.isEmpty(value)){
                long start = System.currentTimeMillis();
                value = hc(adSlot);
                cost = System.currentTimeMillis() - start;
                if(!TextUtils.isEmpty(value)){
                    localLoadResult = 2;
                }else{
                    localLoadResult = 3;
                }
            }

            com.bytedance.msdk.u.an.d(loadSource,localLoadResult,cost,adSlot,value);
            if(!TextUtils.isEmpty(value)){
                builder.c(value);
                // Only result 2 passes true as the third argument.
                return com.bytedance.sdk.openadsdk.mediation.hc.hc.d_2.d(builder.d(), adSlot, localLoadResult == 2);
            }
        }
        // Without a usable value the builder is converted with no extra data attached.
        return com.bytedance.sdk.openadsdk.mediation.hc.hc.d_2.d(builder.d());
    }

    /**
     * 以adn为key，找到对应的代码位
     * @param adSlot adn
     */
    public static String d(String adSlot){
        // Reverse lookup that returns the first slot id, in map iteration order, whose list has an
        // entry whose d() equals the argument. If several slots list it, which one is returned is
        // not fixed.
        if(TextUtils.isEmpty(adSlot)){
            return null;
        }
        if(d_4.size()==0){
            hc();
        }

        String result = null;//结果
        for(String slotId:d_4.keySet()){
            List<com.bytedance.msdk.core.tc.u> adRanks = d_4.get(slotId);
            if(adRanks==null){
                continue;
            }
            Iterator<com.bytedance.msdk.core.tc.u> iterator = adRanks.iterator();
            //找到对应的代码位之后，跳出外循环
            boolean findOut = false;
            while(iterator.hasNext()){
                com.bytedance.msdk.core.tc.u rank = iterator.next();
                if(adSlot.equals(rank.d())){
                    result = slotId;
                    findOut = true;
                    break;
                }
            }
            // The flag carries the inner break out of the outer loop.
            if(findOut){
                break;
            }
        }
        return result;
    }

    public static void d(){
        // Nothing is written while the tag cache is empty, so an empty cache never overwrites the
        // stored copy.
        if(hc.size()==0){
            return;
        }
        // The JSON snapshot is built on the calling thread; only the storage write runs on the
        // background task.
        final JSONObject json = new JSONObject();
        Set<Map.Entry<String,String>> entrySet = hc.entrySet();
        for(Map.Entry<String,String> stringStringEntry:entrySet){
            if(stringStringEntry.getKey()==null|| stringStringEntry.getValue()==null){
                continue;
            }

            try {
                json.put(stringStringEntry.getKey(), stringStringEntry.getValue());
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
        }
        com.bytedance.msdk.d.u.an.c(new Runnable() {
            @Override
            public void run() {
                d_2.b().d(StringHelper.getString(""), json.toString());
            }
        });
    }

    /**
     * key值为代码位ID， value值为排名列表
     * @param mediationConfig
     */
    public static void d(JSONObject mediationConfig){
        if(mediationConfig==null){
            return;
        }
        // Clearing first drops slots absent from the new config; lookups made during the refill
        // can see an empty or partial map.
        d_4.clear();

        try {
            Iterator slotIdKeys = mediationConfig.keys();
            while(slotIdKeys.hasNext()) {
                final String slotIdKey =(String) slotIdKeys.next();
                if(TextUtils.isEmpty(slotIdKey)){
                    continue;
                }
                JSONArray slotDatas = mediationConfig.optJSONArray(slotIdKey);
                if(slotDatas!=null){
                    List<com.bytedance.msdk.core.tc.u> adRankList = new CopyOnWriteArrayList<>();
                    for(int i = 0;i<slotDatas.length();++i){
                        JSONObject object = slotDatas.getJSONObject(i);
                        String bidStr = object.optString(StringHelper.getString(""));
                        long cpm = object.optLong(StringHelper.getString(""));
                        double dCpm = 0;
                        try{
                            // A price string that fails to parse leaves 0.0 instead of aborting
                            // the slot.
                            dCpm = Double.valueOf(bidStr);
                        }catch (Throwable e){
                            // 无法解析时保持0
                        }
                        int slotWinner = 0;
                        int winnerResult = 0;
                        adRankList.add(new com.bytedance.msdk.core.tc.u(String.valueOf(cpm),dCpm,slotWinner,winnerResult));
                    }
                    d_4.put(slotIdKey,adRankList);
                }
            }
        } catch (Throwable e) {
            // JSONException
        }

        // The raw config is persisted on a background task whether or not parsing above finished.
        com.bytedance.msdk.d.u.an.c(new Runnable() {
            @Override
            public void run() {
                d_2.b().d(StringHelper.getString(""), mediationConfig.toString());
            }
        });
    }
}
