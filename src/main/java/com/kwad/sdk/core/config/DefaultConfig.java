/*
 * Builds a fixed set of configuration items held in public static fields, one item per field,
 * created once when the class is initialized and in the order they appear. Most items get a key
 * from StringHelper.getString and a typed default value. A few are built with no arguments or with
 * only a key, and their other setup is left to the item classes. The class has no code that reads,
 * stores or changes a value after construction, so everything past the initial defaults goes
 * through the item objects. Calling init forces that one-time initialization at a point the caller
 * picks.
 */
package com.kwad.sdk.core.config;

import com.kwad.sdk.core.config.item.BooleanConfigItem;
import com.kwad.sdk.core.config.item.DoubleConfigItem;
import com.kwad.sdk.core.config.item.EmptyConfigItem;
import com.kwad.sdk.core.config.item.ExtraConfigItem;
import com.kwad.sdk.core.config.item.FloatConfigItem;
import com.kwad.sdk.core.config.item.GeneralConfigItem;
import com.kwad.sdk.core.config.item.GenericConfigItem;
import com.kwad.sdk.core.config.item.HourConfigItem;
import com.kwad.sdk.core.config.item.InstallActivateReminderConfigItem;
import com.kwad.sdk.core.config.item.IntConfigItem;
import com.kwad.sdk.core.config.item.KeyConfigItem;
import com.kwad.sdk.core.config.item.LongConfigItem;
import com.kwad.sdk.core.config.item.ObjectConfigItem;
import com.kwad.sdk.core.config.item.RangeConfigItem;
import com.kwad.sdk.core.config.item.SingleValueConfigItem;
import com.kwad.sdk.core.config.item.StringConfigItem;
import com.kwad.sdk.core.config.item.StringListConfigItem;
import com.kwad.sdk.core.config.item.TextConfigItem;
import com.kwad.sdk.core.config.item.TipsConfigItem;

import java.util.ArrayList;

import app.download.core.StringHelper;

/**
 * Final and holding only static members. Because no constructor is declared, the compiler still
 * adds a public no-argument one, but an instance would give access to nothing beyond the statics.
 */
public final class DefaultConfig {

    /**
     * The empty body still does work. The first call to any static method triggers class
     * initialization, which runs every field initializer below from top to bottom before init
     * returns, and later calls do nothing. If an initializer throws, the JVM raises
     * ExceptionInInitializerError on that first use and NoClassDefFoundError on each later use, so
     * one failing initializer makes every setting here unusable.
     */
    public static void init() {

    }

    /**
     * The only final field in the class, so its reference can never be replaced once
     * initialization is done. Every other field is a plain static that code with access may
     * reassign to a different item object.
     */
    public static final BooleanConfigItem boolSetting1 = new BooleanConfigItem(StringHelper.getString(""), false);

    /**
     * Each key, like this one, comes from a StringHelper.getString call made during class
     * initialization, so that helper must already be usable whenever this class is first touched.
     */
    public static LongConfigItem longSetting2 = new LongConfigItem(StringHelper.getString(""), 0L);

    /**
     * Int defaults in this class run from -3 (intSetting67) up to 30000 (intSetting166). Nothing
     * in this class checks or clamps them.
     */
    public static IntConfigItem intSetting3 = new IntConfigItem(StringHelper.getString(""), 20);

    public static IntConfigItem intSetting4 = new IntConfigItem(StringHelper.getString(""), 1);

    public static IntConfigItem intSetting5 = new IntConfigItem(StringHelper.getString(""), 1);

    public static IntConfigItem intSetting6 = new IntConfigItem(StringHelper.getString(""), 0);

    public static IntConfigItem intSetting7 = new IntConfigItem(StringHelper.getString(""), 1);

    public static IntConfigItem intSetting8 = new IntConfigItem(StringHelper.getString(""), 0);

    public static IntConfigItem intSetting9 = new IntConfigItem(StringHelper.getString(""), 1);

    public static IntConfigItem intSetting10 = new IntConfigItem(StringHelper.getString(""), 200);

    public static IntConfigItem intSetting11 = new IntConfigItem(StringHelper.getString(""), 0);

    public static IntConfigItem intSetting12 = new IntConfigItem(StringHelper.getString(""), 0);

    public static IntConfigItem intSetting13 = new IntConfigItem(StringHelper.getString(""), 0);

