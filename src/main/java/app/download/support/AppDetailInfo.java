package app.download.support;

import android.util.Pair;

import java.util.ArrayList;
import java.util.List;

/** What the app-info dialog, the app detail page and the privacy policy page show of an advertised app: its name, version, developer, privacy policy url and permissions (title, description). */
public class AppDetailInfo {
    public long adId;
    public String appName;
    public String versionName;
    public String developerName;
    public String privacyUrl;
    public List<Pair<String, String>> permissions = new ArrayList<>();
}
