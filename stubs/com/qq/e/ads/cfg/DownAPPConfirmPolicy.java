// Stand-in for the GDT ad SDK's app-download confirm policy.
package com.qq.e.ads.cfg;

public enum DownAPPConfirmPolicy {
    Default,
    NOConfirm
}
