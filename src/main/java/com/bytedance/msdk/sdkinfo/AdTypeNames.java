/*
 * Maps ad network ids (1 to 10, plus -1) and sub-type numbers to name, code and key strings, and
 * maps names back to ids. Every string it returns comes from StringHelper.getString on an encoded
 * constant, except for two cases: a bare literal returned for unknown ids in getPlatformName, and
 * null from the two sub-type methods. getPlatformName, getPlatformId and normalizePlatform cover
 * id 6. getSubPlatformName, getPlatformCode and getPlatformKey treat 6 like any unlisted id. Ids 3
 * and 4 share one result in the sub-type, code and key lookups.
 */
package com.bytedance.msdk.sdkinfo;

import android.text.TextUtils;

import com.bytedance.msdk.core.adinfo.AdInfo;

import app.download.core.StringHelper;

public final class AdTypeNames {
    /**
     * Each listed id picks its own encoded constant, which is decoded once at the end.
     */
    public static String getPlatformName(int adnId) {
        String encoded;
        if (adnId == 3) {
            encoded = "";
        } else if (adnId == 2) {
            encoded = "";
        } else if (adnId == 1) {
            encoded = "";
        } else if (adnId == 4) {
            encoded = "";
        } else if (adnId == 5) {
            encoded = "";
        } else if (adnId == 6) {
            encoded = "";
        } else if (adnId == 7) {
            encoded = "";
        } else if (adnId == 8) {
            encoded = "";
        } else if (adnId == 9) {
            encoded = "";
        } else if (adnId == 10) {
            encoded = "";
        } else {
            // Only -1 gets a decoded name here; any other unlisted id returns the literal
            // directly, without passing through StringHelper.
            if (adnId != -1) {
                return "";
            }
            encoded = "";
        }
        return StringHelper.getString(encoded);
    }

    /**
     * Networks 5, 7 and 10 choose a name by subType. Networks 5 and 7 fall back to a default for
     * other subtypes, while 10 returns null unless subType is 1 or 2. Ids 6 and unlisted ids also
     * give null.
     */
    public static String getSubPlatformName(int adnId, int subType) {
        switch (adnId) {
            case 1:
                return StringHelper.getString("");
            case 2:
                return StringHelper.getString("");
            case 3:
            case 4:
                return StringHelper.getString("");
            case 5:
                if (subType == 4) {
                    return StringHelper.getString("");
                }
                if (subType == 5) {
                    return StringHelper.getString("");
                }
                if (subType == 3) {
                    return StringHelper.getString("");
                }
                return StringHelper.getString("");
            case 7:
                if (subType == 6) {
                    return StringHelper.getString("");
                }
                if (subType == 7) {
                    return StringHelper.getString("");
                }
                return StringHelper.getString("");
            case 8:
                return StringHelper.getString("");
            case 9:
                return StringHelper.getString("");
            case 10:
                if (subType == 1) {
                    return StringHelper.getString("");
                }
                if (subType == 2) {
                    return StringHelper.getString("");
                }
                break;
            default:
                break;
        }
        return null;
    }

    /**
     * Branches that break set an encoded constant for the shared decode at the end, while the
     * others decode and return at once. For example, (5, 4, info with type 1) breaks and is
     * decoded at the last line.
     */
    public static String getPlatformCode(int adnId, int subType, AdInfo adInfo) {
        String encoded;
        switch (adnId) {
            case 1:
                return StringHelper.getString("");
            case 2:
                encoded = "";
                break;
            case 3:
            case 4:
                encoded = "";
                break;
            case 5:
                if (subType == 4) {
                    // With subType 4, the AdInfo type refines the code: type 1 and type 2 each get
                    // their own, and a null adInfo or any other type falls to the subType-4
                    // default below.
                    if (adInfo != null) {
                        int type = adInfo.getType();
                        if (type == 1) {
                            encoded = "";
                            break;
                        }
                        if (type == 2) {
                            return StringHelper.getString("");
                        }
                    }
                    return StringHelper.getString("");
                }
                if (subType == 5) {
                    return StringHelper.getString("");
                }
                if (subType == 3) {
                    return StringHelper.getString("");
                }
                return StringHelper.getString("");
            case 7:
                if (subType == 6) {
                    return StringHelper.getString("");
                }
                if (subType == 7) {
                    encoded = "";
                    break;
                }
                return StringHelper.getString("");
            case 8:
                encoded = "";
                break;
            case 9:
                return StringHelper.getString("");
            // For network 10, only subtypes 1 and 2 produce a code; any other subtype falls
            // through into default and yields null.
            case 10:
                if (subType == 1) {
                    encoded = "";
                    break;
                }
                if (subType == 2) {
                    encoded = "";
                    break;
                }
                // 其他子类型落入 default
            default:
                return null;
        }
        return StringHelper.getString(encoded);
    }

