// Stand-in for the ad SDK's expression token kinds: the kind of a function call.
package com.bytedance.adsdk.expression.core.token;

public class FunctionTokenType {
    public static final TokenCategory FUNCTION = TokenCategory.FUNCTION;
}
