// Stand-in for the mediation SDK's network and process helper under this package: the helper com.bytedance.msdk.network.ThreadRunner.
package com.bytedance.msdk.utils;

public class ThreadRunner extends com.bytedance.msdk.network.ThreadRunner {
}
