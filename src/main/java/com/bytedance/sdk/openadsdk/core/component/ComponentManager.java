/*
 * Keeps one download or click renderer per app package name for an ad and drives it from JSON
 * payloads passed to the controller interface. Register, handleClick, unregister and performAction
 * each take the ad object out of the payload and turn it into an AdModel through buildAdModel.
 * That model is either rebuilt from the payload or reparsed from the base ad's raw JSON. Register
 * must run first for a click on an ad with app info to reach a stored renderer. Renderer download
 * callbacks are sent as stats events and forwarded to the optional listener, and clicks also
 * record state and percent per ad key in the static ProgressStore.
 */
package com.bytedance.sdk.openadsdk.core.component;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.AdJsonParser;
import com.bytedance.sdk.openadsdk.core.download.RendererFactory;
import com.bytedance.sdk.openadsdk.core.mk.tracking.AdRenderer;
import com.bytedance.sdk.openadsdk.core.mk.tracking.TrackerCallback;
import com.bytedance.sdk.openadsdk.core.adclick.AdClickHandler;
import com.bytedance.sdk.openadsdk.core.adclick.WebPageRenderer;
import com.bytedance.sdk.openadsdk.core.appenv.AppEnvUtils;
import com.bytedance.sdk.openadsdk.core.download.impl.ChannelDownloadHandler;
import com.bytedance.sdk.openadsdk.core.host.ActionHost;
import com.bytedance.sdk.openadsdk.core.settings2.AdModel;
import com.bytedance.sdk.openadsdk.core.settings2.AdSettings;
import com.bytedance.sdk.openadsdk.core.settings2.AppInfo;
import com.bytedance.sdk.openadsdk.core.settings2.DownloadConfig;
import com.bytedance.sdk.openadsdk.core.settings2.ExtraInfo;
import com.bytedance.sdk.openadsdk.core.settings2.InteractionInfo;
import com.bytedance.sdk.openadsdk.core.settings2.MaterialInfo;
import com.bytedance.sdk.openadsdk.core.settings2.TrackingConfig;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

import app.download.core.StringHelper;

/**
 * 用来管理广告的下载组件
 */
public class ComponentManager implements ComponentController {
    /**
     * Receives every stats event; addComponent, removeComponent and performAction do nothing when
     * it is null, so register and unregister then have no effect.
     */
    public final EventSender eventSender;
    public final AdModel adModel;
    /**
     * Keyed by app package name, so at most one renderer per package; filled only by addComponent
     * and emptied by removeComponent and destroy.
     */
    public final Map<String, AdRenderer> componentMap = new HashMap<>();

    /**
     * Copied into an AdClickHandler only when it is created; a renderer already in the map keeps
     * the value it got then.
     */
    public boolean allowDownload;
    /**
     * Read at each callback rather than captured at registration, so it may be set or cleared
     * after register; when null only the stats event is sent.
     */
    public TrackerCallback listener;
    /**
     * Neither flag acts on its own: openComponent pushes enabled and paused onto the stored
     * renderer just before each click.
     */
    public boolean enabled = true;
    public boolean paused = false;

    public ComponentManager(EventSender eventSender, AdModel adModel, boolean allowDownload) {
        this.eventSender = eventSender;
        this.adModel = adModel;
        this.allowDownload = allowDownload;
    }

    /**
     * Same as calling the constructor directly.
     */
    public static ComponentManager create(EventSender eventSender, AdModel model, boolean allowDownload) {
        return new ComponentManager(eventSender, model, allowDownload);
    }

    /**
     * Static accessors that simply return the instance's listener and event sender.
     */
    public static TrackerCallback getListener(ComponentManager manager) {
        return manager.listener;
    }

    public static EventSender getEventSender(ComponentManager manager) {
        return manager.eventSender;
    }

