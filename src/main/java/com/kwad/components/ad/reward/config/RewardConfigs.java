/*
 * Defines eighteen shared, typed configuration items: ten int, five boolean, two string and one
 * float. Each item is built once, in the static initializer, from a key returned by
 * StringHelper.getString and a default passed to its constructor. Because creation happens only at
 * class initialization, the empty init method tagged for AppConfigManager's initConfigList is what
 * gets them built. Other code then reads the public static fields directly.
 */
package com.kwad.components.ad.reward.config;

import com.ksad.annotation.invoker.InvokeBy;
import com.kwad.sdk.core.config.AppConfigManager;
import com.kwad.sdk.core.config.item.BooleanConfigItem;
import com.kwad.sdk.core.config.item.FloatConfigItem;
import com.kwad.sdk.core.config.item.IntConfigItem;
import com.kwad.sdk.core.config.item.StringConfigItem;

import app.download.core.StringHelper;

public final class RewardConfigs {
    /**
     * The fields are public and not final, so any code can replace an item, and the replacement is
     * seen by every reader in the process; apart from that, each field is assigned exactly once,
     * by the static block.
     */
    public static FloatConfigItem floatItemZero;
    public static StringConfigItem stringItemPrimary;
    public static StringConfigItem stringItemSecondary;
    public static BooleanConfigItem boolItemFalse;
    public static BooleanConfigItem boolItemFalseB;
    public static BooleanConfigItem boolItemFalseC;
    public static BooleanConfigItem boolItemFalseD;
    public static BooleanConfigItem boolItemFalseE;
    public static IntConfigItem intItemZero;
    public static IntConfigItem intItemZeroAlt;
    public static IntConfigItem intItemZeroB;
    public static IntConfigItem intItemZeroC;
    public static IntConfigItem intItemZeroD;
    public static IntConfigItem intItemZeroE;
    public static IntConfigItem intItemZeroF;
    public static IntConfigItem intItemFifteen;
    public static IntConfigItem intItemOne;
    public static IntConfigItem intItemThreeThousand;

    static {
        // Each key is produced during class initialization; if a getString call throws,
        // initialization fails, the first access raises ExceptionInInitializerError and later
        // accesses raise NoClassDefFoundError.
        String intItemZeroKey = StringHelper.getString("");
        intItemZero = new IntConfigItem(intItemZeroKey, 0);

        String intItemFifteenKey = StringHelper.getString("");
        // Items are created in the order of this block, not the order the fields are declared, so
        // this order decides which getString call runs first.
        intItemFifteen = new IntConfigItem(intItemFifteenKey, 15);

        String intItemZeroAltKey = StringHelper.getString("");
        intItemZeroAlt = new IntConfigItem(intItemZeroAltKey, 0);

        String boolItemFalseKey = StringHelper.getString("");
        boolItemFalse = new BooleanConfigItem(boolItemFalseKey, false);

        String stringItemPrimaryKey = StringHelper.getString("");
        stringItemPrimary = new StringConfigItem(stringItemPrimaryKey, "");

        String stringItemSecondaryKey = StringHelper.getString("");
        stringItemSecondary = new StringConfigItem(stringItemSecondaryKey, "");

        String intItemZeroBKey = StringHelper.getString("");
        intItemZeroB = new IntConfigItem(intItemZeroBKey, 0);

        String intItemZeroCKey = StringHelper.getString("");
        intItemZeroC = new IntConfigItem(intItemZeroCKey, 0);

        String intItemZeroDKey = StringHelper.getString("");
        intItemZeroD = new IntConfigItem(intItemZeroDKey, 0);

        String intItemThreeThousandKey = StringHelper.getString("");
        intItemThreeThousand = new IntConfigItem(intItemThreeThousandKey, 3000);

        String intItemOneKey = StringHelper.getString("");
        intItemOne = new IntConfigItem(intItemOneKey, 1);

        String floatItemZeroKey = StringHelper.getString("");
        // This is the only float-typed item; all the others are int, boolean or string items.
        floatItemZero = new FloatConfigItem(floatItemZeroKey, 0.0f);

        String boolItemFalseBKey = StringHelper.getString("");
        boolItemFalseB = new BooleanConfigItem(boolItemFalseBKey, false);

        String intItemZeroEKey = StringHelper.getString("");
        intItemZeroE = new IntConfigItem(intItemZeroEKey, 0);

        String boolItemFalseCKey = StringHelper.getString("");
        boolItemFalseC = new BooleanConfigItem(boolItemFalseCKey, false);

        String intItemZeroFKey = StringHelper.getString("");
        intItemZeroF = new IntConfigItem(intItemZeroFKey, 0);

        String boolItemFalseDKey = StringHelper.getString("");
        boolItemFalseD = new BooleanConfigItem(boolItemFalseDKey, false);

        String boolItemFalseEKey = StringHelper.getString("");
        boolItemFalseE = new BooleanConfigItem(boolItemFalseEKey, false);
    }

    // Empty on purpose: calling it loads this class, which creates the config items above.
    @InvokeBy(
            invokerClass = AppConfigManager.class,
            methodId = "initConfigList"
    )
    public static void init() {
    }
}
