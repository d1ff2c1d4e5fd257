// Stand-in for the mediation SDK's load settings handed to a cache load: none are set here.
package com.bytedance.msdk.core.adinfo;

public class LoadConfig {
}
