/*
 * Click listener that forwards every click to the static GuideDialogBase.handleClick with the
 * dialog it was built with, ignoring which view was clicked.
 */
package app.download.core;

import android.view.View;

public class ClickForwarder implements View.OnClickListener {
    public final GuideDialogBase presenter;

    public ClickForwarder(GuideDialogBase presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View view) {
        GuideDialogBase.handleClick(presenter);
    }
}
