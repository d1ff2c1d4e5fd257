/*
 * Supplies a layout resource and binds one item of type T into its view.
 */
package app.download.core;

import android.view.View;

import androidx.annotation.LayoutRes;

public interface ItemBinder<T> {

    @LayoutRes
    int getLayoutId();

    void bind(View itemView, T data, int position, int action);

}
