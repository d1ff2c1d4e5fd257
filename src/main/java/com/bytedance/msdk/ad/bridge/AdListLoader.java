/*
 * Wraps raw ad objects returned by a request into AdItem wrappers and delivers them to an
 * AbstractAdLoader as one list. loadAds sends the request through the sender. A failure or an
 * empty result is reported through callbackError. Otherwise, when model.mk() is true, the ads go
 * through dispatchLoad and loadAll, which wait for a per-ad listener before delivering; when it is
 * false, each ad is wrapped at once. Each AdItem copies fields from its raw ad when built and
 * registers listeners that forward events to its inherited callbacks. Its getters, view binding
 * and dialog calls go to the raw ad until release clears it.
 */
package com.bytedance.msdk.ad.bridge;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bytedance.msdk.api.AdError2;
import com.bytedance.msdk.api.common.ad.render.AdLoadParams;
import com.bytedance.msdk.ad.loader.AbstractAdLoader;
import com.bytedance.msdk.sdkinfo.AdEventCallback;
import com.bytedance.msdk.util.Logger2;
import com.bytedance.sdk.component.utils.DimensionUtils;
import com.bytedance.sdk.openadsdk.core.z_2;
import com.bytedance.sdk.openadsdk.w.b.hc.uo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import app.download.core.StringHelper;

public class AdListLoader {

    /**
     * Static entry into the private loadAll, so the anonymous listener in loadAds can start batch
     * loading on the enclosing instance through AdListLoader.this.
     */
    public static void dispatchLoad(AdListLoader loader, List<com.bytedance.sdk.openadsdk.w.b.hc.tc> ads, AbstractAdLoader callback, boolean hasExtra) {
        loader.loadAll(ads, callback, hasExtra);
    }

    /**
     * Adapter that exposes one raw ad through the AdEventCallback API. Events from the raw ad
     * reach the inherited interaction, video, download and status callbacks through the listener
     * objects built in the constructor.
     */
    public static class AdItem extends AdEventCallback {
        /**
         * 原始数据
         */
        public com.bytedance.sdk.openadsdk.w.b.hc.tc rawAd;
        /**
         * Handed to the raw ad in bindViews. Its click overloads call onClick and its
         * single-argument overload calls onSkip, each checked against interactionCallback when the
         * event arrives, so callbacks may be set after construction.
         */
        public com.bytedance.sdk.openadsdk.yi.d.hc.d.d clickListener;
        public com.bytedance.sdk.openadsdk.v.d.hc.d.d videoListener;
        public com.bytedance.sdk.openadsdk.w.b.d.b downloadListener;
        /**
         * Set only by the download listener: 0 idle, 2 progress, 3 failed, 4 paused, 5 installed,
         * 6 finished. It starts at 0 and is read by getInteractionType, onVideoPause and
         * onVideoEnd.
         */
        public int interactionType;

