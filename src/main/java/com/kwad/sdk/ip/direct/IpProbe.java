/*
 * Measures how long TCP connects to one IP take by opening several non-blocking connections at
 * once and timing them on a dedicated selector thread. probe creates a ConnectSelector thread and
 * queues one ProbeTask per ping count. It then sleeps for the whole timeout, shuts the thread
 * down, joins it and folds each task's outcome into an IpResult. startConnect runs on the caller's
 * thread and hands channels to the selector thread through the locked pendingTasks list, and a
 * main-looper Handler closes every channel after its timeout whatever happened.
 */
package com.kwad.sdk.ip.direct;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.utils.IoUtils;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.channels.SelectionKey;
import java.nio.channels.Selector;
import java.nio.channels.SocketChannel;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Set;

import app.download.core.StringHelper;

public final class IpProbe {
  /**
   * Bound to the main looper, so the delayed channel closes posted by startConnect run on the main
   * thread.
   */
  public static Handler gHandler = new Handler(Looper.getMainLooper());

  public static Handler getHandler() {
    return IpProbe.gHandler;
  }

  public static int defaultPort = 80;
  /**
   * Every ProbeTask built after a change to port connects to the new value.
   */
  public static int port = IpProbe.defaultPort;

  // Measures the TCP connect time to the given IP, averaged over several attempts.
  public static IpResult probe(final String ip, final long probeTimeout) {
    // The extra fifth covers the time tasks wait to be registered; for example, a 1000 ms timeout
    // gives 200 ms, so each task and the sleep get 1200 ms.
    final long queueTimeout = probeTimeout / 5;
    Logger2.d(StringHelper.getString(""), new StringBuilder(StringHelper.getString(""))
        .append(ip).toString());
    final IpResult tResult = new IpResult(ip);
    ConnectSelector selector = null;

    try {
      selector = new ConnectSelector();
    } catch (final Throwable e) {
      e.printStackTrace();
    }

    // Without a selector no task is started, and the result keeps success false and latency -1.
    if (selector == null) {
      return tResult;
    }

    try {
      selector.start();
    } catch (final Throwable e) {
      e.printStackTrace();
      return tResult;
    }

    final LinkedList<ProbeTask> tasks = new LinkedList<ProbeTask>();
    for (int i = 0; i < tResult.getPingCount(); i++) {
      final ProbeTask tProbeTask = new ProbeTask(ip);
      tProbeTask.timeoutMs = probeTimeout + queueTimeout;
      tasks.add(tProbeTask);
      try {
        selector.startConnect(tProbeTask);
      } catch (final Throwable e) {
        e.printStackTrace();
      }
    }

    try {
      // Results are read only after this fixed wait, even if all connects finished earlier.
      Thread.sleep(probeTimeout + queueTimeout);
    } catch (final Throwable e) {
      e.printStackTrace();
      return tResult;
    }

    try {
      selector.shutdown();
      // Joining ensures the selector thread has stopped writing endTime and error before they are
      // read below.
      selector.join();
    } catch (final Throwable e) {
      e.printStackTrace();
      return tResult;
    }

    boolean isSuccess = true;
    float latency = 0.0f;
    for (final ProbeTask task : tasks) {
      task.finishProbe();
      // The running AND makes the final success true only if every task connected.
      isSuccess &= ProbeTask.isSuccess(task);
      tResult.setSuccess(isSuccess);
      latency += ProbeTask.getLatency(task);
    }
    Logger2.d(StringHelper.getString(""),
        new StringBuilder(StringHelper.getString("")).append(latency).append(StringHelper.getString(""))
        .append(tasks.size()).toString());
    // Failed tasks add 0 but still count in the divisor; for example, 30 ms, 40 ms and one failure
    // give 70 / 3 ≈ 23.3. Zero tasks would give NaN.
    latency = latency / tasks.size();
    tResult.setLatency(latency);
    return tResult;
  }

  public static final class ConnectSelector extends Thread {

    public Selector selector;
    public volatile boolean shutdownRequested = false;
    public LinkedList<ProbeTask> pendingTasks = new LinkedList<ProbeTask>();

    public ConnectSelector() throws IOException {
      this.selector = Selector.open();
      this.setName(StringHelper.getString(""));
    }

