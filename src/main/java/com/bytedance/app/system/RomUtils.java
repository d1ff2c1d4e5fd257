/*
 * Works out which Android ROM a device runs and a version string for it, from Build fields and
 * from the first output line of shell commands run through execCommand. getRomVersion walks a
 * fixed chain of checks, some delegated to RomChecker, and returns the result of the first branch
 * that applies, falling back to Build.DISPLAY. checkRom resolves the ROM name once from a list of
 * property commands and caches it, with the matching output, in static fields that the is* helpers
 * then compare against. init and initRomVendor cache two further command outputs the same way.
 * Each command blocks its caller until its first output line has been read.
 */
package com.bytedance.app.system;

import android.os.Build;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Locale;

import app.download.core.StringHelper;
import app.download.core.UiStringHelper;

/**
 * Rom utils
 */
public class RomUtils {
    /**
     * Resolved once through StringHelper when the class loads; the two markers are searched for
     * inside lower-cased text below.
     */
    public static final CharSequence CHARSEQ_PREFIX = StringHelper.getString("");
    public static final CharSequence DISPLAY_MARKER = StringHelper.getString("");
    public static final CharSequence COMMAND_MARKER = StringHelper.getString("");

    /**
     * A null or empty DISPLAY returns false before lower-casing, so a missing value never throws
     * here.
     */
    public static boolean isDisplayMatched() {
        return !TextUtils.isEmpty(Build.DISPLAY)
                && Build.DISPLAY.toLowerCase(Locale.getDefault())
                .contains(DISPLAY_MARKER);
    }

    public static boolean isKnownBrand() {
        // Concatenation never yields null, since a null field becomes the text "null", so the
        // empty check below only passes when both fields are empty strings.
        String buvid = Build.MANUFACTURER + Build.BRAND;
        if (TextUtils.isEmpty(buvid)) {
            return false;
        }
        buvid = buvid.toLowerCase(Locale.getDefault());
        return buvid.contains(StringHelper.getString("")) || buvid.contains(StringHelper.getString(""));
    }

    public static String readRomVersionCommand() {
        // If a command prints nothing, readLine gives null and the concatenation writes the text
        // "null" in its place.
        return execCommand(StringHelper.getString("")) + StringHelper.getString("")
                + execCommand(StringHelper.getString(""));
    }

    /**
     * Get rom version string
     *
     * @return version string
     */
    public static String getRomVersion() {
        // hooked: version built from Build.VERSION.INCREMENTAL
        if (RomChecker.isHooked()) {
            return getIncrementalVersion();
        }

        // Each branch returns as soon as its check matches, even when its builder yields an empty
        // string; a test build whose DISPLAY lacks the marker gets "" here and never reaches the
        // later checks.
        if (RomChecker.isTestBuild()) {
            return getDisplayIfMatch();
        }

        if (isManufacturerMatch()) {
            return getSpecialRomVersion();
        }

        // Only this lookup and the final command lookup fall through to the next step on an empty
        // result.
        final String propVersion = getSystemPropVersion();
        if (!TextUtils.isEmpty(propVersion)) {
            return propVersion;
        }
        // isCommandOutputMatch runs one command and readRomVersionCommand runs two more, so this
        // branch launches three processes.
        if (isCommandOutputMatch()) {
            return readRomVersionCommand();
        }
        if (isDisplayMatched()) {
            return getDisplayWithCommand();
        }
        if (isKnownBrand()) {
            return getDisplayWithPrefix();
        }

        final String version = getCommandDisplayVersion();
        if (!TextUtils.isEmpty(version)) {
            return version;
        }

        // return Build.DISPLAY
        return Build.DISPLAY;
    }

    /**
     * Execute command
     *
     * @param cmd command string
     * @return execute result
     */
    public static String execCommand(String cmd) {
        // Stays "" if exec or readLine throws, but readLine returns null when the process prints
        // nothing, so callers can receive either "" or null.
        String result = "";
        BufferedReader bufferedReader = null;
        try {
            // String.valueOf turns a null cmd into the text "null" instead of throwing before
            // exec.
            Process process = Runtime.getRuntime().exec(StringHelper.getString("").concat(String.valueOf(cmd)));
            bufferedReader = new BufferedReader(new InputStreamReader(process.getInputStream()), 1024);
            // Only the first output line is kept, and the process is destroyed right after reading
            // it.
            result = bufferedReader.readLine();
            process.destroy();
        } catch (Throwable e) {
            // NO OP
        } finally {
            // Runs on success and failure alike, so the reader opened above is released either
            // way.
            IoUtils.closeQuietly(bufferedReader);
        }
        return result;
    }

    public static String getCommandDisplayVersion() {
        // hasCommandOutput launches one process and the builder launches another, so a non-empty
        // answer costs two command runs.
        if (hasCommandOutput()) {
            return new StringBuilder(StringHelper.getString(""))
                    .append(execCommand(StringHelper.getString(""))).append(StringHelper.getString(""))
                    .append(Build.DISPLAY).toString();
        }
        return "";
    }

    public static String getDisplayWithCommand() {
        return Build.DISPLAY + StringHelper.getString("")
                + execCommand(StringHelper.getString(""));
    }

    public static String getDisplayWithPrefix() {
        return execCommand(StringHelper.getString("")) + StringHelper.getString("")
                + Build.DISPLAY;
    }

