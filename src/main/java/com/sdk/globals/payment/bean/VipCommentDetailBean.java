/*
 * Carries one VIP user comment, made up of the author's icon, name, sex and age plus the comment
 * text, read through Gson keys. It reports itself to BaseItemBean users as item type 1.
 */
package com.sdk.globals.payment.bean;

import com.google.gson.annotations.SerializedName;

import app.download.core.StringHelper;
import app.download.core.UiStringHelper;

public class VipCommentDetailBean implements BaseItemBean {

    @SerializedName("user_head_icon")
    public String userHeadIcon;

    @SerializedName("userName")
    public String userName;

    @SerializedName("comment")
    public String vipComment;

    @SerializedName("sex")
    public int sex = 0;

    @SerializedName("userAge")
    public String userAge;

    @Override
    public int getItemType() {
        // Fixed at 1 whatever the content. VipFunctionItemBean also reports 1 unless its itemId is
        // changed, so by default this number alone does not tell the two apart.
        return 1;
    }

    public int getSex() {
        return sex;
    }

    public String getUserAge() {
        return userAge;
    }

    public String getUserHeadIcon() {
        return userHeadIcon;
    }

    public String getUserName() {
        return userName;
    }

    public String getVipComment() {
        return vipComment;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setUserAge(String userAge) {
        this.userAge = userAge;
    }

    public void setUserHeadIcon(String userHeadIcon) {
        this.userHeadIcon = userHeadIcon;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setVipComment(String vipComment) {
        this.vipComment = vipComment;
    }

    @Override
    public String toString() {
        // Only userHeadIcon and vipComment go into the text; the name, sex and age are left out.
        return UiStringHelper.appendTwoCharsAndBuild(new StringBuilder().append(StringHelper.getString(""))
                .append(userHeadIcon).append('\'').append(StringHelper.getString("")), vipComment, '\'', '}');
    }
}
