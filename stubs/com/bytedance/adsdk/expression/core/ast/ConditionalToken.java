// Stand-in for the ad SDK's conditional expression node: a node with a condition and two branches.
package com.bytedance.adsdk.expression.core.ast;

public interface ConditionalToken extends Token {
    void setCondition(Token token);

    void setThenBranch(Token token);

    void setElseBranch(Token token);
}