        /**
         * The listeners are built first, then metadata is copied from rawAd. isExpress becomes the
         * interaction flag, and hasExtra decides whether a score is read. A null rawAd throws at
         * rf(), so every constructed item starts with a raw ad.
         */
        public AdItem(com.bytedance.sdk.openadsdk.w.b.hc.tc rawAd, boolean hasExtra, boolean isExpress) {
            clickListener = new com.bytedance.sdk.openadsdk.yi.d.hc.d.d(null) {
                @Override
                public void d(View view, uo ad) {

                    if (AdItem.this.interactionCallback != null) AdItem.this.interactionCallback.onClick(view);
                }

                @Override
                public void d(uo ad) {

                    if (AdItem.this.interactionCallback != null) AdItem.this.interactionCallback.onSkip();
                }

                @Override
                public void hc(View view, uo ad) {

                    if (AdItem.this.interactionCallback != null) AdItem.this.interactionCallback.onClick(view);
                }
            };
            videoListener = new com.bytedance.sdk.openadsdk.v.d.hc.d.d(null) {
                @Override
                public void b(com.bytedance.sdk.openadsdk.w.b.hc.tc ad) {

                    if (AdItem.this.videoCallback != null) AdItem.this.videoCallback.onVideoStart();
                }

                @Override
                public void c(com.bytedance.sdk.openadsdk.w.b.hc.tc ad) {

                    if (AdItem.this.videoCallback != null) AdItem.this.videoCallback.onVideoPause();
                }

                @Override
                public void d(int errorCode, int extraCode) {

                    // errorCode becomes the AdError2 code, and the message is the looked-up string
                    // with extraCode appended.
                    if (AdItem.this.videoCallback != null) AdItem.this.videoCallback.onError(new AdError2(errorCode, StringHelper.getString("").concat(String.valueOf(extraCode))));
                }

                @Override
                public void d(long current, long duration) {

                    if (AdItem.this.videoCallback != null) AdItem.this.videoCallback.onProgress(current, duration);
                }

                @Override
                public void d(com.bytedance.sdk.openadsdk.w.b.hc.tc ad) {

                    if (AdItem.this.videoCallback != null) AdItem.this.videoCallback.onVideoComplete();
                }

                @Override
                public void hc(com.bytedance.sdk.openadsdk.w.b.hc.tc ad) {

                    if (AdItem.this.videoCallback != null) AdItem.this.videoCallback.onVideoSkip();
                }

                @Override
                public void u(com.bytedance.sdk.openadsdk.w.b.hc.tc ad) {

                    if (AdItem.this.videoCallback != null) AdItem.this.videoCallback.onVideoReady();
                }
            };
            // Each callback sets interactionType before the null check, so the state still changes
            // when no downloadCallback is attached.
            downloadListener = new com.bytedance.sdk.openadsdk.w.b.d.b(null) {
                @Override
                public void b(long received, long total, String fileName, String appName) {
                    interactionType = 4;

                    if (AdItem.this.downloadCallback != null) AdItem.this.downloadCallback.onDownloadPaused(received, total, fileName, appName);
                }

                @Override
                public void d() {
                    interactionType = 0;

                    if (AdItem.this.downloadCallback != null) AdItem.this.downloadCallback.onDownloadIdle();
                }

                @Override
                public void d(long total, long received, String fileName, String appName) {
                    interactionType = 2;

                    if (AdItem.this.downloadCallback != null)  {
                        // A total of zero yields 0 instead of a division by zero. The -1 passed
                        // next is a fixed argument to onDownloadProgress.
                        int percent = (int) (total != 0 ? received / total : 0);
                        AdItem.this.downloadCallback.onDownloadProgress(total, received, percent, -1, fileName, appName);
                    }
                }

                @Override
                public void d(long total, String fileName, String appName) {
                    interactionType = 5;

                    if (AdItem.this.downloadCallback != null) AdItem.this.downloadCallback.onInstalled(total, fileName, appName);
                }

                @Override
                public void d(String fileName, String appName) {
                    interactionType = 6;

                    if (AdItem.this.downloadCallback != null) AdItem.this.downloadCallback.onDownloadFinished(fileName, appName);
                }

                @Override
                public void hc(long total, long receivedBytes, String fileName, String appName) {
                    interactionType = 3;

                    if (AdItem.this.downloadCallback != null) AdItem.this.downloadCallback.onDownloadFailed(total, receivedBytes, fileName, appName);
                }
            };
            this.rawAd = rawAd;
            com.bytedance.sdk.openadsdk.w.b.hc.b settings = rawAd.rf();
            // When rf() returns null, the description, app name, publisher, URLs and extras are
            // all left unset.
            if (settings != null) {
                setDescription(settings.d());
                setAppName(settings.b());
                setPublisher(settings.c());
                setPermissionUrl(settings.hc());
                // Copies into a fresh map, so setExtras always receives a non-null map, even when
                // u() is null or empty.
                Map<String, String> extraMap, map = new HashMap<>();
                if ((extraMap = settings.u()) != null && extraMap.size() > 0) map.putAll(extraMap);
                setExtras(map);
                
                // Each of these three setters runs only when com.bytedance.msdk.d.b.hc.d returns
                // true for its key. setFunctionDesc below is not gated.
                if (com.bytedance.msdk.d.b.hc.d(StringHelper.getString(""))) setPrivacyUrl(settings.an());
                if (com.bytedance.msdk.d.b.hc.d(StringHelper.getString(""))) setVersion(settings.h());
                if (com.bytedance.msdk.d.b.hc.d(StringHelper.getString(""))) setPermissionList(settings.gb());
                setFunctionDesc(settings.tt());
            }
            
            // A true isExpress stores 1 and a false one stores 0. loadAll passes its listener's
            // success flag here, and loadAds passes false.
            setInteractionFlag(isExpress ? 1 : 0);
            setSlotId(rawAd.h());
            setSourceId(rawAd.gb());
            setCreateTime(rawAd.tt());
            // The owner name stays null when k() returns null.
            setOwnerName(rawAd.k() != null ?  rawAd.k().b() : null);
            setAdStyle(rawAd.w());
            setAdType(rawAd.cb());
            setSourceType(rawAd.uo());
            setPrice(rawAd.tc());
            // The video flag is true only when cb() equals 4. It is independent of isVideoAd,
            // which always returns true.
            setVideoFlag( rawAd.cb() == 4);
            setCloseFlag(false);
            
            com.bytedance.sdk.openadsdk.w.b.hc.mq image = null;
            // Styles 16, 3, 2 and 131 take the cover and size from the first e() entry, but only
            // when that entry is non-null. Style 4 collects every e() URL into an image list and
            // sets no cover.
            if (rawAd.w() == 16 || rawAd.w() == 3 || rawAd.w() == 2 || rawAd.w() == 131) {
                if (rawAd.e() != null && !rawAd.e().isEmpty() && rawAd.e().get(0) != null) {
                    com.bytedance.sdk.openadsdk.w.b.hc.mq infoObj = rawAd.e().get(0);
                    setCoverUrl(infoObj.b());
                    setImageWidth(infoObj.d());
                    setImageHeight(infoObj.hc());
                }
            } else if (rawAd.w() == 4) {
                if (rawAd.e() != null && rawAd.e().size() > 0) {
                    List<String> imageList = new ArrayList<>();
                    for (com.bytedance.sdk.openadsdk.w.b.hc.mq info0 : rawAd.e()) imageList.add(info0.b());
                    setImageList(imageList);
                }
            } else {
                // Any other style prefers u() and falls back to the first e() entry. For example,
                // with u() null and e() holding [A, B], the cover URL, width and height come from
                // A. If neither source is present, nothing is set.
                if ((image = rawAd.u()) == null && rawAd.e() != null && !rawAd.e().isEmpty() && rawAd.e().get(0) != null) image = rawAd.e().get(0);
                if (image != null) {
                    setCoverUrl(image.b());
                    setImageWidth(image.d());
                    setImageHeight(image.hc());
                }
            }
            
            if (hasExtra) {
                Map<String, Object> extra = rawAd.de();
                if (extra != null) {
                    double score = com.bytedance.msdk.d.b.hc.d(extra.get(StringHelper.getString("")));
                    Logger2.logVerbose(StringHelper.getString(""), StringHelper.getString("").concat(String.valueOf(score)));
                    // Zero, negative and NaN scores are stored as 0, because NaN > 0 is false.
                    // When hasExtra is false or de() is null, no score is set.
                    setScoreValue(score > 0 ? score : 0);
                }
            }
            
            this.rawAd.d(videoListener);
            this.rawAd.d(downloadListener);
            Map<String, Object> idExtra = new HashMap<>();
            // getTimeLong and getPriceLong read rawAd.de() through helpers. rawAd is already
            // assigned here, so these are not the 0 fallbacks they return after release.
            putExtra(StringHelper.getString(""), Long.valueOf(getTimeLong()));
            putExtra(StringHelper.getString(""), Long.valueOf(getPriceLong()));
            putExtra(StringHelper.getString(""), Double.valueOf(this.rawAd.d()));
            // The whole de() map is merged into the extras, and its toString form is stored under
            // a further key.
            Map<String, Object> extaInfo = this.rawAd.de();
            if (extaInfo != null) {
                putAllExtras(extaInfo);
                putExtra(StringHelper.getString(""), extaInfo.toString());
            }
        }

