// Stand-in for the ad SDK's card event (obfuscated name) handed to a card's host
package com.kwad.components.core.webview.tachikoma.handler;

public class p {
}
