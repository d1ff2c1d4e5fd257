// Stand-in for the GDT ad SDK's data of a loaded ad: its pattern type (2: video).
package com.qq.e.comm.pi;

public interface AdData {
    int getAdPatternType();

    String getTitle();

    String getDesc();

    int getECPM();

    String getECPMLevel();
}