        @Override
        public void onActivityBind(Activity act) {
            if (rawAd != null) {
                rawAd.hc(act);
            }
        }

        /**
         * Calls super, then binds with null notClickViews and a null skip view, unlike
         * bindAllViews. It then fills the icon view and, when no image URL applies, places the raw
         * ad's own view into the container.
         */
        @Override
        public void bindActivityViews(Activity activity, @NonNull ViewGroup adContainer, List<View> clickViews,
                                      List<View> creativeViews, List<View> closeViews, AdLoadParams loadParam, List<View> notClickViews) {
            super.bindActivityViews(activity, adContainer, clickViews, creativeViews, closeViews, loadParam, notClickViews);
            bindViews(adContainer, null, clickViews, creativeViews, closeViews, null);
            // The icon is filled only when the raw ad has a bitmap from an() and a loadParam is
            // given. The view looked up by loadParam.iconId is made visible before its type is
            // checked.
            if (rawAd != null && rawAd.an() != null && loadParam != null) {
                View iconView = adContainer.findViewById(loadParam.iconId);
                if (iconView != null) {
                    iconView.setVisibility(View.VISIBLE);
                    // A ViewGroup icon has its children cleared, is resized to 38dp by 38dp, and
                    // gets a new CENTER_INSIDE ImageView that fills it. A plain ImageView only
                    // receives the bitmap, and other view types are only made visible.
                    if (iconView instanceof ViewGroup) {
                        ViewGroup iconGroup = (ViewGroup)iconView;
                        iconGroup.removeAllViews();
                        ImageView iconImage = new ImageView(adContainer.getContext());
                        iconImage.setImageBitmap(rawAd.an());
                        iconImage.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                        
                        ViewGroup.LayoutParams params = iconView.getLayoutParams();
                        params.width = DimensionUtils.dp2px(adContainer.getContext(), 38.0f);
                        params.height = DimensionUtils.dp2px(adContainer.getContext(), 38.0f);
                        iconView.setLayoutParams(params);
                        
                        iconGroup.addView(iconImage, -1, -1);
                    } else if (iconView instanceof ImageView) {
                        ImageView iconImage = (ImageView)iconView;
                        iconImage.setImageBitmap(rawAd.an());
                    }
                }
            }
            // This covers every case in which getImageUrl would return null or an empty string.
            // That is: the ad is not an image ad, the raw ad is gone, hc() is null, or hc().d() is
            // empty.
            if (!hasImageAd() || rawAd == null || rawAd.hc() == null || TextUtils.isEmpty(rawAd.hc().d())) {
                if (loadParam != null) {
                    FrameLayout container = (FrameLayout)adContainer.findViewById(loadParam.containerId);
                    if (container != null) {
                        if (rawAd != null) {
                            View adView = rawAd.sy();
                            // When sy() returns null the method returns, leaving the container's
                            // existing children in place. attachView is called before the view is
                            // added to the container.
                            if (adView == null) {
                                return;
                            }
                            attachView(adView);
                            container.removeAllViews();
                            container.addView(adView, -1, -1);
                        }
                    }
                }
            }
        }

