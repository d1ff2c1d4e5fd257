/*
 * Builds commercial ad status and track events and hands them to CommercialReporter, dropping
 * status events whose message matches a keyword list read from the config service. The show,
 * click, action and extras methods each build a CommercialStatusInfo with a fixed status. Most go
 * through reportCommercial, which sends them at a sample rate of 0.001, but reportWithExtras calls
 * reportInternal directly with forced set, which sends at 1.0. reportInfo skips the keyword check
 * and sends a CommercialTrackInfo payload at rate 1.0. Every public report method except
 * reportCommercial and reportInternal catches any Throwable and forwards it to
 * ServiceProvider.reportSdkCaughtException.
 */
package com.kwad.sdk.commercial.report;

import android.text.TextUtils;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.commercial.CommercialReporter;
import com.kwad.sdk.commercial.CommercialEventBuilder;
import com.kwad.sdk.commercial.CommercialTemplateParams;
import com.kwad.sdk.commercial.track.CommercialTrackInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.ParserFactory;
import com.kwad.sdk.core.response.json.JsonParsable;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.ConfigService;
import com.kwad.sdk.utils.JsonUtils;

import java.util.List;

import app.download.core.StringHelper;

public final class AdEventReporter {
    /**
     * Shared by all calls and set by getBlockConfig to whatever the parser returns each time the
     * config string is non-empty; while the string stays empty it keeps its earlier value.
     */
    public static BlockConfig blockConfig;

    @KsJson
    public static class BlockConfig extends JsonParsable {
        /**
         * Substrings searched for in the status message by isBlocked; null or empty entries are
         * skipped.
         */
        public List<String> blockKeywords;
    }

    // Parses the block configuration from the config service; keeps the last parsed value otherwise.
    public static BlockConfig getBlockConfig() {
        String configString = ServiceProvider.get(ConfigService.class).getConfigString();
        if (!TextUtils.isEmpty(configString)) {
            // Runs on every isBlocked call, so a config change takes effect on the next report;
            // the factory supplies the BlockConfig instance that the parser fills.
            blockConfig = JsonUtils.parse(configString, new ParserFactory() {
                @Override
                public final JsonModel create() {
                    return new BlockConfig();
                }
            });
        }
        return blockConfig;
    }

    public static void reportAction(AdTemplate adTemplate, int code, String description, int subCode, int extraCode) {
        try {
            // Goes through reportCommercial, so this event carries the 0.001 sample rate rather
            // than 1.0.
            reportCommercial(adTemplate, CommercialStatusInfo.create().setStatus(2).setCode(code).setDescription(description).setExtraCode(extraCode).setSubCode(subCode).setAdTemplate(adTemplate));
        } catch (Throwable th) {
            ServiceProvider.reportSdkCaughtException(th);
        }
    }

    public static void reportClick(AdTemplate adTemplate, int code, String description) {
        try {
            reportCommercial(adTemplate, CommercialStatusInfo.create().setStatus(4).setCode(code).setDescription(description).setAdTemplate(adTemplate));
        } catch (Throwable th) {
            ServiceProvider.reportSdkCaughtException(th);
        }
    }

    public static void reportCommercial(AdTemplate adTemplate, CommercialStatusInfo commercialStatusInfo) {
        // Has no try/catch, so a throw from isBlocked or the reporter reaches the caller; only the
        // report wrappers catch it.
        reportInternal(adTemplate, false, commercialStatusInfo);
    }

    public static void reportInfo(AdTemplate adTemplate, String action, String source, String target, String detail) {
        try {
            // Never consults the block list and always uses sample rate 1.0.
            CommercialReporter.report(CommercialEventBuilder.create().setCategory(StringHelper.getString("")).setSampleRate(1.0d).setTemplateParams(CommercialTemplateParams.fromTemplate(adTemplate)).setTags(StringHelper.getString(""), StringHelper.getString("")).setPayload(CommercialTrackInfo.create().setAction(action).setSource(source).setTarget(target).setDetail(detail).setAdTemplate(adTemplate)));
        } catch (Throwable th) {
            ServiceProvider.reportSdkCaughtException(th);
        }
    }

    // Forced reports are always sent; the others are sampled.
    public static void reportInternal(AdTemplate adTemplate, boolean forced, CommercialStatusInfo commercialStatusInfo) {
        // The keyword check runs before the event is built, so a blocked message never reaches
        // CommercialTemplateParams.fromTemplate.
        if (isBlocked(commercialStatusInfo.message)) {
            return;
        }
        // The forced flag picks both the category string and the sample rate, 1.0 when forced and
        // 0.001 otherwise, a thousandth of the forced rate.
        CommercialReporter.report(CommercialEventBuilder.create().setCategory(StringHelper.getString(forced ? "" : "")).setSampleRate(forced ? 1.0d : 0.001d).setTemplateParams(CommercialTemplateParams.fromTemplate(adTemplate)).setTags(StringHelper.getString(""), StringHelper.getString("")).setPayload(commercialStatusInfo));
    }

    public static void reportShow(AdTemplate adTemplate, int code, String description) {
        try {
            reportCommercial(adTemplate, CommercialStatusInfo.create().setStatus(1).setCode(code).setDescription(description).setAdTemplate(adTemplate));
        } catch (Throwable th) {
            ServiceProvider.reportSdkCaughtException(th);
        }
    }

    public static void reportWithExtras(AdTemplate adTemplate, int code, String description, String extraInfo, int subCode, String detail, int extraCode) {
        try {
            // Passes forced as true, so unlike the show, click and action reports these events go
            // out at rate 1.0.
            reportInternal(adTemplate, true, CommercialStatusInfo.create().setStatus(3).setCode(code).setDescription(description).setExtraInfo(extraInfo).setSubCode(subCode).setDetail(detail).setExtraCode(extraCode).setAdTemplate(adTemplate));
        } catch (Throwable th) {
            ServiceProvider.reportSdkCaughtException(th);
        }
    }

    // Returns true when the text contains any non-empty configured block keyword.
    public static boolean isBlocked(String text) {
        BlockConfig config;
        List<String> list;
        // Returns false at once for empty text, a null config or a null keyword list;
        // getBlockConfig is only reached for non-empty text.
        if (!TextUtils.isEmpty(text) && (config = getBlockConfig()) != null && (list = config.blockKeywords) != null) {
            for (String keyword : list) {
                // Example: with keywords ["", "timeout"] and text "read timeout", the empty entry
                // is skipped and the second matches, so the result is true; String.contains makes
                // the match case-sensitive.
                if (!TextUtils.isEmpty(keyword) && text.contains(keyword)) {
                    return true;
                }
            }
        }
        return false;
    }
}
