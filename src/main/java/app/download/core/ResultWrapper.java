package app.download.core;

/**
 * HttpResponseBase subclass that adds nothing of its own.
 */
public class ResultWrapper extends HttpResponseBase {
}
