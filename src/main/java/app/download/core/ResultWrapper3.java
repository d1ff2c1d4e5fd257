/*
 * Fixes ActivityHolder to the AdCallbackContract type and passes the possibly null contract
 * unchanged to the parent constructor.
 */
package app.download.core;

import org.jetbrains.annotations.Nullable;

/**
 * 结果包装
 */
public final class ResultWrapper3 extends ActivityHolder<AdCallbackContract> {
    public ResultWrapper3(@Nullable AdCallbackContract adCallbackContract) {
        super(adCallbackContract);
    }
}