    /**
     * 创建组件，并将事件注册进去
     */
    private AdRenderer createComponent(Context context, AdModel adModel, JSONObject adJson, String type) {
        // Download mode is set only on AdClickHandler renderers; other renderer types ignore
        // allowDownload.
        AdRenderer component = RendererFactory.create(context, adModel, type, false);
        if (component instanceof AdClickHandler) {
            AdClickHandler clickHandler = (AdClickHandler) component;
            clickHandler.setDownloadMode(this.allowDownload);
        }

        // 注册所有组件的回调方法
        component.handleEvent(new TrackerCallback() {
            // 参数按 key、value 成对传入
            private void sendStats(String... extras) {
                // Takes a flat key, value list; an odd count or null drops the whole event rather
                // than sending a partial one.
                if (extras == null || extras.length % 2 != 0) {
                    return;
                }
                try {
                    // Each event starts with two fixed entries, the second being the ad JSON this
                    // renderer was registered with, before the caller's pairs are added.
                    JSONObject params = new JSONObject();
                    params.put(StringHelper.getString(""), StringHelper.getString(""));
                    params.put(StringHelper.getString(""), adJson);

                    // Walks the pairs by index: with six extras the loop runs three times, putting
                    // extras[0]→extras[1], extras[2]→extras[3] and extras[4]→extras[5].
                    for (int index = 0; index < extras.length / 2; index++) {
                        params.put(extras[index * 2], extras[index * 2 + 1]);
                    }

                    eventSender.sendEvent(StringHelper.getString(""), params);
                } catch (JSONException e) {
                }
            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                // Sends three pairs, the last two carrying total and current byte counts as
                // strings, then forwards the callback unchanged.
                sendStats(StringHelper.getString(""), StringHelper.getString(""), StringHelper.getString(""), String.valueOf(totalBytes),
                        StringHelper.getString(""), String.valueOf(currBytes));
                // The listener is optional; stats are sent whether or not one is set.
                if (listener == null) {
                    return;
                }
                listener.onDownloadActive(totalBytes, currBytes, fileName, appName);
            }

            @Override
            public void onIdle() {
                // Idle and installed callbacks carry no byte counts, so they send a single pair.
                sendStats(StringHelper.getString(""), StringHelper.getString(""));
                if (listener == null) {
                    return;
                }
                listener.onIdle();
            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                sendStats(StringHelper.getString(""), StringHelper.getString(""), StringHelper.getString(""), String.valueOf(totalBytes),
                        StringHelper.getString(""), String.valueOf(currBytes));
                if (listener == null) {
                    return;
                }
                listener.onDownloadFailed(totalBytes, currBytes, fileName, appName);
            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                // The finished callback has no current count, so totalBytes fills both byte slots
                // of the event.
                sendStats(StringHelper.getString(""), StringHelper.getString(""), StringHelper.getString(""), String.valueOf(totalBytes),
                        StringHelper.getString(""), String.valueOf(totalBytes));
                if (listener == null) {
                    return;
                }
                listener.onDownloadFinished(totalBytes, fileName, appName);
            }

            @Override
            public void onInstalled(String fileName, String appName) {
                sendStats(StringHelper.getString(""), StringHelper.getString(""));
                if (listener == null) {
                    return;
                }
                listener.onInstalled(fileName, appName);
            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                sendStats(StringHelper.getString(""), StringHelper.getString(""), StringHelper.getString(""), String.valueOf(totalBytes),
                        StringHelper.getString(""), String.valueOf(currBytes));
                if (listener == null) {
                    return;
                }
                listener.onDownloadPaused(totalBytes, currBytes, fileName, appName);
            }
        });

        component.setListener(new AdRenderer.Listener() {
        });
        return component;
    }

