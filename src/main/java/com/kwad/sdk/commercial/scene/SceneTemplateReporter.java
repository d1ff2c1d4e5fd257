/*
 * Reports template-level commercial events for a single AdTemplate. Each event method builds a new
 * CommercialCallInfo with a call type, and in one case a show flag, then passes it with the
 * template to reportSimple. reportSimple stores the template on the callback and sends one event
 * through CommercialReporter on the caller's thread. That event has ratio 0.001 and params taken
 * from the template. The event methods catch every throwable and forward it to ServiceProvider,
 * while reportSimple lets failures reach its caller.
 */
package com.kwad.sdk.commercial.scene;

import app.download.core.StringHelper;
import com.kwad.sdk.commercial.CommercialEventBuilder;
import com.kwad.sdk.commercial.CommercialReporter;
import com.kwad.sdk.commercial.CommercialTemplateParams;
import com.kwad.sdk.commercial.model.CommercialCallback;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.service.ServiceProvider;

public final class SceneTemplateReporter {
    /**
     * Attaches the template to the callback first, then builds the event with ratio 0.001,
     * template-derived params and two tag strings. It has no try of its own, so each event method
     * supplies one.
     */
    public static void reportSimple(AdTemplate adTemplate, CommercialCallback commercialCallback) {
        commercialCallback.setAdTemplate(adTemplate);
        CommercialReporter.report(CommercialEventBuilder.create().setCategory(StringHelper.getString(""))
                .setRatio(0.001)
                .setTemplateParams(CommercialTemplateParams.fromTemplate(adTemplate))
                .setTags(StringHelper.getString(""), StringHelper.getString(""))
                .setCallback(commercialCallback));
    }

    /**
     * Wraps a CommercialCallInfo that holds only a call type around the template via reportSimple.
     * Nothing is returned, and a failure shows up only through ServiceProvider.
     */
    public static void reportDefaultEventA(AdTemplate adTemplate) {
        try {
            reportSimple(adTemplate, CommercialCallInfo.create()
                    .setCallType(StringHelper.getString("")));
        } catch (Throwable whoops) {
            ServiceProvider.reportSdkCaughtException(whoops);
        }
    }

    /**
     * Sets no ad count, action or show flag. The event carries just the call type plus what
     * reportSimple adds from the template.
     */
    public static void reportDefaultEventB(AdTemplate adTemplate) {
        try {
            reportSimple(adTemplate, CommercialCallInfo.create()
                    .setCallType(StringHelper.getString("")));
        } catch (Throwable whoops) {
            ServiceProvider.reportSdkCaughtException(whoops);
        }
    }

    /**
     * A fresh CommercialCallInfo is created on every call, so no callback state is shared between
     * reports or threads.
     */
    public static void reportDefaultEventC(AdTemplate adTemplate) {
        try {
            reportSimple(adTemplate, CommercialCallInfo.create()
                    .setCallType(StringHelper.getString("")));
        } catch (Throwable whoops) {
            ServiceProvider.reportSdkCaughtException(whoops);
        }
    }

    /**
     * Runs entirely on the calling thread, because reportSimple submits nothing to an executor,
     * unlike SceneReporter's scene methods.
     */
    public static void reportDefaultEventD(AdTemplate adTemplate) {
        try {
            reportSimple(adTemplate, CommercialCallInfo.create()
                    .setCallType(StringHelper.getString("")));
        } catch (Throwable whoops) {
            ServiceProvider.reportSdkCaughtException(whoops);
        }
    }

    /**
     * Any throwable from building the callback, from setAdTemplate or from CommercialReporter is
     * caught and forwarded, never rethrown.
     */
    public static void reportDefaultEventE(AdTemplate adTemplate) {
        try {
            reportSimple(adTemplate, CommercialCallInfo.create()
                    .setCallType(StringHelper.getString("")));
        } catch (Throwable whoops) {
            ServiceProvider.reportSdkCaughtException(whoops);
        }
    }

