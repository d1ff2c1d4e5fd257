/*
 * Base loader whose load only checks that the plugin file exists, throwing PluginError.LoadError
 * with code 4001 when it does not; subclasses call it before their own loading.
 */
package com.kwad.library.solder.lib;

import android.content.Context;

import com.kwad.library.solder.lib.core.PluginInfo;
import com.kwad.library.solder.lib.ext.PluginError;

import java.io.File;

import app.download.core.StringHelper;

public class PluginFileLoader extends PluginInfo {

    public PluginFileLoader(String id) {
        super(id);
    }

    /**
     * Only a missing file throws; a path that fails the prefix test is not rejected.
     */
    public static void checkFile(File file) throws PluginError.LoadError {
        if (!file.exists()) {
            throw new PluginError.LoadError(StringHelper.getString(""), 4001);
        } else if (!file.getAbsolutePath().trim().startsWith(StringHelper.getString(""))) {
            new StringBuilder(StringHelper.getString("")).append(file.getAbsolutePath());
        }
    }

    @Override
    public void load(Context hostContext, String path) throws PluginError.LoadError {
        new StringBuilder(StringHelper.getString("")).append(path);
        // Check plugin file.
        File file = new File(path);
        checkFile(file);
    }
}
