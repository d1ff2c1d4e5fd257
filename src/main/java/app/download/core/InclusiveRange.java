/*
 * Contract for a closed range of comparable values, with both ends included and non-null.
 */
package app.download.core;

import org.jetbrains.annotations.NotNull;

public interface InclusiveRange<T extends Comparable<? super T>> {

    @NotNull
    T getStart(); // 获取起始值

    @NotNull
    T getEndInclusive(); // 获取结束值
}
