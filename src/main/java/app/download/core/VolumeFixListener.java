/*
 * Dialog listener whose right button increments a preference counter; the left button does
 * nothing.
 */
package app.download.core;

public final class VolumeFixListener implements CommonTipsDialog.ClickListener {

    @Override
    public void onRightClick() {
        Prefs.increaseCount(StringHelper.getString(""));

    }

    @Override
    public void onLeftClick() {

    }
}
