package app.download.core;

import android.text.TextUtils;

public class AdLoadListener implements HttpCallback {
    public final ComplainSubmitPresenter adLoader;

    public AdLoadListener(ComplainSubmitPresenter loader) {
        this.adLoader = loader;
    }

    @Override
    public void onError(BaseTask task, ClientException clientException, ServerException serverException) {
        AppLog.logDebug(StringHelper.getString("") + clientException.getMessage());
        AppLog.logDebug(StringHelper.getString("") + serverException.getMessage());
        ToastHelper.showNotice(StringHelper.getString(""));
        LoadingDialogHelper.Holder.INSTANCE.dismiss();
    }

    @Override
    public void onLoaded(BaseTask task, HttpResponseBase response) {
        String imageUrl = response.url;
        adLoader.firstImage.setFirstImageAccessUrl(imageUrl);
        if (TextUtils.isEmpty(adLoader.secondImageUrl)) {
            adLoader.showFirstImage(adLoader.firstImage);
        } else {
            adLoader.loadSecondImage(adLoader.secondImageUrl, 2, new ImageCallbackHandler(adLoader));
        }
    }
}
