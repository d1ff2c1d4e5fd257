// Stand-in for the ad SDK's express render result: whether the template rendered, its size in dp, code and message.
package com.bytedance.sdk.component.adexpress.render;

public class ExpressRenderParams {
    public final boolean success;
    public final double width;
    public final double height;
    public final int code;
    public final String message;

    public ExpressRenderParams(boolean success, double width, double height, int code, String message) {
        this.success = success;
        this.width = width;
        this.height = height;
        this.code = code;
        this.message = message;
    }

    public boolean isSuccess() {
        return success;
    }

    public double getWidth() {
        return width;
    }

    public double getHeight() {
        return height;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
