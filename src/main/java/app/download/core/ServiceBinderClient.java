/*
 * Binds to a fixed service component, waits for its IBinder, makes one synchronous Binder
 * transaction to read back a string, then unbinds. The connection callback and fetchRemoteValue
 * meet at a one-slot blocking queue. The callback is delivered on the main thread and puts the
 * binder, while fetchRemoteValue blocks on take. So fetchRemoteValue must run on another thread,
 * or take waits forever.
 */
package app.download.core;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Parcel;

import java.util.concurrent.LinkedBlockingQueue;

/**
 * 远程服务调用工具类。
 * <p>
 * 绑定远端服务，并通过 IBinder 跨进程调用获取远端返回的字符串结果。
 * </p>
 */
public class ServiceBinderClient {

    // 用于阻塞等待远端 IBinder 返回的同步队列
    public final LinkedBlockingQueue<IBinder> binderQueue = new LinkedBlockingQueue<>(1);

    /**
     * ServiceConnection 实现：连接成功后将 IBinder 放入阻塞队列中。
     */
    public ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            try {
                // The queue holds one item, so if a binder from an earlier connection was never
                // taken, put blocks until it is.
                binderQueue.put(service);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // 不需要处理断连事件
        }
    };

    public Context context;

    /**
     * 构造方法，传入当前上下文。
     *
     * @param context 应用上下文
     */
    public ServiceBinderClient(Context context) {
        super();
        this.context = context;
    }

    /**
     * 尝试绑定远端服务，并通过 IBinder 跨进程调用，获取返回的字符串。
     * 本方法是阻塞的，应在后台线程中调用。
     *
     * @return 远端服务返回的字符串内容；绑定失败时返回空字符串
     */
    public String fetchRemoteValue() {
        String result = "";
        boolean connected = false;

        try {
            Intent intent = new Intent();
            intent.setAction(StringHelper.getString("")); // 固定 Action，标识目标服务意图
            intent.setComponent(new ComponentName(StringHelper.getString("")
                    , StringHelper.getString(""))); // 固定目标服务包名与类名

            // 尝试绑定服务
            connected = context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
        } catch (Exception err) {
            SdkHelper.logDebugIfEnabled(StringHelper.getString(""), StringHelper.getString(""));
            err.printStackTrace();
        }

        // If bindService returns false or throws, connected stays false. The empty string is then
        // returned without waiting or unbinding.
        if (!connected) {
            return result; // 若连接失败，返回空字符串
        }

        try {
            // 阻塞等待连接成功后获得 IBinder 实例
            IBinder remoteBinder = binderQueue.take();
            // take has no timeout, so the thread waits until onServiceConnected runs. result
            // becomes null here, so if the transaction below throws, null is returned rather than
            // the empty string.
            result = null;

            Parcel data = Parcel.obtain();  // 写入参数
            Parcel reply = Parcel.obtain(); // 接收返回值

            try {
                data.writeInterfaceToken(StringHelper.getString("")); // AIDL 接口标识
                // Flags 0 make this a two-way call: transact waits for the reply. readException
                // then rethrows any exception the remote side wrote, and the catch below prints
                // it.
                remoteBinder.transact(3, data, reply, 0); // 调用远端指定 code 的远程方法
                reply.readException(); // 读取异常信息（如有）
                result = reply.readString(); // 获取返回结果
            } catch (Throwable t) {
                t.printStackTrace();
            }
            // Both parcels are recycled whether or not the transaction threw, because its
            // Throwable is caught inside the inner block.
            data.recycle();
            reply.recycle();

            SdkHelper.logDebugIfEnabled(StringHelper.getString(""), StringHelper.getString("") + result);
        } catch (Exception ex) {
            // An interrupted take, among other failures, lands here and resets the result to the
            // empty string.
            result = "";
            ex.printStackTrace();
        } finally {
            // Runs whenever binding succeeded, including after failures, so each successful
            // bindService is paired with one unbindService.
            try {
                // 必须在 finally 中解绑，避免内存泄漏
                context.unbindService(connection);
            } catch (Exception e) {
                SdkHelper.logDebugIfEnabled(StringHelper.getString(""), StringHelper.getString(""));
                e.printStackTrace();
            }
        }

        return result;
    }

}
