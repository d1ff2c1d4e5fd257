package app.download.core;

import com.dl.leidian.loud.speaker.bean.TTAttributionInfoBean;

/**
 * Asks the attribution service, once after start, where this install came from (AttributionCallback keeps it).
 */
public final class AttributionRequestTask implements Runnable {

    @Override
    public void run() {
        HttpUtil.enqueue(HttpRequestFactory.buildGetRequest(StringHelper.getString(""), null),
                new ResponseCallback(new ServiceBinding(new AttributionCallback(), TTAttributionInfoBean.class)));
    }
}
