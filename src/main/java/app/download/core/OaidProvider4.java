/*
 * AdSource that never supplies an identifier: isReady always returns false, and setListener hands
 * a non-null listener an OaidException at once while ignoring null.
 */
package app.download.core;


public class OaidProvider4 implements AdSource {
    @Override
    public void setListener(OaidCallback listener) {
        if(listener == null) {
            return;
        }
        OaidCallback oaidListener = listener;

        OaidException exception = new OaidException(StringHelper.getString(""));

        oaidListener.onOaidError(exception);
    }

    @Override
    public boolean isReady() {
        return false;
    }
}
