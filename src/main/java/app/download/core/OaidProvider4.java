package app.download.core;

import com.galbenex.utils.OaidUtils;

public class OaidProvider4 implements AdSource {
    @Override
    public void setListener(OaidCallback listener) {
        if(listener == null) {
            return;
        }
        OaidUtils.Listener oaidListener = (OaidUtils.Listener) listener;

        OaidException exception = new OaidException(StringHelper.getString(""));

        oaidListener.onFailure(exception);
    }

    @Override
    public boolean isReady() {
        return false;
    }
}
