package app.download.core;

public interface StatusCallback extends ActivityProvider {
    /**
     * 状态信息
     * @param status 状态码
     * @param info 状态描述
     */
    void onStatus(int status, String info);
}
