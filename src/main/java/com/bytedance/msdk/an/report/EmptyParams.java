/*
 * Report parameters with no fields: checkError never reports an error, and buildParams returns a
 * new empty HashMap on each call.
 */
package com.bytedance.msdk.an.report;

import java.util.HashMap;
import java.util.Map;

import app.download.core.StringHelper;

public class EmptyParams extends BaseParams {

    public EmptyParams(){
        super(null);
    }

    @Override
    public String checkError() {
        return "";
    }


    @Override
    public Map<String, Object> buildParams() {
        HashMap<String, Object> params = new HashMap<>();
        return params;
    }

    @Override
    public String getKey() {
        return StringHelper.getString("");
    }
}
