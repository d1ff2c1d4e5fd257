/*
 * Picks one IP address for direct connections to the API host from the recommended, backup and
 * other lists supplied by an HttpDns result. applyDnsInfo stores the lists, starts a single worker
 * HandlerThread and posts a refresh message. On that thread updateIpNodes probes each IP with
 * IpProbe, keeps the reachable ones and records latency figures, then selectNode sets currentNode.
 * Callers read the IP through getAvailableIp. requestReset posts a reset message that drops the
 * current IP, picks another one and probes the lists again. All state is held in static fields
 * that the caller threads and the worker thread share.
 */
package com.kwad.sdk.ip.direct;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.sdk.ApiUrls;
import com.kwad.sdk.core.NetworkMonitor;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.model.HttpDnsInfo;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.AppContextService;
import com.kwad.sdk.service.api.ConfigService;

import java.util.Iterator;
import java.util.List;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

import app.download.core.StringHelper;
import app.download.core.UiStringHelper;

/**
 * 直连IP选择器：对 HttpDns 返回的推荐/备用/其他 IP 测速并选择当前使用的 IP，对外提供 `getAvailableIp`/`requestReset`。
 * 过程：HttpDns 返回列表 → 后台线程测速 → 分层筛选（推荐IP优先，备用IP按权重，其他IP最后兜底）→ 选择IP。
 */
public final class IpSelector {
    /**
     * Raw HttpDns lists; applyDnsInfo replaces these references with the lists from the result,
     * and removeCurrentIpFromLists deletes failed IPs from them so later probes skip those IPs.
     */
    public static List<HttpDnsInfo.IpInfo> recommendList = new CopyOnWriteArrayList<>();
    public static List<HttpDnsInfo.IpInfo> backUpList = new CopyOnWriteArrayList<>();
    public static List<HttpDnsInfo.IpInfo> otherList = new CopyOnWriteArrayList<>();

    /**
     * Probe results that came back successful and faster than pingTimeout; they are refilled on
     * every updateIpNodes run.
     */
    public static List<IpResult> recommendNodes = new CopyOnWriteArrayList<>();
    public static List<IpResult> backUpNodes = new CopyOnWriteArrayList<>();
    /**
     * Successful probes of otherList, filled only when both node lists are empty and fallback is
     * enabled; the head is judged by IpResult's own ordering.
     */
    public static PriorityBlockingQueue<IpResult> candidateQueue = new PriorityBlockingQueue<>();

    /**
     * Set from config on each applyDnsInfo; while false, getAvailableIp returns "" and
     * requestReset does nothing.
     */
    public static volatile boolean enabled;

    /**
     * Raised once per reset; nothing in this class lowers it, so canRetry refuses once it goes
     * above 3.
     */
    public static AtomicInteger retryCount = new AtomicInteger(0);
    /**
     * Node whose IP getAvailableIp hands out; null means no IP is available, and getCurrentIp then
     * returns "".
     */
    public static IpResult currentNode;

    /**
     * Guards against overlapping probe runs; postUpdate and updateIpNodes both check it.
     */
    public static volatile boolean updating = false;
    public static HandlerThread workerThread;
    public static Handler workerHandler;

    /**
     * Latency summaries from the last probe run; -1 until a run yields nodes, and they are not
     * reset when a later run finds none.
     */
    public static float recommendAvgLatency = -1;
    public static float backUpAvgLatency = -1;
    public static float otherBestLatency = -1;
    /**
     * Source of currentNode: 0 after a reset, 1 recommended, 2 backup, 3 other queue.
     */
    public static int selectType = 0;

    /**
     * -1 means not loaded yet; initPingTimeout fills it once and it then serves both as the probe
     * timeout and as the acceptance limit.
     */
    public static int pingTimeout = -1;
    /**
     * Once true, canRetry refuses, so getAvailableIp returns "" from then on.
     */
    public static volatile boolean networkBlocked = false;

    /**
     * Set by the first network change; only a later change sets networkBlocked.
     */
    public static volatile boolean networkChanged = false;

    /**
     * 网络监听器，监听网络状态变化
     */
    public static NetworkMonitor.NetworkStateListener networkListener = new NetworkMonitor.NetworkStateListener() {
        @Override
        public void onNetworkStateChanged(NetworkMonitor.NetworkState state) {
            Logger2.d(StringHelper.getString(""), StringHelper.getString(""));
            // The first change is tolerated, and the second and later changes block direct IP use.
            if (IpSelector.networkChanged){
                // 再次发生网络变化时，设置网络不可用状态
                IpSelector.networkBlocked = true;
                Logger2.d(StringHelper.getString(""), StringHelper.getString(""));
                return;
            }
            // 第一次网络变化只做标记
            IpSelector.networkChanged = true;

        }
    };