        @Override
        public void bindAllViews(ViewGroup adContainer, List<View> clickViews, List<View> creativeViews,
                List<View> closeViews, List<View> notClickViews, View skipView) {
            // Unlike bindActivityViews, this passes notClickViews and skipView through to the raw
            // ad.
            super.bindAllViews(adContainer, clickViews, creativeViews, closeViews, notClickViews, skipView);
            bindViews(adContainer, clickViews, creativeViews, closeViews, notClickViews, skipView);
        }

        /**
         * Registers the download listener again and then a status listener that forwards to
         * statusCallback. The status registration sits in try/catch, so a throw is only reported
         * to com.bytedance.sdk.component.utils.mq.d, and the final view binding with clickListener
         * still runs.
         */
        private void bindViews(ViewGroup adContainer, List<View> clickViews, List<View> creativeViews,
                               List<View> closeViews, List<View> notClickViews, View skipView) {
            if (rawAd == null) {
                return;
            }
            rawAd.d(downloadListener);
            try {
                rawAd.d(new com.bytedance.sdk.openadsdk.v.d.hc.d.hc(null) {
                    @Override
                    public void d(int status) {

                        if (AdItem.this.statusCallback != null) AdItem.this.statusCallback.onStatus(status);
                    }
                });
            } catch (Throwable e) {
                com.bytedance.sdk.component.utils.mq.d(e);
            }
            rawAd.d(adContainer, clickViews, creativeViews, closeViews, notClickViews, skipView, clickListener);
        }

