/*
 * Runs a step that must throw, returns the innermost cause of what it threw, and checks whether a
 * given class and method appear among that cause's stack frames.
 */
package com.dl.leidian.loud;

import static org.junit.Assert.fail;

/** Runs a step that stops at a hidden string (StringHelper.getString returns "") and hands back the innermost cause. */
public final class HiddenStringStop {

    private HiddenStringStop() {
    }

    public static Throwable of(Runnable step) {
        try {
            step.run();
        } catch (RuntimeException e) {
            Throwable root = e;
            // Walks down the cause chain to the innermost exception; the self-reference check
            // keeps a throwable that is its own cause from looping forever.
            while (root.getCause() != null && root.getCause() != root) {
                root = root.getCause();
            }
            return root;
        }
        // This is reached only when the step returned normally; the return after fail exists only
        // to satisfy the compiler, since fail throws.
        fail("the step went past its hidden-string stop");
        return null;
    }

    /** Whether className.method is on the stop's path. */
    public static boolean passes(Throwable stop, String className, String method) {
        // Only the frames of the given throwable are scanned, not those of its causes, so callers
        // pass the root that of() returned.
        for (StackTraceElement frame : stop.getStackTrace()) {
            if (frame.getClassName().equals(className) && frame.getMethodName().equals(method)) {
                return true;
            }
        }
        return false;
    }
}