    /**
     * 根据下发的 json 构建广告数据，key 与原广告一致时沿用原广告数据
     */
    public static AdModel buildAdModel(AdModel source, JSONObject object, String tag) {
        boolean rebuild = false;
        String key;
        boolean hasKey;
        // hasKey ends up true only when the payload is present and its package key is non-empty.
        if (object != null) {
            key = object.optString(StringHelper.getString(""));
            hasKey = true;
        } else {
            key = "";
            hasKey = false;
        }
        if (TextUtils.isEmpty(key)) {
            hasKey = false;
        }
        // A missing or different package name on the source forces a rebuild, but only when the
        // payload names a key; for example source package "a" with key "b" rebuilds, while key "a"
        // or an empty key does not.
        if (source.getAppInfo() == null || source.getAppInfo().getPackageName() == null
                || !source.getAppInfo().getPackageName().equals(key)) {
            rebuild = hasKey;
        }
        // A config object whose boolean flag, read with default true, is false forces a rebuild
        // even when the package key matches the source.
        if (object != null) {
            JSONObject config = object.optJSONObject(StringHelper.getString(""));
            if (config != null && !config.optBoolean(StringHelper.getString(""), true)) {
                rebuild = true;
            }
        }
        AdModel model;
        // Rebuild is only chosen when the payload is non-null, so the object reads below cannot
        // hit a null payload.
        if (rebuild) {
            // Only ad id, log extra and render type come from the source; everything else is read
            // from the payload.
            model = new AdModel();
            model.setAdId(source.getAdId());
            model.setLogExtra(source.getLogExtra());
            model.setRenderType(source.getRenderType());
            model.setCreativeType(object.optInt(StringHelper.getString("")));
            model.setInteractionType(4);
            model.setTitle(object.optString(StringHelper.getString("")));
            model.setDescription(object.optString(StringHelper.getString("")));
            AppInfo appInfo = new AppInfo();
            appInfo.setAppName(object.optString(StringHelper.getString("")));
            appInfo.setDownloadUrl(object.optString(StringHelper.getString("")));
            appInfo.setPackageName(key);
            model.setAppInfo(appInfo);
            // The config object is read again here to attach it and to mark the model as
            // download-disabled when its flag is false.
            JSONObject config = object.optJSONObject(StringHelper.getString(""));
            if (config != null) {
                model.setDownloadConfig(new DownloadConfig(config));
                if (!config.optBoolean(StringHelper.getString(""), true)) {
                    model.setDownloadDisabled(true);
                }
            }
            JSONObject interactionJson = object.optJSONObject(StringHelper.getString(""));
            if (interactionJson != null) {
                // The model is fresh, so these getters normally return null and new
                // InteractionInfo and MaterialInfo objects are made; all the interaction fields
                // come from one nested object.
                InteractionInfo interactionInfo = model.getInteractionInfo();
                if (interactionInfo == null) {
                    interactionInfo = new InteractionInfo();
                }
                interactionInfo.setType(interactionJson.optInt(StringHelper.getString("")));
                interactionInfo.setItems(interactionJson.optJSONArray(StringHelper.getString("")));
                model.setInteractionInfo(interactionInfo);
                model.setInteractionData(interactionJson.toString());
                MaterialInfo materialInfo = model.getMaterialInfo();
                if (materialInfo == null) {
                    materialInfo = new MaterialInfo();
                }
                materialInfo.setUrl(interactionJson.optString(StringHelper.getString("")));
                model.setMaterialInfo(materialInfo);
                model.setExtraUrl(interactionJson.optString(StringHelper.getString("")));
            }
            JSONObject renderJson = object.optJSONObject(StringHelper.getString(""));
            if (renderJson != null) {
                // A render object in the payload overrides the render type copied from the source
                // a few lines above.
                model.setRenderType(renderJson.optInt(StringHelper.getString("")));
            }
            // The countdown is set only as a pair: a time of 0 or less, or empty text, leaves both
            // unset.
            int countdownTime = object.optInt(StringHelper.getString(""));
            String countdownText = object.optString(StringHelper.getString(""));
            if (countdownTime > 0 && !TextUtils.isEmpty(countdownText)) {
                model.setCountdownTime(countdownTime);
                model.setCountdownText(countdownText);
            }
            model.setDisplayType(object.optInt(StringHelper.getString("")));
            // Extra info is attached only when parsing yields a non-null result.
            ExtraInfo extraInfo = ExtraInfo.parse(object.optJSONObject(StringHelper.getString("")));
            if (extraInfo != null) {
                model.setExtraInfo(extraInfo);
            }
            // A non-empty version name is added to the app info, creating one if needed.
            String versionName = object.optString(StringHelper.getString(""));
            if (!TextUtils.isEmpty(versionName)) {
                AppInfo info;
                if (model.getAppInfo() != null) {
                    info = model.getAppInfo();
                } else {
                    info = new AppInfo();
                }
                info.setVersionName(versionName);
                model.setAppInfo(info);
            }
        } else {
            // Without a rebuild a new model is parsed from the source's raw JSON, so later changes
            // to it do not touch the source instance.
            model = AdJsonParser.parse(source.getRawJson());
        }
        // An empty or null tag leaves whatever request tag the model already has; unregister and
        // performAction always pass null.
        if (!TextUtils.isEmpty(tag)) {
            model.setRequestTag(tag);
        }
        if (object != null) {
            JSONObject trackingJson = object.optJSONObject(StringHelper.getString(""));
            if (trackingJson != null) {
                // Tracking config is replaced only when the payload has a tracking object: a new
                // config merges the source's config first and then the payload's.
                TrackingConfig trackingConfig = new TrackingConfig();
                if (source.getTrackingConfig() != null) {
                    trackingConfig.merge(source.getTrackingConfig());
                }
                trackingConfig.merge(new TrackingConfig(trackingJson));
                model.setTrackingConfig(trackingConfig);
            }
        }
        return model;
    }