        @Override
        public View getAdView() {
            // Returns the same sy() view that bindActivityViews puts into the container, or null
            // after release.
            return rawAd != null ? rawAd.sy() : null;
        }

        @Override
        public com.bytedance.sdk.openadsdk.w.b.hc.c getAdInfo() {
            // Logs before delegating, and returns null once released.
            if (rawAd != null) {
                Logger2.logInfo(StringHelper.getString(""), StringHelper.getString(""));
                return rawAd.yo();
            }
            return null;
        }

        @Override
        public com.bytedance.sdk.openadsdk.w.b.hc.mq getImageList() {
            // After release, falls back to the superclass value.
            return rawAd != null ? rawAd.u() : super.getImageList();
        }

        @Override
        public String getDescription() {
            // Computed from rawAd.de() through com.bytedance.msdk.d.b.hc.b, not from the value
            // stored by setDescription in the constructor. Returns null after release.
            return rawAd != null ? com.bytedance.msdk.d.b.hc.b(rawAd.de()) : null;
        }

        @Override
        public Bitmap getBitmap() {
            return rawAd != null ? rawAd.an() : super.getBitmap();
        }

        /**
         * Because the constructor throws on a null raw ad, this becomes true only after release.
         */
        @Override
        public boolean isEmpty2() {
            return rawAd == null;
        }

        /**
         * Score and rating both fall back to 0 after release. getScore reads rawAd.b() and is
         * separate from the value given to setScoreValue.
         */
        @Override
        public int getScore() {
            return rawAd != null ? rawAd.b() : 0;
        }

        @Override
        public int getRating() {
            return rawAd != null ? rawAd.c() : 0;
        }

        @Override
        public double getPrice() {
            // Reads the raw ad's d(), the same value the constructor stored as an extra. After
            // release it falls back to the superclass price.
            return rawAd != null ? rawAd.d() : super.getPrice();
        }

        /**
         * notifyDialog, showDialog and createDialog each log and then delegate to the raw ad.
         * After release, notifyDialog does nothing and the other two return null.
         */
        @Override
        public void notifyDialog(Dialog dia, Integer[] carBtnIds) {
            if (rawAd != null) {
                Logger2.logInfo(StringHelper.getString(""), StringHelper.getString("").concat(String.valueOf(dia)));
                rawAd.hc(dia, carBtnIds);
            }
        }

        @Override
        public com.bytedance.sdk.openadsdk.w.b.hc.h showDialog(Dialog dia, Integer[] carBtnIds) {
            if (rawAd != null) {
                Logger2.logInfo(StringHelper.getString(""), StringHelper.getString("").concat(String.valueOf(dia)));
                return rawAd.d(dia, carBtnIds);
            }
            return null;
        }

        @Override
        public com.bytedance.sdk.openadsdk.w.b.hc.h createDialog(Activity act) {
            if (rawAd != null) {
                Logger2.logInfo(StringHelper.getString(""), StringHelper.getString("").concat(String.valueOf(act)));
                return rawAd.d(act);
            }
            return null;
        }
        
        @Override
        public boolean isVideoAd() {
            // Returns true whatever the ad type, even when the video flag set in the constructor
            // is false.
            return true;
        }
        
        @Override
        public void onVideoStart() {
            // Each of these three video hooks checks jh() for null before calling it.
            if (rawAd != null && rawAd.jh() != null) rawAd.jh().hc();
        }
        
