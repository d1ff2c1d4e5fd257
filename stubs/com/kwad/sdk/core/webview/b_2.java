// Stand-in for the ad SDK's script bridge of a card (obfuscated name) handed to a card's host
package com.kwad.sdk.core.webview;

public class b_2 {
}
