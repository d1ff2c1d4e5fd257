/*
 * Immutable pairing of an owner callback with a class type and an enabled flag; the two-argument
 * constructor leaves the flag false.
 */
package app.download.core;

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