    public static IntConfigItem intSetting14 = new IntConfigItem(StringHelper.getString(""), 0);

    public static IntConfigItem intSetting15 = new IntConfigItem(StringHelper.getString(""), 0);

    public static IntConfigItem intSetting16 = new IntConfigItem(StringHelper.getString(""), 0);

    public static IntConfigItem intSetting17 = new IntConfigItem(StringHelper.getString(""), 0);

    /**
     * The "" default is a string literal, so every empty-string default in this class refers to
     * the same interned String instance rather than a new object per field.
     */
    public static StringConfigItem stringSetting18 = new StringConfigItem(StringHelper.getString(""), "");

    public static LongConfigItem longSetting19 = new LongConfigItem(StringHelper.getString(""), 0L);

    public static LongConfigItem longSetting20 = new LongConfigItem(StringHelper.getString(""), 5L);

    public static IntConfigItem intSetting21 = new IntConfigItem(StringHelper.getString(""), 0);

    public static IntConfigItem intSetting22 = new IntConfigItem(StringHelper.getString(""), 0);

    public static IntConfigItem intSetting23 = new IntConfigItem(StringHelper.getString(""), 0);

    public static IntConfigItem intSetting24 = new IntConfigItem(StringHelper.getString(""), 0);

    public static IntConfigItem intSetting25 = new IntConfigItem(StringHelper.getString(""), 15);

    public static IntConfigItem intSetting26 = new IntConfigItem(StringHelper.getString(""), 800);

    /**
     * Boolean defaults mostly start false. The items built with true are boolSetting71, 73, 74,
     * 75, 94, 142, 143 and 145, while boolSetting164 and boolSetting168 are given no default here
     * at all.
     */
    public static BooleanConfigItem boolSetting27 = new BooleanConfigItem(StringHelper.getString(""), false);

    public static LongConfigItem longSetting28 = new LongConfigItem(StringHelper.getString(""), 0L);

    public static BooleanConfigItem boolSetting29 = new BooleanConfigItem(StringHelper.getString(""), false);

    public static BooleanConfigItem boolSetting30 = new BooleanConfigItem(StringHelper.getString(""), false);

    public static BooleanConfigItem boolSetting31 = new BooleanConfigItem(StringHelper.getString(""), false);

    public static IntConfigItem intSetting32 = new IntConfigItem(StringHelper.getString(""), 1);

    public static StringConfigItem stringSetting33 = new StringConfigItem(StringHelper.getString(""), "");

    public static StringConfigItem stringSetting34 = new StringConfigItem(StringHelper.getString(""), "");

    public static BooleanConfigItem boolSetting35 = new BooleanConfigItem(StringHelper.getString(""), false);

    /**
     * Gets null as its default through the two-argument constructor, as objectSetting174 does.
     * objectSetting102 instead goes through a three-argument constructor with an empty string and
     * a boolean.
     */
    public static ObjectConfigItem objectSetting36 = new ObjectConfigItem(StringHelper.getString(""),null);

    /**
     * new ArrayList<String>(0) starts empty with zero initial capacity. Each of the four list
     * items (listSetting37, 38, 39 and 154) creates its own list, so no two items are handed the
     * same default instance.
     */
    public static StringListConfigItem listSetting37 = new StringListConfigItem(StringHelper.getString(""), new ArrayList<String>(0));

    public static StringListConfigItem listSetting38 = new StringListConfigItem(StringHelper.getString(""), new ArrayList<String>(0));

    public static StringListConfigItem listSetting39 = new StringListConfigItem(StringHelper.getString(""), new ArrayList<String>(0));

    /**
     * These four items, like emptySetting46, hourSetting69 and rangeSetting111, are built with no
     * arguments, so this class supplies neither a key nor a default for them.
     */
    public static TipsConfigItem tipsSetting40 = new TipsConfigItem();

    public static GeneralConfigItem generalSetting41 = new GeneralConfigItem();

    public static InstallActivateReminderConfigItem installReminderSetting42 = new InstallActivateReminderConfigItem();

    public static ExtraConfigItem extraSetting43 = new ExtraConfigItem();

    /**
     * The diamond operator takes Integer from the declared field type. Only a key is passed, so
     * this class gives the item no default value.
     */
    public static GenericConfigItem<Integer> genericSetting44 = new GenericConfigItem<>(StringHelper.getString(""));

