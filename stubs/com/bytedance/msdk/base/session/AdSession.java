// Stand-in for the mediation SDK's ad show session: no ad is shown, so it holds nothing.
package com.bytedance.msdk.base.session;

public class AdSession {
}
