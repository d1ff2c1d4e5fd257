/*
 * Loads an ad for a slot by walking the slot's ordered list of channel entries until one loader is
 * bound. loadSlotById checks the cached config, the slot, its enabled flag and a non-empty list,
 * then starts loadSlot at index 0. loadSlot resolves the entry at an index, maps its channel name
 * to one of three loader classes, and applies two AdRules checks. If there is no loader, a check
 * fails, bind throws or the bound loader later reports an error, it recurses with index + 1.
 * Out-of-range indexes are redirected through AdRules.findNextIndex. Every failure that ends the
 * walk calls the callback's onError, logs twice and reports to AnalyticsEvents.
 */
package app.download.core;

import android.content.Context;
import android.text.TextUtils;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class AdSlotLoader {

   /**
    * Returns false only when the walk ends without binding any loader. It returns true once bind
    * has been attempted on a loader, even if that bind threw and the fallback chain failed
    * afterwards. A non-null callback that reaches bind is expected to be a CallbackAdapter,
    * because its eventListener is handed to the wrapper.
    */
   public static final boolean loadSlot(final Context context, final AdConfig2.AdPlacementConfig info, final int index, final AdTemplate2.Listener callback) {
      String slotId = info.slotId;
      List flows = info.mSequenceFlow;
      // The token comes from the cached config and is null when nothing is cached; it is passed to
      // both findNextIndex and canShowSlot.
      AdConfig2 configManager = AdConfigManager.getCachedConfig();
      String token;
      if (configManager != null) {
         token = configManager.getValue(StringHelper.getString(StringHelper.getString("")));
      } else {
         token = null;
      }

      AdConfig2.AdConfigItem sequenceFlow;
      resolveFlow: {
         // A negative index, or one at or past the list size, skips the direct lookup. For
         // example, with three entries, index 3 falls through to findNextIndex.
         if (index >= 0) {
            // A null flow list throws here instead of being reported as a slot failure.
            if (flows == null) {
               KotlinChecks.throwJavaNpe();
               throw null;
            }
            if (index < flows.size()) {
               sequenceFlow = (AdConfig2.AdConfigItem) flows.get(index);
               break resolveFlow;
            }
         }

         // 索引无效时查找下一个可用的渠道
         int nextIndex = AdRules.findNextIndex(token, flows, slotId);
         // -1 from findNextIndex means no usable entry is left; any other value restarts the
         // lookup at that index.
         if (nextIndex != -1) {
            return loadSlot(context, info, nextIndex, callback);
         } else {
            // End of the walk: the error text is slotId plus a fixed suffix, and analytics records
            // the slot as failed.
            if (callback != null) {
               callback.onError(UiStringHelper.newBuilderWithString(slotId).append(StringHelper.getString(StringHelper.getString(""))).toString());
            }
            AdLogger.debug(StringHelper.getString(StringHelper.getString("")) + slotId);
            DebugLog2.log(StringHelper.getString(StringHelper.getString("")) + slotId);
            AnalyticsEvents.reportSlotFailed(slotId, StringHelper.getString(StringHelper.getString("")));
            return false;
         }
      }

      String channelName = sequenceFlow.name;
      // A null or empty channel name ends the whole walk with false. An unrecognised non-empty
      // name instead moves on to index + 1.
      if (TextUtils.isEmpty(channelName)) {
         if (callback != null) {
            callback.onError(UiStringHelper.newBuilderWithString(slotId).append(StringHelper.getString(StringHelper.getString(""))).toString());
         }
         AdLogger.debug(StringHelper.getString(StringHelper.getString("")) + slotId + StringHelper.getString(StringHelper.getString("")) + index);

         DebugLog2.log(StringHelper.getString(StringHelper.getString("")) + slotId + StringHelper.getString(StringHelper.getString("")));
         AnalyticsEvents.reportSlotFailed(slotId, StringHelper.getString(StringHelper.getString("")));
         return false;
      } else {
         AdLogger.debug(StringHelper.getString(StringHelper.getString("")) + slotId + StringHelper.getString(StringHelper.getString("")) + channelName + StringHelper.getString(StringHelper.getString("")) + index);
         AdTemplate2 adLoader = null;
         // Only these three channel names produce a loader; each loader gets the context, the
         // entry and the slot id.
         if (KotlinChecks.areEqual(AdType.SPLASH.mName, channelName)) {
            if (slotId == null) {
               KotlinChecks.throwJavaNpe();
               throw null;
            }
            adLoader = new SplashAdLoader2(context, sequenceFlow, slotId);
         } else if (KotlinChecks.areEqual(AdType.AdSlot2.mName, channelName)) {
            if (slotId == null) {
               KotlinChecks.throwJavaNpe();
               throw null;
            }
            adLoader = new SplashAdLoader(context, sequenceFlow, slotId);
         } else if (KotlinChecks.areEqual(AdType.KUAISHOU.mName, channelName)) {
            if (slotId == null) {
               KotlinChecks.throwJavaNpe();
               throw null;
            }
            adLoader = new SplashAdLoader3(context, sequenceFlow, slotId);
         }

         // An unknown channel skips to the next index. When that passes the end of the list, the
         // top of loadSlot hands off to findNextIndex.
         if (adLoader == null) {
            AdLogger.debug(StringHelper.getString(StringHelper.getString("")) + slotId + StringHelper.getString(StringHelper.getString("")) + index);
            DebugLog2.log(StringHelper.getString(StringHelper.getString("")) + slotId + StringHelper.getString(StringHelper.getString("")) + channelName);
            return loadSlot(context, info, index + 1, callback);
         } else if (!AdRules.canLoadSlot(slotId, index, sequenceFlow.getLimit())) {
            AdLogger.debug(StringHelper.getString(StringHelper.getString("")) + slotId + StringHelper.getString(StringHelper.getString("")) + index);
            return loadSlot(context, info, index + 1, callback);
         } else if (!AdRules.canShowSlot(token, sequenceFlow.getLimit(), slotId, index)) {
            return loadSlot(context, info, index + 1, callback);
         } else {
            try {
               // The wrapper logs each event with the slot and channel, then forwards it to the
               // caller's callback. The index is passed to bind along with it.
               adLoader.bind(new CallbackAdapter(((CallbackAdapter) callback).eventListener) {
                  @Override
                  public void onAdShown() {
                     AdLogger.debug(StringHelper.getString(StringHelper.getString("")) + slotId + StringHelper.getString(StringHelper.getString("")) + channelName);
                     // A null callback is only detected here, when the loader fires an event, and
                     // it throws at that point.
                     if (callback == null) {
                        KotlinChecks.throwJavaNpe();
                        throw null;
                     }

                     callback.onAdShown();
                  }

                  @Override
                  public void onAdClosed() {
                     AdLogger.debug(StringHelper.getString(StringHelper.getString("")) + slotId + StringHelper.getString(StringHelper.getString("")) + channelName);
                     if (callback == null) {
                        KotlinChecks.throwJavaNpe();
                        throw null;
                     }

                     callback.onAdClosed();
                  }

                  @Override
                  public void onAdClicked() {
                     AdLogger.debug(StringHelper.getString(StringHelper.getString("")) + slotId + StringHelper.getString(StringHelper.getString("")) + channelName);
                     if (callback == null) {
                        KotlinChecks.throwJavaNpe();
                        throw null;
                     }

                     callback.onAdClicked();
                  }

                  @Override
                  public void onError(@NotNull String error) {
                     // The error string must be non-null. The recursive call's boolean is
                     // discarded, so the caller learns the outcome of later channels only through
                     // the callback.
                     KotlinChecks.checkArgumentNotNull(error, StringHelper.getString(StringHelper.getString("")));
                     AdLogger.debug(StringHelper.getString(StringHelper.getString("")) + error + StringHelper.getString(StringHelper.getString("")) + channelName);
                     DebugLog2.log(StringHelper.getString(StringHelper.getString("")) + error + StringHelper.getString(StringHelper.getString("")) + slotId + StringHelper.getString(StringHelper.getString("")) + index);
                     // 当前渠道失败，继续尝试下一个渠道
                     loadSlot(context, info, index + 1, callback);
                  }
               }, index);
            } catch (Exception e) {
               // An exception from bind is logged and reported as a channel exception for this
               // slot and channel, then the next entry is tried right away on the same thread.
               e.printStackTrace();
               AdLogger.error("" + e.getMessage());
               DebugLog2.log(StringHelper.getString(StringHelper.getString("")) + e + StringHelper.getString(StringHelper.getString("")) + slotId + StringHelper.getString(StringHelper.getString("")) + index);
               e.getMessage();
               AnalyticsEvents.reportChannelException(slotId, channelName);
               loadSlot(context, info, index + 1, callback);
            }

            return true;
         }
      }
   }

   /**
    * Entry point by slot id. Every call is counted as a request before any check runs, so
    * analytics sees both requests that succeed and requests that fail.
    */
   public static final boolean loadSlotById(final Context context, final String slotId, final AdTemplate2.Listener callback) {
      AdConfig2 configManager = AdConfigManager.getCachedConfig();
      AnalyticsEvents.reportSlotRequest(slotId);
      // No cached config means nothing can be resolved, so the call fails before the slot is
      // looked up.
      if (configManager == null) {
         if (callback != null) {
            callback.onError(UiStringHelper.newBuilderWithString(slotId).append(StringHelper.getString(StringHelper.getString(""))).toString());
         }

         AdLogger.debug(StringHelper.getString(StringHelper.getString("")));
         DebugLog2.log(StringHelper.getString(StringHelper.getString("")));
         AnalyticsEvents.reportSlotFailed(slotId, StringHelper.getString(StringHelper.getString("")));
         return false;
      } else {
         // A slot id that is absent from the config fails with its own error suffix.
         AdConfig2.AdPlacementConfig info = configManager.getSlot(slotId);
         if (info == null) {
            if (callback != null) {
               callback.onError(UiStringHelper.newBuilderWithString(slotId).append(StringHelper.getString(StringHelper.getString(""))).toString());
            }
            AdLogger.debug(StringHelper.getString(StringHelper.getString("")));

            DebugLog2.log(StringHelper.getString(StringHelper.getString("")) + slotId);
            AnalyticsEvents.reportSlotFailed(slotId, StringHelper.getString(StringHelper.getString("")));
            return false;
         } else if (!info.isSlotEnable) {
            if (callback != null) {
               callback.onError(UiStringHelper.newBuilderWithString(slotId).append(StringHelper.getString(StringHelper.getString(""))).toString());
            }
            AdLogger.debug(StringHelper.getString(StringHelper.getString("")) + slotId);

            DebugLog2.log(StringHelper.getString(StringHelper.getString("")) + slotId + StringHelper.getString(StringHelper.getString("")));
            AnalyticsEvents.reportSlotFailed(slotId, StringHelper.getString(StringHelper.getString("")));
            return false;
         } else {
            List flows = info.mSequenceFlow;
            if (flows == null) {
               KotlinChecks.throwJavaNpe();
               throw null;
            }

            // An empty channel list fails here rather than going through findNextIndex in
            // loadSlot.
            if (flows.isEmpty()) {
               if (callback != null) {
                  callback.onError(UiStringHelper.newBuilderWithString(slotId).append(StringHelper.getString(StringHelper.getString(""))).toString());
               }

               AdLogger.debug(StringHelper.getString(StringHelper.getString("")));
               DebugLog2.log(StringHelper.getString(StringHelper.getString("")) + slotId + StringHelper.getString(StringHelper.getString("")));
               AnalyticsEvents.reportSlotFailed(slotId, StringHelper.getString(StringHelper.getString("")));
               return false;
            } else {
               // The walk always starts from the first channel entry.
               return loadSlot(context, info, 0, callback);
            }
         }
      }
   }
}
