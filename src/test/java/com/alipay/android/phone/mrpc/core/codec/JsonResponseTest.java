package com.alipay.android.phone.mrpc.core.codec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.alipay.android.phone.mrpc.core.RpcException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// JsonResponse: a reply whose status is not 1000 fails with the server's own status code
@RunWith(RobolectricTestRunner.class)
public class JsonResponseTest {

    @Test
    public void serverStatusOtherThan1000IsThrownWithThatCode() {
        try {
            new JsonResponse(String.class, "{\"\":1001}".getBytes()).parse();
            fail("no RpcException");
        } catch (RpcException e) {
            assertEquals(1001, e.code);
        }
    }
}
