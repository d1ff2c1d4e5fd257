// Stand-in for the payment SDK's channel settings: no payment server address or server key is part of this build;
// the security token is the one the server last handed out.
package app.download.core;

public final class ChannelConfig {
    public static String channel = "";
    public static final String PUBLIC_KEY = "";
    public static volatile String securityToken;
}
