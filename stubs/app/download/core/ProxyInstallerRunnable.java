// Stand-in for the ad-download library's proxy installer (renamed): no install proxy exists here, so there is nothing to install.
package app.download.core;

public class ProxyInstallerRunnable implements Runnable {
    @Override
    public void run() {
    }
}
