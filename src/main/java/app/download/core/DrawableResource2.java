package app.download.core;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

/**
 * 不归加载器所有的 Drawable 资源: 用完不回收, 大小按像素估算
 */
public class DrawableResource2 extends DrawableResource<Drawable> {
    public DrawableResource2(Drawable drawable) {
        super(drawable);
    }

    @NonNull
    @Override
    public Class getResourceClass() {
        return drawable.getClass();
    }

    @Override
    public int getSize() {
        return Math.max(1, drawable.getIntrinsicWidth() * drawable.getIntrinsicHeight() * 4);
    }

    @Override
    public void recycle() {
    }
}
