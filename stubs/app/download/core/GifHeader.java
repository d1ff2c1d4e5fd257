// Stand-in for the image library's GIF header: the logical screen size, the number of frames and the parse status.
package app.download.core;

public class GifHeader {
    public static final int STATUS_OK = 0;
    public static final int STATUS_FORMAT_ERROR = 1;
    public static final int STATUS_OPEN_ERROR = 2;

    public int status = STATUS_OK;
    public int frameCount;
    public int width;
    public int height;
}
