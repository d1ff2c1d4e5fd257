/*
 * Fetches the server time and records it. process ignores its argument and queues a GET request
 * whose response is parsed as a ServerTimeDataBean and passed to a DelegatingCallback around the
 * same delegate. deliver saves the bean's current time into SdkGlobals when both the bean and its
 * detail are present, then forwards the bean, even null, to the delegate if one exists.
 */
package app.download.core;

import com.sdk.globals.payment.bean.ServerTimeDataBean;
import com.sdk.globals.payment.bean.ServerTimeDetailBean;

public final class ServerTimeCallback extends ResponseHandler2 {

    public final ResponseHandler2 delegate;

    public ServerTimeCallback(ResponseHandler2 delegate) {
        this.delegate = delegate;
    }

    @Override
    public void process(AdException2 result) {
        String url = StringHelper.getString("");

        ResponseHandler2 generator = new DelegatingCallback(delegate);
        ResponseCallback callback =
                new ResponseCallback(new ServiceBinding(generator, ServerTimeDataBean.class));

        HttpUtil.enqueue(HttpRequestFactory.buildGetRequest(url, null), callback);
    }

    //region overrides
    @Override
    public void deliver(Object data) {
        ServerTimeDataBean bean = (ServerTimeDataBean) data;
        if (bean != null) {
            ServerTimeDetailBean data2 = bean.getData();
            if (data2 != null) {
                long currentTime = data2.getCurrentTime();
                SdkGlobals.Holder.INSTANCE.saveServerTime(currentTime, StringHelper.getString(""));
            }
        }
        if (delegate != null) {
            delegate.deliver(bean);
        }
    }
    //endregion

}
