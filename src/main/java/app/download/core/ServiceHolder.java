package app.download.core;

/**
 * What CallbackTask needs to answer a request: the callback, the class the response body is read into (null: the
 * body as text), and whether the body comes encoded (Prefs.decodePayload).
 */
public class ServiceHolder {
    public final ResultCallback7 owner;
    public final Class<?> type;
    public final boolean enabled;

    public ServiceHolder(ResultCallback7 owner, Class<?> type) {
        this(owner, type, false);
    }

    public ServiceHolder(ResultCallback7 owner, Class<?> type, boolean enabled) {
        this.owner = owner;
        this.type = type;
        this.enabled = enabled;
    }
}
