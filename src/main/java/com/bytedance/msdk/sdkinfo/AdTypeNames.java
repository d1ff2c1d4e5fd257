package com.bytedance.msdk.sdkinfo;

import android.text.TextUtils;

import com.bytedance.msdk.core.adinfo.AdInfo;

import app.download.core.StringHelper;

public final class AdTypeNames {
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
            if (adnId != -1) {
                return "";
            }
            encoded = "";
        }
        return StringHelper.decode(encoded);
    }

    public static String getSubPlatformName(int adnId, int subType) {
        switch (adnId) {
            case 1:
                return StringHelper.decode("");
            case 2:
                return StringHelper.decode("");
            case 3:
            case 4:
                return StringHelper.decode("");
            case 5:
                if (subType == 4) {
                    return StringHelper.decode("");
                }
                if (subType == 5) {
                    return StringHelper.decode("");
                }
                if (subType == 3) {
                    return StringHelper.decode("");
                }
                return StringHelper.decode("");
            case 7:
                if (subType == 6) {
                    return StringHelper.decode("");
                }
                if (subType == 7) {
                    return StringHelper.decode("");
                }
                return StringHelper.decode("");
            case 8:
                return StringHelper.decode("");
            case 9:
                return StringHelper.decode("");
            case 10:
                if (subType == 1) {
                    return StringHelper.decode("");
                }
                if (subType == 2) {
                    return StringHelper.decode("");
                }
                break;
            default:
                break;
        }
        return null;
    }

    public static String getPlatformCode(int adnId, int subType, AdInfo adInfo) {
        String encoded;
        switch (adnId) {
            case 1:
                return StringHelper.decode("");
            case 2:
                encoded = "";
                break;
            case 3:
            case 4:
                encoded = "";
                break;
            case 5:
                if (subType == 4) {
                    if (adInfo != null) {
                        int type = adInfo.getType();
                        if (type == 1) {
                            encoded = "";
                            break;
                        }
                        if (type == 2) {
                            return StringHelper.decode("");
                        }
                    }
                    return StringHelper.decode("");
                }
                if (subType == 5) {
                    return StringHelper.decode("");
                }
                if (subType == 3) {
                    return StringHelper.decode("");
                }
                return StringHelper.decode("");
            case 7:
                if (subType == 6) {
                    return StringHelper.decode("");
                }
                if (subType == 7) {
                    encoded = "";
                    break;
                }
                return StringHelper.decode("");
            case 8:
                encoded = "";
                break;
            case 9:
                return StringHelper.decode("");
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
        return StringHelper.decode(encoded);
    }

    public static String normalizePlatform(String platform) {
        if (TextUtils.isEmpty(platform)) {
            return platform;
        }
        if (platform.equalsIgnoreCase(StringHelper.decode(""))) {
            return StringHelper.decode("");
        }
        if (platform.equalsIgnoreCase(StringHelper.decode(""))) {
            return StringHelper.decode("");
        }
        if (platform.equalsIgnoreCase(StringHelper.decode(""))) {
            return StringHelper.decode("");
        }
        if (platform.equalsIgnoreCase(StringHelper.decode(""))) {
            return StringHelper.decode("");
        }
        if (platform.equalsIgnoreCase(StringHelper.decode(""))) {
            return StringHelper.decode("");
        }
        if (platform.equalsIgnoreCase(StringHelper.decode(""))) {
            return StringHelper.decode("");
        }
        if (platform.equalsIgnoreCase(StringHelper.decode(""))) {
            return StringHelper.decode("");
        }
        if (platform.equalsIgnoreCase(StringHelper.decode(""))) {
            return StringHelper.decode("");
        }
        if (platform.equalsIgnoreCase(StringHelper.decode(""))) {
            return StringHelper.decode("");
        }
        return platform.equalsIgnoreCase(StringHelper.decode("")) ? StringHelper.decode("") : platform;
    }

    public static int getPlatformId(String platform) {
        if (TextUtils.isEmpty(platform)) {
            return 0;
        }
        if (platform.startsWith(StringHelper.decode(""))) {
            return 3;
        }
        if (platform.startsWith(StringHelper.decode(""))) {
            return 2;
        }
        if (platform.equalsIgnoreCase(StringHelper.decode(""))) {
            return 1;
        }
        if (platform.equalsIgnoreCase(StringHelper.decode(""))) {
            return 4;
        }
        if (platform.equalsIgnoreCase(StringHelper.decode(""))) {
            return 5;
        }
        if (platform.equalsIgnoreCase(StringHelper.decode(""))) {
            return 6;
        }
        if (platform.equalsIgnoreCase(StringHelper.decode(""))) {
            return 7;
        }
        if (platform.equalsIgnoreCase(StringHelper.decode(""))) {
            return 8;
        }
        if (platform.equalsIgnoreCase(StringHelper.decode(""))) {
            return 9;
        }
        if (platform.equalsIgnoreCase(StringHelper.decode(""))) {
            return 10;
        }
        return -1;
    }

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
        return StringHelper.decode(encoded);
    }
}
