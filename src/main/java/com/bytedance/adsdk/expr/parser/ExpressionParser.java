/*
 * Turns an expression string into a token tree at construction time and then evaluates that tree
 * against JSON context objects. Parsing walks the string with a chain of token handlers. Each
 * handler either consumes characters and pushes tokens onto a shared stack, or passes the same
 * offset on to the next handler. Once the whole string is consumed, the stacked tokens are put
 * back into source order and TokenListBuilder builds them into a single root. Any parse failure
 * comes out of the constructor as a WrappedException, so a constructed parser always holds a root.
 */
package com.bytedance.adsdk.expr.parser;

import com.bytedance.adsdk.expr.exception.WrappedException;
import com.bytedance.adsdk.expr.parser.chain.HandlerChain;
import com.bytedance.adsdk.expr.parser.chain.handler.CommaHandler;
import com.bytedance.adsdk.expr.parser.chain.handler.FunctionHandler;
import com.bytedance.adsdk.expr.parser.chain.handler.LeftParenHandler;
import com.bytedance.adsdk.expr.parser.chain.handler.NumberHandler;
import com.bytedance.adsdk.expr.parser.chain.handler.OperatorHandler;
import com.bytedance.adsdk.expr.parser.chain.handler.ParamHandler;
import com.bytedance.adsdk.expr.parser.chain.handler.PlusMinusHandler;
import com.bytedance.adsdk.expr.parser.chain.handler.QuotedStringHandler;
import com.bytedance.adsdk.expr.parser.chain.handler.RightParenHandler;
import com.bytedance.adsdk.expr.parser.chain.handler.TokenHandler;
import com.bytedance.adsdk.expr.parser.token.Token;
import com.bytedance.adsdk.expr.parser.util.TokenListBuilder;

import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import app.download.core.StringHelper;

/**
 * Each instance parses one expression, once. After construction the stack is released and only
 * root is used.
 */
public class ExpressionParser{
    public String expression;
    /**
     * 责任链的头
     */
    public final HandlerChain handlerChain;
    /**
     * 解析时使用的栈
     */
    public Deque<Token> stack = new LinkedList<Token>();
    /**
     * 构造好的表达式树的根节点
     */
    public Token root;
    /**
     * Token处理的责任链
     */
    public static final HandlerChain chain;

    static {
        // 初始化Token处理的责任链
        TokenHandler[] handlers = {
                new FunctionHandler(),
                new LeftParenHandler(),
                new RightParenHandler(),
                new QuotedStringHandler(),
                new ParamHandler(),
                new CommaHandler(),
                new NumberHandler(),
                new PlusMinusHandler(),
                new OperatorHandler()};

        // 链尾:不处理,原样返回偏移量
        HandlerChain lastHandler = new HandlerChain() {
            // The end of the chain: no handler matched, so the offset comes back unchanged, and
            // parse treats that as an error.
            @Override
            public int handle(String expression, int offset, Deque<Token> stack) {
                return offset;
            }
        };
        // The chain is built from the last handler backwards, so handlers[0] becomes the head and
        // handlers are tried in array order. For example, NumberHandler runs before
        // PlusMinusHandler, so a '-' right after an operator is read as a sign.
        for (int i = handlers.length - 1; i >= 0; i--) {
            final TokenHandler handler = handlers[i];
            final HandlerChain next = lastHandler;
            lastHandler = new HandlerChain() {
                @Override
                public int handle(String expression, int offset, Deque<Token> stack) {
                    return handler.handle(expression, offset, stack, next);
                }
            };
        }
        chain = lastHandler;
    }

    /**
     * Parsing happens eagerly here. Any exception, including the IllegalArgumentException from
     * parse, is rethrown as WrappedException carrying the expression text.
     */
    public ExpressionParser(String expression, HandlerChain handlerChain) {
        this.handlerChain = handlerChain;
        this.expression = expression;
        try {
            parse();
        } catch (Exception e) {
            throw new WrappedException(expression,e);
        }
    }

    /**
     * 构造一个表达式解析对象
     */
    public static ExpressionParser compile(String expression) {
        return new ExpressionParser(expression, chain);
    }

    /**
     * 解析表达式字符串,构造成表达式树,root是表达式树的根
     */
    private void parse() {
        int length = expression.length();
        int offset = 0;
        while (offset < length) {
            int newOffset;
            // If no handler advanced the offset, no handler recognised the character at that
            // offset. The message then includes the text read so far.
            if ((newOffset = handlerChain.handle(expression, offset, stack)) == offset) {
                throw new IllegalArgumentException(new StringBuilder(StringHelper.getString("")).append(expression.substring(0, offset)).toString());
            }
            offset = newOffset;
        }
        List<Token> tokenList = new ArrayList<Token>();

        Token token;
        // Handlers push onto the front of the stack, so pollFirst returns the newest token first,
        // and insertion at index 0 reverses that back into source order. For "1+2", polling gives
        // 2, +, 1 and the list ends up as 1, +, 2.
        while ((token = stack.pollFirst())!=null){
            tokenList.add(0,token);
        }

        this.root = TokenListBuilder.build(tokenList, this.expression, offset);
        // Drops the stack once parsing is done, so parse must not run a second time on this
        // instance.
        this.stack = null;
    }

    /**
     * 执行表达式预先根据上下文完成解析动作,得到具体的值
     */
    public <T> T evaluate(Map<String, JSONObject> map) {
        // An unchecked cast: the result type depends on what the root token returns, and a
        // mismatch only shows up at the caller's assignment.
        return (T) this.root.evaluate(map);
    }

    public <T> T evaluate(JSONObject values) {
        // Wraps the single object in a one-entry context map under a fixed StringHelper key.
        HashMap<String,JSONObject> context = new HashMap<>();
        context.put(StringHelper.getString(""),values);
        return evaluate(context);
    }
}
