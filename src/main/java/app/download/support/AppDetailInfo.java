/*
 * Plain data for an app's detail page; permissions start as an empty list of string pairs.
 */
package app.download.support;

import android.util.Pair;

import java.util.ArrayList;
import java.util.List;

public class AppDetailInfo {
    public long adId;
    public String appName;
    public String versionName;
    public String developerName;
    public String privacyUrl;
    public List<Pair<String, String>> permissions = new ArrayList<>();
}