    private void openComponent(Context context, AdModel model, String type) {
        if (context != null && model != null) {
            // Without app info there is no package key, so a throwaway renderer is created,
            // clicked and never stored.
            if (model.getAppInfo() == null) {
                AdRenderer handler = RendererFactory.create(context, model, type, false);
                if (handler instanceof AdClickHandler) {
                    ((AdClickHandler) handler).setDownloadMode(allowDownload);
                }
                handler.handleClick(model, false);
            } else {
                String adKey = model.getAdKey();
                String key = model.getAppInfo().getPackageName();
                // Only a renderer stored by register for this package handles the click; with none
                // registered nothing is clicked, but the host is still notified below.
                AdRenderer handler = componentMap.get(key);
                if (handler != null) {
                    // The current paused and enabled flags are applied before the click so it runs
                    // with them.
                    handler.setPaused(paused);
                    if (handler instanceof AdClickHandler) {
                        ((AdClickHandler) handler).getDownloadHelper().setEnabled(enabled);
                    } else if (handler instanceof WebPageRenderer) {
                        ((WebPageRenderer) handler).getActionHandler().setEnabled(enabled);
                    }
                    handler.handleClick(model, false);
                    // 将下载回调转换为状态和百分比保存
                    handler.handleEvent(new TrackerCallback() {
                        @Override
                        public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                            // Percent is computed in long arithmetic, multiplying before dividing:
                            // 250 of 1000 bytes gives 250*100/1000 = 25, whereas dividing first
                            // would give 0.
                            if (totalBytes > 0L) {
                                // The totalBytes > 0 guard avoids a division by zero; with an
                                // unknown total no progress is stored at all.
                                int percent = (int) (currBytes * 100L / totalBytes);
                                ProgressStore.update(adKey, 4, percent);
                            }
                        }

                        @Override
                        public void onIdle() {
                            // States stored per ad key: idle 1, paused 2, failed 3, active 4,
                            // finished 5, installed 6; finished and installed always store 100
                            // percent.
                            ProgressStore.update(adKey, 1, 0);
                        }

                        @Override
                        public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                            if (totalBytes > 0L) {
                                int percent = (int) (currBytes * 100L / totalBytes);
                                ProgressStore.update(adKey, 3, percent);
                            }
                        }

                        @Override
                        public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                            ProgressStore.update(adKey, 5, 100);
                        }

                        @Override
                        public void onInstalled(String fileName, String appName) {
                            ProgressStore.update(adKey, 6, 100);
                        }

                        @Override
                        public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                            if (totalBytes > 0L) {
                                int percent = (int) (currBytes * 100L / totalBytes);
                                ProgressStore.update(adKey, 2, percent);
                            }
                        }
                    });
                }
            }
            // Runs for both branches, even when no stored renderer handled the click.
            if (context instanceof ActionHost) {
                ((ActionHost) context).onAction(1);
            }
        }
    }

    private void addComponent(Context context, AdModel model, JSONObject adJson, int typeCode, int mode, boolean flag) {
        if (context != null && model != null && model.getAppInfo() != null && adJson != null && eventSender != null) {
            // A second register for the same package only updates the mode of the existing
            // renderer; type code and flag are ignored then.
            AdRenderer existing = componentMap.get(model.getAppInfo().getPackageName());
            if (existing != null) {
                existing.setMode(mode);
                return;
            }
            // The type code is turned into a renderer type name; when none is returned nothing is
            // created.
            String type = AppEnvUtils.getSkuCodeName(typeCode);
            if (TextUtils.isEmpty(type)) {
                return;
            }
            AdRenderer component = createComponent(context, model, adJson, type);
            component.setMode(mode);
            // The flag only affects ChannelDownloadHandler renderers.
            if (component instanceof ChannelDownloadHandler) {
                ((ChannelDownloadHandler) component).setSilent(flag);
            }
            componentMap.put(model.getAppInfo().getPackageName(), component);
        }
    }

    private void removeComponent(AdModel model, JSONObject adJson) {
        if (eventSender != null && model != null && model.getAppInfo() != null) {
            String key = model.getAppInfo().getPackageName();
            // Nothing is destroyed or reported when the package was never registered.
            if (componentMap.containsKey(key)) {
                AdRenderer handler = componentMap.remove(key);
                try {
                    if (handler != null) {
                        handler.destroy();
                    }
                    // The removal event carries two fixed entries plus the ad JSON, sent after the
                    // renderer is destroyed.
                    JSONObject params = new JSONObject();
                    params.put(StringHelper.getString(""), StringHelper.getString(""));
                    params.put(StringHelper.getString(""), StringHelper.getString(""));
                    params.put(StringHelper.getString(""), adJson);
                    eventSender.sendEvent(StringHelper.getString(""), params);
                } catch (JSONException e) {
                    LogUtils.error(e);
                }
            }
        }
    }

    @Override
    public void destroy() {
        // Every stored renderer is destroyed and the map emptied, so later clicks on registered
        // packages find nothing until register runs again.
        onDetach();
        for (AdRenderer handler : componentMap.values()) {
            if (handler != null) {
                handler.destroy();
            }
        }
        componentMap.clear();
    }

    @Override
    public void refresh() {
        // Forwards the refresh to each stored renderer; unregistered ads are unaffected.
        for (AdRenderer handler : componentMap.values()) {
            if (handler != null) {
                handler.refresh();
            }
        }
    }

    @Override
    public void register(Context context, JSONObject object, String tag, int typeCode, boolean useMode, boolean flag) {
        if (context != null && object != null) {
            JSONObject adJson = object.optJSONObject(StringHelper.getString(""));
            if (adJson != null) {
                AdModel model = buildAdModel(adModel, adJson, tag);
                // Mode comes from AdSettings for the built model when useMode is set, otherwise 0.
                addComponent(context, model, adJson, typeCode, useMode ? AdSettings.getDownloadMode(model) : 0, flag);
            }
        }
    }

    @Override
    public void handleClick(Context context, JSONObject object, String type, String tag) {
        if (context != null && object != null) {
            JSONObject adJson = object.optJSONObject(StringHelper.getString(""));
            if (adJson != null) {
                // The model is rebuilt on each click, so a payload with a new package key can
                // reach a different stored renderer.
                openComponent(context, buildAdModel(adModel, adJson, tag), type);
            }
        }
    }

    @Override
    public void setComponentActive(String key, boolean active) {
        // The key is a package name as used in componentMap; empty or unknown keys are ignored.
        if (TextUtils.isEmpty(key)) {
            return;
        }
        AdRenderer handler = componentMap.get(key);
        if (handler != null) {
            handler.setActive(active);
        }
    }

    @Override
    public void unregister(JSONObject object) {
        if (object == null) {
            return;
        }
        JSONObject adJson = object.optJSONObject(StringHelper.getString(""));
        if (adJson != null) {
            // Builds the model only to derive the package key for the lookup.
            removeComponent(buildAdModel(adModel, adJson, null), adJson);
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Takes effect at the next click, not on renderers already running.
        this.enabled = enabled;
    }

    @Override
    public void onDetach() {
        for (Object component : componentMap.values()) {
        }
    }

    @Override
    public void performAction(JSONObject object) {
        if (object != null && eventSender != null) {
            JSONObject adJson = object.optJSONObject(StringHelper.getString(""));
            if (adJson != null) {
                // Relies on the built model having app info for the package lookup.
                AdModel model = buildAdModel(adModel, adJson, null);
                AdRenderer handler = componentMap.get(model.getAppInfo().getPackageName());
                if (handler != null) {
                    handler.performAction();
                }
            }
        }
    }

    @Override
    public void setPaused(boolean paused) {
        // Like setEnabled, applied only at the next click.
        this.paused = paused;
    }

    /**
     * 按广告 key 保存下载状态和进度
     */
    public static class ProgressStore {
        /**
         * Shared by every manager instance; entries are keyed by ad key and hold a JSON object
         * with state and percent.
         */
        public static ConcurrentHashMap<String, JSONObject> progressMap = new ConcurrentHashMap<>();

        /**
         * Never returns null: an empty key, missing map or unknown key each yield a new empty
         * JSONObject that is not stored.
         */
        public static synchronized JSONObject get(String key) {
            if (TextUtils.isEmpty(key)) {
                return new JSONObject();
            }
            if (progressMap == null) {
                return new JSONObject();
            }
            JSONObject progress = progressMap.get(key);
            if (progress == null) {
                return new JSONObject();
            }
            // Returns the stored object itself, so later updates for the key show through it.
            return progress;
        }

        /**
         * Creates the entry on first update and then overwrites its fields in place; an empty key
         * is ignored.
         */
        public static synchronized void update(String key, int state, int percent) {
            if (TextUtils.isEmpty(key)) {
                return;
            }
            // The map is a public field, so it is recreated here if it was set to null.
            if (progressMap == null) {
                progressMap = new ConcurrentHashMap<>();
            }
            JSONObject progress = progressMap.get(key);
            if (progress == null) {
                progress = new JSONObject();
                progressMap.put(key, progress);
            }
            try {
                // Writes state and percent, followed by a constant zero and a fixed string under
                // two further keys.
                progress.put(StringHelper.getString(""), state);
                progress.put(StringHelper.getString(""), percent);
                progress.put(StringHelper.getString(""), 0);
                progress.put(StringHelper.getString(""), StringHelper.getString(""));
            } catch (Exception e) {
                LogUtils.error(e);
            }
        }
    }
}
