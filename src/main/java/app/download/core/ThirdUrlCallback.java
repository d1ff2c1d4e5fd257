package app.download.core;

public class ThirdUrlCallback implements HttpCallback {
    public final ComplainSubmitPresenter host;
    @Override
    public void onSuccess(BaseTask request, HttpResponseBase result) {
        String url = result.url;
        this.host.complaintBean.setThirdImageAccessUrl(url);
        ComplainSubmitPresenter hostComplainSubmitPresenter = this.host;
        hostComplainSubmitPresenter.submitComplaint(hostComplainSubmitPresenter.complaintBean);
    }

    @Override
    public void onFailure(BaseTask request, ApiException2 clientExc, ServerException serverExc) {
        ToastHelper.showNotice(StringHelper.getString(""));
        ((ProgressHost.Holder) null).instance.finish();
    }

    public ThirdUrlCallback(ComplainSubmitPresenter presenter) {
        this.host = presenter;
    }
}
