/*
 * Keeps a ServiceConnection that hands the connected binder to a one-slot blocking queue, so code
 * reading binderQueue can wait for the binder to arrive.
 */
package app.download.core;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.concurrent.LinkedBlockingQueue;

public class ServiceBinderHolder {
  /**
   * Capacity 1: a second put blocks until the first binder has been taken.
   */
  public final LinkedBlockingQueue<IBinder> binderQueue = new LinkedBlockingQueue<>(1);
  public Context context;
  public ServiceConnection connection = new ServiceConnection() {
    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
      try {
        // put blocks while the slot is full; an interruption is only printed, and that binder is
        // then dropped.
        binderQueue.put(service);
      } catch (Exception e) {
        e.printStackTrace();
      }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {

    }
  };

  public ServiceBinderHolder(Context context) {
    this.context = context;
  }
}
