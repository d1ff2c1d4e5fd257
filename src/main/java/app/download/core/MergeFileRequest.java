/*
 * POST request that completes a multipart upload. It adds the upload id as a header and sends an
 * XML body that lists each part's number and ETag in collection order. For example, one part
 * numbered 1 with tag t gives a single Part element holding PartNumber 1 and ETag t. A null part
 * collection becomes an empty one, so the body then has no Part elements.
 */
package app.download.core;

import java.nio.charset.StandardCharsets;
import java.util.Map;

public final class MergeFileRequest extends KeyedTask {
    public final String uploadId;
    public final PartCollection partCollection;

    public MergeFileRequest(String path, String key, String uploadId, PartCollection partCollection) {
        super(path, key);
        this.uploadId = uploadId;
        this.partCollection = partCollection != null ? partCollection : new PartCollection();
    }

    @Override
    public String getTag() {
        return "POST";
    }

    @Override
    public Map<String, String> getHeaders() {
        headers.put("uploadId", uploadId);
        return headers;
    }

    @Override
    public RequestBody2 createResult() {
        StringBuilder xml = new StringBuilder("<CompleteMultipartUpload>");
        for (PartCollection.Item item : partCollection.items) {
            xml.append("<Part><PartNumber>").append(item.number).append("</PartNumber><ETag>")
                    .append(item.tag).append("</ETag></Part>");
        }
        xml.append("</CompleteMultipartUpload>");
        return RequestBody2.create("application/xml", xml.toString().getBytes(StandardCharsets.UTF_8));
    }
}
