/*
 * Stateless click listener that asks UserSession to require a login on every click.
 */
package app.download.core

import android.view.View

object LoginRootClickListener : View.OnClickListener {
    override fun onClick(view: View?) {
        UserSession.requireLogin()
    }
}
