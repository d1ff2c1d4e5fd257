package app.download.core

import android.view.View

// The me page's account row while nobody is signed in: opens the login page
object LoginRootClickListener : View.OnClickListener {
    override fun onClick(view: View?) {
        UserSession.requireLogin()
    }
}