    /**
     * Follows the same three steps as its siblings: create the callback, set its call type, then
     * hand it to reportSimple.
     */
    public static void reportDefaultEventF(AdTemplate adTemplate) {
        try {
            reportSimple(adTemplate, CommercialCallInfo.create()
                    .setCallType(StringHelper.getString("")));
        } catch (Throwable whoops) {
            ServiceProvider.reportSdkCaughtException(whoops);
        }
    }

    /**
     * The template is passed through unchanged, and both the callback's template and the event's
     * params are derived from this one object.
     */
    public static void reportDefaultEventG(AdTemplate adTemplate) {
        try {
            reportSimple(adTemplate, CommercialCallInfo.create()
                    .setCallType(StringHelper.getString("")));
        } catch (Throwable whoops) {
            ServiceProvider.reportSdkCaughtException(whoops);
        }
    }

    /**
     * Reported with reportSimple's fixed 0.001 ratio, since no method here chooses its own ratio.
     */
    public static void reportDefaultEventH(AdTemplate adTemplate) {
        try {
            reportSimple(adTemplate, CommercialCallInfo.create()
                    .setCallType(StringHelper.getString("")));
        } catch (Throwable whoops) {
            ServiceProvider.reportSdkCaughtException(whoops);
        }
    }

    /**
     * Changing the ratio or tags for this event means changing reportSimple, which changes every
     * event method in this class at once.
     */
    public static void reportDefaultEventI(AdTemplate adTemplate) {
        try {
            reportSimple(adTemplate, CommercialCallInfo.create()
                    .setCallType(StringHelper.getString("")));
        } catch (Throwable whoops) {
            ServiceProvider.reportSdkCaughtException(whoops);
        }
    }

    /**
     * Catches Throwable rather than just Exception, so errors such as NoClassDefFoundError raised
     * by the reporting classes are also swallowed here.
     */
    public static void reportDefaultEventJ(AdTemplate adTemplate) {
        try {
            reportSimple(adTemplate, CommercialCallInfo.create()
                    .setCallType(StringHelper.getString("")));
        } catch (Throwable whoops) {
            ServiceProvider.reportSdkCaughtException(whoops);
        }
    }

    /**
     * The call type is the only field set on this event's callback before reportSimple adds the
     * template.
     */
    public static void reportDefaultEventO(AdTemplate adTemplate) {
        try {
            reportSimple(adTemplate, CommercialCallInfo.create()
                    .setCallType(StringHelper.getString("")));
        } catch (Throwable whoops) {
            ServiceProvider.reportSdkCaughtException(whoops);
        }
    }

    /**
     * No value or status is given back, so callers cannot tell whether the report was built or
     * failed.
     */
    public static void reportDefaultEventP(AdTemplate adTemplate) {
        try {
            reportSimple(adTemplate, CommercialCallInfo.create()
                    .setCallType(StringHelper.getString("")));
        } catch (Throwable whoops) {
            ServiceProvider.reportSdkCaughtException(whoops);
        }
    }

    /**
     * Category and tags are not chosen here; they come from the shared builder chain in
     * reportSimple.
     */
    public static void reportDefaultEventQ(AdTemplate adTemplate) {
        try {
            reportSimple(adTemplate, CommercialCallInfo.create()
                    .setCallType(StringHelper.getString("")));
        } catch (Throwable whoops) {
            ServiceProvider.reportSdkCaughtException(whoops);
        }
    }

    /**
     * The class holds no fields, so repeated calls leave no state behind in this class.
     */
    public static void reportDefaultEventR(AdTemplate adTemplate) {
        try {
            reportSimple(adTemplate, CommercialCallInfo.create()
                    .setCallType(StringHelper.getString("")));
        } catch (Throwable whoops) {
            ServiceProvider.reportSdkCaughtException(whoops);
        }
    }

