/*
 * Turns the HTTP response of one config request into a JSON config and passes it to
 * handleResponse, or to reportFailure with a result code for the step that failed. A success
 * response is decoded from its body; any other response with content is read as a JSON envelope
 * whose algorithm field selects how the inner data is unpacked. On every branch the attempt is
 * reported once at the end to AdReporter with the codes, elapsed time, content length and timing
 * data gathered.
 */
package com.bytedance.msdk.core.config;

import android.os.SystemClock;
import android.text.TextUtils;

import com.bytedance.msdk.ads.AdReporter;
import com.bytedance.msdk.util.Logger2;
import com.bytedance.msdk.support.CipherUtils;
import com.bytedance.msdk.common.CodecUtils;
import com.bytedance.msdk.support.KeyProvider;
import com.bytedance.sdk.component.tt.HttpResponse;

import org.json.JSONException;
import org.json.JSONObject;

import app.download.core.StringHelper;

class ParseTask implements Runnable {
    private final ResponseCallback owner;
    private final HttpResponse response;

    ParseTask(ResponseCallback owner, HttpResponse response) {
        this.owner = owner;
        this.response = response;
    }

    @Override
    public void run() {
        // Collects decode and apply timings that go into the final report.
        JSONObject timingObj = new JSONObject();
        // Stays -1 unless handleResponse reaches full success and records the content length.
        int[] latencyHolder = new int[]{-1};
        if (response != null) {
            // The HTTP code stays the result unless a later step replaces it.
            owner.resultCode[0] = response.getCode();
            if (CodecUtils.isSuccessResponse(response)) {
                long parseStart = SystemClock.elapsedRealtime();
                String strRet = CodecUtils.decodeString(response.getBody());
                try {
                    timingObj.put(StringHelper.getString(""), SystemClock.elapsedRealtime() - parseStart);
                } catch (JSONException e) {
                    // ignore
                }
                // Non-empty text is parsed; a parse error or any error thrown inside
                // handleResponse ends with 81014, and an empty text gives 81015.
                if (!TextUtils.isEmpty(strRet)) {
                    try {
                        JSONObject responseJson = new JSONObject(strRet);
                        owner.requester.handleResponse(owner.resultCode,
                                owner.statusCode,
                                response,
                                responseJson,
                                strRet,
                                latencyHolder,
                                owner.callback,
                                timingObj,
                                owner.requestType,
                                owner.needsInit,
                                owner.startTime);
                    } catch (Throwable e) {
                        owner.resultCode[0] = 81014;
                        owner.requester.reportFailure(owner.callback, owner.requestType, owner.resultCode[0], e.getMessage(), owner.needsInit);
                    }
                } else {
                    owner.resultCode[0] = 81015;
                    owner.requester.reportFailure(owner.callback, owner.requestType, owner.resultCode[0], StringHelper.getString(""), owner.needsInit);
                }
            } else if (response.getContent() != null) {
                try {
                    JSONObject responseJson = new JSONObject(response.getContent());
                    // A missing algorithm field reads as -1, which matches no branch and leaves
                    // the envelope itself as the data with strRet null.
                    final int algo = responseJson.optInt(StringHelper.getString(""), -1);
                    String strRet = null;
                    long contentStart = SystemClock.elapsedRealtime();
                    JSONObject dataJson = responseJson;
                    // For algorithms 2 and 1 an unparsable inner text is only logged and the
                    // envelope is used as data; for 0 a parse error is thrown and ends with 81006.
                    if (algo == 2) {
                        strRet = CodecUtils.decodeString(responseJson.optString(StringHelper.getString("")));
                        if (!TextUtils.isEmpty(strRet)) {
                            try {
                                dataJson = new JSONObject(strRet);
                            } catch (Throwable e) {
                                Logger2.logVerbose(StringHelper.getString(""),
                                        StringHelper.getString("") + e.toString());
                            }
                        }
                    } else if (algo == 1) {
                        strRet = CipherUtils.decrypt(responseJson.optString(StringHelper.getString("")), KeyProvider.getKey());
                        if (!TextUtils.isEmpty(strRet)) {
                            try {
                                Logger2.logVerbose(StringHelper.getString(""),
                                        StringHelper.getString("") + strRet.toString());
                                dataJson = new JSONObject(strRet);
                            } catch (Throwable e) {
                                Logger2.logVerboseError(StringHelper.getString(""), StringHelper.getString(""), e);
                            }
                        }
                    } else if (algo == 0) {
                        strRet = responseJson.optString(StringHelper.getString(""));
                        dataJson = new JSONObject(strRet);
                    }
                    timingObj.put(StringHelper.getString(""), SystemClock.elapsedRealtime() - contentStart);
                    // strRet, the unpacked text, also feeds the header hash check in
                    // handleResponse.
                    owner.requester.handleResponse(owner.resultCode,
                            owner.statusCode,
                            response,
                            dataJson,
                            strRet,
                            latencyHolder,
                            owner.callback,
                            timingObj,
                            owner.requestType,
                            owner.needsInit,
                            owner.startTime);
                } catch (Throwable e) {
                    // 81006 covers an unparsable envelope and any error from unpacking or from
                    // handleResponse.
                    owner.resultCode[0] = 81006;
                    owner.requester.reportFailure(owner.callback, owner.requestType, owner.resultCode[0], e.getMessage(), owner.needsInit);
                }
            } else {
                // A non-success response without content gives 81013; a null response gives 81007
                // below.
                owner.resultCode[0] = 81013;
                owner.requester.reportFailure(owner.callback, owner.requestType, owner.resultCode[0], StringHelper.getString(""), owner.needsInit);
            }
        } else {
            owner.resultCode[0] = 81007;
            owner.requester.reportFailure(owner.callback, owner.requestType, owner.resultCode[0], StringHelper.getString(""), owner.needsInit);
        }
        // Runs on every branch; statusCode is 1 only after full success in handleResponse,
        // otherwise the 0 set by sendRequest.
        AdReporter.report(owner.statusCode[0],
                owner.resultCode[0],
                System.currentTimeMillis() - owner.startTime,
                owner.networkAvailable,
                owner.requestType == 0,
                owner.cachedConfig,
                latencyHolder[0],
                timingObj);
    }
}
