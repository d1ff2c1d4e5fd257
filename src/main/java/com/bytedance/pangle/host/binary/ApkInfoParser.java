/*
 * Reads an apk's package name and version code. It opens the file as a zip, streams one entry
 * through BinaryXmlParser until the first start tag with attributes, and turns that tag's
 * attributes into strings with formatAttribute. A missing file, a missing entry, reaching the
 * terminal event first, or a version that does not parse as an int all return null with no
 * fallback. Only an exception thrown inside the parse leads to the PackageManager archive lookup.
 * The parser and the zip file are released in the finally block on every path.
 */
package com.bytedance.pangle.host.binary;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.TypedValue;

import com.bytedance.pangle.Zeus;
import com.bytedance.pangle.log.ZeusLogger;
import com.bytedance.pangle.util.FileDeleter;

import java.io.File;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import app.download.core.StringHelper;

/**
 * Parses package name and versionCode of an apk from its binary manifest,
 * falling back to the PackageManager when parsing throws.
 */
public class ApkInfoParser {

    public static ApkInfo parseApkInfo(File file) {
        ZipFile zipFile = null;
        BinaryXmlParser parser = null;
        try {
            if (!file.exists()) {
                ZeusLogger.w(StringHelper.getString(""), file.getAbsolutePath() + StringHelper.getString(""));
                return null;
            }
            zipFile = new ZipFile(file);

            // get version
            ZipEntry entry = zipFile.getEntry(StringHelper.getString(""));
            if (entry == null) {
                // check failed
                ZeusLogger.errReport(StringHelper.getString(""), StringHelper.getString(""));
                return null;
            }
            parser = new BinaryXmlParser();
            parser.open(zipFile.getInputStream(entry));
            int event;
            // 1: end of document reached, 2: start tag with attributes
            while (true) {
                event = parser.nextEvent();
                if (event == 1) {
                    ZeusLogger.errReport(StringHelper.getString(""), StringHelper.getString(""));
                    return null;
                }
                if (event == 2) {
                    break;
                }
            }
            String pkgName = null;
            String versionCodeString = null;
            // Attribute names are matched against two helper strings. If a name repeats, the last
            // match wins, and attributes matched by neither are ignored.
            for (int i = 0, n = parser.getAttributeCount(); i != n; ++i) {
                if (StringHelper.getString("").equals(parser.getAttributeName(i))) {
                    versionCodeString = formatAttribute(parser, i);
                } else if (StringHelper.getString("").equals(parser.getAttributeName(i))) {
                    pkgName = formatAttribute(parser, i);
                }
            }
            // -1 marks failure. A null or non-numeric versionCodeString (parseInt throws, and the
            // exception is swallowed) and a value that is literally -1 both end in the null return
            // below.
            int version = -1;
            try {
                version = Integer.parseInt(versionCodeString);
            } catch (Throwable e) {
                // ignore
            }
            if (version == -1) {
                // check failed
                ZeusLogger.errReport(StringHelper.getString(""), StringHelper.getString("") + versionCodeString);
                return null;
            }
            return new ApkInfo(pkgName, version);
        } catch (Throwable e) {
            // Reached only when something inside the try throws, for example a malformed chunk
            // making nextEvent throw IOException. The early null returns above never take this
            // path.
            PackageManager pm = Zeus.getAppApplication().getPackageManager();
            PackageInfo packageInfo = pm.getPackageArchiveInfo(file.getPath(), 0);
            if (packageInfo == null) {
                ZeusLogger.errReport(StringHelper.getString(""), StringHelper.getString(""), e);
                return null;
            } else {
                return new ApkInfo(packageInfo.packageName, packageInfo.versionCode);
            }
        } finally {
            // Close failures are swallowed so they cannot replace the value being returned.
            if (parser != null) {
                try {
                    parser.close();
                } catch (Throwable e) {
                    // ignore
                }
            }
            FileDeleter.delete(zipFile);
        }
    }

    public static String getPackagePrefix(int id) {
        // The top byte of a resource id is its package id. For 0x01010000 the shift gives 1 and
        // the helper string is returned; any other package gives an empty prefix.
        int package_ = id >>> 24;
        if (package_ == 1) {
            return StringHelper.getString("");
        }
        return "";
    }

    public static String formatAttribute(BinaryXmlParser parser, int index) {
        int type = parser.getAttributeValueType(index);
        int data = parser.getAttributeValueData(index);
        // Value types follow TypedValue. Strings come from the string pool, and attribute
        // references are formatted with the prefix and raw id. Every type from TYPE_FIRST_INT to
        // TYPE_LAST_INT, including hex, boolean and colors, prints as plain decimal, so hex data
        // 0x10 gives "16".
        if (type == TypedValue.TYPE_STRING) {
            return parser.getAttributeStringValue(index);
        }
        if (type == TypedValue.TYPE_ATTRIBUTE) {
            return String.format(StringHelper.getString(""), getPackagePrefix(data), data);
        }
        if (type >= TypedValue.TYPE_FIRST_INT
                && type <= TypedValue.TYPE_LAST_INT) {
            return String.valueOf(data);
        }
        // Any other type, such as a float or a dimension, falls back to a format of the raw data
        // and the type number.
        return String.format(StringHelper.getString(""), data, type);
    }
}
