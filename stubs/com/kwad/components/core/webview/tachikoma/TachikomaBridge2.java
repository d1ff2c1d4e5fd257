// Stand-in for the ad SDK's host of a script-rendered card: what the card's script may call; the script engine isn't here
package com.kwad.components.core.webview.tachikoma;

public class TachikomaBridge2 {
}
