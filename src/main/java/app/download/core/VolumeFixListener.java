package app.download.core;

public final class VolumeFixListener implements CommonTipsDialog.ClickListener {

    @Override
    public void onRightClick() {
        AppUtils.incrementCount(StringHelper.getString(""));

    }

    @Override
    public void onLeftClick() {

    }
}