    /**
     * Takes a key and an empty-string default, the same argument shape used by the
     * StringConfigItem fields.
     */
    public static TextConfigItem textSetting45 = new TextConfigItem(StringHelper.getString(""), "");

    public static EmptyConfigItem emptySetting46 = new EmptyConfigItem();

    public static IntConfigItem intSetting47 = new IntConfigItem(StringHelper.getString(""), 0);

    public static IntConfigItem intSetting48 = new IntConfigItem(StringHelper.getString(""), 0);

    public static IntConfigItem intSetting49 = new IntConfigItem(StringHelper.getString(""), 0);

    public static IntConfigItem intSetting50 = new IntConfigItem(StringHelper.getString(""), 60);

    public static IntConfigItem intSetting51 = new IntConfigItem(StringHelper.getString(""), 0);

    public static IntConfigItem intSetting52 = new IntConfigItem(StringHelper.getString(""), 0);

    public static IntConfigItem intSetting53 = new IntConfigItem(StringHelper.getString(""), 0);

    public static KeyConfigItem keySetting54 = new KeyConfigItem(StringHelper.getString(""));

    public static IntConfigItem intSetting55 = new IntConfigItem(StringHelper.getString(""), 0);

    public static IntConfigItem intSetting56 = new IntConfigItem(StringHelper.getString(""), 0);

    public static IntConfigItem intSetting57 = new IntConfigItem(StringHelper.getString(""), 0);

    public static IntConfigItem intSetting58 = new IntConfigItem(StringHelper.getString(""), 0);

    public static IntConfigItem intSetting59 = new IntConfigItem(StringHelper.getString(""), 1);

    public static IntConfigItem intSetting60 = new IntConfigItem(StringHelper.getString(""), 0);

    public static IntConfigItem intSetting61 = new IntConfigItem(StringHelper.getString(""), 0);

    public static IntConfigItem intSetting62 = new IntConfigItem(StringHelper.getString(""), 1);

    public static IntConfigItem intSetting63 = new IntConfigItem(StringHelper.getString(""), 1);

    public static StringConfigItem stringSetting64 = new StringConfigItem(StringHelper.getString(""), "");

    public static StringConfigItem stringSetting65 = new StringConfigItem(StringHelper.getString(""), "");

    public static StringConfigItem stringSetting66 = new StringConfigItem(StringHelper.getString(""), "");

    /**
     * -3 is the lowest default in the class. The other negative defaults are intSetting78 and
     * intSetting131 (both -1) and floatSetting90 (-1f).
     */
    public static IntConfigItem intSetting67 = new IntConfigItem(StringHelper.getString(""), -3);

    public static BooleanConfigItem boolSetting68 = new BooleanConfigItem(StringHelper.getString(""), false);

    public static HourConfigItem hourSetting69 = new HourConfigItem();

    public static BooleanConfigItem boolSetting70 = new BooleanConfigItem(StringHelper.getString(""), false);

    public static BooleanConfigItem boolSetting71 = new BooleanConfigItem(StringHelper.getString(""), true);

    public static StringConfigItem stringSetting72 = new StringConfigItem(StringHelper.getString(""), "");

    public static BooleanConfigItem boolSetting73 = new BooleanConfigItem(StringHelper.getString(""), true);

    public static BooleanConfigItem boolSetting74 = new BooleanConfigItem(StringHelper.getString(""), true);

    public static BooleanConfigItem boolSetting75 = new BooleanConfigItem(StringHelper.getString(""), true);

    public static BooleanConfigItem boolSetting76 = new BooleanConfigItem(StringHelper.getString(""), false);

    public static IntConfigItem intSetting77 = new IntConfigItem(StringHelper.getString(""), 0);

    public static IntConfigItem intSetting78 = new IntConfigItem(StringHelper.getString(""), -1);

    public static BooleanConfigItem boolSetting79 = new BooleanConfigItem(StringHelper.getString(""), false);

    public static StringConfigItem stringSetting80 = new StringConfigItem(StringHelper.getString(""), "");

    public static IntConfigItem intSetting81 = new IntConfigItem(StringHelper.getString(""), 1);

    public static BooleanConfigItem boolSetting82 = new BooleanConfigItem(StringHelper.getString(""), false);

