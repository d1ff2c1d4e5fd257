/*
 * Runs one ad-load request end to end. The entry method d(d_2.d) stores the request's parts in
 * fields and picks a loader into c_3 through a chain of checks. It then calls that loader, which
 * was built with this object, or fails at once when no check matches. The list callback filters
 * ads by the floor from b_3.q(), reports them and hands the kept list to d_4; the failure path
 * reports, logs and forwards the error to d_4. Within this class d_4, hc_3 and b_3 are assigned
 * only in d(d_2.d), so that call has to come first; h, an_3 and u_3 hold the timings used in
 * reports.
 */
package com.bytedance.msdk.b.b.hc;

import android.os.SystemClock;
import android.text.TextUtils;

import com.bytedance.msdk.core.cache.RequestLimitManager;
import com.bytedance.msdk.core.hc_2;
import com.bytedance.msdk.core.adinfo.tc;
import com.bytedance.msdk.gb.j;
import com.bytedance.msdk.gb.rf;
import com.bytedance.msdk.gb.s;

import java.util.ArrayList;
import java.util.List;

import app.download.core.StringHelper;
import app.download.core.UiStringHelper;

public class b implements d_2, com.bytedance.msdk.b.d.hc {

    /**
     * Set only in hc(); stays null when none of its three branches matches, and hc() then takes
     * its failure path.
     */
    public com.bytedance.msdk.ad.loader.hc_2 c_3 = null;
    /**
     * Taken from request.d() on entry and read by almost every method; the callbacks null-check
     * it, but hc() dereferences it directly.
     */
    public com.bytedance.msdk.b.an.hc.hc d_4;
    public com.bytedance.msdk.b.an.d.hc hc_3;
    /**
     * Holds -1 until the first non-null success list arrives, then the elapsed-realtime clock at
     * that moment; no method here resets it, so later lists keep the first value, and responseTime
     * in d(int, ...) is measured from it.
     */
    public volatile long u_3 = -1L;
    /**
     * Wall-clock start time, set on entry and used to derive an_3.
     */
    public long h;

    /**
     * Milliseconds since h, recomputed by the failure and success callbacks; for example h = 1000
     * and a callback at 1450 give 450.
     */
    public long an_3;

    /**
     * Read from hc_3.rf() on entry; most reports and log lines take it as an argument.
     */
    public com.bytedance.msdk.api.d.hc b_3;

    /**
     * Outside failure callback; counts as a full failure, so the longer report with cache fields
     * can be used.
     */
    @Override
    public void d(com.bytedance.msdk.api.d_2 adLoadInfo) {
        d(adLoadInfo, true);
    }

