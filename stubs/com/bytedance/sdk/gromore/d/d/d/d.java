// Stand-in for the mediation SDK's banner ad slot (ad service, not rebuilt): the banner loader stand-in reads nothing from it.
package com.bytedance.sdk.gromore.d.d.d;

public class d {
}