    /**
     * Null or empty input comes back unchanged. Otherwise the input is compared case-insensitively
     * with each known name in turn and replaced by its canonical form. Input matching none is
     * returned as given.
     */
    public static String normalizePlatform(String platform) {
        if (TextUtils.isEmpty(platform)) {
            return platform;
        }
        if (platform.equalsIgnoreCase(StringHelper.getString(""))) {
            return StringHelper.getString("");
        }
        if (platform.equalsIgnoreCase(StringHelper.getString(""))) {
            return StringHelper.getString("");
        }
        if (platform.equalsIgnoreCase(StringHelper.getString(""))) {
            return StringHelper.getString("");
        }
        if (platform.equalsIgnoreCase(StringHelper.getString(""))) {
            return StringHelper.getString("");
        }
        if (platform.equalsIgnoreCase(StringHelper.getString(""))) {
            return StringHelper.getString("");
        }
        if (platform.equalsIgnoreCase(StringHelper.getString(""))) {
            return StringHelper.getString("");
        }
        if (platform.equalsIgnoreCase(StringHelper.getString(""))) {
            return StringHelper.getString("");
        }
        if (platform.equalsIgnoreCase(StringHelper.getString(""))) {
            return StringHelper.getString("");
        }
        if (platform.equalsIgnoreCase(StringHelper.getString(""))) {
            return StringHelper.getString("");
        }
        return platform.equalsIgnoreCase(StringHelper.getString("")) ? StringHelper.getString("") : platform;
    }

    /**
     * Null or empty gives 0 and an unknown name gives -1. The first two checks are case-sensitive
     * prefix tests and run before the exact case-insensitive matches, so a name beginning with
     * either prefix maps to 3 or 2 even if it would also equal a later name.
     */
    public static int getPlatformId(String platform) {
        if (TextUtils.isEmpty(platform)) {
            return 0;
        }
        if (platform.startsWith(StringHelper.getString(""))) {
            return 3;
        }
        if (platform.startsWith(StringHelper.getString(""))) {
            return 2;
        }
        if (platform.equalsIgnoreCase(StringHelper.getString(""))) {
            return 1;
        }
        if (platform.equalsIgnoreCase(StringHelper.getString(""))) {
            return 4;
        }
        if (platform.equalsIgnoreCase(StringHelper.getString(""))) {
            return 5;
        }
        if (platform.equalsIgnoreCase(StringHelper.getString(""))) {
            return 6;
        }
        if (platform.equalsIgnoreCase(StringHelper.getString(""))) {
            return 7;
        }
        if (platform.equalsIgnoreCase(StringHelper.getString(""))) {
            return 8;
        }
        if (platform.equalsIgnoreCase(StringHelper.getString(""))) {
            return 9;
        }
        if (platform.equalsIgnoreCase(StringHelper.getString(""))) {
            return 10;
        }
        return -1;
    }

    /**
     * Ids 3 and 4 share a key; 6, -1 and any unlisted id fall to the default key.
     */
    public static String getPlatformKey(int platformCode) {
        String encoded;
        switch (platformCode) {
            case 1:
                encoded = "";
                break;
            case 2:
                encoded = "";
                break;
            case 3:
            case 4:
                encoded = "";
                break;
            case 5:
                encoded = "";
                break;
            case 7:
                encoded = "";
                break;
            case 8:
                encoded = "";
                break;
            case 9:
                encoded = "";
                break;
            case 10:
                encoded = "";
                break;
            default:
                encoded = "";
                break;
        }
        return StringHelper.getString(encoded);
    }
}