    /**
     * setCallType's return value, which must be a CommercialCallback, is what reportSimple
     * receives and changes.
     */
    public static void reportDefaultEventS(AdTemplate adTemplate) {
        try {
            reportSimple(adTemplate, CommercialCallInfo.create()
                    .setCallType(StringHelper.getString("")));
        } catch (Throwable whoops) {
            ServiceProvider.reportSdkCaughtException(whoops);
        }
    }

    /**
     * The callback created here is referenced nowhere after the call, so the template that
     * reportSimple sets on it stays with this one report.
     */
    public static void reportDefaultEventT(AdTemplate adTemplate) {
        try {
            reportSimple(adTemplate, CommercialCallInfo.create()
                    .setCallType(StringHelper.getString("")));
        } catch (Throwable whoops) {
            ServiceProvider.reportSdkCaughtException(whoops);
        }
    }

    /**
     * Duplicate calls with the same template each produce a separate report, because nothing here
     * deduplicates.
     */
    public static void reportDefaultEventU(AdTemplate adTemplate) {
        try {
            reportSimple(adTemplate, CommercialCallInfo.create()
                    .setCallType(StringHelper.getString("")));
        } catch (Throwable whoops) {
            ServiceProvider.reportSdkCaughtException(whoops);
        }
    }

    /**
     * The try covers the whole body, so the StringHelper lookup for the call type is also covered
     * by the catch.
     */
    public static void reportDefaultEventV(AdTemplate adTemplate) {
        try {
            reportSimple(adTemplate, CommercialCallInfo.create()
                    .setCallType(StringHelper.getString("")));
        } catch (Throwable whoops) {
            ServiceProvider.reportSdkCaughtException(whoops);
        }
    }

    /**
     * reportSimple builds the event with CommercialEventBuilder.create(), so each call uses a new
     * builder.
     */
    public static void reportDefaultEventW(AdTemplate adTemplate) {
        try {
            reportSimple(adTemplate, CommercialCallInfo.create()
                    .setCallType(StringHelper.getString("")));
        } catch (Throwable whoops) {
            ServiceProvider.reportSdkCaughtException(whoops);
        }
    }

    /**
     * Unlike reportFlagged, this leaves the show flag at whatever default CommercialCallInfo has.
     */
    public static void reportDefaultEventX(AdTemplate adTemplate) {
        try {
            reportSimple(adTemplate, CommercialCallInfo.create()
                    .setCallType(StringHelper.getString("")));
        } catch (Throwable whoops) {
            ServiceProvider.reportSdkCaughtException(whoops);
        }
    }

    /**
     * Same structure as ExtraSceneReporter's event methods, which use their own reportSimple with
     * the same ratio.
     */
    public static void reportDefaultEventY(AdTemplate adTemplate) {
        try {
            reportSimple(adTemplate, CommercialCallInfo.create()
                    .setCallType(StringHelper.getString("")));
        } catch (Throwable whoops) {
            ServiceProvider.reportSdkCaughtException(whoops);
        }
    }

    /**
     * Last of the events that set a single field; reportFlagged below is the only method here that
     * adds a second field.
     */
    public static void reportDefaultEventZ(AdTemplate adTemplate) {
        try {
            reportSimple(adTemplate, CommercialCallInfo.create()
                    .setCallType(StringHelper.getString("")));
        } catch (Throwable whoops) {
            ServiceProvider.reportSdkCaughtException(whoops);
        }
    }

    /**
     * Passes isShow to the callback through setShow, the only extra field any method in this class
     * adds. Otherwise it is built and reported like the lettered events.
     */
    public static void reportFlagged(AdTemplate adTemplate,
                                     boolean isShow) {
        try {
            reportSimple(adTemplate, CommercialCallInfo.create()
                    .setCallType(StringHelper.getString(""))
                    .setShow(isShow));
        } catch (Throwable whoops) {
            ServiceProvider.reportSdkCaughtException(whoops);
        }
    }
}
