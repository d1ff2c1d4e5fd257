package app.download.core;

import org.jetbrains.annotations.NotNull;

/**
 * 任务执行状态的回调
 */
public interface TaskCallback2 extends ActivityProvider {
    /**
     * 操作过程中发生了错误
     * @param error 错误内容描述
     */
    void onFailure(@NotNull String error);

    /**
     * 当前任务取消了
     */
    void onCancel();

    /**
     * 操作成功
     */
    void onSuccess();
}
