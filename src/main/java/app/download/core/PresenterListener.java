/*
 * Handles the result of the first feedback image upload. On success it stores the returned URL in
 * the presenter's commit info. It then submits the feedback directly, or, when a second image path
 * is set, uploads that image with an ImageUploadCallback. On failure it logs both errors, shows a
 * notice and dismisses the loading dialog.
 */
package app.download.core;

import android.text.TextUtils;

public class PresenterListener implements HttpCallback {
    public final FeedbackPresenter presenter;
    public PresenterListener(FeedbackPresenter feedbackPresenter){
        this.presenter = feedbackPresenter;
    }

    @Override
    public void onFailure(BaseTask httpTask, ApiException2 error, ServiceException2 exception) {
        AppLog.logDebug(StringHelper.getString("") + error);
        AppLog.logDebug(StringHelper.getString("") + exception);
        ToastHelper.showNotice(StringHelper.getString(""));
        LoadingDialogHelper.Holder.INSTANCE.dismissDelayed();
    }

    @Override
    public void onSuccess(BaseTask httpRequestBase, HttpResponseBase httpResponseBase) {
        String imageUrl = httpResponseBase.body;
        this.presenter.commitInfo.setFirstImageAccessUrl(imageUrl);
        if(TextUtils.isEmpty(this.presenter.imagePath2)){
            this.presenter.commitFeedback(this.presenter.commitInfo);
        }else {
            this.presenter.uploadImage(this.presenter.imagePath2,2,new ImageUploadCallback(this.presenter));
        }
    }
}
