/*
 * Holds a list of VIP functions, each with a name and an icon string.
 * VipGuideDialogFunctionAdapter takes this list, even when null, and shows only the names.
 */
package com.sdk.globals.payment.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class VipUserFunctionConfig implements Serializable {

    public ArrayList<VipFunctionDetailBean> functions;

    public ArrayList<VipFunctionDetailBean> getFunctions() {
        return functions;
    }

    public static class VipFunctionDetailBean implements Serializable {

        public String functionName;

        public String functionIcon;

        public String getFunctionName() {
            return functionName;
        }
    }
}
