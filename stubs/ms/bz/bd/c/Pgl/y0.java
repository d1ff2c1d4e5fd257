// Stand-in for the security SDK's error: no copy of the library for the device's ABIs in the APK.
package ms.bz.bd.c.Pgl;

import java.util.Arrays;

public class y0 extends RuntimeException {
    public y0(String name, String[] abis, String[] entries) {
        super(name + " " + Arrays.toString(abis) + " " + Arrays.toString(entries));
    }
}