        @Override
        public void onVideoPause() {
            // Acts only when the last download event was progress (2). Any other download state
            // makes this a no-op.
            if (rawAd != null && rawAd.jh() != null && interactionType == 2) rawAd.jh().d();
        }
        
        @Override
        public void onVideoEnd() {
            // Acts only when the last download event was a failure (3). The same jh().d() call as
            // onVideoPause is used.
            if (rawAd != null && rawAd.jh() != null && interactionType == 3) rawAd.jh().d();
        }
        
        @Override
        public int getDuration() {
            return rawAd != null ? rawAd.mk() : super.getDuration();
        }

        @Override
        public com.bytedance.msdk.api.c.d.h.u getVideoController() {
            // A controller is returned only for image ads; otherwise the result is null. Every
            // method re-checks rawAd and hc() on each call, so after release the controller stays
            // callable but does nothing.
            if (hasImageAd()) return new com.bytedance.msdk.api.c.d.h.u() {
                @Override
                public void d() {
                    if (rawAd != null && rawAd.hc() != null) rawAd.hc().b();
                }
                
                @Override
                public void hc() {
                    if (rawAd != null && rawAd.hc() != null) rawAd.hc().c();
                }
                
                @Override
                public void b(long position) {
                    if (rawAd != null && rawAd.hc() != null) rawAd.hc().b(position);
                }
                
                @Override
                public void d(long position) {
                    if (rawAd != null && rawAd.hc() != null) rawAd.hc().d(position);
                }
                
                @Override
                public void d(long duration, int width, int height) {
                    if (rawAd != null && rawAd.hc() != null) rawAd.hc().d(duration, width, height);
                }
                
                @Override
                public void hc(long duration) {
                    if (rawAd != null && rawAd.hc() != null) rawAd.hc().hc(duration);
                }
                
                @Override
                public void d(int width, int height) {
                    if (rawAd != null && rawAd.hc() != null) rawAd.hc().d(width, height);
                }
            };
            return null;
        }

        @Override
        public String getImageUrl() {
            // Returns the same hc().d() string that bindActivityViews tests to decide whether to
            // mount the raw ad's view.
            if (!hasImageAd() || rawAd == null || rawAd.hc() == null) {
                return null;
            }
            return rawAd.hc().d();
        }

        @Override
        public void setEventListener(com.bytedance.sdk.openadsdk.w.b.d.hc eventListener) {
            rawAd.d(eventListener);
        }

        @Override
        public void setInteractionListener(Activity activity, com.bytedance.sdk.openadsdk.jh.d.hc.d.d listener) {
            if (rawAd != null) {
                Logger2.logInfo(StringHelper.getString(""), new StringBuilder(StringHelper.getString("")).append(activity).append(StringHelper.getString("")).append(listener).toString());
                rawAd.d(activity, listener);
            }
        }

        @Override
        public int getInteractionType() {
            return interactionType;
        }

        @Override
        public void setTitle(String title) {
            // Passes the title to the raw ad and does not store it in this object.
            if (rawAd != null) {
                Logger2.logInfo(StringHelper.getString(""), StringHelper.getString("").concat(String.valueOf(title)));
                rawAd.d(title);
            }
        }

        /**
         * Builds a new three-entry map from selected de() keys, stores it with setExtraMap, and
         * returns the superclass's map. A key missing from de() gives a null value. The result is
         * null after release or when de() is null.
         */
        @Override
        public Map<String, Object> getExtraMap() {
            if (rawAd != null) {
                Map<String, Object> extra = rawAd.de();
                if (extra != null) {
                    Map<String, Object> map = new HashMap<>();
                    map.put(StringHelper.getString(""), extra.get(StringHelper.getString("")));
                    map.put(StringHelper.getString(""), extra.get(StringHelper.getString("")));
                    map.put(StringHelper.getString(""), extra.get(StringHelper.getString("")));
                    setExtraMap(map);
                    return super.getExtraMap();
                }
            }
            return null;
        }

        @Override
        public long getTimeLong() {
            // Both long values come from helpers over de(), and both return 0 once released.
            return rawAd != null ? com.bytedance.msdk.d.b.hc.hc(rawAd.de()) : 0;
        }

