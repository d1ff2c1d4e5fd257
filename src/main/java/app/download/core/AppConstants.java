package app.download.core;

public class AppConstants {
    public static final String TAG = StringHelper.getString("surf:surf-vGAJ4KGx+On5JrOnhaNUWA==");
}
