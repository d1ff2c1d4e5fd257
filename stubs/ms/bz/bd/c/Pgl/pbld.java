// Stand-in for the security SDK's ABI resolver: finds the library inside the app's APK.
package ms.bz.bd.c.Pgl;

import android.content.Context;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class pbld implements e1.pgla {

    /** An APK and the library entry found in it. */
    public static class pgla {
        public ZipFile a;
        public ZipEntry b;

        public pgla(ZipFile zip, ZipEntry entry) {
            this.a = zip;
            this.b = entry;
        }
    }

    /** The entry lib/<abi>/<name> of the first ABI that the APK holds, or null. */
    public static pgla a(Context context, String[] abis, String name, g1 loader) throws IOException {
        ZipFile zip = new ZipFile(context.getApplicationInfo().sourceDir);
        for (String abi : abis) {
            ZipEntry entry = zip.getEntry("lib/" + abi + "/" + name);
            if (entry != null) {
                return new pgla(zip, entry);
            }
        }
        zip.close();
        return null;
    }

    /** Names of the APK's entries that end with the library name. */
    public static String[] b(Context context, String name) throws IOException {
        List<String> names = new ArrayList<>();
        try (ZipFile zip = new ZipFile(context.getApplicationInfo().sourceDir)) {
            Enumeration<? extends ZipEntry> entries = zip.entries();
            while (entries.hasMoreElements()) {
                String entryName = entries.nextElement().getName();
                if (entryName.endsWith(name)) {
                    names.add(entryName);
                }
            }
        }
        return names.toArray(new String[0]);
    }
}
