/*
 * Loads a plugin archive's dex code into a class loader. load first runs the parent file check. It
 * then creates an opt directory beside the plugin file and fills it through extractDexFiles, or
 * reuses whatever the directory already holds. verifyDexFiles checks the result against MD5 hashes
 * from the config, and the opt directory is then injected into the configured class loader or the
 * one that loaded this class. The opt directory is kept in the inherited optDir field between
 * these steps. Each failure surfaces as PluginError.LoadError: 4003 for the directory, 4004 for
 * extraction or injection, and 4001 or 4008 from verification.
 */
package com.kwad.library.solder.lib;

import android.content.Context;
import android.text.TextUtils;

import com.kwad.library.solder.lib.config.PluginLoadConfig;
import com.kwad.library.solder.lib.dex.DexExtractor;
import com.kwad.library.solder.lib.ext.ClassLoaderInjector;
import com.kwad.library.solder.lib.ext.PluginError;
import com.kwad.sdk.utils.Md5Utils;
import com.kwad.sdk.utils.FileUtils;

import java.io.File;
import java.io.IOException;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import app.download.core.StringHelper;
import app.download.core.UiStringHelper;

/**
 * desc: 安装为系统之外的插件dex
 **/
public class DexPluginLoader extends PluginFileLoader {

    public DexPluginLoader(String id) {
        super(id);
    }

    /**
     * Returns the dex files for the plugin. If optDir already has any entry, every entry is
     * returned as is and nothing is extracted, so a directory left from an earlier load is reused
     * without comparing it to pluginFile. Only verifyDexFiles checks it afterwards.
     */
    private Set<File> extractDexFiles(Context hostContext, File pluginFile, File optDir)
            throws IOException {
        new StringBuilder(StringHelper.getString("")).append(optDir);
        Set<File> files = new HashSet<>();
        // Reuse dex files that are already extracted.
        if (optDir.exists()) {
            // list() gives null when optDir is not a readable directory; null and an empty array
            // both fall through to extraction.
            String[] allDexNames = optDir.list();
            if (allDexNames != null && allDexNames.length > 0) {
                for (int i = 0; i < allDexNames.length; i++) {
                    String dexFileName = allDexNames[i];
                    // Every entry becomes a full path under optDir whatever its kind, so
                    // subdirectories or other files land in the set too.
                    files.add(new File(UiStringHelper.appendTwoStringsAndBuild(new StringBuilder().append(optDir.getAbsolutePath()), File.separator, dexFileName)));
                }
                return files;
            }
        }
        // Extract dex files through a temporary directory.
        File tmpDir = new File(optDir.getParentFile(), pathNames.getTempDirName());
        FileUtils.ensureDir(tmpDir);
        // extractFile may return null for a name; such names are skipped, so the returned set can
        // hold fewer files than extractNames listed, or none.
        for (String name : DexExtractor.extractNames(pluginFile, tmpDir)) {
            new StringBuilder(StringHelper.getString("")).append(name);
            File file = DexExtractor.extractFile(tmpDir, name, optDir);
            if (file != null) {
                files.add(file);
            }
        }
        // Reached only if no extraction step threw; an IOException leaves the scratch directory in
        // place.
        FileUtils.delete(tmpDir);
        return files;
    }