    /**
     * isAllFailed is false only when the success path removed every ad; in that case, or when
     * d_4.v() is true, the shorter report overload is used.
     */
    private void d(com.bytedance.msdk.api.d_2 adLoadInfo, boolean isAllFailed) {
        // Computed before any null check so the elapsed time is current even when nothing is
        // reported.
        an_3 = System.currentTimeMillis() - h;
        if (d_4 != null && d_4.gb() != null) {
            long loadCacheDuration = -1L;
            String mCacheTag = null;
            long loadAdStart = System.currentTimeMillis();
            // A cache tag is fetched only when rf.d accepts gb(); otherwise mCacheTag stays null
            // and loadCacheDuration stays -1, the same pattern as in the success path and in the
            // filter.
            boolean shouldLoadCache = rf.d(d_4.gb());
            if (shouldLoadCache) {
                mCacheTag = rf.hc();
                loadCacheDuration = System.currentTimeMillis() - loadAdStart;
            }
            if (!d_4.v() && isAllFailed) {
                com.bytedance.msdk.u.an.d(adLoadInfo, b_3, d_4.gb(), d_4.b(), d_4.h(), d_4.an(), d(d_4.uo()), an_3, null, null, mCacheTag, loadCacheDuration);
            } else {
                com.bytedance.msdk.u.an.d(adLoadInfo, b_3, d_4.gb(), d_4.b(), d_4.h(), d_4.an(), d(d_4.uo()), an_3);
            }
            tc adInfo2 = d_4.gb();
            if (adLoadInfo != null) {
                if (b_3 != null) {
                    String tag;
                    StringBuilder builder;
                    // The static flag picks between two message layouts; the true branch also
                    // appends yo(), np() and yi().
                    if (com.bytedance.msdk.hc.hc.hc) {
                        tag = StringHelper.getString("");
                        builder = new StringBuilder().append(com.bytedance.msdk.d.u.u.d(b_3 != null ? b_3.v() : "", StringHelper.getString("")))
                                .append(StringHelper.getString("")).append(adInfo2.e()).append(StringHelper.getString("")).append(adInfo2.yo())

                                .append(StringHelper.getString("")).append(com.bytedance.msdk.hc.d.d(b_3.de(), adInfo2.an(), adInfo2))
                                .append(StringHelper.getString("")).append(adInfo2.np()).append(StringHelper.getString("")).append(adInfo2.yi())
                                .append(StringHelper.getString(""));
                    } else {
                        tag = StringHelper.getString("");
                        builder = new StringBuilder().append(com.bytedance.msdk.d.u.u.d(b_3 != null ? b_3.v() : "", StringHelper.getString("")))
                                .append(StringHelper.getString("")).append(adInfo2.e())
                                .append(StringHelper.getString("")).append(com.bytedance.msdk.hc.d.d(b_3.de(), adInfo2.an(), adInfo2))
                                .append(StringHelper.getString(""));
                    }
                    // The error code b of adLoadInfo is appended through UiStringHelper before the
                    // message c.
                    UiStringHelper.appendDecodedTwoStrings(builder, String.valueOf(adLoadInfo.b), "");
                    String sb = builder.append(adLoadInfo.c).toString();
                    com.bytedance.msdk.d.u.b.c(tag, sb);
                }
                String code = "" + adLoadInfo.b;
                String message = adLoadInfo.c;
                // detail joins gb().e() with the message, and the code is folded in again when the
                // record is built below.
                String detail = com.bytedance.msdk.d.d_2.d(d_4.gb().e(), message);
                // When a rule exists for b_3.v() (null without b_3) and gb().w(), the failure goes
                // to recordLimit; otherwise it is recorded through com.bytedance.msdk.core.gb.b.
                if (RequestLimitManager.getInstance().hasRule(b_3 == null ? null : b_3.v(), d_4.gb().w())) {
                    RequestLimitManager.getInstance().recordLimit(b_3 != null ? b_3.v() : null, d_4.gb().e(), d_4.gb().yo(), com.bytedance.msdk.d.d_2.d(d_4.gb().e(), code, detail));
                } else {
                    com.bytedance.msdk.core.gb.b.d().d(d_4.gb().e(), d_4.gb().yo(), com.bytedance.msdk.d.d_2.d(d_4.gb().e(), code, detail));
                }
            }
        }
        // Runs after all the branches above, so d_4 receives the error even when gb() was null and
        // nothing was reported.
        hc(adLoadInfo);
    }

