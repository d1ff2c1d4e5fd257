/*
 * Handles the outcome of a request for a FeedbackPresenter: on success the response body is stored
 * on the presenter's commit info and that info is committed, and on failure a notice is shown and
 * the loading dialog is dismissed after a delay.
 */
package app.download.core;

public class ImageUrlCallback implements HttpCallback {
    public final FeedbackPresenter owner;

    public ImageUrlCallback(FeedbackPresenter feedbackPresenter) {
        this.owner = feedbackPresenter;
    }

    @Override
    public void onFailure(BaseTask baseTask, ApiException2 apiException2, ServiceException2 serviceException2) {
        ToastHelper.showNotice(StringHelper.getString(""));
        LoadingDialogHelper.Holder.INSTANCE.dismissDelayed();
    }

    @Override
    public void onSuccess(BaseTask baseTask, HttpResponseBase httpResponseBase) {
        String imageUrl = httpResponseBase.body;
        // The URL is set before the commit call, so the committed info carries it.
        this.owner.commitInfo.setThirdImageAccessUrl(imageUrl);
        this.owner.commitFeedback(this.owner.commitInfo);
    }
}
