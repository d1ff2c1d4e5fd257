package app.download.core;

/**
 * Base of the ad SDK engines (Pangle, Kuaishou) and the app settings singleton.
 */
public abstract class AdEngineBase {
}
