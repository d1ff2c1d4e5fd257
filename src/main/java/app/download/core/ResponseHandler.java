/*
 * Handles the reply to a download task's checksum request by reconciling the task's chunk map with
 * the pieces the server reports, then dispatching chunks. Replies for any other request object, or
 * arriving once running is set, are ignored. A failure sets running and forwards to the task's
 * DownloadWorker callback. On success, if every reported piece matching a local chunk has the same
 * length, those chunks are marked done; otherwise a consecutive run of pieces from label 1 at the
 * head of the sorted list is rebuilt as done chunks and the rest of the file is split again after
 * it.
 */
package app.download.core;

import java.util.Collections;
import java.util.List;

public class ResponseHandler implements HttpCallback {
    public final DownloadTask2 task;

    public ResponseHandler(DownloadTask2 task) {
        this.task = task;
    }

    @Override
    public void onFailure(BaseTask request, ApiException2 clientException, ServiceException2 serverException) {
        // Identity comparison: only the exact checksum request object counts.
        if (request == this.task.checksumRequest) {
            // running is set before forwarding, so later failures for this task are dropped.
            if (!this.task.running.get()) {
                this.task.running.set(true);
                ((DownloadTask2.DownloadWorker) this.task.callback2).onFailure(request, clientException, serverException);
            }
        }
    }

    @Override
    public void onSuccess(BaseTask request, HttpResponseBase response) {
        if (request == this.task.checksumRequest) {
            if (!this.task.running.get()) {
                if (response != null) {
                    // The response must be an XmlParseHandler; any other type throws
                    // ClassCastException.
                    TaskInfoModel parsedData = ((XmlParseHandler) response).parsedData;
                    if (parsedData != null) {
                        List<TaskInfoModel.DetailItem> items = parsedData.items;
                        int i = -1;
                        if (items != null) {
                            if (items.size() > 0) {
                                // A reported piece with no local chunk does not break the match;
                                // only a known label with a different length does. Labels and
                                // lengths are parsed from strings, so a non-numeric one throws
                                // NumberFormatException.
                                boolean allSamePieces = true;
                                for (TaskInfoModel.DetailItem item : items) {
                                    if (this.task.chunks.containsKey(Integer.valueOf(item.label))
                                            && ((DownloadTask2.Chunk) this.task.chunks.get(Integer.valueOf(item.label))).length != Long.valueOf(item.suffix).longValue()) {
                                        allSamePieces = false;
                                        break;
                                    }
                                }
                                // Each matching piece is marked done, decrements completedChunks
                                // and adds its reported length to downloadedBytes; local chunks 1
                                // and 2 of 100 bytes with reported pieces 1:100 and 2:100 mark
                                // both done and add 200.
                                if (allSamePieces) {
                                    for (TaskInfoModel.DetailItem item2 : items) {
                                        if (this.task.chunks.containsKey(Integer.valueOf(item2.label))) {
                                            DownloadTask2.Chunk piece = (DownloadTask2.Chunk) this.task.chunks.get(Integer.valueOf(item2.label));
                                            piece.done = true;
                                            piece.message = item2.hint;
                                            this.task.completedChunks.decrementAndGet();
                                            this.task.downloadedBytes.addAndGet(Long.parseLong(item2.suffix));
                                        }
                                    }
                                } else {
                                    // If the first item after sorting is not labeled 1, i stays -1
                                    // and no chunk is rebuilt.
                                    Collections.sort(items, new PriorityComparator(this.task));
                                    int i2 = 1; // Label of the last piece in the continuous run starting at 1
                                    if (Integer.valueOf(((TaskInfoModel.DetailItem) items.get(0)).label).intValue() == 1) {
                                        int size = items.size();
                                        i = 0; // index of the last piece in the continuous run
                                        // Labels 1, 2, 3, 5 give i = 2 and i2 = 3; the gap before
                                        // 5 stops the scan.
                                        for (int i3 = 1; i3 < size; i3++) {
                                            TaskInfoModel.DetailItem item4 = (TaskInfoModel.DetailItem) items.get(i3);
                                            if (Integer.valueOf(item4.label).intValue() != i2 + 1) {
                                                break;
                                            }
                                            i2 = Integer.valueOf(item4.label).intValue();
                                            i = i3;
                                        }
                                    }
                                    if (i >= 0) {
                                        // All local chunks are discarded and the run is laid out
                                        // back to back from offset 0, with codes 1 to i + 1
                                        // matching the consecutive labels; pieces of 100, 200 and
                                        // 50 bytes get offsets 0, 100 and 300 and consumedBytes
                                        // 350.
                                        this.task.chunks.clear();
                                        long consumedBytes = 0;
                                        for (int index = 0; index <= i; index++) {
                                            TaskInfoModel.DetailItem item4 = (TaskInfoModel.DetailItem) items.get(index);
                                            DownloadTask2.Chunk chunk = new DownloadTask2.Chunk();
                                            chunk.code = index + 1;
                                            chunk.offset = consumedBytes;
                                            chunk.length = Long.parseLong(item4.suffix);
                                            chunk.message = item4.hint;
                                            chunk.done = true;
                                            consumedBytes += chunk.length;
                                            this.task.chunks.put(chunk.code, chunk);
                                        }
                                        this.task.downloadedBytes.addAndGet(consumedBytes);
                                        // createChunks receives the remaining offset
                                        // consumedBytes, the remaining length totalSize minus
                                        // consumedBytes, and i + 2, one past the last rebuilt
                                        // code.
                                        this.task.createChunks(consumedBytes, this.task.totalSize - consumedBytes, i + 2);
                                        // completedChunks is decremented once per rebuilt piece,
                                        // the same accounting as the matching branch.
                                        for (int index = 0; index <= i; index++) {
                                            this.task.completedChunks.decrementAndGet();
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Every accepted success, including a null or unparsed response or one that
                // changed nothing, ends by dispatching chunks through the worker's owner task.
                DownloadTask2 owner = ((DownloadTask2.DownloadWorker) this.task.callback2).owner;
                DownloadTask2.dispatchChunks(owner, owner.request);
            }
        }
    }
}
