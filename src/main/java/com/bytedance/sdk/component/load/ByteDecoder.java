/*
 * Chooses the next step for a loaded byte array from the context's result type, after recording
 * the array's length as the data size. Type 2 requires a decodable image and hands it to
 * BitmapFromBytes. Type 3 passes the bytes through unchanged. Type 1 and any other value deliver
 * GIFs as bytes, decode other decodable images, and pass undecodable data through as bytes.
 */
package com.bytedance.sdk.component.load;

import com.bytedance.sdk.component.image.NetResponse;
import com.bytedance.sdk.component.image.core.LoadContext;
import com.bytedance.sdk.component.image.core.util.ImageUtils;

import app.download.core.StringHelper;

public class ByteDecoder implements ResultHandler {
    public byte[] data;
    public NetResponse response;

    public ByteDecoder(byte[] data, NetResponse response) {
        this.data = data;
        this.response = response;
    }

    @Override
    public String getName() {
        return StringHelper.getString("");
    }

    @Override
    public void process(LoadContext ctx) {
        int type = ctx.getResultType();
        // data must not be null, since its length is read before any check.
        ctx.setDataSize(data.length);
        LoadStep next;
        switch (type) {
            case 2:
                if (ImageUtils.canDecode(data)){
                    next = new BitmapFromBytes(data, response);
                } else {
                    // Bytes without a response came from a cache, so undecodable cached data is
                    // fetched again; undecodable network data fails with code 1001.
                    if (response == null) {
                        next = new NetworkFetcher();
                    } else {
                        next = new ErrorResult(1001,
                                StringHelper.getString(""), null);
                    }
                }
                break;
            case 3:
                // isGif only sets the last constructor argument; the bytes are delivered unchanged
                // either way.
                next = new ValueResult<>(data, data, response, ImageUtils.isGif(data));
                break;
            case 1:
            default:
                if (ImageUtils.isGif(data)){
                    next = new ValueResult<>(data, data, response, true);
                } else {
                    if (ImageUtils.canDecode(data)){
                        next = new BitmapFromBytes(data, response);
                    } else {
                        next = new ValueResult<>(data, data, response, false);
                    }
                }
                break;
        }

        ctx.proceed(next);
    }
}
