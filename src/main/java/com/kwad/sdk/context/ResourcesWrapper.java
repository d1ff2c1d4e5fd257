/*
 * Wraps one Resources object and sends each lookup to one of two sources: the superclass, built
 * over the first constructor argument's AssetManager, display metrics and configuration, or the
 * separate hostResources. Most id-based getters pass the id to UiStringHelper.logHexAndCheckFlag
 * and forward the call to hostResources when it returns true. getColorStateList instead uses
 * isForeignResourceId, and getIdentifier uses isForeignIdentifier on the name and package.
 * getValue by name chains both checks. Bundle parsing, attribute lookup, display metrics and
 * configuration updates always stay with the superclass.
 */
package com.kwad.sdk.context;

import android.content.res.AssetFileDescriptor;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.graphics.Movie;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import java.io.IOException;
import java.io.InputStream;

import org.xmlpull.v1.XmlPullParserException;

import app.download.core.StringHelper;
import app.download.core.UiStringHelper;
import com.kwad.sdk.core.log.Logger2;

/**
 * Declared final, so subclasses cannot change the routing. Its only added field is hostResources,
 * and each override picks its source per call.
 */
public final class ResourcesWrapper extends Resources {

    /**
     * Second lookup source. It is not null-checked, so a null value fails with
     * NullPointerException only when a call is actually routed to it.
     */
    public final Resources hostResources;

    /**
     * The superclass reads the same asset tables as resources, so the non-host branch of every
     * getter resolves ids against that package. The getters of resources are called right here, so
     * resources must be non-null.
     */
    public ResourcesWrapper(Resources resources, Resources hostResources) {
        super(resources.getAssets(), resources.getDisplayMetrics(), resources.getConfiguration());
        this.hostResources = hostResources;
    }

    @Override
    public boolean getBoolean(int id) {
        // label and a StringBuilder seeded from StringHelper are handed to
        // UiStringHelper.logHexAndCheckFlag together with the id twice. Only its boolean result is
        // used: true sends the call to hostResources, false to super. Each getter below that
        // repeats this pattern routes the same way.
        String label = StringHelper.getString("");
        return (UiStringHelper.logHexAndCheckFlag(id, new StringBuilder(StringHelper.getString("")), label, id))
                ? hostResources.getBoolean(id) : super.getBoolean(id);

    }

    @Override
    public int getDimensionPixelOffset(int id) {
        // Pixel offsets truncate the scaled dimension, so 10.7px becomes 10 in either branch.
        String label = StringHelper.getString("");
        return (UiStringHelper.logHexAndCheckFlag(id, new StringBuilder(StringHelper.getString("")), label, id))
                ? hostResources.getDimensionPixelOffset(id)
                : super.getDimensionPixelOffset(id);

    }

    @Override
    public int getDimensionPixelSize(int id) {
        // Pixel sizes round instead, and a non-zero dimension never comes back as zero, so 0.3px
        // becomes 1.
        String label = StringHelper.getString("");
        return (UiStringHelper.logHexAndCheckFlag(id, new StringBuilder(StringHelper.getString("")), label, id))
                ? hostResources.getDimensionPixelSize(id)
                : super.getDimensionPixelSize(id);

    }

    @Override
    public float getDimension(int id) {
        // The float is scaled by the display metrics of whichever object is chosen, so the host
        // branch uses hostResources' density rather than this instance's.
        String label = StringHelper.getString("");
        return (UiStringHelper.logHexAndCheckFlag(id, new StringBuilder(StringHelper.getString("")), label, id))
                ? hostResources.getDimension(id) : super
                .getDimension(id);

    }

    @Override
    @Deprecated
    public Drawable getDrawable(int id) {
        // The deprecated form resolves without a theme on both sides.
        String label = StringHelper.getString("");
        return (UiStringHelper.logHexAndCheckFlag(id, new StringBuilder(StringHelper.getString("")), label, id))
                ? hostResources.getDrawable(id) : super
                .getDrawable(id);

    }

    @Override
    public Drawable getDrawable(int id, @Nullable Theme theme) {
        String label = StringHelper.getString("");
        return (UiStringHelper.logHexAndCheckFlag(id, new StringBuilder(StringHelper.getString("")), label, id))
                ? hostResources.getDrawable(id) : super
                .getDrawable(id, theme);

    }

