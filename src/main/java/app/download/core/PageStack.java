/*
 * Keeps a stack of e instances and reports whether it is empty.
 */
package app.download.core;

import java.util.Stack;

public class PageStack {
    public Stack<com.alipay.sdk.widget.e> stack = new Stack<>();

    public boolean isEmpty() {
        return stack.isEmpty();
    }
}
