/*
 * Result of a check: a flag saying whether the item is black, plus a description, set through
 * create() or the setters.
 */
package com.galbenex.bean;

import app.download.core.StringHelper;
import app.download.core.UiStringHelper;

public class CheckResult {

    /**
     * False by default, so a result made with new and never set reads as not black, and desc stays
     * null.
     */
    public boolean isBlack = false;
    public String desc;

    public static CheckResult create(boolean isBlack, String desc) {
        CheckResult result = new CheckResult();
        result.isBlack = isBlack;
        result.desc = desc;
        return result;
    }

    public String getDesc() {
        return desc;
    }

    public boolean isBlack() {
        return isBlack;
    }

    public void setBlack(boolean black) {
        isBlack = black;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    @Override
    public String toString() {
        return UiStringHelper.appendTwoCharsAndBuild(new StringBuilder().append(StringHelper.getString("")).append(isBlack)
                .append(StringHelper.getString("")), desc, '\'', '}');
    }
}