    /**
     * One of several items given only a key, along with keySetting54, genericSetting44,
     * longSetting113, singleValueSetting163, boolSetting164 and boolSetting168. Any value they
     * hold before an update is not chosen by this class.
     */
    public static StringConfigItem stringSetting83 = new StringConfigItem(StringHelper.getString(""));

    public static IntConfigItem intSetting84 = new IntConfigItem(StringHelper.getString(""), 0);

    public static IntConfigItem intSetting85 = new IntConfigItem(StringHelper.getString(""), 5);

    public static IntConfigItem intSetting86 = new IntConfigItem(StringHelper.getString(""), 3);

    public static IntConfigItem intSetting87 = new IntConfigItem(StringHelper.getString(""), 1);

    public static BooleanConfigItem boolSetting88 = new BooleanConfigItem(StringHelper.getString(""), false);

    /**
     * The f suffix makes .3f a float literal, which holds the float nearest to 0.3 (about
     * 0.30000001192092896), not 0.3 exactly.
     */
    public static FloatConfigItem floatSetting89 = new FloatConfigItem(StringHelper.getString(""), .3f);

    public static FloatConfigItem floatSetting90 = new FloatConfigItem(StringHelper.getString(""), -1f);

    /**
     * .7f is likewise stored as about 0.699999988079071, while the .0f below is exactly zero.
     * Comparing .7f with == against the double 0.7 gives false, because widening keeps the float's
     * rounding error.
     */
    public static FloatConfigItem floatSetting91 = new FloatConfigItem(StringHelper.getString(""), .7f);

    public static FloatConfigItem floatSetting92 = new FloatConfigItem(StringHelper.getString(""), .0f);

    public static BooleanConfigItem boolSetting93 = new BooleanConfigItem(StringHelper.getString(""), false);

    public static BooleanConfigItem boolSetting94 = new BooleanConfigItem(StringHelper.getString(""), true);

    public static IntConfigItem intSetting95 = new IntConfigItem(StringHelper.getString(""), 1);

    public static BooleanConfigItem boolSetting96 = new BooleanConfigItem(StringHelper.getString(""), false);

    public static BooleanConfigItem boolSetting97 = new BooleanConfigItem(StringHelper.getString(""), false);

    public static IntConfigItem intSetting98 = new IntConfigItem(StringHelper.getString(""), 1);

    public static BooleanConfigItem boolSetting99 = new BooleanConfigItem(StringHelper.getString(""), false);

    public static BooleanConfigItem boolSetting100 = new BooleanConfigItem(StringHelper.getString(""), false);

    /**
     * 1024 * 1024 is evaluated in int arithmetic as 1,048,576 and then multiplied by 50L in long
     * arithmetic, giving 52,428,800. That result fits in int anyway, so the L only makes the whole
     * expression a long.
     */
    public static LongConfigItem longSetting101 = new LongConfigItem(StringHelper.getString(""), 1024 * 1024 * 50L);

    /**
     * Uses a three-argument constructor: a key, an empty-string default and false. Whatever that
     * flag controls is decided inside ObjectConfigItem, not here.
     */
    public static ObjectConfigItem objectSetting102 = new ObjectConfigItem(StringHelper.getString(""),"", false);

    public static LongConfigItem longSetting103 = new LongConfigItem(StringHelper.getString(""), 1000L);

    public static BooleanConfigItem boolSetting104 = new BooleanConfigItem(StringHelper.getString(""), false);

    public static IntConfigItem intSetting105 = new IntConfigItem(StringHelper.getString(""), 1);

    public static IntConfigItem intSetting106 = new IntConfigItem(StringHelper.getString(""), 0);

    public static BooleanConfigItem boolSetting107 = new BooleanConfigItem(StringHelper.getString(""), false);

    public static BooleanConfigItem boolSetting108 = new BooleanConfigItem(StringHelper.getString(""), false);

    public static IntConfigItem intSetting109 = new IntConfigItem(StringHelper.getString(""), 1);

    public static IntConfigItem intSetting110 = new IntConfigItem(StringHelper.getString(""), 0);

    public static RangeConfigItem rangeSetting111 = new RangeConfigItem();

    public static IntConfigItem intSetting112 = new IntConfigItem(StringHelper.getString(""), 0);

    public static LongConfigItem longSetting113 = new LongConfigItem(StringHelper.getString(""));

