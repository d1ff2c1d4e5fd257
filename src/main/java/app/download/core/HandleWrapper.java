package app.download.core;

/** A native library handle found by name (SdkHelper.findHandle). */
public class HandleWrapper {
    public final ms.bz.bd.c.Pgl.m0 handle;

    public HandleWrapper(ms.bz.bd.c.Pgl.m0 handle) {
        this.handle = handle;
    }
}
