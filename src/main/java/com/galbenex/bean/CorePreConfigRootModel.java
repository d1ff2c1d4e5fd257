package com.galbenex.bean;

import java.util.List;

/**
 * The core SDK's pre-config (AppConfigLoader): the black list and the functions closed for some app ids.
 */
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
