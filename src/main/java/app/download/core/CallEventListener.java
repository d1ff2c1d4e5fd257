/*
 * OkHttp EventListener subclass that overrides nothing, so every event hook keeps OkHttp's empty
 * default.
 */
package app.download.core;

import okhttp3.EventListener;

public class CallEventListener extends EventListener {
}
