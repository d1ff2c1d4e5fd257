package app.download.core;

/**
 * 结果回调接口，用于接收一个结果对象
 */
public interface ResultListener4 {
    /**
     * 结果就绪时调用此方法
     * @param result 回调的结果对象
     */
    void onResult(ResultValue result);
}
