package app.download.core;

/**
 * 回调
 */
public interface Callback2 {

    /**
     * result
     *
     * @param loadResult 结果
     */
    void onResult(Prototype loadResult);

}
