/*
 * Holds a string list under blackList and a list of FunctionCloseInfo entries, read through
 * getters; either is null when unset.
 */
package com.galbenex.bean;

import java.util.List;

public class CorePreConfigRootModel {

    public List<String> blackList;
    public List<FunctionCloseInfo> functionCloseInfoList;

    public List<String> getBlackList() {
        return blackList;
    }

    public List<FunctionCloseInfo> getFunctionCloseInfoList() {
        return functionCloseInfoList;
    }
}
