/*
 * Holds the outcome of an action as a type, a numeric code and an optional message; each
 * constructor sets the fields it is not given to 0 or null.
 */
package app.download.core;

public class ActionResult {
    public int type;
    public int code;
    public String message;

    public ActionResult(int type) {
        this.type = type;
        this.code = 0;
        this.message = null;
    }

    public ActionResult(int type, int code) {
        this.type = type;
        this.code = code;
        this.message = null;
    }

    public ActionResult(int type, String message) {
        this.type = type;
        this.code = 0;
        this.message = message;
    }

    public int getType() {
        return type;
    }
}
