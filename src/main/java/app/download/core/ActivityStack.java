/*
 * Keeps one process-wide instance, held by the static SingletonHolder.instance, that maps string
 * keys to activities in insertion order and records a current activity.
 */
package app.download.core;

import android.annotation.SuppressLint;
import android.app.Activity;

import java.util.LinkedHashMap;
import java.util.Map;

public class ActivityStack {
  public Map<String, Activity> activityMap = new LinkedHashMap<>();
  public Activity currentActivity;

  public static class SingletonHolder {
    @SuppressLint("StaticFieldLeak")
    public static final ActivityStack instance = new ActivityStack();
  }
}
