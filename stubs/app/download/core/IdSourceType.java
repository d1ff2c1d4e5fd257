// Stand-in for the device-id SDK's state of an id source (whether the system lets apps read the advertising id).
package app.download.core;

public enum IdSourceType {
    NOT_SET,
    DISABLED,
    ENABLED,
    ENABLED_LIMITED,
    ENABLED_FALLBACK
}
