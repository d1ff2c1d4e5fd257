/*
 * Feeds one PaymentQueryRequest an empty body, a non-JSON body and a request error in turn. The
 * callback records each fail code, or 200 on success, so the list shows which path ran and in what
 * order.
 */
package app.download.core;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// The paid order's query: an empty answer, an answer that is not JSON and a failed request each
// end in their own failure code, and the purchase is not granted
@RunWith(RobolectricTestRunner.class)
public class OrderQueryTest {

    @Test
    public void emptyUnreadableAndFailedAnswersFailWithTheirCodes() {
        List<Integer> failures = new ArrayList<>();
        ResultCallback2 callback = new ResultCallback2() {
            @Override
            public void onSuccess(String data, String order) {
                failures.add(200);
            }

            @Override
            public void onFail(int failCode, String failMessage) {
                failures.add(failCode);
            }
        };
        PaymentQueryRequest query = new PaymentQueryRequest("A1", callback);

        query.deliver("");
        query.deliver("not json");
        query.process(new AdException2(-1, "offline"));

        // The codes follow the call order: 302 for the empty body, 303 for the unreadable one and
        // 400 for the error. Any 200 would mean a success was reported.
        assertEquals(List.of(302, 303, 400), failures);
        assertEquals(0, VipConfig.getVipType());
    }
}
