/*
 * Turns an HTTP response into a file download with progress tracking. adapt lets the ResultWrapper
 * parse every 2xx response and, unless resumed is set, streams the body into filePath at offset
 * through writeToFile. Other statuses become a ServiceException2 filled from the headers and the
 * parsed error body. writeToFile creates the ProgressSink that getLength reads, so getLength
 * returns 0 until a write starts.
 */
package app.download.core;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;

import okhttp3.internal.Util;

import okio.Buffer;

import org.xmlpull.v1.XmlPullParserException;

public class FileDownloadTask extends CallAdapter implements StreamSource {
    public boolean resumed = false;
    public ProgressSink progress;
    public long offset;
    public String filePath = null;
    public ProgressListener2 listener;
    public ResultWrapper handler;

    public FileDownloadTask(ResultWrapper callback, String file, long offset) {
        this.offset = offset;
        this.handler = callback;
    }

    @Override
    public Object adapt(HttpResponseWrapper response) {
        try {
            int responseCode = response.getCode();
            if (responseCode >= 200 && responseCode < 300) {
                handler.parseResponse(response);
                if (!resumed) {
                    HttpResponseWrapper.checkSuccessful(response);

                    // The header text is split into three numbers: the text after the last space
                    // up to firstSlash, the text between firstSlash and secondSlash, and the text
                    // after secondSlash. If any of the three positions is missing, byteRange stays
                    // null.
                    String rangeHeader = response.rawResponse.header(StringHelper.getString(""));
                    long[] byteRange = null;
                    if (!SdkHelper.isNullOrEmpty(rangeHeader)) {
                        int lastSpace = rangeHeader.lastIndexOf(" ");
                        int firstSlash = rangeHeader.indexOf(StringHelper.getString(""));
                        int secondSlash = rangeHeader.indexOf(StringHelper.getString(""));
                        if (lastSpace != -1 && firstSlash != -1 && secondSlash != -1) {
                            byteRange = new long[]{
                                    Long.parseLong(rangeHeader.substring(lastSpace + 1, firstSlash)),
                                    Long.parseLong(rangeHeader.substring(firstSlash + 1, secondSlash)),
                                    Long.parseLong(rangeHeader.substring(secondSlash + 1))
                            };
                        }
                    }

                    // A parsed range gives an inclusive length; for example, 100 to 199 yields 199
                    // - 100 + 1 = 100 bytes. Without a range the body's declared length is used,
                    // and the value stays 0 if there is no body.
                    long contentLength = 0;
                    if (byteRange != null) {
                        contentLength = byteRange[1] - byteRange[0] + 1;
                    } else if (response.rawResponse.body() != null) {
                        contentLength = response.rawResponse.body().contentLength();
                    }

                    File targetFile = new File(filePath);
                    File parentDir = targetFile.getParentFile();
                    // Missing parent directories are created first; if mkdirs fails, the method
                    // throws VoiceException before any bytes are read.
                    if (parentDir != null && !parentDir.exists() && !parentDir.mkdirs()) {
                        throw new VoiceException(new IOException(StringHelper.getString("")));
                    }

                    if (response.rawResponse.body() == null) {
                        throw new ServiceException(StringHelper.getString(""));
                    }

                    try {
                        writeToFile(targetFile, response.getStream(), contentLength);
                    } catch (IOException e) {
                        e.printStackTrace();
                        throw new VoiceException(StringHelper.getString("") + e.toString(), e);
                    }
                }
                return handler;
            } else {
                // For a non-2xx code the exception starts from the status message, the HTTP code
                // and a request id header; a parsable body then overwrites the error code,
                // message, request id and service name with TaskInfo fields.
                String message = response.getMessage();
                ServiceException exception = new ServiceException2(message);
                exception.statusCode = responseCode;
                exception.requestId = response.rawResponse.header(StringHelper.getString(""));
                InputStream stream = response.getStream();

                if (stream != null) {
                    TaskInfo info = new TaskInfo();
                    try {
                        SdkHelper.parseConfigFields(stream, info);
                        exception.errorCode = info.name;
                        exception.errorMessage = info.type;
                        exception.requestId = info.path;
                        exception.serviceName = info.url;
                    } catch (XmlPullParserException e) {
                        throw exception;
                    } catch (IOException e) {
                        throw new ApiException2(ErrorCode.IO_ERROR.code, e);
                    }
                }
                throw exception;
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns; the throw keyword satisfies the compiler, and the
            // original throwable, checked or not, reaches the caller unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void setListener(ProgressListener2 callback) {
        this.listener = callback;
    }

    public final void writeToFile(File file, InputStream stream, long length) throws IOException, VoiceException {
        if (stream == null) {
            throw new VoiceException(new IOException(StringHelper.getString("")));
        }

        RandomAccessFile fileOutput = null;
        try {
            fileOutput = new RandomAccessFile(file, StringHelper.getString(""));
            if (offset > 0) {
                fileOutput.seek(offset);
            }

            byte[] buffer = new byte[8192];
            progress = new ProgressSink(new Buffer(), length, listener);
            int bytesRead;

            // Reads to the end of the stream in chunks of at most 8192 bytes, passing each chunk's
            // count to the sink after that chunk is written.
            while ((bytesRead = stream.read(buffer)) != -1) {
                fileOutput.write(buffer, 0, bytesRead);
                progress.addBytes(bytesRead);
            }
        } finally {
            if (fileOutput != null) {
                Util.closeQuietly(fileOutput);
            }
        }
    }

    @Override
    public long getLength() {
        if (progress != null) {
            return progress.bytesWritten;
        }
        return 0;
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
