/*
 * Chain link that closes a group at ')'. It pops tokens back to the nearest function token or '('
 * marker and folds them into one token that replaces them on the stack.
 */
package com.bytedance.adsdk.expr.parser.chain.handler;

import com.bytedance.adsdk.expr.parser.chain.HandlerChain;
import com.bytedance.adsdk.expr.parser.type.TokenCategory;
import com.bytedance.adsdk.expr.parser.type.TokenType;
import com.bytedance.adsdk.hc.hc.expr.FunctionExpr;
import com.bytedance.adsdk.expr.parser.token.Token;
import com.bytedance.adsdk.expr.parser.util.TokenListBuilder;

import java.util.Deque;
import java.util.LinkedList;

/**
 * 识别右括号),并构建一个 FunctionExpr或者表达式Token
 * 将以左括号之前到右括号之后,累加器中的Token装进一个表达式Token
 */
public class RightParenHandler extends TokenHandler {

    @Override
    public int handle(String expression, int offset, Deque<Token> stack, HandlerChain next) {

        if (')' != charAt(offset, expression)) {
            return next.handle(expression, offset, stack);
        }
        LinkedList<Token> subStack = new LinkedList<Token>();
        Token token;
        // Polling removes the opener itself as well, and addFirst puts the popped tokens back into
        // source order.
        while ((token = stack.pollFirst())!=null && token.getType() != TokenCategory.FUNCTION && token.getType() != TokenType.LEFT_PAREN) {
            subStack.addFirst(token);
        }
        // The stack ran out without finding an opener, which means there are unbalanced
        // parentheses.
        if (null == token) {
            throw new IllegalArgumentException(expression.substring(0, offset));
        }
        // For a function, the group is split on COMMA tokens and each run is built into one
        // argument. For "f(1,2+3)" the group 1 , 2 + 3 gives the two arguments 1 and 2+3, and
        // "f()" gives none.
        if (token.getType() == TokenCategory.FUNCTION) {
            FunctionExpr functionExpr = (FunctionExpr)token;
            LinkedList<Token> argus = new LinkedList<>();
            LinkedList<Token> argStack = new LinkedList<>();
            for (Token t : subStack) {
                if (t.getType() == TokenType.COMMA) {
                    argus.add(TokenListBuilder.build(argStack, expression, offset));
                    argStack.clear();
                }else {
                    argStack.addLast(t);
                }
            }
            // The last argument has no comma after it, so it is flushed here. An empty run after a
            // trailing comma is dropped.
            if (!argStack.isEmpty()) {
                argus.add(TokenListBuilder.build(argStack, expression, offset));
            }
            functionExpr.setArguments(argus.toArray(new Token[argus.size()]));
            stack.push(functionExpr);
        } else {
            // For plain parentheses the whole group becomes a single token, which acts as one
            // operand in the enclosing expression.
            Token group = TokenListBuilder.build(subStack, expression, offset);
            stack.push(group);
        }
        return ++offset;
    }
}
