/*
 * Request builder with no members of its own; all of its behavior comes from TranscodeBuilder,
 * with itself as the builder type.
 */
package app.download.core;

public final class RequestBuilder2<TranscodeType> extends TranscodeBuilder<RequestBuilder2<TranscodeType>, TranscodeType> {

}