    /**
     * Updates d_4 from b_3 and hc_3 before any branch reads it, then tries three sources for c_3
     * in order: the tc() path with its lookup chain, then mk(), then
     * com.bytedance.msdk.core.h.b.d(gb()).
     */
    private void hc() {
        d_4.d(com.bytedance.msdk.b.gb.b.d(b_3, d_4));
        d_4.hc(hc_3.mq().fs());
        if (d_4.tc()) {
            com.bytedance.msdk.an.hc_2.d(hc_2.getContext(), d_4 != null ? d_4.uo() : "");
            // A null lookup for uo() is reported with code 49014 and leaves c_3 null, which ends
            // in the failure branch below.
            if (com.bytedance.msdk.an.hc.d.d(d_4.uo()) == null) {
                String message = StringHelper.getString("");
                com.bytedance.msdk.u.an.d("", hc_3.mk(), b_3, d_4.gb(), new com.bytedance.msdk.api.d_2(49014, message));
            } else {
                // Each miss along helper, helper.b() and the item is reported with code 49013 and
                // a different message, and each leaves c_3 null.
                com.bytedance.msdk.core.tc.d helper = com.bytedance.msdk.h.d.hc.d().d(d_4.uo());
                if (helper == null) {
                    com.bytedance.msdk.u.an.d("", null, null, null, new com.bytedance.msdk.api.d_2(49013, StringHelper.getString("")));
                } else {
                    if (helper.b() == null) {
                        com.bytedance.msdk.u.an.d("", null, null, null, new com.bytedance.msdk.api.d_2(49013, StringHelper.getString("")));
                    } else {
                        com.bytedance.msdk.api.c.d.hc.b.d item = helper.b().d(d_4.he(), d_4.e());
                        if (item != null) {
                            // The loader is built from item.d() only when b.d(item) accepts the
                            // item; otherwise item.d() is appended to the 49013 message.
                            if (com.bytedance.msdk.b.gb.b.d(item)) {
                                c_3 = com.bytedance.msdk.b.b.hc.d.c.d(item.d(), d_4, this);
                            } else {
                                com.bytedance.msdk.u.an.d("", null, null, null, new com.bytedance.msdk.api.d_2(49013, new StringBuilder(StringHelper.getString("")).append(item.d()).toString()));
                            }
                        } else {
                            com.bytedance.msdk.u.an.d("", null, null, null, new com.bytedance.msdk.api.d_2(49013, StringHelper.getString("")));
                        }
                    }
                }
            }
        } else if (d_4.mk()) {
            c_3 = com.bytedance.msdk.b.b.hc.d.c.d(d_4, this);
        } else if (com.bytedance.msdk.core.h.b.d(d_4.gb())) {
            c_3 = new com.bytedance.msdk.b.b.hc.d.b(this);
        }
        if (c_3 != null) {
            // The tag from c_3 is stored under d_4.mq() only when both are non-empty and the
            // request is not on the tc() path.
            String mCacheTag = c_3.d(d_4.uo());
            if (!TextUtils.isEmpty(mCacheTag) && d_4 != null && !TextUtils.isEmpty(d_4.mq()) && !d_4.tc()) {
                com.bytedance.msdk.core.u.d.d.d().c(d_4.mq(), mCacheTag);
            }
            // Reports with a null error and the loader's tag before the load call below.
            d(d_4, hc_3, null, mCacheTag);
            c_3.d(hc_3.getContext(), d_4, b_3, com.bytedance.msdk.b.gb.b.d(d_4, b_3, hc_3.j()));
            // Skipped on the tc() path, the same as the tag storage above.
            if (!d_4.tc()) {
                com.bytedance.msdk.core.u.d.d.d().d(d_4.hc(), d_4.mq(), d_4.gb(), d_4.b());
            }

        } else {
            // No loader matched: it logs uo(), reports, reports again with an error and an empty
            // tag, then fails through d(d_2) with isAllFailed set to true.
            com.bytedance.msdk.d.u.b.c(StringHelper.getString(""), new StringBuilder(StringHelper.getString("")).append(d_4.uo()).append(StringHelper.getString("")).toString());

            com.bytedance.msdk.u.an.d(d_4.gb(), b_3, d_4.h(), d_4.an());
            com.bytedance.msdk.api.d_2 description = new com.bytedance.msdk.api.d_2(StringHelper.getString(""));
            d(d_4, hc_3, description, "");
            d(new com.bytedance.msdk.api.d_2(StringHelper.getString("")));
        }
    }

    /**
     * Shared reporting helper; does nothing when request or container is null, and falls back to a
     * tag looked up by yo() when cacheTag is empty.
     */
    private void d(com.bytedance.msdk.b.an.hc.hc request,
                   com.bytedance.msdk.b.an.d.hc container,
                   com.bytedance.msdk.api.d_2 error, String cacheTag) {
        if (request == null || container == null) {
            return;
        }
        if (request.gb() != null) {
            tc adInfo2 = request.gb();
            String key = cacheTag;
            if (TextUtils.isEmpty(key)) {
                key = com.bytedance.msdk.core.u.d.d.d().d(adInfo2.yo());
            }
            if (!adInfo2.s()) {
                int report_type;
                // report_type is 3 only when request.h() is 4; any other value, such as 2, gives
                // 0.
                if (request.h() == 4) {
                    report_type = 3;
                } else {
                    report_type = 0;
                }
                com.bytedance.msdk.u.an.d(
                        adInfo2,
                        b_3,
                        key,
                        request.u(),
                        report_type,
                        request.b(),
                        request.h(),
                        request.an(),
                        error,
                        request.c(),
                        container.ba().u,
                        false
                );
            } else if (adInfo2.zw() != null) {
                com.bytedance.msdk.u.an.d(adInfo2, b_3, key);
            }
        }
    }

