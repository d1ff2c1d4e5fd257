// Stand-in for the device-id (OAID) library's error: reading the id from a vendor's service failed.
package app.download.core;

public class OaidException extends RuntimeException {
    public OaidException(String message) {
        super(message);
    }

    public OaidException(Throwable cause) {
        super(cause);
    }
}
