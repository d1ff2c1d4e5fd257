package app.download.core;

public interface RequestDispatcher {

    /**
     * 准备
     */
    void prepare();

    /**
     * 执行请求
     */
    <T> void execute(CallResult<T> request);
}