    @Override
    @Deprecated
    public int getColor(int id) {
        // Returns a packed ARGB int from whichever table holds the id.
        String label = StringHelper.getString("");
        return (UiStringHelper.logHexAndCheckFlag(id, new StringBuilder(StringHelper.getString("")), label, id))
                ? hostResources.getColor(id) : super.getColor(id);

    }

    @Override
    @RequiresApi(api = 23)
    public int getColor(int id, @Nullable Theme theme) {
        // The theme is passed through on both branches, so a color that refers to theme attributes
        // resolves against the given theme.
        String label = StringHelper.getString("");
        return (UiStringHelper.logHexAndCheckFlag(id, new StringBuilder(StringHelper.getString("")), label, id))
                ? hostResources.getColor(id, theme) : super
                .getColor(id, theme);

    }

    // true when the id is to be resolved by hostResources
    public static boolean isForeignResourceId(int resId) {
        // The text tested is a StringHelper prefix followed by the id in lowercase hex without
        // leading zeros. The method is true when that text does not start with a second
        // StringHelper string. For 0x7f010001 the hex part is 7f010001, for 0x00010001 it is
        // 10001, and for -1 it is ffffffff, because Integer.toHexString treats the int as
        // unsigned.
        return !new StringBuilder(StringHelper.getString("")).append(Integer.toHexString(resId)).toString()
                .startsWith(StringHelper.getString(""));
    }

    // true when the identifier is to be resolved by hostResources
    public static boolean isForeignIdentifier(String raw, String defPackage) {
        // Any one of four conditions makes the identifier foreign: a null or empty raw, a null or
        // empty defPackage, a raw without the StringHelper prefix, or a defPackage unequal to
        // another StringHelper string. The || chain short-circuits, so raw.startsWith and
        // defPackage checks run only after null is ruled out, and a null package always counts as
        // foreign.
        return TextUtils.isEmpty(raw)
                || TextUtils.isEmpty(defPackage)
                || !raw.startsWith(StringHelper.getString(""))
                || !StringHelper.getString("").equals(defPackage);
    }

    @Override
    public String getResourceEntryName(int resid) {
        String label = StringHelper.getString("");
        // Gives only the entry part of the name, taken from the chosen object's package table.
        return (UiStringHelper.logHexAndCheckFlag(resid, new StringBuilder(StringHelper.getString("")), label, resid))
                ? hostResources.getResourceEntryName(resid)
                : super.getResourceEntryName(resid);

    }

    @Override
    @NonNull
    public XmlResourceParser getAnimation(int id) {
        String label = StringHelper.getString("");
        // The returned parser holds an open resource; the caller should close it when done.
        return (UiStringHelper.logHexAndCheckFlag(id, new StringBuilder(StringHelper.getString("")), label, id))
                ? hostResources.getAnimation(id) : super.getAnimation(id);

    }

    @Override
    @NonNull
    public ColorStateList getColorStateList(int resId) {
        // The try/catch keeps an exception from the Logger2.d call from stopping the lookup. The
        // stack trace goes to Logger2.e and routing still happens below.
        try {
            Logger2.d(
                    StringHelper.getString(""),
                    StringHelper.getString("") + Integer.toHexString(resId));
        } catch (Exception e) {
            Logger2.e(StringHelper.getString(""),
                    Log.getStackTraceString(e));
        }
        // Routing here depends only on isForeignResourceId, not on
        // UiStringHelper.logHexAndCheckFlag.
        return isForeignResourceId(resId) ? hostResources.getColorStateList(resId) : super.getColorStateList(resId);
    }

    @Override
    @NonNull
    @RequiresApi(api = 23)
    public ColorStateList getColorStateList(int resId, @Nullable Theme theme) {
        try {
            Logger2.d(StringHelper.getString(""),
                    StringHelper.getString("") + Integer.toHexString(resId));
        } catch (Exception e) {
            Logger2.e(StringHelper.getString(""),
                    Log.getStackTraceString(e));
        }
        // Both branches receive the theme unchanged.
        return isForeignResourceId(resId) ? hostResources.getColorStateList(resId, theme)
                : super.getColorStateList(resId, theme);
    }

    @Override
    public int getIdentifier(String raw, String defType, String defPackage) {
        // Unlike in getColorStateList, this Logger2.d call has no try/catch, so anything it throws
        // reaches the caller and no lookup is made.
        Logger2.d(StringHelper.getString(""),
                StringHelper.getString("") + raw + StringHelper.getString("")
                        + defPackage);
        // Only raw and defPackage decide the branch; defType is passed through unchanged. Either
        // source returns 0 when no matching resource exists.
        return isForeignIdentifier(raw, defPackage) ? hostResources.getIdentifier(raw, defType, defPackage)
                : super.getIdentifier(raw, defType, defPackage);
    }

