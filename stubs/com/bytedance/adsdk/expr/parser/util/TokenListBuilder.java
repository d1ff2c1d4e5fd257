// Stand-in for the ad SDK's expression tree builder: turns a list of operands and operators into one expression, by operator precedence.
package com.bytedance.adsdk.expr.parser.util;

import com.bytedance.adsdk.expr.parser.token.Token;
import com.bytedance.adsdk.expr.parser.token.impl.OperatorToken;
import com.bytedance.adsdk.expression.core.token.Operator;
import com.bytedance.adsdk.hc.hc.expr.And;
import com.bytedance.adsdk.hc.hc.expr.BinaryExpr;
import com.bytedance.adsdk.hc.hc.expr.Concat;
import com.bytedance.adsdk.hc.hc.expr.Divide;
import com.bytedance.adsdk.hc.hc.expr.Equal;
import com.bytedance.adsdk.hc.hc.expr.GreaterThan;
import com.bytedance.adsdk.hc.hc.expr.LessEqual;
import com.bytedance.adsdk.hc.hc.expr.Modulo;
import com.bytedance.adsdk.hc.hc.expr.Multiply;
import com.bytedance.adsdk.hc.hc.expr.NotEqual;
import com.bytedance.adsdk.hc.hc.expr.NotGreaterThan;
import com.bytedance.adsdk.hc.hc.expr.Or;
import com.bytedance.adsdk.hc.hc.expr.Power;
import com.bytedance.adsdk.hc.hc.expr.Subtract;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.List;

public class TokenListBuilder {
    public static Token build(List<Token> tokens, String expression, int offset) {
        Deque<com.bytedance.adsdk.expression.core.ast.Token> operands = new ArrayDeque<>();
        Deque<Operator> operators = new ArrayDeque<>();
        boolean expectOperand = true;
        for (Token token : tokens) {
            if (token instanceof OperatorToken) {
                if (expectOperand) {
                    throw error(expression, offset);
                }
                Operator operator = ((OperatorToken) token).operator;
                while (!operators.isEmpty() && reducesBefore(operators.peek(), operator)) {
                    reduce(operands, operators.pop(), expression, offset);
                }
                operators.push(operator);
                expectOperand = true;
            } else if (token instanceof com.bytedance.adsdk.expression.core.ast.Token && expectOperand) {
                operands.push((com.bytedance.adsdk.expression.core.ast.Token) token);
                expectOperand = false;
            } else {
                throw error(expression, offset);
            }
        }
        if (expectOperand) {
            throw error(expression, offset);
        }
        while (!operators.isEmpty()) {
            reduce(operands, operators.pop(), expression, offset);
        }
        return operands.pop();
    }

    private static boolean reducesBefore(Operator stacked, Operator incoming) {
        int stackedLevel = precedence(stacked);
        int incomingLevel = precedence(incoming);
        // ^ groups to the right, the others to the left
        return stackedLevel > incomingLevel || stackedLevel == incomingLevel && incoming != Operator.POWER;
    }

    private static int precedence(Operator operator) {
        switch (operator) {
            case OR:
                return 1;
            case AND:
                return 2;
            case EQUAL:
            case NOT_EQUAL:
                return 3;
            case GREATER_THAN:
            case LESS_EQUAL:
            case NOT_GREATER_THAN:
                return 4;
            case ADD:
            case SUBTRACT:
                return 5;
            case MULTIPLY:
            case DIVIDE:
            case MODULO:
                return 6;
            default:
                return 7;
        }
    }

    private static void reduce(Deque<com.bytedance.adsdk.expression.core.ast.Token> operands, Operator operator,
                               String expression, int offset) {
        if (operands.size() < 2) {
            throw error(expression, offset);
        }
        BinaryExpr node = create(operator);
        node.setRight(operands.pop());
        node.setLeft(operands.pop());
        operands.push(node);
    }

    private static BinaryExpr create(Operator operator) {
        switch (operator) {
            case ADD:
                return new Concat();
            case SUBTRACT:
                return new Subtract();
            case MULTIPLY:
                return new Multiply();
            case DIVIDE:
                return new Divide();
            case MODULO:
                return new Modulo();
            case POWER:
                return new Power();
            case EQUAL:
                return new Equal();
            case NOT_EQUAL:
                return new NotEqual();
            case GREATER_THAN:
                return new GreaterThan();
            case LESS_EQUAL:
                return new LessEqual();
            case NOT_GREATER_THAN:
                return new NotGreaterThan();
            case AND:
                return new And();
            default:
                return new Or();
        }
    }

    private static IllegalArgumentException error(String expression, int offset) {
        return new IllegalArgumentException(expression.substring(0, Math.min(offset, expression.length())));
    }
}