    /**
     * Forwards the error with gb() to d_4; a no-op before d_4 is set.
     */
    private void hc(com.bytedance.msdk.api.d_2 error) {
        if (d_4 != null) {
            d_4.d(error, d_4.gb());
        }
    }

    @Override
    public void d(d_2.d request) {
        if (request == null) {
            return;
        }
        h = System.currentTimeMillis();
        this.d_4 = request.d();
        this.hc_3 = request.hc();
        this.b_3 = hc_3.rf();
        com.bytedance.msdk.api.d_2 error;
        if (hc_3.getContext() == null) {
            error = new com.bytedance.msdk.api.d_2(StringHelper.getString(""));
        } else {
            if (this.d_4 != null) {
                hc();
                return;
            }
            error = new com.bytedance.msdk.api.d_2(StringHelper.getString(""));
        }
        // Both error cases report and then go through d(d_2), so they count as full failures.
        d(this.d_4, hc_3, error, "");
        d(error);
    }

    /**
     * Reports only ads whose el() is 5; a null ad and any other value are ignored.
     */
    @Override
    public void d(com.bytedance.msdk.hc.b ad, String value) {
        if (ad == null) {
            return;
        }
        if (ad.el() == 5) {
            com.bytedance.msdk.u.an.d(ad, b_3, value);
        }
    }

    @Override
    public void d(List<com.bytedance.msdk.hc.b> list) {
        if (list == null) return;
        if (u_3 == -1) {
            u_3 = SystemClock.elapsedRealtime();
        }
        an_3 = System.currentTimeMillis() - h;

        for (com.bytedance.msdk.hc.b adEventCallback : list) {
            com.bytedance.msdk.b.gb.b.d(adEventCallback, b_3, d_4, hc_3 == null ? null : hc_3.ba(), d_4 != null ? d(d_4.uo()) : "");
        }
        List<com.bytedance.msdk.hc.b> listDispatch = hc(list);

        // Every ad was below the floor, so this is a 50100 failure with isAllFailed false, and the
        // dispatch below is skipped.
        if (listDispatch.size() == 0) {
            d(new com.bytedance.msdk.api.d_2(50100, com.bytedance.msdk.api.d_2.d(50100)), false);
            return;
        }

        if (d_4 != null) {
            String mCacheTag = null;
            long loadCacheDuration = -1L;
            long loadAdStart = System.currentTimeMillis();
            boolean shouldLoadCache = rf.d(d_4.gb());
            if (shouldLoadCache) {
                mCacheTag = rf.hc();
                loadCacheDuration = System.currentTimeMillis() - loadAdStart;
            }
            int laterAdType = list.size() > 0 ? 20000 : 820001;
            // When d() or np() is true, each non-null ad in the original list, removed ones
            // included, gets its own report with count 1; otherwise only the first kept ad is
            // reported, with the kept count, for example 3.
            if (d_4.d() || d_4.np()) {
                for (com.bytedance.msdk.hc.b adEventCallback : list) {
                    if (adEventCallback != null) {
                        d(laterAdType, adEventCallback, 1, mCacheTag, loadCacheDuration);
                    }
                }
            } else {
                int filterListSize = listDispatch.size();
                d(laterAdType, listDispatch.get(0), filterListSize, mCacheTag, loadCacheDuration);
            }
            // When v() is true and the list is not empty, the first original ad also gets a report
            // carrying an_3.
            if (d_4.v() && !j.hc(list)) {
                com.bytedance.msdk.u.an.d(list.get(0), b_3, d_4.gb(), an_3);
            }
        }

        b(listDispatch);
        // When gb().uo() is 10 and gb().an() is 1, the kept list goes straight to d(List, d_2)
        // with a null error, so each ad is flagged with tt(true) and the follow-up runs without
        // delay.
        if (d_4.gb() != null && d_4.gb().uo() == 10 && d_4.gb().an() == 1) {
            d(listDispatch, null);
        }
    }



