package app.download.core;

/**
 * 失败通知任务类，实现Runnable接口
 */
public class LossNotifyTask3 implements Runnable {
    // 广告实体，包含需要报告失败的广告信息
    public final DelayedTarget ad;
    // 价格标识，表示失败原因或相关价格信息
    public final int price;
    /**
     * 构造函数
     * @param ad 广告实体
     * @param price 价格或失败原因标识
     */
    public LossNotifyTask3(DelayedTarget ad, int price) {
        this.ad = ad;
        this.price = price;
    }
    
    /**
     * 任务执行方法
     * 发送广告失败的报告通知
     */
    @Override
    public void run() {
        // 第一个参数固定为0，最后一个参数为null
        ad.biddingAd.sendLossNotification(0, price, null);
    }
}
