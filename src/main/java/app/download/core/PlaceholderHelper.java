/*
 * Subclass of pgla whose added methods, static and instance, all have empty bodies.
 */
package app.download.core;

import com.volcengine.mobsecBiz.matrix.pgla;

public class PlaceholderHelper extends pgla {
    public static final void Bill() {}
    public static final void Louis() {}
    public static final void stepThree() {}

    public strictfp void Francies() {}
}