    /**
     * Rom version for a matching manufacturer
     *
     * @return rom version
     */
    public static String getSpecialRomVersion() {
        // Repeats the caller's manufacturer check so that a direct call on a non-matching device
        // returns "".
        if (isManufacturerMatch()) {
            return new StringBuilder(StringHelper.getString("")).append(execCommand(StringHelper.getString("")))
                    .append(StringHelper.getString("")).append(Build.DISPLAY).toString();
        }
        return "";
    }

    public static String getSystemPropVersion() {
        final String systemProperty = RomChecker.getBuildProp();
        if (systemProperty != null && systemProperty
                .toLowerCase(Locale.getDefault())
                .contains(StringHelper.getString(""))) {
            return UiStringHelper.newBuilderWithString(systemProperty)
                    .append(StringHelper.getString("")).append(Build.DISPLAY).toString();
        }
        return "";
    }

    public static String getDisplayIfMatch() {
        if (Build.DISPLAY != null && Build.DISPLAY
                .toLowerCase(Locale.getDefault())
                .contains(StringHelper.getString(""))) {
            return Build.DISPLAY;
        }
        return "";
    }

    public static String getIncrementalVersion() {
        if (RomChecker.isHooked()) {
            return new StringBuilder(StringHelper.getString("")).append(execCommand(StringHelper.getString("")))
                    .append(StringHelper.getString("")).append(Build.VERSION.INCREMENTAL).toString();
        }
        return "";
    }

    public static boolean hasCommandOutput() {
        return !TextUtils.isEmpty(execCommand(StringHelper.getString("")));
    }

    public static boolean isCommandOutputMatch() {
        final String commandOutput = execCommand(StringHelper.getString(""));
        return !TextUtils.isEmpty(commandOutput)
                && commandOutput.toLowerCase(Locale.getDefault())
                .contains(COMMAND_MARKER);
    }

    public static boolean isManufacturerMatch() {
        String manufacturer = Build.MANUFACTURER;
        if (!TextUtils.isEmpty(manufacturer)) {
            return manufacturer.toLowerCase(Locale.getDefault()).contains(StringHelper.getString(""));
        }
        return false;
    }

    /** The name of the ROM once it has been checked, and the version property it was found by. */
    public static String romType;
    public static String lastProp;
    public static String romName;
    public static String romVendorProp;

    /** Finds the ROM once (by the version property each vendor sets) and tells whether it is the given one. */
    public static boolean checkRom(String rom) {
        // Once romType is set, the answer comes from the cache and the ROM is never detected again
        // in this process.
        if (romType != null) {
            return romType.equals(StringHelper.getString(rom));
        }
        // propertyKeys and romNames are parallel, with index i of one pairing with index i of the
        // other, so both must keep the same length and order.
        String[] propertyKeys = {StringHelper.getString(""), StringHelper.getString(""), StringHelper.getString(""),
                StringHelper.getString(""), StringHelper.getString("")};
        String[] romNames = {StringHelper.getString(""), StringHelper.getString(""), StringHelper.getString(""),
                StringHelper.getString(""), StringHelper.getString("")};
        // The first key whose command prints a non-empty line wins: if key 0 prints nothing and
        // key 1 prints a value, romType becomes romNames[1] and lastProp holds that value.
        for (int i = 0; i < propertyKeys.length; i++) {
            String value = execCommand(propertyKeys[i]);
            if (!TextUtils.isEmpty(value)) {
                romType = romNames[i];
                lastProp = value;
                return romType.equals(StringHelper.getString(rom));
            }
        }
        lastProp = Build.DISPLAY;
        // When no key matches, the upper-cased manufacturer is used, or "" if it is null, so
        // romType is never null after this method returns.
        romType = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.toUpperCase(Locale.getDefault());
        return romType.equals(StringHelper.getString(rom));
    }

    public static boolean matchesRom(String name) {
        // Called only to fill romType; name is compared as given, not passed through StringHelper
        // the way checkRom treats its argument.
        checkRom("");
        return romType.equals(name);
    }

    public static boolean isMiui() {
        return checkRom("");
    }

    public static boolean isEmui() {
        return checkRom("");
    }

    public static boolean isVivo() {
        return checkRom("");
    }

    public static boolean isSmartisan() {
        return checkRom("");
    }

    public static boolean isRomMatched() {
        return checkRom("");
    }

    public static boolean isHarmony() {
        return checkRom("");
    }

    /** Whether the brand names the ROM's vendor at its start. */
    public static boolean isBrandPrefixed() {
        String prefix = StringHelper.getString("");
        // Returns false for an empty prefix rather than letting startsWith match every brand.
        return !TextUtils.isEmpty(prefix) && Build.BRAND != null && Build.BRAND.toLowerCase(Locale.getDefault()).startsWith(prefix);
    }

    /** Reads the ROM's name property once. */
    public static void init() {
        // A command that prints nothing makes execCommand return null, which leaves romName null,
        // so the next call runs the command again; a failed exec caches "" instead.
        if (romName == null) {
            romName = execCommand(StringHelper.getString(""));
        }
    }

    /** Reads the ROM vendor's property once. */
    public static void initRomVendor() {
        if (romVendorProp == null) {
            romVendorProp = execCommand(StringHelper.getString(""));
        }
    }
}
