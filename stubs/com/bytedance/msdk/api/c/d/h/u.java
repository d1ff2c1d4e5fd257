// Stand-in for the mediation SDK's video controller of a native ad that the app plays itself: it reports the video's start, pause, resume, progress, finish, break and errors.
package com.bytedance.msdk.api.c.d.h;

public interface u {
    void d();

    void hc();

    void b(long position);

    void d(long position);

    void hc(long position);

    void d(int what, int extra);

    void d(long position, int what, int extra);
}
