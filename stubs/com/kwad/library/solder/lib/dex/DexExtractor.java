// Stand-in for the ad SDK's dex extraction: copies the dex files of a plug-in archive out to a folder
package com.kwad.library.solder.lib.dex;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public final class DexExtractor {
    private DexExtractor() {
    }

    public static List<String> extractNames(File pluginFile, File tmpDir) throws IOException {
        List<String> names = new ArrayList<>();
        try (ZipFile zip = new ZipFile(pluginFile)) {
            Enumeration<? extends ZipEntry> entries = zip.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                String name = entry.getName();
                if (entry.isDirectory() || name.contains("/") || !name.endsWith(".dex")) {
                    continue;
                }
                try (InputStream in = zip.getInputStream(entry); OutputStream out = new FileOutputStream(new File(tmpDir, name))) {
                    byte[] buffer = new byte[8192];
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                    }
                }
                names.add(name);
            }
        }
        return names;
    }

    public static File extractFile(File tmpDir, String name, File optDir) {
        File source = new File(tmpDir, name);
        File target = new File(optDir, name);
        if (!source.exists()) {
            return null;
        }
        return source.renameTo(target) ? target : null;
    }
}
