/*
 * A source of stream data that reports its total length and accepts a progress listener.
 */
package app.download.core;

public interface StreamSource {

    void setListener(ProgressListener2 listener);

    long getLength();
}
