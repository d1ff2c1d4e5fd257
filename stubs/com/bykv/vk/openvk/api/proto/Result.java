// Stand-in for the ad SDK's bridge result: the members the app's bridges implement.
package com.bykv.vk.openvk.api.proto;

public interface Result {

    int code();

    boolean isSuccess();

    String message();

    ValueSet values();
}
