// Stand-in for the ad-download library's byte transformer (renamed): the host hands one in to encode data it sends.
package app.download.core;

public interface ByteTransformer {
    byte[] transform(byte[] data, int flags);
}
