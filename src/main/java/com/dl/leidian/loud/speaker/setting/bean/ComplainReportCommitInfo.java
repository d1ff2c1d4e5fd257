/*
 * Holds one complaint report submission: up to three image URLs, a contact number, a message, the
 * commit time, device info, a user id and the complaint type, all kept as strings. SerializedName
 * pins each JSON key, so the image fields serialize as firstImageUrl, secondImageUrl and
 * thirdImageUrl, while the device and user fields use snake_case keys. Renaming a Java field
 * therefore leaves the wire format unchanged. Every field is public and also reachable through
 * plain getters and setters with no validation, so any of them may be null.
 */
package com.dl.leidian.loud.speaker.setting.bean;

import com.google.gson.annotations.SerializedName;

import app.download.core.StringHelper;
import app.download.core.UiStringHelper;

public class ComplainReportCommitInfo {
    //图片路径
    @SerializedName("firstImageUrl")
    public String firstImageAccessUrl;

    @SerializedName("secondImageUrl")
    public String secondImageAccessUrl;

    @SerializedName("thirdImageUrl")
    public String thirdImageAccessUrl;

    //联系方式
    @SerializedName("phoneNumber")
    public String phoneNumber;

    //留言
    @SerializedName("advice")
    public String advice;

    //提交时间
    @SerializedName("commitTime")
    public String commitTime;

    @SerializedName("device_info")
    public String deviceInfo;

    @SerializedName("user_id")
    public String userId;


    //类型
    @SerializedName("complain_type")
    public String complainType;

    public String getAdvice() {
        return advice;
    }

    public String getCommitTime() {
        return commitTime;
    }

    public String getComplainType() {
        return complainType;
    }

    public String getDeviceInfo() {
        return deviceInfo;
    }

    public String getFirstImageAccessUrl() {
        return firstImageAccessUrl;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getSecondImageAccessUrl() {
        return secondImageAccessUrl;
    }

    public String getThirdImageAccessUrl() {
        return thirdImageAccessUrl;
    }

    public String getUserId() {
        return userId;
    }

    public void setAdvice(String advice) {
        this.advice = advice;
    }

    /**
     * Takes the commit time as an already formatted string; nothing here parses or checks it.
     */
    public void setCommitTime(String value) {
        this.commitTime = value;
    }

    public void setComplainType(String complainType) {
        this.complainType = complainType;
    }

    public void setDeviceInfo(String deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    public void setFirstImageAccessUrl(String firstImageAccessUrl) {
        this.firstImageAccessUrl = firstImageAccessUrl;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setSecondImageAccessUrl(String secondImageAccessUrl) {
        this.secondImageAccessUrl = secondImageAccessUrl;
    }

    public void setThirdImageAccessUrl(String thirdImageAccessUrl) {
        this.thirdImageAccessUrl = thirdImageAccessUrl;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Starts from a StringHelper prefix and appends all nine fields in a fixed order: the three
     * images, phone, advice, commit time, complaint type, device info, then userId, which is
     * passed with a quote and a closing brace to finish the string. This order differs from the
     * declaration order, with complainType moved ahead of deviceInfo.
     */
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder(StringHelper.getString(""));
        UiStringHelper.appendCharAndDecodedString(sb, firstImageAccessUrl, '\'', "");
        UiStringHelper.appendCharAndDecodedString(sb, secondImageAccessUrl, '\'', "");
        UiStringHelper.appendCharAndDecodedString(sb, thirdImageAccessUrl, '\'', "");
        UiStringHelper.appendCharAndDecodedString(sb, phoneNumber, '\'', "");
        UiStringHelper.appendCharAndDecodedString(sb, advice, '\'', "");
        UiStringHelper.appendCharAndDecodedString(sb, commitTime, '\'', "");
        UiStringHelper.appendCharAndDecodedString(sb, complainType, '\'', "");
        UiStringHelper.appendCharAndDecodedString(sb, deviceInfo, '\'', "");
        return UiStringHelper.appendTwoCharsAndBuild(sb, userId, '\'', '}');
    }
}
