// Stand-in for the plug-in loader's settings: the folder and file names of installed plug-ins, retries and the thread pool
package com.kwad.library.solder.lib.ext;

import java.util.concurrent.ExecutorService;

public class PluginConfig {
    public String pluginDirName = "plugins";
    public String installFileName = "plugin.apk";
    public String fileSuffix = ".apk";
    public String optDirName = "opt";
    public String tempDirName = "tmp";
    public String libDirName = "lib";
    public boolean forceReinstall;
    public String tag;
    public int retryCount;
    public boolean forceDownload;
    public boolean async;
    public ExecutorService executor;
    public int corePoolSize;

    public String getPluginDirName() {
        return pluginDirName;
    }

    public String getInstallFileName() {
        return installFileName;
    }

    public String getFileSuffix() {
        return fileSuffix;
    }

    public String getOptDirName() {
        return optDirName;
    }

    public String getTempDirName() {
        return tempDirName;
    }

    public String getLibDirName() {
        return libDirName;
    }

    public boolean isForceReinstall() {
        return forceReinstall;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public boolean isForceDownload() {
        return forceDownload;
    }

    public ExecutorService getExecutor() {
        return executor;
    }

    public int getThreadPoolCoreSize() {
        return corePoolSize;
    }

    /** How plug-ins are downloaded; 0, the plain mode, as no other is set here. */
    public int getDownloadMode() {
        return 0;
    }

    public static class Builder {
        private final PluginConfig config = new PluginConfig();

        public Builder setTag(String tag) {
            config.tag = tag;
            return this;
        }

        public Builder setRetryCount(int retryCount) {
            config.retryCount = retryCount;
            return this;
        }

        public Builder setForceDownload(boolean forceDownload) {
            config.forceDownload = forceDownload;
            return this;
        }

        public Builder setAsync(boolean async) {
            config.async = async;
            return this;
        }

        public Builder setExecutor(ExecutorService executor) {
            config.executor = executor;
            return this;
        }

        public Builder setCorePoolSize(int corePoolSize) {
            config.corePoolSize = corePoolSize;
            return this;
        }

        public PluginConfig build() {
            return config;
        }
    }
}
