// Stand-in for the ad-download library's callback of an install guide page (renamed): no guide is shown, so it is never called.
package app.download.core;

public class GuideCallback {
}
