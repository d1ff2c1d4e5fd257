/*
 * Null and state checks that throw NullPointerException, IllegalArgumentException,
 * IllegalStateException or custom runtime exceptions. Messages are built from fixed text plus the
 * caller's class, method and parameter or field name. Every throw first passes through
 * sanitizeStackTrace, so the trace starts at the code that called the check rather than inside
 * this class. The expression variants delegate to checkStateNotNull or checkNotNullField.
 */
package app.download.core;

import java.util.Arrays;

public class KotlinChecks {

    /**
     * Two nulls are equal; otherwise first.equals(second) decides, so a non-symmetric equals
     * carries over.
     */
    public static boolean areEqual(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }

    public static void throwJavaNpe() {
        // The cast holds because sanitizeStackTrace returns the same object it was given.
        JavaNpeException exception = (JavaNpeException) sanitizeStackTrace(new JavaNpeException());
        throw exception;
    }

    public static void throwUnsupported() {
        String message = StringHelper.getString("");
        throw new UnsupportedOperationException(message);
    }

    public static void throwUninitializedProperty(String propertyName) {
        // The message joins a fixed prefix, propertyName and a fixed suffix through
        // UiStringHelper.
        String message = UiStringHelper.appendDecodedThreeStrings(
                "",
                new StringBuilder(),
                propertyName,
                ""
        );
        SdkRuntimeException exception = (SdkRuntimeException) sanitizeStackTrace(new SdkRuntimeException(message));
        throw exception;
    }

    public static void checkStateNotNull(Object value, String message) {
        if (value == null) {
            // Only a null value throws; the message combines the given text with fixed wording.
            String msg = UiStringHelper.appendDecodedAndBuild(
                    "",
                    UiStringHelper.newBuilderWithString(message)
            );
            IllegalStateException exception = (IllegalStateException) sanitizeStackTrace(new IllegalStateException(msg));
            throw exception;
        }
    }

    public static void checkNotNull(Object value) {
        if (value == null) {
            NullPointerException npe = new NullPointerException();
            npe = (NullPointerException) sanitizeStackTrace(npe);
            throw npe;
        }
    }

    /**
     * Same message as checkParameter, but throws NullPointerException instead of
     * IllegalArgumentException.
     */
    public static void checkNotNullParameter(Object value, String paramName) {
        if (value == null) {
            String msg = buildParameterMessage(paramName);
            NullPointerException npe = new NullPointerException(msg);
            npe = (NullPointerException) sanitizeStackTrace(npe);
            throw npe;
        }
    }

    public static void checkArgumentNotNull(Object value, String message) {
        if (value == null) {
            String msg = buildParameterMessage(message);
            IllegalArgumentException iae = new IllegalArgumentException(msg);
            iae = (IllegalArgumentException) sanitizeStackTrace(iae);
            throw iae;
        }
    }

    public static void checkNotNullField(Object value, String fieldName) {
        if (value == null) {
            String msg = UiStringHelper.appendDecodedAndBuild(
                    "",
                    UiStringHelper.newBuilderWithString(fieldName)
            );
            NullPointerException npe = new NullPointerException(msg);
            npe = (NullPointerException) sanitizeStackTrace(npe);
            throw npe;
        }
    }

    public static void throwNpe() {
        NullPointerException npe = (NullPointerException) sanitizeStackTrace(new NullPointerException());
        throw npe;
    }

    /**
     * Same behavior as checkParameterNotNull and checkArgumentNotNull: each throws
     * IllegalArgumentException with the caller-based message.
     */
    public static void checkParameter(Object value, String paramName) {
        if (value == null) {
            String msg = buildParameterMessage(paramName);
            IllegalArgumentException iae = new IllegalArgumentException(msg);
            iae = (IllegalArgumentException) sanitizeStackTrace(iae);
            throw iae;
        }
    }

    public static void checkParameterNotNull(Object value, String paramName) {
        if (value == null) {
            String msg = buildParameterMessage(paramName);
            IllegalArgumentException iae = new IllegalArgumentException(msg);
            iae = (IllegalArgumentException) sanitizeStackTrace(iae);
            throw iae;
        }
    }

    public static void checkExpression(Object value, String expression) {
        checkStateNotNull(value, expression);
    }

    public static void checkExpressionValueIsNotNull(Object value, String expression) {
        checkStateNotNull(value, expression);
    }

    public static void checkExpressionValueNotNull(Object value, String expression) {
        checkStateNotNull(value, expression);
    }

    /**
     * Unlike the three checkExpression variants above, which throw IllegalStateException, this one
     * throws NullPointerException through checkNotNullField.
     */
    public static void checkNotNullExpressionValue(Object value, String expression) {
        checkNotNullField(value, expression);
    }

    public static String buildParameterMessage(String paramName) {
        // Takes the fifth frame of the current thread's stack, counted from the stack-dump call,
        // to name the code that called the check. Adding or removing helper calls between here and
        // that code changes which frame gets reported.
        StackTraceElement caller = Thread.currentThread().getStackTrace()[4];
        String className = caller.getClassName();
        String methodName = caller.getMethodName();
        String template = StringHelper.getString("");
        return template + className + StringHelper.getString("") + methodName
                + StringHelper.getString("") + paramName;
    }

    // Cuts the frames of this helper class off the top of the trace.
    public static <T extends Throwable> T sanitizeStackTrace(T throwable) {
        String cls = KotlinChecks.class.getName();
        StackTraceElement[] stackTrace = throwable.getStackTrace();
        int length = stackTrace.length;
        int helperIndex = -1;
        // Keeps the last match, so everything down to the deepest frame of this class is cut.
        // Example: [KotlinChecks.throwNpe, Foo.bar, Main.run] gives helperIndex 0 and leaves
        // [Foo.bar, Main.run].
        for (int i = 0; i < length; i++) {
            if (cls.equals(stackTrace[i].getClassName())) {
                helperIndex = i;
            }
        }
        // With no match, helperIndex -1 makes index 0, and the trace stays whole.
        int index = helperIndex + 1;
        throwable.setStackTrace((StackTraceElement[]) Arrays.copyOfRange(stackTrace, index, length));
        return throwable;
    }
}
