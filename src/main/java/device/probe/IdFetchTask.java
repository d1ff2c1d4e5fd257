/*
 * Background step for the manufacturers that fetchId marked startAsync. It reads the upper-cased
 * manufacturer again through DeviceIdFetcher.getManufacturer and hands the fetcher's shared
 * callback to a matching fetcher, so results arrive through the same IdCallback. Tests run in
 * order and only the first match acts, and some manufacturers and property states are skipped on
 * purpose. Any Throwable is swallowed, so when this task fails it reports nothing.
 */
package device.probe;

import app.download.core.StringHelper;

import android.content.Context;


public final class IdFetchTask implements Runnable {
        public final Context context;
         
        /**
         * Read only for its callback and as the argument to getManufacturer.
         */
        public final DeviceIdFetcher deviceIdFetcher;

        
        public IdFetchTask(DeviceIdFetcher idFetcher, Context ctx) {
            this.deviceIdFetcher = idFetcher;
            this.context = ctx;
        }
        
        @Override
        public final void run() {
            try {
                // Each test calls getManufacturer again instead of caching it; the value cannot
                // change during the run, so the order of tests alone decides the branch.
                if (((String) com.volcengine.mobsecBiz.matrix.pgla.a(0x1000001, 0, 0, StringHelper.getString(""), new byte[]{})).equals(DeviceIdFetcher.getManufacturer(deviceIdFetcher).toUpperCase())) {
                    ContextIdFetcher fetcher = new ContextIdFetcher(context);
                    fetcher.fetch(deviceIdFetcher.callback);
                } else if (((String) com.volcengine.mobsecBiz.matrix.pgla.a(0x1000001, 0, 0, StringHelper.getString(""), new byte[]{})).equals(DeviceIdFetcher.getManufacturer(deviceIdFetcher).toUpperCase())) {
                    ServiceIdFetcher fetcher = new ServiceIdFetcher(context);
                    fetcher.fetchIdFromService(deviceIdFetcher.callback);
                } else if (((String) com.volcengine.mobsecBiz.matrix.pgla.a(0x1000001, 0, 0, StringHelper.getString(""), new byte[]{})).equals(DeviceIdFetcher.getManufacturer(deviceIdFetcher).toUpperCase())) {
                    // This branch and the next build the same SignatureServiceClient and differ
                    // only in the matched string.
                    SignatureServiceClient client = new SignatureServiceClient(context);
                    client.fetchAsync(deviceIdFetcher.callback);
                } else if (((String) com.volcengine.mobsecBiz.matrix.pgla.a(0x1000001, 0, 0, StringHelper.getString(""), new byte[]{})).equals(DeviceIdFetcher.getManufacturer(deviceIdFetcher).toUpperCase())) {
                    SignatureServiceClient client = new SignatureServiceClient(context);
                    client.fetchAsync(deviceIdFetcher.callback);
                } else {
                    // these devices are not fetched here
                    if (((String) com.volcengine.mobsecBiz.matrix.pgla.a(0x1000001, 0, 0, StringHelper.getString(""), new byte[]{})).equals(DeviceIdFetcher.getManufacturer(deviceIdFetcher).toUpperCase())
                            || ((String) com.volcengine.mobsecBiz.matrix.pgla.a(0x1000001, 0, 0, StringHelper.getString(""), new byte[]{})).equals(DeviceIdFetcher.getManufacturer(deviceIdFetcher).toUpperCase())
                            || DeviceIdFetcher.isPropertyEqual()
                            || ((String) com.volcengine.mobsecBiz.matrix.pgla.a(0x1000001, 0, 0, StringHelper.getString(""), new byte[]{})).equals(DeviceIdFetcher.getManufacturer(deviceIdFetcher).toUpperCase())
                            || DeviceIdFetcher.isPropertyNotEqual()
                            || ((String) com.volcengine.mobsecBiz.matrix.pgla.a(0x1000001, 0, 0, StringHelper.getString(""), new byte[]{})).equals(DeviceIdFetcher.getManufacturer(deviceIdFetcher).toUpperCase())) {
                        return;
                    }
                    // A manufacturer that also fails both of these tests falls through with no
                    // fetch and no callback from this task.
                    if (((String) com.volcengine.mobsecBiz.matrix.pgla.a(0x1000001, 0, 0, StringHelper.getString(""), new byte[]{})).equals(DeviceIdFetcher.getManufacturer(deviceIdFetcher).toUpperCase())) {
                        IntentIdFetcher fetcher = new IntentIdFetcher(context);
                        fetcher.fetch(deviceIdFetcher.callback);
                    } else if (((String) com.volcengine.mobsecBiz.matrix.pgla.a(0x1000001, 0, 0, StringHelper.getString(""), new byte[]{})).equals(DeviceIdFetcher.getManufacturer(deviceIdFetcher).toUpperCase())) {
                        IntentIdFetcher fetcher = new IntentIdFetcher(context);
                        fetcher.fetch(deviceIdFetcher.callback);
                    }
                }
            } catch (Throwable t) {
                // ignore
            }
        }
    }
