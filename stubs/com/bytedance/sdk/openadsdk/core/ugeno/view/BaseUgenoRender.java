// Stand-in for the ad SDK's BaseUgenoRender: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core.ugeno.view;

public class BaseUgenoRender {
    public java.lang.Object adModel;
    public java.lang.Object extraJson;
    public java.lang.Object rootWidget;
    public java.lang.Object tag;
}
