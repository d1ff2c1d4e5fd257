/*
 * Declares a prepare step and a generic execute step for CallResult requests; either may throw
 * IOException.
 */
package app.download.core;

import java.io.IOException;

public interface RequestDispatcher {

    /**
     * 准备
     */
    void prepare() throws IOException;

    /**
     * 执行请求
     */
    <T> void execute(CallResult<T> request) throws IOException;
}
