// Stand-in for the mediation SDK's custom network ad event handle; no member is read here.
package com.bytedance.msdk.api.common;

public class e {
}
