package app.download.core;

import android.content.DialogInterface;

/**
 * 内部实现的对话框构造器
 *
 */
public interface DialogBuilder {

    /**
     * 设置标题
     */
    DialogBuilder setTitle(String title);

    /**
     * 设置标题
     */
    DialogBuilder setTitleRes(int resId);

    /**
     * 是否可以取消
     */
    DialogBuilder setCancelable(boolean cancelable);

    /**
     * 设置确定按钮
     */
    DialogBuilder setPositiveButton(int res, DialogInterface.OnClickListener listener);

    /**
     * 设置取消按钮
     */
    DialogBuilder setNegativeButton(int res, DialogInterface.OnClickListener listener);

    /**
     * 设置对话框取消事件的监听
     */
    DialogBuilder setOnCancelListener(DialogInterface.OnCancelListener listener);

    /**
     * 创建一个新的对话框
     */
    Resettable create();


}
