/*
 * Holds a user's id, registration time and nested VIP details in fields bound to Gson
 * @SerializedName keys, so JSON with those keys maps onto it. getVipInfo is the only accessor with
 * a side effect. It lazily creates a default VipInfo and passes a serialized form of the whole
 * object to AdUtils.putStringPref.
 */
package com.sdk.globals.payment.bean;

import com.google.gson.annotations.SerializedName;

import app.download.core.AdUtils;
import app.download.core.DeviceIdUtils;
import app.download.core.StringHelper;
import app.download.core.UiStringHelper;

public class UserInfo {


    @SerializedName("userId")
    public String userId;

    @SerializedName("vip_info")
    public VipInfo vipInfo;

    @SerializedName("register_time")
    public String registerTime;

    public String getRegisterTime() {
        return registerTime;
    }

    public String getUserId() {
        return userId;
    }

    /**
     * Never returns null. On a call with no VIP data it first assigns a new VipInfo, whose fields
     * start at Java defaults (vipType 0, vipPwd null). It then builds the stored value, so
     * whatever DeviceIdUtils.toJson2 reads from this object already includes the new VipInfo.
     * Later calls find the field set and store nothing. Calling setVipInfo(null) makes the next
     * call create and store again.
     */
    public VipInfo getVipInfo() {
        if (vipInfo == null) {
            vipInfo = new VipInfo();
            AdUtils.putStringPref(StringHelper.getString(""), DeviceIdUtils.toJson2(this));
        }
        return vipInfo;
    }

    public void setRegisterTime(String registerTime) {
        this.registerTime = registerTime;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setVipInfo(VipInfo vipInfo) {
        this.vipInfo = vipInfo;
    }

    @Override
    public String toString() {
        // Reads the vipInfo field directly rather than through getVipInfo, so printing never
        // creates a VipInfo or writes a preference; a missing one is concatenated as "null".
        return StringHelper.getString("") + userId + '\'' + StringHelper.getString("") + vipInfo + '\'' +
                '}';
    }

    public static class VipInfo {
        @SerializedName("vip_p_d")
        public String vipPwd;

        @SerializedName("vip_valid_days")
        public int vipValidDays;

        /**
         * Gson builds this class through its implicit no-arg constructor, so JSON without vip_type
         * leaves this initial 0 in place.
         */
        @SerializedName("vip_type")
        public int vipType = 0;

        @SerializedName("vip_open_time")
        public long vipOpenTime;

        @SerializedName("vip_experience")
        public long vipExperience;

        public long getVipExperience() {
            return vipExperience;
        }

        public long getVipOpenTime() {
            return vipOpenTime;
        }

        public String getVipPwd() {
            return vipPwd;
        }

        public int getVipType() {
            return vipType;
        }

        public int getVipValidDays() {
            return vipValidDays;
        }

        public void setVipExperience(long vipExperience) {
            this.vipExperience = vipExperience;
        }

        public void setVipOpenTime(long vipOpenTime) {
            this.vipOpenTime = vipOpenTime;
        }

        public void setVipPwd(String vipPwd) {
            this.vipPwd = vipPwd;
        }

        public void setVipType(int vipType) {
            this.vipType = vipType;
        }

        public void setVipValidDays(int vipValidDays) {
            this.vipValidDays = vipValidDays;
        }

        @Override
        public String toString() {
            // Chains the other fields through a StringBuilder and leaves vipType and the closing
            // brace to UiStringHelper.appendCharAndBuild, which produces the final text.
            return UiStringHelper.appendCharAndBuild(new StringBuilder().append(StringHelper.getString("")).append(vipPwd).append('\'')
                    .append(StringHelper.getString("")).append(vipValidDays).append(StringHelper.getString(""))
                    .append(vipOpenTime).append(StringHelper.getString("")).append(vipExperience)
                    .append(StringHelper.getString("")), vipType, '}');
        }
    }
}
