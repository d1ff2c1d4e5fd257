/*
 * When run, sends one asynchronous GET on the shared HttpUtil client. CallbackTask handles the
 * response, with a ServiceHolder that pairs AttributionCallback with TTAttributionInfoBean.
 */
package app.download.core;

import com.dl.leidian.loud.speaker.bean.TTAttributionInfoBean;

public final class AttributionRequestTask implements Runnable {

    @Override
    public void run() {
        HttpUtil.client.newCall(HttpRequestFactory.buildGetRequest(StringHelper.getString(""), null))
                .enqueue(new CallbackTask(new ServiceHolder(new AttributionCallback(), TTAttributionInfoBean.class)));
    }
}
