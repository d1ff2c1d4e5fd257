/*
 * Continues a complaint submission after an upload request. On success, the returned body becomes
 * the first image's URL, and the report is submitted directly unless a second image path is set.
 * On failure, both exceptions are logged, a notice is shown and the shared loading dialog is
 * dismissed.
 */
package app.download.core;

import android.text.TextUtils;

public class AdLoadListener implements HttpCallback {
    public final ComplainSubmitPresenter adLoader;

    public AdLoadListener(ComplainSubmitPresenter loader) {
        this.adLoader = loader;
    }

    @Override
    public void onFailure(BaseTask task, ApiException2 clientException, ServiceException2 serverException) {
        AppLog.logDebug(StringHelper.getString("") + clientException);
        AppLog.logDebug(StringHelper.getString("") + serverException);
        ToastHelper.showNotice(StringHelper.getString(""));
        LoadingDialogHelper.Holder.INSTANCE.dismiss();
    }

    @Override
    public void onSuccess(BaseTask task, HttpResponseBase response) {
        String imageUrl = response.body;
        adLoader.commitInfo.setFirstImageAccessUrl(imageUrl);
        // An empty second path means nothing else to upload. Otherwise the second image goes up
        // with index 2 and ImageCallbackHandler receives the same presenter.
        if (TextUtils.isEmpty(adLoader.imagePath2)) {
            adLoader.uploadReport(adLoader.commitInfo);
        } else {
            adLoader.uploadImage(adLoader.imagePath2, 2, new ImageCallbackHandler(adLoader));
        }
    }
}