    @Override
    @Deprecated
    public Movie getMovie(int id) {
        String label = StringHelper.getString("");
        // Deprecated lookup, routed like the other getters.
        return (UiStringHelper.logHexAndCheckFlag(id, new StringBuilder(StringHelper.getString("")), label, id))
                ? hostResources.getMovie(id) : super.getMovie(id);

    }

    @Override
    public int getInteger(int id) {
        String label = StringHelper.getString("");
        // Integer values are read from the chosen table without any display scaling.
        return (UiStringHelper.logHexAndCheckFlag(id, new StringBuilder(StringHelper.getString("")), label, id))
                ? hostResources.getInteger(id) : super.getInteger(id);

    }

    @Override
    @RequiresApi(api = 29)
    public float getFloat(int id) {
        String label = StringHelper.getString("");
        // Needs API 29 on either branch because the superclass method only exists from that level.
        return (UiStringHelper.logHexAndCheckFlag(id, new StringBuilder(StringHelper.getString("")), label, id))
                ? hostResources.getFloat(id) : super.getFloat(id);

    }

    @NonNull
    @Override
    public int[] getIntArray(int id) {
        String label = StringHelper.getString("");
        // The whole array comes from one source; elements are never mixed between the two tables.
        return (UiStringHelper.logHexAndCheckFlag(id, new StringBuilder(StringHelper.getString("")), label, id))
                ? hostResources.getIntArray(id) : super.getIntArray(id);

    }

    @NonNull
    @Override
    public TypedArray obtainTypedArray(int id) {
        String label = StringHelper.getString("");
        // The caller must recycle the returned TypedArray, whichever object produced it.
        return (UiStringHelper.logHexAndCheckFlag(id, new StringBuilder(StringHelper.getString("")), label, id))
                ? hostResources.obtainTypedArray(id) : super.obtainTypedArray(id);

    }

    @Override
    @NonNull
    public XmlResourceParser getXml(int id) {
        String label = StringHelper.getString("");
        // Like getAnimation, the parser should be closed by the caller.
        return (UiStringHelper.logHexAndCheckFlag(id, new StringBuilder(StringHelper.getString("")), label, id))
                ? hostResources.getXml(id) : super.getXml(id);

    }

    @Override
    @NonNull
    public XmlResourceParser getLayout(int id) {
        String label = StringHelper.getString("");
        // Layout inflation reading this parser sees the resource from the chosen table only;
        // references inside it are resolved by that same object.
        return (UiStringHelper.logHexAndCheckFlag(id, new StringBuilder(StringHelper.getString("")), label, id))
                ? hostResources.getLayout(id) : super.getLayout(id);

    }

    @NonNull
    @Override
    @RequiresApi(api = 26)
    public Typeface getFont(int id) {
        String label = StringHelper.getString("");
        // Needs API 26; a font missing from the chosen table throws rather than falling back to
        // the other source.
        return (UiStringHelper.logHexAndCheckFlag(id, new StringBuilder(StringHelper.getString("")), label, id))
                ? hostResources.getFont(id) : super.getFont(id);

    }

    @Override
    @NonNull
    public InputStream openRawResource(int id) {
        String label = StringHelper.getString("");
        // The caller owns the stream and must close it.
        return (UiStringHelper.logHexAndCheckFlag(id, new StringBuilder(StringHelper.getString("")), label, id))
                ? hostResources.openRawResource(id) : super
                .openRawResource(id);

    }

    @Override
    @NonNull
    public InputStream openRawResource(int id, TypedValue value) {
        String label = StringHelper.getString("");
        // value is filled as scratch space by the chosen object while it opens the stream.
        return (UiStringHelper.logHexAndCheckFlag(id, new StringBuilder(StringHelper.getString("")), label, id))
                ? hostResources.openRawResource(id, value) : super
                .openRawResource(id, value);

    }

    @Override
    public AssetFileDescriptor openRawResourceFd(int id) {
        String label = StringHelper.getString("");
        // Works only for resources stored uncompressed in the package. The caller closes the
        // returned descriptor.
        return (UiStringHelper.logHexAndCheckFlag(id, new StringBuilder(StringHelper.getString("")), label, id))
                ? hostResources.openRawResourceFd(id) : super
                .openRawResourceFd(id);

    }

