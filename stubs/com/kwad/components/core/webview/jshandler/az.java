// Stand-in for the ad SDK's page handler (obfuscated name) handed to a card's host
package com.kwad.components.core.webview.jshandler;

public class az {
}
