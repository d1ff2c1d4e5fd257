// Stand-in for the Kuaishou mediation adapter that asks the SDK for its version (ad service, not rebuilt).
package app.download.core;

public class SdkVersionSource {
}
