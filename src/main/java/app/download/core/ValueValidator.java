/*
 * Acts as a pipeline stage that sends a request for the given name with an empty parameter map. It
 * returns the boolean that ValidationCallback leaves in a one-element array.
 */
package app.download.core;

import java.util.HashMap;

public class ValueValidator implements Pipeline.Stage {
    public final ValidatorOwner owner;
    public final long min;
    public final long max;
    public ValueValidator(ValidatorOwner owner, long min, long max) {
        this.owner = owner;
        this.min = min;
        this.max = max;
    }

    @Override
    public Object apply(Object threadName) {
        // The callback writes the result into this array.
        boolean[] found = {false};
        HashMap<String, Object> paramsGroup = new HashMap<>();
        AppConfig.requestSender.sendWithParams(StringHelper.getString("KEJk"), (String) threadName, paramsGroup, new ValidationCallback(this, found));
        // The result is read right after sending, so it reflects the callback only if
        // sendWithParams invokes it before returning; otherwise it is false.
        return found[0];
    }
}
