/*
 * Runnable that holds an OAID string and a callback, and when run passes the string unchanged to
 * onOaidReceived; the provider given to the constructor is not stored.
 */
package app.download.core;


/**
     * OAID结果处理任务类
     * 实现Runnable接口，用于将OAID结果交给回调
     */
    public class OaidTask implements Runnable {
        public final String oaid;
        public final OaidCallback listener;
        
        // 构造函数
        public OaidTask(AdvertisingIdProvider3 provider, OaidCallback callback, String id) {
            this.oaid = id;
            this.listener = callback;
        }
        
        // 任务执行方法
        @Override
        public void run() {
            // 将OAID结果交给回调
            listener.onOaidReceived(oaid);
        }
    }
