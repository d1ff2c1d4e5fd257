// Stand-in for the device-security SDK's bug-report RPC service.
package com.alipay.tscenter.biz.rpc.deviceFp;

public interface BugTrackMessageService {
}
