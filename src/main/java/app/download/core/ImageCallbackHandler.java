/*
 * Handles the result of uploading the second complaint image: on success it stores the returned
 * URL, then either submits the report or starts uploading the third image; on failure it shows a
 * notice and dismisses the loading dialog.
 */
package app.download.core;

import android.text.TextUtils;

public class ImageCallbackHandler implements HttpCallback {
    public final ComplainSubmitPresenter host;

    public ImageCallbackHandler(ComplainSubmitPresenter host) {
        this.host = host;
    }

    @Override
    public void onSuccess(BaseTask task, HttpResponseBase response) {
        String url=response.body;
        host.commitInfo.setSecondImageAccessUrl(url);
        // No third image path means the upload chain ends here and the report is sent.
        if (TextUtils.isEmpty(host.imagePath3)) {
            host.uploadReport(host.commitInfo);
        } else {
            host.uploadImage(host.imagePath3, 3, new ThirdUrlCallback(host));
        }
    }

    @Override
    public void onFailure(BaseTask task, ApiException2 exception, ServiceException2 error) {
        ToastHelper.showNotice(StringHelper.getString(""));
        LoadingDialogHelper.Holder.INSTANCE.dismissDelayed();
    }
}
