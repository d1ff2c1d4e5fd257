package app.download.core;

import app.download.core.ClientFactory.TaskResultSupplier;

/**
 * 赢得通知任务类
 * 实现Runnable接口，用于发送赢得广告竞价的通知
 */
public class WinNotifyTask3 implements Runnable {
    // 广告实体对象，包含广告数据和CPM信息
    public final TaskResultSupplier ad;
    
    /**
     * 构造函数
     * @param ad 广告实体对象
     */
    public WinNotifyTask3(TaskResultSupplier ad) {
        this.ad = ad;
    }
    
    /**
     * 任务执行方法
     * 发送赢得通知以确认广告竞价获胜
     */
    @Override
    public void run() {
        // 发送竞价获胜通知
        // 使用广告的CPM值作为竞价价格
        ad.biddingAd.sendWinNotification((int) ad.getCpm());
    }
}