    public static Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            refreshIps();
        }
    };

    /**
     * ip选择逻辑: 1. 推荐ip有,从推荐里面取,  没有下一步
     * 2. 备用ip，按权重从备用ip里面取         没有下一步
     * 3. 兜底ip,     在兜底ip里面取
     */
    public static void selectNode() {
        // Recommended and backup picks are tried first; the queue is consulted only when both
        // lists are empty or backup weights sum to zero or less.
        if (!pickRandomNode()) {
            selectFromQueue();
        }
    }

    public static boolean pickRandomNode() {
        //这里直接引用了，而不是拷贝了，所以如果外面对它做了修改，它也会随之变化
        List<IpResult> recommend = recommendNodes;
        //这里直接引用了，而不是拷贝了，所以如果外面对它做了修改，它也会随之变化
        List<IpResult> backUp = backUpNodes;
        // Recommended nodes are chosen uniformly at random, so the load is spread evenly across
        // them.
        if (!recommend.isEmpty()) {
            // 优先推荐ip
            Random random = new Random();
            int index = random.nextInt(recommend.size());
            currentNode = recommend.get(index);
            Logger2.d(StringHelper.getString(""), new StringBuilder(StringHelper.getString("")).append(currentNode).toString());
            selectType = 1;
            return true;
        }
        if (!backUp.isEmpty()) {
            // 次选备用ip
            Random random = new Random();
            // Null entries are skipped in the weight sum, and again when the weight is subtracted
            // below, so the two loops stay consistent.
            int totalWeight = 0;
            for (IpResult node : backUp) {
                if (node != null) {
                    totalWeight += node.getWeight();
                }
            }
            if (totalWeight <= 0) {
                return false;
            }

            // Weighted roulette: with weights 3,1,6 the total is 10; a draw of 5 gives 5-3=2,
            // 2-1=1, 1-6=-5<0, so index 2 is chosen, and each node wins with probability
            // weight/total.
            int randomWeight = random.nextInt(totalWeight);
            int index = 0;
            for (int i = 0; i < backUp.size(); i++) {
                if (backUp.get(i) != null) {
                    randomWeight -= backUp.get(i).getWeight();
                }
                if (randomWeight < 0) {
                    index = i;
                    break;
                }
            }
            currentNode = backUp.get(index);
            Logger2.d(StringHelper.getString(""), new StringBuilder(StringHelper.getString("")).append(currentNode).toString());
            selectType = 2;

            return true;
        }

        return false;
    }

    public static void selectFromQueue() {
        if (candidateQueue.isEmpty()) {
            return;
        }

        IpResult minPing = candidateQueue.peek();

        // The fallback head is accepted only if its latency is strictly below pingTimeout, because
        // loadOtherNodes queues every successful probe regardless of speed; otherwise currentNode
        // stays as it was.
        if (minPing.getLatency() < pingTimeout) {
            currentNode = minPing;
            //需要满足配置的超时时间
            Logger2.d(StringHelper.getString(""), new StringBuilder(StringHelper.getString("")).append(currentNode).toString());
            selectType = 3;

        }
    }

    public static void initPingTimeout() {
        // Loaded once: the fallback value 200 is not -1, so a config that appears later is never
        // read.
        if (pingTimeout != -1) {
            return;
        }
        ConfigService configService = ServiceProvider.get(ConfigService.class);
        if (configService == null) {
            pingTimeout = 200; // 兜底超时时间
            return;
        }
        pingTimeout = configService.getIpDirectTimeout();
    }

    public static boolean canRetry() {
        if (networkBlocked){
            Logger2.d(StringHelper.getString(""), StringHelper.getString(""));
            return false;
        }

        int count = retryCount.get();
        String text = StringHelper.getString("");
        UiStringHelper.logIntToKwad(new StringBuilder(StringHelper.getString("")), count, text);
        // Allows counts 0 through 3; once four resets have called increaseRetryCount, the count is
        // 4 and this returns false.
        return count <= 3;
    }

    public static void increaseRetryCount() {
        retryCount.getAndIncrement();
        Logger2.d(StringHelper.getString(""), new StringBuilder(StringHelper.getString("")).append(retryCount.intValue()).toString());
    }

    /**
     * 请求重置
     */
    public static void requestReset() {

        // 开关未打开时不处理
        if (!enabled) {
            return;
        }
        IpResult node = currentNode;
        // Without a current IP there is nothing to invalidate, so no message is posted.
        if (node == null || TextUtils.isEmpty(node.getIp())) {
            // 当前已经没有可用的ip了，不加入队列
            return;
        }
        Handler handler = workerHandler;
        if (handler != null) {
            // The reset is handed to the worker thread (message 2) so that removal, reselection
            // and the new probing run there in the same order as refreshes.
            handler.obtainMessage(2).sendToTarget();
        }
        return;

    }

    // 在工作线程内执行
    public static void resetIpSelection() {
        // The order matters: the IP is removed from the raw lists and node lists before
        // selectNode, so the failed IP cannot be picked again, and before updateIpNodes, so it is
        // not probed again.
        increaseRetryCount();
        removeCurrentIpFromLists();
        removeCurrentNode();
        selectType = 0;
        // 选下一个ip
        selectNode();

        // 重新测速刷新
        updateIpNodes();
    }

    public static void removeCurrentIpFromLists() {
        IpResult node = currentNode;
        // An empty IP returns early, so no list entries are matched against "".
        String invalidIp = node == null ? "" : node.getIp();
        if (TextUtils.isEmpty(invalidIp)) {
            return;
        }

        HttpDnsInfo.IpInfo toRemove = null;
        // Only the first IpInfo with the matching IP is removed from each list;
        // CopyOnWriteArrayList allows removal after iterating.
        for (HttpDnsInfo.IpInfo info : recommendList) {
            if (info != null && TextUtils.equals(invalidIp, info.ip)) {
                toRemove = info;
                break;
            }
        }
        if (toRemove != null) {
            recommendList.remove(toRemove);
            toRemove = null;
        }

        for (HttpDnsInfo.IpInfo info : backUpList) {
            if (info != null && TextUtils.equals(invalidIp, info.ip)) {
                toRemove = info;
                break;
            }
        }
        if (toRemove != null) {
            backUpList.remove(toRemove);
            toRemove = null;
        }

        for (HttpDnsInfo.IpInfo info : otherList) {
            if (info != null && TextUtils.equals(invalidIp, info.ip)) {
                toRemove = info;
                break;
            }
        }
        if (toRemove != null) {
            otherList.remove(toRemove);
        }
    }

    /**
     * 从recommendNodes和backUpNodes中删除当前节点，queue的队首就是当前节点时也删除
     */
    public static void removeCurrentNode() {
        if (currentNode == null) {
            return;
        }
        if (recommendNodes != null && !recommendNodes.isEmpty()) {
            if (recommendNodes.contains(currentNode)) {
                recommendNodes.remove(currentNode);
                Logger2.d(StringHelper.getString(""), new StringBuilder(StringHelper.getString("")).append(currentNode).toString());
            }
        }

        if (backUpNodes != null && !backUpNodes.isEmpty()) {
            // Removes by equals first, then scans by IP below so that a backup entry with the same
            // address but a different object is also dropped.
            if (backUpNodes.contains(currentNode)) {
                backUpNodes.remove(currentNode);
                Logger2.d(StringHelper.getString(""), new StringBuilder(StringHelper.getString("")).append(currentNode).toString());
            }

            // 再按ip查找一次，删除同ip的节点
            IpResult toRemove = null;
            for (IpResult info : backUpNodes) {
                if (info != null && TextUtils.equals(info.getIp(), currentNode.getIp())) {
                    toRemove = info;
                    Logger2.d(StringHelper.getString(""), new StringBuilder(StringHelper.getString("")).append(toRemove.getIp()).toString());
                    break;
                }
            }
            if (toRemove != null) {
                backUpNodes.remove(toRemove);
                Logger2.d(StringHelper.getString(""), new StringBuilder(StringHelper.getString("")).append(toRemove).toString());
            }
        }

        // 队首就是当前节点时将其移除
        IpResult lastQueueNode = candidateQueue.peek();
        // Identity comparison: the head is removed only if it is the very object that became
        // currentNode in selectFromQueue.
        if (lastQueueNode != null && lastQueueNode == currentNode) {
            candidateQueue.poll();
        }
        // Cleared so that the following selectNode starts fresh, and so that getCurrentIp returns
        // "" if nothing else qualifies.
        currentNode = null;
    }

    public static void postUpdate() {
        // Skips posting while a probe run is active; the ongoing run will refresh the nodes
        // anyway.
        if (updating) {
            return;
        }

        Handler handler = workerHandler;
        if (handler != null) {
            handler.obtainMessage(1).sendToTarget();
        }
    }

    public static String getCurrentIp() {
        IpResult node = currentNode;
        return node != null ? node.getIp() : "";
    }

    public static float getRecommendAvgLatency() {
        return recommendAvgLatency;
    }

    public static float getBackUpAvgLatency() {
        return backUpAvgLatency;
    }

    public static float getOtherBestLatency() {
        return otherBestLatency;
    }

    public static void updateIpNodes() {
        initPingTimeout();
        // The list references are taken before clear(), which empties only the node collections,
        // so the raw HttpDns lists are kept.
        List<HttpDnsInfo.IpInfo> tRecommendList = recommendList;
        List<HttpDnsInfo.IpInfo> tBackUpList = backUpList;
        clear();

        // Even when this returns here, the node collections above have already been cleared.
        if (updating) {
            Logger2.d(StringHelper.getString(""), StringHelper.getString(""));
            return;
        }
        Logger2.d(StringHelper.getString(""), StringHelper.getString(""));

        updating = true;

        // 对recommendList、backUpList中的ip都进行测速
        loadRecommendNodes(tRecommendList);
        loadBackUpNodes(tBackUpList);
        // 推荐和备用ip都不可用, 判断是否需要兜底
        if (recommendNodes.isEmpty() && backUpNodes.isEmpty()) {
            // 兜底ip测试，优选最快
            ConfigService configService = ServiceProvider.get(ConfigService.class);
            if (configService == null) {
                updating = false;
                return;
            }

            if (!configService.isIpDirectFallbackEnabled()) {
                // 不需要兜底
                Logger2.d(StringHelper.getString(""), StringHelper.getString(""));
                updating = false;
                return;
            }
            loadOtherNodes();
        }

        // Reached also after loadOtherNodes, so the flag is released on every path that set it.
        updating = false;

        Logger2.d(StringHelper.getString(""), StringHelper.getString(""));
    }

    @Nullable
    public static String getAvailableIp(String domain) {
        // Each check below returns "" so the caller can tell that no direct IP should be used:
        // disabled, different host, or retries exhausted.
        if (!enabled) {
            // 开关未打开
            Logger2.d(StringHelper.getString(""), StringHelper.getString(""));
            return "";
        }

        // 检查是否使用
        if (isDifferentHost(domain)) {
            String text = StringHelper.getString("");
            UiStringHelper.logStringKwad(new StringBuilder(StringHelper.getString("")), domain, text);
            return "";
        }

        // 检查次数
        if (!canRetry()) {
            Logger2.d(StringHelper.getString(""), StringHelper.getString(""));
            return "";
        }

        String ip = getCurrentIp();
        String text = StringHelper.getString("");
        UiStringHelper.logStringKwad(new StringBuilder(StringHelper.getString("")), ip, text);
        return ip;
    }

    public static boolean isDifferentHost(String domain) {
        // Builds a string from a StringHelper prefix and the domain and compares it with
        // ApiUrls.getApiHost(); only that host gets a direct IP.
        boolean different = !TextUtils.equals(new StringBuilder(StringHelper.getString("")).append(domain).toString(), ApiUrls.getApiHost());
        if (different) {
            Logger2.d(StringHelper.getString(""), new StringBuilder(StringHelper.getString("")).append(ApiUrls.getApiHost()).append(StringHelper.getString("")).append(domain).toString());
        }
        return different;
    }


    public static int getType() {
        return selectType;
    }


    /**
     * 接收HttpDns结果，开关打开时更新ip列表并通知工作线程刷新
     */
    public static void applyDnsInfo(HttpDnsInfo dnsInfo) {
        if (dnsInfo == null) {
            return;
        }

        ConfigService configService = ServiceProvider.get(ConfigService.class);
        if (configService == null) {
            Logger2.w(StringHelper.getString(""), StringHelper.getString(""));
            return;
        }

        // The switch is re-read on every result, so a config change takes effect at the next
        // HttpDns response even if the lists are never replaced.
        enabled = configService.isIpDirectEnabled();
        String text = StringHelper.getString("");
        UiStringHelper.logBooleanKwad(new StringBuilder(StringHelper.getString("")), enabled, text);
        if (!enabled) {
            return;
        }

        Logger2.d(StringHelper.getString(""), dnsInfo.toString());

        recommendList = dnsInfo.recommendList;
        backUpList = dnsInfo.backUpList;
        otherList = dnsInfo.otherList;

        // 如果都为空就不用更新了
        if (recommendList.isEmpty() && backUpList.isEmpty() && otherList.isEmpty()) {
            Logger2.w(StringHelper.getString(""), StringHelper.getString(""));
            return;
        }

        init();

        postUpdate();
    }

    public static void init() {
        // Idempotent: the thread, handler and network listener are created only on the first call.
        if (workerThread != null) {
            return;
        }

        workerThread = new HandlerThread(StringHelper.getString(""));
        workerThread.start();
        workerHandler = new Handler(workerThread.getLooper()) {
            @Override
            public void handleMessage(@NonNull Message msg) {
                switch (msg.what) {
                    // Message 1 comes from postUpdate: it probes again, then chooses a node from
                    // the fresh results.
                    case 1:
                        // 刷新
                        refreshIps();
                        // 选择当前要使用的ip
                        selectNodeAfterRefresh();
                        break;
                    // Message 2 comes from requestReset; resetIpSelection handles both dropping
                    // the node and probing again.
                    case 2:
                        // 后台请求重试ip
                        resetIpSelection();
                    default:
                }
            }
        };

        // 注册网络变换
        AppContextService service = ServiceProvider.get(AppContextService.class);
        if (service != null) {
            // The listener is registered only when the AppContextService is available; otherwise
            // networkBlocked can never be set.
            NetworkMonitor.getInstance().register(service.getContext(), networkListener);
        }
    }

    /**
     * 重新测速刷新列表
     */
    public static void refreshIps() {
        updateIpNodes();

    }

    /**
     * 刷新结束选择
     */
    public static void selectNodeAfterRefresh() {
        selectNode();
    }

    public static void loadRecommendNodes(List<HttpDnsInfo.IpInfo> list) {
        fillNodes(list, recommendNodes);
        if (!recommendNodes.isEmpty()) {
            float sum = 0;
            for (IpResult node : recommendNodes) {
                // Plain mean; for example latencies 20 and 40 give recommendAvgLatency 30.
                sum += node.getLatency();
            }
            recommendAvgLatency = sum / recommendNodes.size();
        }
    }

    public static void loadBackUpNodes(List<HttpDnsInfo.IpInfo> list) {
        fillNodes(list, backUpNodes);
        if (backUpNodes.isEmpty()) {
            return;
        }
        // 计算加权平均值backUpAvgLatency
        float sum = 0;
        int weight = 0;
        for (IpResult node : backUpNodes) {
            if (node != null) {
                weight += node.getWeight();
                // Weighted mean: weights 2 and 1 with latencies 30 and 60 give (60+60)/3 = 40; the
                // value is left unchanged when the weights sum to 0.
                sum += node.getWeight() * node.getLatency();
            }
        }
        if (weight != 0) {
            backUpAvgLatency = sum / weight;
        }
    }

    public static void loadOtherNodes() {
        if (otherList.isEmpty()) {
            return;
        }
        for (HttpDnsInfo.IpInfo info : otherList) {
            if (info == null || TextUtils.isEmpty(info.ip)) {
                continue;
            }
            // Unlike fillNodes, only success is required here; the latency limit is applied later
            // in selectFromQueue.
            IpResult result = IpProbe.probe(info.ip, pingTimeout);
            if (!result.isSuccess()) {
                continue;
            }
            candidateQueue.offer(result);
        }

        IpResult minPing = candidateQueue.peek();
        if (minPing != null) {
            // Records the head's latency, as ordered by the queue, even if it exceeds pingTimeout
            // and is later rejected.
            otherBestLatency = minPing.getLatency();
        }
    }

    public static void fillNodes(List<HttpDnsInfo.IpInfo> list, List<IpResult> target) {
        if (list == null) {
            return;
        }

        for (HttpDnsInfo.IpInfo info : list) {
            if (info == null || TextUtils.isEmpty(info.ip)) {
                continue;
            }

            Logger2.d(StringHelper.getString(""), info.toString());

            // Each probe is made with pingTimeout and runs one IP after another in the caller's
            // thread, so this blocks the worker for up to one timeout per IP.
            IpResult result = IpProbe.probe(info.ip, pingTimeout);
            // The HttpDns weight is copied onto the result because pickRandomNode reads weights
            // from the results, not from IpInfo.
            result.setWeight(info.weight);
            // Requires success and a latency strictly below the timeout; a result equal to
            // pingTimeout is dropped.
            if (result.isSuccess() && result.getLatency() < pingTimeout) {
                target.add(result);
            }
        }
    }

    public static void clear() {
        // Only the probe results are emptied; the raw IpInfo lists and currentNode are kept.
        recommendNodes.clear();
        backUpNodes.clear();
        candidateQueue.clear();
    }

}