    /**
     * Returns silently if hc_3, b_3, d_4 or gb() is null; the report is skipped when v() is true,
     * but the log line is still written.
     */
    private void d(int laterAdType, com.bytedance.msdk.hc.b adEventCallback,
                   int laterAdNum, String mCacheTag, long loadCacheDuration) {
        if (hc_3 == null || b_3 == null || d_4 == null || d_4.gb() == null) {
            return;
        }
        tc adInfo2 = d_4.gb();
        String error = StringHelper.getString(laterAdType == 20000 ? "" : "");
        boolean isCacheResult = hc_3.ba().an;

        if (!d_4.v()) {
            if (adEventCallback != null) {
                long responseTime;
                // Example: u_3 = 5000 and now 5300 give a responseTime of 300; it is -1 while u_3
                // is unset.
                if (u_3 != -1) {
                    responseTime = SystemClock.elapsedRealtime() - u_3;

                } else {
                    responseTime = -1;
                }
                com.bytedance.msdk.u.an.d(adEventCallback, laterAdType, error, an_3,
                        b_3, d_4.b(), laterAdNum, isCacheResult ? 1 : 0, mCacheTag, loadCacheDuration,
                        responseTime);
            }
        }
        String tag;
        StringBuilder builder;
        if (com.bytedance.msdk.hc.hc.hc) {
            tag = StringHelper.getString("");
            builder = new StringBuilder().append(com.bytedance.msdk.d.u.u.d(b_3.v(), StringHelper.getString("")))
                    .append(StringHelper.getString("")).append(adInfo2.e()).append(StringHelper.getString("")).append(adInfo2.yo())
                    .append(StringHelper.getString("")).append(com.bytedance.msdk.hc.d.d(b_3.de(), adInfo2.an(), adInfo2))
                    .append(StringHelper.getString("")).append(adInfo2.np()).append(StringHelper.getString("")).append(adInfo2.yi()).append(StringHelper.getString(""));
        } else {
            tag = StringHelper.getString("");
            builder = new StringBuilder().append(com.bytedance.msdk.d.u.u.d(b_3.v(), StringHelper.getString("")))
                    .append(StringHelper.getString("")).append(adInfo2.e()).append(StringHelper.getString(""))
                    .append(com.bytedance.msdk.hc.d.d(b_3.de(), adInfo2.an(), adInfo2)).append(StringHelper.getString(""));
        }
        com.bytedance.msdk.d.u.b.hc(tag, builder.toString());
    }

    /**
     * Returns a copy so the caller's list is never changed; filtering applies only when d() or
     * np() is true, and s.d runs on every ad before the comparison.
     */
    private List<com.bytedance.msdk.hc.b> hc(List<com.bytedance.msdk.hc.b> list) {
        ArrayList<com.bytedance.msdk.hc.b> listDispatch = new ArrayList<>();
        if (!j.d(list)) {
            listDispatch.addAll(list);
        }
        if (d_4 == null || j.hc(list)) {
            return listDispatch;
        }
        if (d_4.d() || d_4.np()) {
            // 广告的 kb() 低于广告位大于 0 的 q() 时，从结果中移除并上报
            for (com.bytedance.msdk.hc.b adEventCallback : list) {
                s.d(adEventCallback, d_4.gb(), b_3, true);
                double minPrice = b_3.q();
                // A floor of 0 or below never removes anything; with q() = 1.5, an ad with kb() =
                // 1.2 is removed and reported with code 50100, its kb() as text and fu().
                if (minPrice > 0 && minPrice > adEventCallback.kb()) {
                    listDispatch.remove(adEventCallback);

                    String ecpmValue = String.valueOf(adEventCallback.kb());
                    String packageName = adEventCallback.fu();
                    String mCacheTag = null;
                    long loadCacheDuration = -1L;
                    long loadAdStart = System.currentTimeMillis();
                    boolean shouldLoadCache = rf.d(d_4.gb());
                    if (shouldLoadCache) {
                        mCacheTag = rf.hc();
                        loadCacheDuration = System.currentTimeMillis() - loadAdStart;
                    }

                    com.bytedance.msdk.u.an.d(new com.bytedance.msdk.api.d_2(50100, com.bytedance.msdk.api.d_2.d(50100)), b_3, d_4.gb(), d_4.b(), d_4.h(), d_4.an(), d(d_4.uo()), an_3, ecpmValue, packageName, mCacheTag, loadCacheDuration);
                }
            }
        }
        return listDispatch;
    }

