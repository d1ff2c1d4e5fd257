// Stand-in for the mediation SDK's item of a preload request (ad slot to load ahead).
package com.bytedance.msdk.api.c;

public class uo {
}
