/*
 * Checked exception that carries a numeric error code and an arbitrary message object, with
 * getErrorMessage turning that message into text.
 */
package app.download.core;

public class AdException2 extends Exception {

    public static final long serialVersionUID = 1L;
    public int errorCode;
    public Object errorMsg;

    public AdException2(int code, Object message) {
        errorCode = code;
        errorMsg = message;
    }

    /**
     * A null message yields an empty string, while toString concatenates the raw object and would
     * show "null".
     */
    public String getErrorMessage() {
        if (errorMsg == null) {
            return "";
        }
        return errorMsg.toString();
    }

    @Override
    public String toString() {
        return StringHelper.getString("") + errorCode + StringHelper.getString("") + errorMsg + "}";
    }
}
