// Stand-in for the ad-download library's click policy of a download controller (renamed): asked with the click's parameters, it gives no verdict.
package app.download.core;

public interface MapTransform {
    default java.util.Map check(java.util.Map<String, Object> params) {
        return null;
    }
}
