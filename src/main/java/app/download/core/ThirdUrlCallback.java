/*
 * Callback for a request that returns an image URL: on success the response body is written into
 * the host presenter's commitInfo, then that same commitInfo is uploaded. On failure a notice is
 * shown and the loading dialog is dismissed, with no upload.
 */
package app.download.core;

public class ThirdUrlCallback implements HttpCallback {
    public final ComplainSubmitPresenter host;
    @Override
    public void onSuccess(BaseTask request, HttpResponseBase result) {
        // The URL must be set before uploadReport, because the report is sent from the same
        // commitInfo object.
        String url = result.body;
        this.host.commitInfo.setThirdImageAccessUrl(url);
        ComplainSubmitPresenter hostComplainSubmitPresenter = this.host;
        hostComplainSubmitPresenter.uploadReport(hostComplainSubmitPresenter.commitInfo);
    }

    @Override
    public void onFailure(BaseTask request, ApiException2 clientExc, ServiceException2 serverExc) {
        ToastHelper.showNotice(StringHelper.getString(""));
        LoadingDialogHelper.Holder.INSTANCE.dismissDelayed();
    }

    public ThirdUrlCallback(ComplainSubmitPresenter presenter) {
        this.host = presenter;
    }
}
