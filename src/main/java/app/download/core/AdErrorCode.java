/*
 * Lists ad outcome codes, success among them, each paired with a message string that StringHelper
 * resolves once, when the enum class initializes.
 */
package app.download.core;

public enum AdErrorCode {
    SUCCESS(StringHelper.getString("")),
    CONFIG_ERROR(StringHelper.getString("")),
    FREQUENT_REQUEST(StringHelper.getString("")),
    INTERNAL_ERROR(StringHelper.getString("")),
    INVALID_CONFIG(StringHelper.getString("")),
    LIMIT_REACHED(StringHelper.getString("")),
    LOAD_ERROR(StringHelper.getString("")),
    LOAD_EXCEPTION(StringHelper.getString("")),
    LOAD_FAILED(StringHelper.getString("")),
    NAME_EMPTY(StringHelper.getString("")),
    NETWORK_ERROR(StringHelper.getString("")),
    NOT_INITIALIZED(StringHelper.getString("")),
    NO_FILL(StringHelper.getString("")),
    NOT_ALLOWED(StringHelper.getString("")),
    OTHER(StringHelper.getString("")),
    PARAM_INVALID(StringHelper.getString("")),
    PLACEMENT_REJECTED(StringHelper.getString("")),
    REQUEST_FAILED(StringHelper.getString("")),
    SERVER_ERROR(StringHelper.getString("")),
    SKIPPED(StringHelper.getString("")),
    SLOT_REJECTED(StringHelper.getString("")),
    TIMEOUT(StringHelper.getString("")),
    UNAVAILABLE(StringHelper.getString("")),
    UNKNOWN_ERROR(StringHelper.getString(""));

    /**
     * Set once per constant and never changed. It is separate from name(), which always returns
     * the Java identifier such as NO_FILL.
     */
    public final String message;

    AdErrorCode(String message) {
        this.message = message;
    }
}
