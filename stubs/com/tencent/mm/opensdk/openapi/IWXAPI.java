// Stand-in for the WeChat open SDK: the API to the WeChat app (no WeChat app here, so nothing is sent and no one signs in).
package com.tencent.mm.opensdk.openapi;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public interface IWXAPI {

    boolean registerApp(String appId);

    boolean sendReq(BaseReq req);
}
