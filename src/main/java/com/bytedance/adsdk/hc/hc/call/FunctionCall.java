/*
 * Holds the name and the already evaluated arguments of one function invocation. FunctionExpr
 * builds a fresh instance on each evaluation, fills it through the setters and keeps it in its
 * call field, while the registered function receives the argument array directly.
 */
package com.bytedance.adsdk.hc.hc.call;

import java.util.Arrays;

import app.download.core.StringHelper;
import app.download.core.UiStringHelper;

/**
 * 用来表示方法调用
 *
 */
public class FunctionCall {
    /**
     * 函数的名称
     */
    public String name;

    /**
     * 参数列表，该参数列表已经经过计算
     */
    public Object[] args;

    /**
     * 获取方法的名称
     *
     * @return 方法的名称
     */
    public String getName() {
        return name;
    }

    /**
     * 设置方法的名称
     *
     * @param name 方法的名称
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * 设置方法的参数
     *
     * @param args 方法的参数列表
     */
    public void setArgs(Object[] args) {
        this.args = args;
    }

    /**
     * 获取方法的参数
     *
     * @return 方法的参数列表
     */
    public Object[] getArgs() {
        return args;
    }


    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder(StringHelper.getString(""));
        UiStringHelper.appendCharAndDecodedString(sb, name, '\'', "");
        // Arrays.toString prints each argument with String.valueOf, so null entries show as null,
        // and a null array prints as null.
        sb.append(Arrays.toString(args));
        sb.append('}');
        return sb.toString();
    }
}
