/*
 * Carries an attribution response that Gson fills from the code and convert_source keys, with
 * plain getters and setters.
 */
package com.dl.leidian.loud.speaker.bean;

import com.google.gson.annotations.SerializedName;

import app.download.core.StringHelper;
import app.download.core.UiStringHelper;

public class TTAttributionInfoBean {
    @SerializedName("code")
    public int code;
    @SerializedName("convert_source")
    public String convertSource;

    public int getCode() {
        return code;
    }

    public String getConvertSource() {
        return convertSource;
    }

    public void setCode(int code) {
        this.code = code;
    }


    public void setConvertSource(String convertSource) {
        this.convertSource = convertSource;
    }

    /**
     * Starts from a StringHelper prefix and appends code through UiStringHelper. It then passes
     * convertSource together with a quote and a closing brace to finish the string.
     */
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder(StringHelper.getString(""));
        UiStringHelper.appendIntAndDecodedTail(sb, code, "");
        return UiStringHelper.appendTwoCharsAndBuild(sb, convertSource, '\'', '}');
    }
}
