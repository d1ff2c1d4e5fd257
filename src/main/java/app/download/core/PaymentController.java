/*
 * Interface for an owner that is told when a config request finishes. ConfigCallback calls
 * onConfigResult on both success and failure, so the owner cannot tell from this call alone which
 * one happened.
 */
package app.download.core;

import com.sdk.globals.payment.bean.ServerConfigInfo;

public interface PaymentController {

    void onConfigResult();

    class ConfigCallback extends ResponseHandler2<ServerConfigInfo> {
        public final PaymentController owner;

        public ConfigCallback(PaymentController owner) {
            this.owner = owner;
        }

        @Override
        public void process(AdException2 error) {
            owner.onConfigResult();
        }

        @Override
        public void deliver(ServerConfigInfo value) {
            // The ServerConfigInfo value is not handed to the owner.
            owner.onConfigResult();
        }
    }
}
