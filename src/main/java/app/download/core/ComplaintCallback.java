/*
 * Callback for a complaint-list load, receiving either an error code with a message or the loaded
 * bean.
 */
package app.download.core;

import com.dl.leidian.loud.speaker.setting.bean.ComplainReportListBean;

public interface ComplaintCallback extends BaseCallback {

    void onError(int errorCode, String msg);

    void onComplaintListLoaded(ComplainReportListBean _bean);
}