    public static IntConfigItem intSetting114 = new IntConfigItem(StringHelper.getString(""), 100);

    /**
     * 1f is exactly 1.0 as a float, so unlike .3f and .7f this default carries no rounding error.
     */
    public static FloatConfigItem floatSetting115 = new FloatConfigItem(StringHelper.getString(""), 1f);

    public static IntConfigItem intSetting116 = new IntConfigItem(StringHelper.getString(""), 0);

    public static IntConfigItem intSetting117 = new IntConfigItem(StringHelper.getString(""), 0);

    public static IntConfigItem intSetting118 = new IntConfigItem(StringHelper.getString(""), 100);

    public static IntConfigItem intSetting119 = new IntConfigItem(StringHelper.getString(""), 0);

    public static StringConfigItem stringSetting120 = new StringConfigItem(StringHelper.getString(""), "");

    public static StringConfigItem stringSetting121 = new StringConfigItem(StringHelper.getString(""), "");

    public static StringConfigItem stringSetting122 = new StringConfigItem(StringHelper.getString(""), "");

    public static BooleanConfigItem boolSetting123 = new BooleanConfigItem(StringHelper.getString(""), false);

    public static BooleanConfigItem boolSetting124 = new BooleanConfigItem(StringHelper.getString(""), false);

    public static IntConfigItem intSetting125 = new IntConfigItem(StringHelper.getString(""), 5);

    public static StringConfigItem stringSetting126 = new StringConfigItem(StringHelper.getString(""), "");

    public static IntConfigItem intSetting127 = new IntConfigItem(StringHelper.getString(""), 1);

    public static IntConfigItem intSetting128 = new IntConfigItem(StringHelper.getString(""), 2500);

    public static IntConfigItem intSetting129 = new IntConfigItem(StringHelper.getString(""), 2000);

    public static BooleanConfigItem boolSetting130 = new BooleanConfigItem(StringHelper.getString(""), false);

    public static IntConfigItem intSetting131 = new IntConfigItem(StringHelper.getString(""), -1);

    public static BooleanConfigItem boolSetting132 = new BooleanConfigItem(StringHelper.getString(""), false);

    public static IntConfigItem intSetting133 = new IntConfigItem(StringHelper.getString(""), 0);

    public static StringConfigItem stringSetting134 = new StringConfigItem(StringHelper.getString(""), "");

    public static StringConfigItem stringSetting135 = new StringConfigItem(StringHelper.getString(""), "");

    public static StringConfigItem stringSetting136 = new StringConfigItem(StringHelper.getString(""), "");

    public static StringConfigItem stringSetting137 = new StringConfigItem(StringHelper.getString(""), "");

    public static StringConfigItem stringSetting138 = new StringConfigItem(StringHelper.getString(""), "");

    /**
     * Double.valueOf(1) widens the int 1 to 1.0 and boxes it, so this item receives a Double
     * object rather than a primitive literal.
     */
    public static DoubleConfigItem doubleSetting139 = new DoubleConfigItem(StringHelper.getString(""), Double.valueOf(1));

    /**
     * The double 0.3 here is not equal to the float .3f of floatSetting89. Widened to double, .3f
     * becomes 0.30000001192092896, which differs from 0.3 at the eighth decimal place.
     */
    public static DoubleConfigItem doubleSetting140 = new DoubleConfigItem(StringHelper.getString(""), Double.valueOf(0.3));

    public static BooleanConfigItem boolSetting141 = new BooleanConfigItem(StringHelper.getString(""), false);

    public static BooleanConfigItem boolSetting142 = new BooleanConfigItem(StringHelper.getString(""), true);

    public static BooleanConfigItem boolSetting143 = new BooleanConfigItem(StringHelper.getString(""), true);

    public static BooleanConfigItem boolSetting144 = new BooleanConfigItem(StringHelper.getString(""), false);

    public static BooleanConfigItem boolSetting145 = new BooleanConfigItem(StringHelper.getString(""), true);

    public static BooleanConfigItem boolSetting146 = new BooleanConfigItem(StringHelper.getString(""), false);

    public static BooleanConfigItem boolSetting147 = new BooleanConfigItem(StringHelper.getString(""), false);

    public static IntConfigItem intSetting148 = new IntConfigItem(StringHelper.getString(""), 0);

