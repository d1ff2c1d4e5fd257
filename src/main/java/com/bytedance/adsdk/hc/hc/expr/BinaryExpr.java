/*
 * Base for two-operand nodes. It stores the operator and the left and right child tokens, which
 * must be attached with setLeft and setRight before a subclass evaluates or prints, since both
 * dereference them. Every such node reports the operator category.
 */
package com.bytedance.adsdk.hc.hc.expr;

import com.bytedance.adsdk.expression.core.ast.Token;
import com.bytedance.adsdk.expression.core.token.Operator;
import com.bytedance.adsdk.expression.core.token.TokenCategory;
import com.bytedance.adsdk.expression.core.token.TokenType;

/**
 * 表示这是一个二目运算的表达式
 *
 */
public abstract class BinaryExpr implements Token {
    //操作类型，可能是+、-、*、/
    public Operator opType;
    //左边表达式
    public Token left;
    //右边表达式
    public Token right;

    /**
     * 构造
     *
     * @param opType 运算类型
     */
    public BinaryExpr(Operator opType) {
        this.opType = opType;
    }

    @Override
    public TokenCategory getCategory() {
        return TokenType.OPERATOR;
    }

    public void setLeft(Token token) {
        this.left = token;
    }

    @Override
    public String toExpression() {
        // Joins the children's text around the operator symbol and adds no spaces or parentheses.
        return this.left.toExpression() + this.opType.getSymbol() + this.right.toExpression();
    }

    public void setRight(Token token) {
        this.right = token;
    }

    @Override
    public String toString() {
        return toExpression();
    }
}
