/*
 * Plain holder that pairs a ResponseHandler2 owner with a class type and a shared flag. The flag
 * stays false when the two-argument constructor is used.
 */
package app.download.core;

public class ServiceBinding {
    public ResponseHandler2 owner = null;
    public Class<?> type = null;
    public boolean shared = false;

    public ServiceBinding(ResponseHandler2 owner, Class<?> type) {
        this.owner = owner;
        this.type = type;
    }

    public ServiceBinding(ResponseHandler2 owner, Class<?> type, boolean shared) {
        this.owner = owner;
        this.type = type;
        this.shared = shared;
    }
}
