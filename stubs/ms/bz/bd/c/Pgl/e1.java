// Stand-in for the security SDK's native library loader interfaces.
package ms.bz.bd.c.Pgl;

public class e1 {
    /** Finds the library file for the device's ABIs. */
    public interface pgla {
    }

    /** Loads a library. */
    public interface pblb {
    }
}
