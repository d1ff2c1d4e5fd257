package app.download.core;

public class AppConstants {
    /** Packages of the payment wallets the channel checks for; their names are not part of this build. */
    public static final String[] PACKAGES = new String[0];
    public static final String TAG = StringHelper.getString("surf:surf-vGAJ4KGx+On5JrOnhaNUWA==");
}
