// Stand-in for the ad SDK's Operator: called members only, plain values (no ad, no fill).
package com.bytedance.adsdk.expression.core.token;

public class Operator {
    public static java.lang.Object ADD;
    public static java.lang.Object AND;
    public static java.lang.Object DIVIDE;
    public static java.lang.Object EQUAL;
    public static java.lang.Object GREATER_THAN;
    public static java.lang.Object LESS_EQUAL;
    public static java.lang.Object MODULO;
    public static java.lang.Object MULTIPLY;
    public static java.lang.Object NOT_EQUAL;
    public static java.lang.Object NOT_GREATER_THAN;
    public static java.lang.Object OR;
    public static java.lang.Object POWER;
    public static java.lang.Object SUBTRACT;
    public java.lang.String getSymbol() { return null; }
}