    /**
     * Checks each name-to-hash entry of config.fileHashes against the file with exactly that name
     * in dexFiles. An empty hash skips the entry, and a missing config, an empty map or a null set
     * skips the whole check. A hash mismatch throws code 4008 and a missing file throws 4001.
     * Example: an entry mapping classes.dex to h, with an extracted classes.dex whose MD5 differs
     * from h, ends in 4008.
     */
    private void verifyDexFiles(Set<File> dexFiles) throws PluginError.LoadError {
        PluginLoadConfig config = this.config;
        if (config == null || config.fileHashes.size() <= 0 || dexFiles == null) {
            return;
        }
        Map<String, String> list = config.fileHashes;
        for (Map.Entry<String, String> entry : list.entrySet()) {
            String name = entry.getKey();
            String hash = entry.getValue();
            if (TextUtils.isEmpty(hash)) {
                //没有hash值，说明不需要校验
                continue;
            }
            boolean isExist = false;
            for (File dexFile : dexFiles) {
                // The MD5 is taken before the name test, so every file visited up to the match is
                // hashed.
                String fileHash = Md5Utils.getFileMd5(dexFile.getPath());
                if (dexFile.getName().equals(name)) {
                    isExist = true;
                    if (!TextUtils.equals(fileHash, hash)) {
                        // All extracted files are removed so the next load finds an empty optDir
                        // and extracts again, instead of reusing them through the early return in
                        // extractDexFiles.
                        deleteDexFiles(dexFiles);
                        throw new PluginError.LoadError(new Exception(dexFile.getName() + StringHelper.getString("") + fileHash + StringHelper.getString("") + hash),
                                4008);
                    }
                    break;
                }
            }

            // Unlike a mismatch, a missing file leaves the extracted files in place.
            if (!isExist) {
                throw new PluginError.LoadError(new Exception(UiStringHelper.appendDecodedStringAndBuild("", new StringBuilder(), name)), 4001);
            }
        }
    }

    /**
     * Deletes each file on disk; the set itself is not modified.
     */
    public static void deleteDexFiles(Set<File> allDexFiles) {
        Iterator<File> iterator = allDexFiles.iterator();

        while (iterator.hasNext()) {
            File dexfile = iterator.next();
            FileUtils.delete(dexfile);
        }
    }

    /**
     * The opt directory is a sibling of the plugin file, named by pathNames. An IOException from
     * ensureDir reaches load and becomes code 4003.
     */
    private File createOptDir(File file) throws IOException {
        File optDir = new File(file.getParentFile(), pathNames.getOptDirName());
        FileUtils.ensureDir(optDir);
        return optDir;
    }

    @Override
    public void load(Context hostContext, String path) throws PluginError.LoadError {
        // Must run first: it throws code 4001 when the plugin file does not exist, before any
        // directory is created.
        super.load(hostContext, path);
        new StringBuilder(StringHelper.getString("")).append(getId());

        File pluginFile = new File(path);
        File optDir;
        try {
            // Also stored in the field because the injection step reads this.optDir.
            optDir = this.optDir = createOptDir(pluginFile);
        } catch (IOException e) {
            throw new PluginError.LoadError(e, 4003);
        }

        Set<File> allDexFiles;
        try {
            allDexFiles = extractDexFiles(hostContext, pluginFile, optDir);
        } catch (IOException e) {
            throw new PluginError.LoadError(e, 4004);
        }

        //校验dex的hash
        try {
            // A failed check also deletes the plugin file itself, so it has to be fetched again;
            // the original error and code are rethrown.
            verifyDexFiles(allDexFiles);
        } catch (PluginError.LoadError e) {
            FileUtils.delete(pluginFile);
            throw e;
        }

        // A class loader set in the config wins; otherwise dex code is added to the loader of this
        // class.
        ClassLoader loader = null;
        if (config != null && config.classLoader != null) {
            loader = config.classLoader;
        }

        if (null == loader) {
            loader = getClass().getClassLoader();
        }

        // Dex injection runs under a global lock.
        synchronized (Runtime.getRuntime()) {
            // Inject dex to class loader.
            try {
                // The Runtime singleton serves as a process-wide monitor, so concurrent load calls
                // inject one at a time. The whole opt directory is passed, not the verified set.
                // Any Throwable is reported as code 4004, the same code as an extraction failure.
                ClassLoaderInjector.inject(loader, this.optDir);
            } catch (Throwable t) {
                throw new PluginError.LoadError(t, 4004);
            }
        }
    }

}
