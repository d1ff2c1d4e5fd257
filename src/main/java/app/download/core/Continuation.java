/*
 * Maps a finished Task of one result type to a value of another.
 */
package app.download.core;

public interface Continuation<TTaskResult,TContinuationResult> {
  TContinuationResult continueWith(Task<TTaskResult> task);
}
