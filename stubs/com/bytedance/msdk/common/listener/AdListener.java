// Stand-in for the mediation SDK's listener that a shown ad tells of its events; no ad is shown in this build.
package com.bytedance.msdk.common.listener;

public interface AdListener {
}