    @Override
    public float getFraction(int id, int base, int pbase) {
        String label = StringHelper.getString("");
        // base multiplies plain percent values and pbase multiplies parent-relative ones; for
        // example 50% with base 200 gives 100.
        return (UiStringHelper.logHexAndCheckFlag(id, new StringBuilder(StringHelper.getString("")), label, id))
                ? hostResources.getFraction(id, base, pbase) : super
                .getFraction(id, base, pbase);

    }

    @NonNull
    @Override
    public String getQuantityString(int id, int quantity, Object... formatArgs) {
        String label = StringHelper.getString("");
        // The plural form is chosen from quantity under the chosen object's locale, then formatted
        // with formatArgs.
        return (UiStringHelper.logHexAndCheckFlag(id, new StringBuilder(StringHelper.getString("")), label, id))
                ? hostResources.getQuantityString(id, quantity,
                formatArgs)
                : super.getQuantityString(id, quantity, formatArgs);

    }

    @NonNull
    @Override
    public String getQuantityString(int id, int quantity) {
        String label = StringHelper.getString("");
        // Unformatted variant; the plural form still depends on quantity and the chosen object's
        // locale.
        return (UiStringHelper.logHexAndCheckFlag(id, new StringBuilder(StringHelper.getString("")), label, id))
                ? hostResources.getQuantityString(id, quantity)
                : super.getQuantityString(id, quantity);

    }

    @NonNull
    @Override
    public CharSequence getQuantityText(int id, int quantity) {
        String label = StringHelper.getString("");
        // Keeps style spans, unlike getQuantityString.
        return (UiStringHelper.logHexAndCheckFlag(id, new StringBuilder(StringHelper.getString("")), label, id))
                ? hostResources.getQuantityText(id, quantity)
                : super.getQuantityText(id, quantity);

    }

    @NonNull
    @Override
    public String getString(int id, Object... formatArgs) {
        String label = StringHelper.getString("");
        // Formatting uses the locale of the object that supplies the string.
        return (UiStringHelper.logHexAndCheckFlag(id, new StringBuilder(StringHelper.getString("")), label, id))
                ? hostResources.getString(id, formatArgs)
                : super.getString(id, formatArgs);

    }

    @NonNull
    @Override
    public String getString(int id) {
        String label = StringHelper.getString("");
        // Plain lookup; a missing id throws Resources.NotFoundException from whichever side was
        // chosen.
        return (UiStringHelper.logHexAndCheckFlag(id, new StringBuilder(StringHelper.getString("")), label, id))
                ? hostResources.getString(id) : super.getString(id);

    }

    @NonNull
    @Override
    public String[] getStringArray(int id) {
        String label = StringHelper.getString("");
        // Each element is a plain String with styling removed.
        return (UiStringHelper.logHexAndCheckFlag(id, new StringBuilder(StringHelper.getString("")), label, id))
                ? hostResources.getStringArray(id) : super
                .getStringArray(id);

    }

    @NonNull
    @Override
    public CharSequence getText(int id) {
        String label = StringHelper.getString("");
        // Returns styled text, so spans in the resource are kept.
        return (UiStringHelper.logHexAndCheckFlag(id, new StringBuilder(StringHelper.getString("")), label, id))
                ? hostResources.getText(id) : super.getText(id);

    }

    @Override
    public CharSequence getText(int id, CharSequence def) {
        String label = StringHelper.getString("");
        // def is returned when the id is 0 or has no text, instead of throwing.
        return (UiStringHelper.logHexAndCheckFlag(id, new StringBuilder(StringHelper.getString("")), label, id))
                ? hostResources.getText(id, def) : super.getText(id, def);

    }

    @NonNull
    @Override
    public CharSequence[] getTextArray(int id) {
        String label = StringHelper.getString("");
        // Styled counterpart of getStringArray.
        return (UiStringHelper.logHexAndCheckFlag(id, new StringBuilder(StringHelper.getString("")), label, id))
                ? hostResources.getTextArray(id) : super
                .getTextArray(id);

    }

    @Override
    @Deprecated
    @Nullable
    public Drawable getDrawableForDensity(int id, int density) {
        String label = StringHelper.getString("");
        // density selects the bucket to load, independent of the current display.
        return (UiStringHelper.logHexAndCheckFlag(id, new StringBuilder(StringHelper.getString("")), label, id))
                ? hostResources.getDrawableForDensity(id, density)
                : super.getDrawableForDensity(id, density);

    }

