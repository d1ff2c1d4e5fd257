/*
 * Collects dialog text, flags and button listeners into a DialogParams.Builder through chained
 * setters, then create() hands the params to the AppContext singleton to build the dialog. Button
 * texts and the resource title are resolved from the Context's resources when they are set.
 * Listeners stay on this builder for ButtonCallback to read.
 */
package app.download.core;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

/** {@link DialogBuilder} that collects {@link DialogParams} and lets {@link AppContext} create the dialog. */
public class DefaultDialogBuilder implements DialogBuilder {
  public final Context context;
  public DialogParams.Builder params;

  public DialogInterface.OnClickListener positiveListener;
  public DialogInterface.OnClickListener negativeListener;

  public DialogInterface.OnCancelListener cancelListener;

  public DefaultDialogBuilder(AssetDialogFactory owner, Context ctx) {
    this.context = ctx;
    params = new DialogParams.Builder(context);
  }

  @Override
  public DialogBuilder setPositiveButton(int textRes, DialogInterface.OnClickListener listener) {
    // An unknown resource id makes getString throw Resources.NotFoundException here, not at
    // create().
    params.positiveText = context.getResources().getString(textRes);
    this.positiveListener = listener;
    return this;
  }

  @Override
  public DialogBuilder setNegativeButton(int textRes, DialogInterface.OnClickListener listener) {
    params.negativeText = context.getResources().getString(textRes);
    this.negativeListener = listener;
    return this;
  }

  @Override
  public DialogBuilder setOnCancelListener(DialogInterface.OnCancelListener cancelListener) {
    this.cancelListener = cancelListener;
    return this;
  }

  @Override
  public DialogBuilder setCancelable(boolean isCancelable) {
    params.cancelable = isCancelable;
    return this;
  }

  @Override
  public DialogBuilder setTitle(String title) {
    params.title = title;
    return this;
  }

  @Override
  public DialogBuilder setTitleRes(int title) {
    params.titleRes = context.getResources().getString(title);
    return this;
  }

  @Override
  public Resettable create() {
    // The callback keeps a reference to this builder and looks up its listeners when a button is
    // pressed.
    params.callback = new ButtonCallback(this);
    StringHelper.getString("");
    // Initialization must come before getInstance is used two lines below.
    AppContext.ensureInitialized();
    params.style = 3;
    Dialog dialog = AppContext.getInstance().createDialog(params.build());
    return new AssetDialogFactory.DialogHandle(dialog);
  }
}
