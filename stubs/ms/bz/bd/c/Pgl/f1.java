// Stand-in for the security SDK's filter of older copies of a library file.
package ms.bz.bd.c.Pgl;

import java.io.File;
import java.io.FilenameFilter;

public class f1 implements FilenameFilter {
    public final String a;

    public f1(String name) {
        this.a = name;
    }

    @Override
    public boolean accept(File dir, String name) {
        return name.startsWith(a);
    }
}
