/*
 * ClassCastException subclass that only carries a message.
 */
package app.download.core;

import org.jetbrains.annotations.Nullable;

public class TypeMismatchException extends ClassCastException {

    public TypeMismatchException(@Nullable String s) {
        super(s);
    }

}
