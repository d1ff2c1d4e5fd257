// Stand-in for the ad-download library's click policy of a download controller (renamed): a marker type, nothing calls into it.
package app.download.core;

public interface MapTransform {
}
