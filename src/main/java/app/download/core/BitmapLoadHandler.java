/*
 * Receives a loaded icon for an AppInfoDialog: a non-null bitmap is shown in the dialog's icon
 * view, while null reports status code 8 with the dialog's item id.
 */
package app.download.core;

import android.graphics.Bitmap;

public class BitmapLoadHandler implements BitmapCache2.BitmapCallback {

    public final AppInfoDialog target;

    public BitmapLoadHandler(AppInfoDialog target) {
        this.target = target;
    }

    //共有接口实现的方法
    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
        if (null != bitmap) {
            target.iconView.setImageBitmap(bitmap);
        } else {
            AdUtils.reportStatusById(8, target.itemId);
        }
    }
}