    /**
     * Hands the list to d_4 first, then queues a runnable that reads d_4 again when it runs,
     * instead of capturing it now.
     */
    private void b(List<com.bytedance.msdk.hc.b> list) {
        if (d_4 != null) {
            d_4.d(list, d_4.gb());
        }
        d(new Runnable() {
            @Override
            public void run() {
                if (d_4 != null) {
                    com.bytedance.msdk.core.b.b.b(d_4.uo(), d_4.hc(), d_4.mq());
                }
            }
        });
    }

    private void d(Runnable runnable) {
        com.bytedance.msdk.d.u.an.d(runnable);
    }

    /**
     * Flags each non-null ad with tt(true), reports it and logs it through d(callback); the
     * follow-up is delayed 1000 ms only for error code 30010 when d_2.d() is true.
     */
    @Override
    public void d(List<com.bytedance.msdk.hc.b> list, com.bytedance.msdk.api.d_2 error) {
        if (list != null) {
            for (com.bytedance.msdk.hc.b adEventCallback : list) {
                if (adEventCallback != null) {
                    adEventCallback.tt(true);
                    com.bytedance.msdk.b.gb.b.d(adEventCallback, b_3, d_4, hc_3 == null ? null : hc_3.ba(), d_4 != null ? d(d_4.uo()) : "");
                    d(adEventCallback);
                }
            }
        }
        if (error != null && error.d == 30010 && com.bytedance.msdk.d.d_2.d()) {
            com.bytedance.msdk.d.u.an.d(new Runnable() {
                @Override
                public void run() {
                    if (d_4 != null && d_4.v()) {
                        // An empty or null list reports null in place of the first ad.
                        com.bytedance.msdk.u.an.d(j.hc(list) ? null : list.get(0), b_3, d_4.gb());
                    }
                    d();
                }
            }, 1000L);
        } else {
            if (d_4 != null && d_4.v()) {
                com.bytedance.msdk.u.an.d(j.hc(list) ? null : list.get(0), b_3, d_4.gb());
            }
            d();
        }
    }


    /**
     * Same guard and log layout as d(int, ...), but with a single report call made only when v()
     * is false.
     */
    private void d(com.bytedance.msdk.hc.b callback) {
        if (hc_3 == null || b_3 == null || d_4 == null || d_4.gb() == null) {
            return;
        }
        tc adInfo2 = d_4.gb();

        if (!d_4.v() && callback != null) {
            com.bytedance.msdk.u.an.d(b_3, callback, d_4.gb());
        }
        String tag;
        StringBuilder builder;
        if (com.bytedance.msdk.hc.hc.hc) {
            tag = StringHelper.getString("");
            builder = new StringBuilder().append(com.bytedance.msdk.d.u.u.d(b_3.v(), StringHelper.getString("")))
                    .append(StringHelper.getString("")).append(adInfo2.e()).append(StringHelper.getString("")).append(adInfo2.yo())
                    .append(StringHelper.getString("")).append(com.bytedance.msdk.hc.d.d(b_3.de(), adInfo2.an(), adInfo2))
                    .append(StringHelper.getString("")).append(adInfo2.np()).append(StringHelper.getString("")).append(adInfo2.yi()).append(StringHelper.getString(""));
        } else {
            tag = StringHelper.getString("");
            builder = new StringBuilder().append(com.bytedance.msdk.d.u.u.d(b_3.v(), StringHelper.getString("")))
                    .append(StringHelper.getString("")).append(adInfo2.e()).append(StringHelper.getString(""))
                    .append(com.bytedance.msdk.hc.d.d(b_3.de(), adInfo2.an(), adInfo2)).append(StringHelper.getString(""));
        }
        com.bytedance.msdk.d.u.b.hc(tag, builder.toString());
    }

    /**
     * Resolves the uo() key to handle.hc(); a missing handle yields null, which callers pass on
     * into reports.
     */
    private String d(String key) {
        com.bytedance.msdk.d.d.c handle = com.bytedance.msdk.an.hc.hc.d().d(key);
        if (handle != null) return handle.hc();
        return null;
    }

    /**
     * Last step of d(List, d_2), whether it runs at once or after the delay.
     */
    private void d() {
        if (d_4 != null) {
            d_4.tt();
        }
    }
}