    public static IntConfigItem intSetting149 = new IntConfigItem(StringHelper.getString(""), 0);

    public static BooleanConfigItem boolSetting150 = new BooleanConfigItem(StringHelper.getString(""), false);

    public static BooleanConfigItem boolSetting151 = new BooleanConfigItem(StringHelper.getString(""), false);

    public static StringConfigItem stringSetting152 = new StringConfigItem(StringHelper.getString(""), "");

    public static IntConfigItem intSetting153 = new IntConfigItem(StringHelper.getString(""), 0);

    /**
     * The fourth and last list item. Like listSetting37 to 39, it is handed a separate, newly
     * created empty ArrayList.
     */
    public static StringListConfigItem listSetting154 = new StringListConfigItem(StringHelper.getString(""), new ArrayList<String>(0));

    public static IntConfigItem intSetting155 = new IntConfigItem(StringHelper.getString(""), 1);

    public static IntConfigItem intSetting156 = new IntConfigItem(StringHelper.getString(""), 0);

    public static IntConfigItem intSetting157 = new IntConfigItem(StringHelper.getString(""), 0);

    public static IntConfigItem intSetting158 = new IntConfigItem(StringHelper.getString(""), 1);

    public static IntConfigItem intSetting159 = new IntConfigItem(StringHelper.getString(""), 0);

    public static IntConfigItem intSetting160 = new IntConfigItem(StringHelper.getString(""), 1);

    public static StringConfigItem stringSetting161 = new StringConfigItem(StringHelper.getString(""), "");

    public static StringConfigItem stringSetting162 = new StringConfigItem(StringHelper.getString(""), "");

    public static SingleValueConfigItem singleValueSetting163 = new SingleValueConfigItem(StringHelper.getString(""));

    public static BooleanConfigItem boolSetting164 = new BooleanConfigItem(StringHelper.getString(""));

    public static IntConfigItem intSetting165 = new IntConfigItem(StringHelper.getString(""), 1);

    /**
     * 30000 is the largest int default in the class and sits far inside int range, so no overflow
     * is possible at construction.
     */
    public static IntConfigItem intSetting166 = new IntConfigItem(StringHelper.getString(""), 30000);

    public static LongConfigItem longSetting167 = new LongConfigItem(StringHelper.getString(""), 0L);

    public static BooleanConfigItem boolSetting168 = new BooleanConfigItem(StringHelper.getString(""));

    public static IntConfigItem intSetting169 = new IntConfigItem(StringHelper.getString(""), 0);

    public static IntConfigItem intSetting170 = new IntConfigItem(StringHelper.getString(""), 0);

    public static LongConfigItem longSetting171 = new LongConfigItem(StringHelper.getString(""), 500L);

    public static BooleanConfigItem boolSetting172 = new BooleanConfigItem(StringHelper.getString(""), false);

    public static BooleanConfigItem boolSetting173 = new BooleanConfigItem(StringHelper.getString(""), false);

    /**
     * Like objectSetting36, passes null as the default through the two-argument constructor.
     */
    public static ObjectConfigItem objectSetting174 = new ObjectConfigItem(StringHelper.getString(""),null);

    public static IntConfigItem intSetting175 = new IntConfigItem(StringHelper.getString(""), 24);

    /**
     * Last of the numbered settings. Its initializer runs just before the trailing block below,
     * since static initializers execute in textual order.
     */
    public static BooleanConfigItem boolSetting176 = new BooleanConfigItem(StringHelper.getString(""), false);

    // Members that callers use and this piece lacks: plain values.
    public static BooleanConfigItem egidPolicySwitch = new BooleanConfigItem(StringHelper.getString(""), false);
    /**
     * Built after every numbered setting, since static fields initialize in textual order. Like
     * them, each item here takes a key from StringHelper.getString and a false or zero default.
     */
    public static BooleanConfigItem obiwanEnabled = new BooleanConfigItem(StringHelper.getString(""), false);
    public static IntConfigItem azc = new IntConfigItem(StringHelper.getString(""), 0);
    /**
     * Like every field after boolSetting1, this one is not final, so code with access can replace
     * the item object held here.
     */
    public static BooleanConfigItem ayZ = new BooleanConfigItem(StringHelper.getString(""), false);
    public static BooleanConfigItem aws = new BooleanConfigItem(StringHelper.getString(""), false);
}
