// Stand-in for the mediation SDK's task of an ad network adapter.
package com.bytedance.msdk.api.adapter.core.base.task.runner;

public interface AdRunnable extends Runnable {
}
