/*
 * Base for bridge handlers; it holds the registered name and the minimum Verdict a calling URL
 * must reach, STANDARD by default.
 */
package com.bytedance.sdk.component.bridge;

public abstract class BridgeMethod<P, R> {
    public String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Verdict getPermission() {
        return Verdict.STANDARD;
    }
}
