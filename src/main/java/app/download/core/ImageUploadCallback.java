/*
 * Step in a feedback image upload chain. On success it stores the returned URL as the second
 * image, then either submits the feedback or uploads the third image with a further callback. On
 * failure it shows a notice and dismisses the shared loading dialog.
 */
package app.download.core;

import android.text.TextUtils;

public class ImageUploadCallback implements HttpCallback {
    public final FeedbackPresenter owner;

    @Override
    public void onSuccess(BaseTask task, HttpResponseBase result) {
        String imageUrl = result.body;
        this.owner.commitInfo.setSecondImageAccessUrl(imageUrl);
        // With no third image path the chain ends here, submitting commitInfo with the URLs
        // gathered so far.
        if (TextUtils.isEmpty(this.owner.imagePath3)) {
            FeedbackPresenter presenter = this.owner;
            presenter.commitFeedback(presenter.commitInfo);
        } else {
            FeedbackPresenter presenter = this.owner;
            // The chain continues: ImageUrlCallback receives the result of uploading imagePath3.
            presenter.uploadImage(presenter.imagePath3, 3, new ImageUrlCallback(presenter));
        }
    }

    @Override
    public void onFailure(BaseTask task, ApiException2 cError, ServiceException2 sError) {
        ToastHelper.showNotice(StringHelper.getString(""));
        LoadingDialogHelper.Holder.INSTANCE.dismiss();
    }

    public ImageUploadCallback(FeedbackPresenter owner) {
        this.owner = owner;
    }
}
