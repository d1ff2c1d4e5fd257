package app.download.core;

import java.util.concurrent.Callable;

/**
 * Callable实现类，调用 GdtInitializer 并返回其结果
 */
public class ValueCallable implements Callable {
    public final GdtInitializer source;
    
    // 构造函数
    public ValueCallable(GdtInitializer managerProvider) {
        source = managerProvider;
    }
    
    // 调用方法，返回结果
    @Override
    public Object call() {
        // 调用 GdtInitializer 的 showAppDialog 方法获取结果
        return source.showAppDialog();
    }
}
