// Stand-in for the ad SDK's template engine manager: no engine is set up, so it has no expression factory.
package com.bytedance.adsdk.ugeno;

import com.bytedance.adsdk.ugeno.expr.ExpressionFactory;

public class UGenoManager {
    private static final UGenoManager INSTANCE = new UGenoManager();

    public static UGenoManager getInstance() {
        return INSTANCE;
    }

    public ExpressionFactory getExpressionFactory() {
        return null;
    }
}