    @Nullable
    @Override
    @RequiresApi(api = 21)
    public Drawable getDrawableForDensity(int id, int density, @Nullable Theme theme) {
        String label = StringHelper.getString("");
        // Theme and density are both passed to the chosen source.
        return (UiStringHelper.logHexAndCheckFlag(id, new StringBuilder(StringHelper.getString("")), label, id))
                ? hostResources.getDrawableForDensity(id, density, theme)
                : super.getDrawableForDensity(id, density, theme);

    }

    @Override
    public String getResourceName(int resid) {
        String label = StringHelper.getString("");
        // Gives the full package:type/entry form from the chosen table.
        return (UiStringHelper.logHexAndCheckFlag(resid, new StringBuilder(StringHelper.getString("")), label, resid))
                ? hostResources.getResourceName(resid)
                : super.getResourceName(resid);

    }

    @Override
    public String getResourcePackageName(int resid) {
        String label = StringHelper.getString("");
        // The package part depends on which table the id was routed to.
        return (UiStringHelper.logHexAndCheckFlag(resid, new StringBuilder(StringHelper.getString("")), label, resid))
                ? hostResources.getResourcePackageName(resid)
                : super.getResourcePackageName(resid);

    }

    @Override
    public String getResourceTypeName(int resid) {
        String label = StringHelper.getString("");
        // Type name such as drawable or string, from the chosen table.
        return (UiStringHelper.logHexAndCheckFlag(resid, new StringBuilder(StringHelper.getString("")), label, resid))
                ? hostResources.getResourceTypeName(resid)
                : super.getResourceTypeName(resid);

    }

    @Override
    public void parseBundleExtras(XmlResourceParser parser, Bundle outBundle)
            throws IOException, XmlPullParserException {
        // Bundle parsing never consults hostResources; values come from this instance only.
        super.parseBundleExtras(parser, outBundle);
    }

    @Override
    public void parseBundleExtra(String tagName, AttributeSet attrs, Bundle outBundle) throws XmlPullParserException {
        super.parseBundleExtra(tagName, attrs, outBundle);
    }

    @Override
    public TypedArray obtainAttributes(AttributeSet set, int[] attrs) {
        // Attributes are always resolved against this instance's tables, even for ids that getters
        // would route to hostResources.
        return super.obtainAttributes(set, attrs);
    }

    @Override
    public DisplayMetrics getDisplayMetrics() {
        // Reports this instance's metrics, which can differ from those hostResources uses in its
        // branches.
        return super.getDisplayMetrics();
    }

    @Override
    public void getValue(int id, TypedValue outValue, boolean resolveRefs) {
        String label = StringHelper.getString("");
        // The result goes into outValue rather than a return value. resolveRefs makes the chosen
        // object follow reference chains to the final value.
        if (UiStringHelper.logHexAndCheckFlag(id, new StringBuilder(StringHelper.getString("")), label, id)) {
            hostResources.getValue(id, outValue, resolveRefs);
        } else {
            super.getValue(id, outValue, resolveRefs);
        }
    }

    @Override
    public void getValueForDensity(int id, int density, TypedValue outValue, boolean resolveRefs) {
        String label = StringHelper.getString("");
        // Same routing as getValue, with density choosing the bucket.
        if (UiStringHelper.logHexAndCheckFlag(id, new StringBuilder(StringHelper.getString("")), label, id)) {
            hostResources.getValueForDensity(id, density, outValue, resolveRefs);
        } else {
            super.getValueForDensity(id, density, outValue, resolveRefs);
        }
    }

    @Override
    public void getValue(String name, TypedValue outValue, boolean resolveRefs) {
        // getIdentifier is called with a null package, so isForeignIdentifier is always true and
        // the id comes from hostResources.getIdentifier. The id is then run through the same flag
        // check, and the chosen side resolves the name again on its own. A name unknown to
        // hostResources yields id 0, which still goes through the check.
        int resId = getIdentifier(name, StringHelper.getString(""), null);
        String label = StringHelper.getString("");
        if (UiStringHelper.logHexAndCheckFlag(resId, new StringBuilder(StringHelper.getString("")), label, resId)) {
            hostResources.getValue(name, outValue, resolveRefs);
        } else {
            super.getValue(name, outValue, resolveRefs);
        }
    }

    @Override
    public void updateConfiguration(Configuration config, DisplayMetrics metrics) {
        // Only this instance's configuration changes; hostResources is not touched by this call.
        super.updateConfiguration(config, metrics);
    }

}
