// Stand-in for the mediation SDK's task of an ad network adapter, under its second name.
package com.bytedance.msdk.api.common.ads.core.task.runner;

public interface AdRunnable extends com.bytedance.msdk.api.adapter.core.base.task.runner.AdRunnable {
}
