// Stand-in for the app-update SDK: a hook the app hands it (the SDK calls none here).
package app.download.core;

public final class DialogHook {
}
