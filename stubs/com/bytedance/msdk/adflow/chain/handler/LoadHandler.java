// Stand-in for the ad mediation SDK's LoadHandler: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.adflow.chain.handler;

public class LoadHandler {
}