        @Override
        public long getPriceLong() {
            return rawAd != null ? com.bytedance.msdk.d.b.hc.d(rawAd.de()) : 0;
        }

        @Override
        public void release() {
            if (rawAd != null) {
                rawAd.d((com.bytedance.sdk.openadsdk.v.d.hc.d.d) null);
                rawAd.np();
                rawAd = null;
            }
        }
    }

    /**
     * Registers a listener on each ad and then calls v() on it. Every listener call wraps its ad
     * and adds it to one shared list. The AtomicInteger counts these calls, and the list goes to
     * the callback only when the count equals the number of ads. For example, with three ads it is
     * delivered after the third call. If any listener never fires, nothing is delivered.
     */
    private void loadAll(List<com.bytedance.sdk.openadsdk.w.b.hc.tc> datas, AbstractAdLoader callback, boolean hasExtra) {
        int count = datas.size();
        Logger2.logInfo(StringHelper.getString(""), StringHelper.getString("").concat(String.valueOf(count)));
        AtomicInteger integer = new AtomicInteger();
        List<AdEventCallback> items = new ArrayList<>();
        for (final com.bytedance.sdk.openadsdk.w.b.hc.tc data : datas) {
            // Each ad records its own start time, so the log can report the time elapsed for that
            // ad.
            long loadTime = System.currentTimeMillis();
            data.d(new com.bytedance.sdk.openadsdk.yi.d.hc.d.b(null) {
                @Override
                public void d(View adView, float widthDp, float heightDp, boolean success) {
                    Logger2.logInfo(StringHelper.getString(""), new StringBuilder(StringHelper.getString("")).append(success).append(StringHelper.getString("")).append(System.currentTimeMillis() - loadTime).toString());
                    // success becomes the express flag, so the interaction flag records whether
                    // the listener reported success.
                    AdItem ado = new AdItem(data, hasExtra, success);
                    items.add(ado);
                    // Deliver the whole batch once every ad has finished rendering
                    if (integer.incrementAndGet() == count && callback != null) {
                        Logger2.logInfo(StringHelper.getString(""), StringHelper.getString(""));
                        callback.callbackAds(items);
                    }
                }
            });
            // Called only after the listener is registered, so any callback that v() triggers
            // finds the listener in place.
            data.v();
        }
    }

    /**
     * Returns without notifying anyone when the sender, the model or the callback is null.
     * Otherwise the result arrives asynchronously through the listener below.
     */
    public void loadAds(final boolean hasExtra, z_2 sender, final com.bytedance.sdk.openadsdk.w.b.b.hc model, final AbstractAdLoader callback) {
        if (sender == null || callback == null || model == null) return;
        sender.d(model, new com.bytedance.sdk.openadsdk.sy.d.hc.d.b(null) {
            @Override
            public void d(int code, String msg) {
                
                // Request failures pass the sender's code and message through unchanged.
                callback.callbackError(new AdError2(code, msg));
            }
            
            @Override
            public void d(List<com.bytedance.sdk.openadsdk.w.b.hc.tc> datas) {
                Logger2.logInfo(StringHelper.getString(""), new StringBuilder(StringHelper.getString("")).append(model.mk()).toString());
                // A null or empty list becomes error 80001. This also keeps loadAll from seeing
                // zero ads, where its counter could never reach the total.
                if (datas == null || datas.isEmpty()) {
                    callback.callbackError(new AdError2(80001, StringHelper.getString("")));
                    return;
                }
                // When mk() is true, delivery waits for each ad's listener in loadAll. Otherwise
                // every ad is wrapped at once with the express flag false and the list is
                // delivered in this call.
                if (model.mk()) {
                    dispatchLoad(AdListLoader.this, datas, callback, hasExtra);
                } else {
                    AdEventCallback ado;
                    ArrayList<AdEventCallback> items = new ArrayList<>();
                    for (com.bytedance.sdk.openadsdk.w.b.hc.tc data : datas) {
                        ado = new AdItem(data, hasExtra, false);
                        items.add(ado);
                    }
                    callback.callbackAds(items);
                }
            }
        });
    }
}
