// Stand-in for the ad SDK's bundled HTTP engine route: the way a connection went.
package com.bytedance.sdk.component.net.core;

public class Route {
}
