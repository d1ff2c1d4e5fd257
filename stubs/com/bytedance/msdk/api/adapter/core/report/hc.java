// Stand-in for the mediation SDK's init settings of an ad network adapter (obfuscated name): handed to an adapter's start (api.c.d.hc.an.d) and kept; nothing is read from it.
package com.bytedance.msdk.api.adapter.core.report;

public class hc {
}
