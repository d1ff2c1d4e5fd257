/*
 * Sends every click to ClickDelegate.handleClick with the owner given at construction, whichever
 * view the click came from.
 */
package app.download.core;

import android.view.View;

public class ForwardingClickListener implements View.OnClickListener {

    public final ClickDelegate owner;

    public ForwardingClickListener(ClickDelegate owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        ClickDelegate.handleClick(owner);
    }
}
