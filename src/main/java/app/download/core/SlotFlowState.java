/*
 * Serializable record of a slot's flow progress, held in public mutable fields, with a toString
 * that prints every field.
 */
package app.download.core;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SlotFlowState implements Serializable {
    /**
     * Kept at 1 so that stored instances stay readable while the field set stays the same.
     */
    public static final long serialVersionUID = 1L;

    @Nullable
    public String slotId;
    public int flowSize;
    public int cursor;
    public int count;
    public int status;
    public int success;

    @Override
    @NotNull
    public String toString() {
        // The labels come from StringHelper, and slotId is followed by a closing quote. status and
        // the closing brace are handed to appendCharAndBuild to finish the string, so status
        // prints last even though it is declared before success.
        return UiStringHelper.appendCharAndBuild(new StringBuilder()
                .append(StringHelper.getString(StringHelper.getString("")))
                .append(slotId).append('\'')
                .append(StringHelper.getString(StringHelper.getString("")))
                .append(flowSize)
                .append(StringHelper.getString(StringHelper.getString("")))
                .append(cursor)
                .append(StringHelper.getString(StringHelper.getString("")))
                .append(count)
                .append(StringHelper.getString(StringHelper.getString("")))
                .append(success)
                .append(StringHelper.getString(StringHelper.getString(""))), status, '}');
    }
}
