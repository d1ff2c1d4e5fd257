/*
 * Immutable Result carrying a success flag, code, message and ValueSet given to the constructor;
 * each accessor returns its field unchanged.
 */
package app.download.core;

import com.bykv.vk.openvk.api.proto.Result;
import com.bykv.vk.openvk.api.proto.ValueSet;

public final class ResultImpl implements Result {
    public final boolean success;
    public final int code;
    public final String message;
    public final ValueSet values;

    /**
     * No argument is checked, so message and values may be null.
     */
    public ResultImpl(boolean success, int code, String message, ValueSet values) {
        this.success = success;
        this.code = code;
        this.message = message;
        this.values = values;
    }

    @Override
    public int code() {
        return code;
    }

    @Override
    public boolean isSuccess() {
        return success;
    }

    @Override
    public String message() {
        return message;
    }

    @Override
    public ValueSet values() {
        return values;
    }
}
