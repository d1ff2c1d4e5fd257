/*
 * Login gate in a Kotlin-style companion: ensureLoggedIn checks UserSession for user info and, if
 * it is absent, shows a notice and asks for login; saveAccount passes its string to
 * UserSession.openLink only after that check passes.
 */
package app.download.core;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;

public final class AccountManager {

    @NotNull
    public static final Companion companion = new Companion(null);

    public static final class Companion {
        public Companion(DefaultConstructorMarker constructorMarker) {
        }

        /**
         * Returns false after prompting when no user info is present, so callers can stop early.
         */
        public final boolean ensureLoggedIn() {
            if (UserSession.getUserInfo() == null) {
                ToastHelper.showNotice(StringHelper.getString(""));
                UserSession.requireLogin();
                return false;
            }
            return true;
        }

        public final boolean saveAccount(@NotNull String voiceValue) {
            KotlinChecks.checkNotNullParameter(voiceValue, StringHelper.getString(""));
            if (!ensureLoggedIn()) {
                return false;
            }
            UserSession.openLink(voiceValue);
            return true;
        }
    }
}