    /**
     * A connect that completes at once counts as a zero-latency success. Otherwise the channel is
     * queued so that registration happens on the selector thread, and wakeup breaks that thread
     * out of select so it registers promptly.
     */
    public final void startConnect(final ProbeTask probeTask){
      SocketChannel channel = null;
      try {
        channel = SocketChannel.open();
        channel.configureBlocking(false);
        final boolean connectResult = channel.connect(probeTask.address);
        probeTask.channel = channel;
        probeTask.startTime = SystemClock.elapsedRealtime();
        if (connectResult) {
          probeTask.endTime = probeTask.startTime;
          IoUtils.closeQuietly(channel);
        } else {
          synchronized (pendingTasks) {
            pendingTasks.add(probeTask);
          }
          if (selector != null) {
            try {
              selector.wakeup();
            } catch (final Throwable e) {
              // ignore
            }
          }
        }
      } catch (final Throwable e) {
        IoUtils.closeQuietly(channel);
        probeTask.error = e;
      } finally {
        final SocketChannel tChannel1 = channel;
        final long tTimeout = probeTask.timeoutMs;
        try {
          // Close the channel once the probe timeout has passed.
          IpProbe.getHandler().postDelayed(new Runnable() {

            @Override
            public final void run() {
              IoUtils.closeQuietly(tChannel1);
            }
          }, tTimeout);
        } catch (final Throwable e) {
          // ignore
        }
      }
    }

    @Override
    public final void run() {
      while (true) {
        try {
          // Blocks until a connect becomes ready or wakeup is called from startConnect or
          // shutdown.
          final int n = selector.select();
          if (n > 0) {
            handleSelected();
          }
          // Pending registrations are handled after every wake, which is why startConnect wakes
          // the selector.
          registerPending();

          // shutdown is honoured only after pending tasks are registered, and the selector is
          // closed on this thread before it exits.
          if (shutdownRequested) {
            if (selector != null) {
              try {
                selector.close();
              } catch (final IOException e) {
                // ignore
              }
            }
            break;
          }
        } catch (final Throwable e) {
          // Any error just loops again; the thread stops only via shutdownRequested.
          e.printStackTrace();
        }
      }
    }

    private final void registerPending() throws IOException {
      synchronized (pendingTasks) {
        while (pendingTasks.size() > 0) {
          final ProbeTask newTask = pendingTasks.removeFirst();
          try {
            // The task is attached so handleSelected can time it when the key fires.
            newTask.channel.register(selector, SelectionKey.OP_CONNECT, newTask);
          } catch (final Throwable e) {
            newTask.channel.close();
            newTask.error = e;
          }
        }
      }
    }

    private final void handleSelected() {
      final Selector sel = this.selector;
      final Set<SelectionKey> selectedKeys = sel.selectedKeys();
      final Iterator<SelectionKey> it = selectedKeys.iterator();
      while (it.hasNext()) {
        final SelectionKey sk = it.next();
        // Removing the key from the selected set stops the next select from handing it back again.
        it.remove();

        final ProbeTask task = (ProbeTask) sk.attachment();
        final SocketChannel socketChannel = (SocketChannel) sk.channel();
        try {
          // finishConnect returning true means the handshake completed, so endTime marks the
          // latency end. If it throws, the connect failed and the error is kept.
          if (socketChannel.finishConnect()) {
            sk.cancel();
            task.endTime = SystemClock.elapsedRealtime();
            socketChannel.close();
          }
        } catch (final Throwable e) {
          IoUtils.closeQuietly(socketChannel);
          task.error = e;
        }
      }
    }

    public final void shutdown() {
      // Volatile so the selector thread sees the flag after wakeup.
      shutdownRequested = true;
      if (this.selector != null) {
        try {
          selector.wakeup();
        } catch (final Throwable e) {
          // ignore
        }
      }

    }

  }

  public static final class ProbeTask {

    public InetSocketAddress address;
    public Throwable error;
    public long timeoutMs;
    public SocketChannel channel;
    public long startTime;
    public long endTime = 0;
    public float latency;
    public boolean finished = false;
    public boolean success;

    public ProbeTask(final String host) {
      try {
        this.address = new InetSocketAddress(InetAddress.getByName(host),
            IpProbe.port);
      } catch (final Throwable e) {
        this.error = e;
      }
    }

    public static boolean isSuccess(final ProbeTask task) {
      return task.success;
    }

    public static float getLatency(final ProbeTask task) {
      return task.latency;
    }

    public final void finishProbe() {
      String desc;
      // endTime doubles as the success marker: any nonzero value means connected, so latency is
      // endTime minus startTime in ms. Otherwise success is false and latency keeps 0.
      if (endTime != 0) {
        desc = Long.toString(endTime - startTime) + StringHelper.getString("");
        latency = endTime - startTime;
        this.success = true;
      } else if (error != null) {
        desc = error.toString();
        this.success = false;
      } else {
        desc = StringHelper.getString("");
        this.success = false;
      }

      Logger2.d(StringHelper.getString(""),
          new StringBuilder().append(address).append(StringHelper.getString("")).append(desc).toString());
      finished = true;
    }
  }

}
