/*
 * Wraps the complaint type list that Gson reads from the type_list key; each entry is a
 * ComplainReportDetailBean holding one content string.
 */
package com.dl.leidian.loud.speaker.setting.bean;

import com.google.gson.annotations.SerializedName;
import com.sdk.globals.payment.bean.BaseItemBean;

import java.util.ArrayList;

import app.download.core.StringHelper;

public class ComplainReportListBean {

    @SerializedName("type_list")
    public ArrayList<ComplainReportDetailBean> list;

    public ArrayList<ComplainReportDetailBean> getList() {
        return list;
    }

    public void setList(ArrayList<ComplainReportDetailBean> list) {
        this.list = list;
    }

    @Override
    public String toString() {
        // String concatenation prints null when the list is missing.
        return StringHelper.getString("") + list + "}";
    }


    /**
     * Implements BaseItemBean so that list items can report an item type; its only constructor
     * takes the content string.
     */
    public static class ComplainReportDetailBean implements BaseItemBean {
        @SerializedName("content")
        public String content;

        public ComplainReportDetailBean(String content) {
            this.content = content;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        /**
         * Every instance reports type 1, so all complaint entries share a single item type.
         */
        @Override
        public int getItemType() {
            return 1;
        }
    }
}
