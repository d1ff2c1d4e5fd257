package app.download.core;

/** The result of a DownloadTask: the response's status and headers; the body went to the file. */
public class ResultWrapper extends HttpResponseBase {
}
