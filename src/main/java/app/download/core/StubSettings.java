/*
 * Implements DownloadExtra with fixed answers: active, blocked and debug report false; ready,
 * enabled, visible and secure report true; status and mode report 0; and every setter discards its
 * argument, so no getter ever changes.
 */
package app.download.core;

/**
 * DownloadExtra 的空实现，只返回固定值。
 */
@Deprecated
public class StubSettings implements DownloadExtra {

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public boolean isBlocked() {
        return false;
    }

    @Override
    public boolean isReady() {
        return true;
    }

    @Override
    public int getStatus() {
        return 0;
    }

    @Override
    public void setStatus(int state) {

    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public int getMode() {
        return 0;
    }

    @Override
    public void setMode(int type) {

    }

    @Override
    public void setEnabled(boolean state) {

    }

    @Override
    public boolean isVisible() {
        return true;
    }

    @Override
    public boolean isSecure() {
        return true;
    }

    @Override
    public boolean isDebug() {
        return false;
    }
}
