/*
 * Gives each caller a new DefaultDialogBuilder bound to this factory and a Context. The builder's
 * create() wraps the resulting dialog in a DialogHandle, whose constructor shows a non-null dialog
 * at once.
 */
package app.download.core;

import android.app.Dialog;
import android.content.Context;

/**
 * A {@link DownloadHandlerFactory} that hands out {@link DialogBuilder}s whose dialogs are created
 * by {@link AppContext}.
 */
public class AssetDialogFactory extends DownloadHandlerFactory {

  public AssetDialogFactory() {}

  @Override
  public DialogBuilder createHandler(Context ct) {
    return new DefaultDialogBuilder(this, ct);
  }

  public static class DialogHandle implements Resettable{

    public Dialog dialog;

    /**
     * A null dialog leaves the field null, so isReady returns false and reset does nothing.
     */
    public DialogHandle(Dialog dialog) {
      if (dialog != null) {
        this.dialog = dialog;
        reset();
      }
    }
    @Override
    public boolean isReady() {
      if (dialog != null) {
        return dialog.isShowing();
      }
      return false;
    }

    @Override
    public void reset() {
      if (dialog != null) {
        this.dialog.show();
      }
    }
  }
}
