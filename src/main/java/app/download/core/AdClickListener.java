/*
 * On each tap, wraps its stored ClickTarget in a new ClickAction and hands it, with the stored
 * Context, to LoginCallbackSource.route.
 */
package app.download.core;

import android.content.Context;
import android.view.View;

public class AdClickListener implements View.OnClickListener {

	public final ClickTarget owner;
	public final Context context;

	public AdClickListener(ClickTarget owner, Context context) {
		this.owner = owner;
		this.context = context;
	}

	@Override
	public void onClick(View view) {
		ClickTarget owner = this.owner;
		Context context = this.context;
		LoginCallbackSource.route(context, new ClickAction(owner));
	}
}
