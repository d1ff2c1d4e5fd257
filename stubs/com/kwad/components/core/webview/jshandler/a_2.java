// Stand-in for the ad SDK's page-method handler (obfuscated names): a_3 is a method call of the card's script, by name
package com.kwad.components.core.webview.jshandler;

public class a_2 {
    public static class a_3 {
        public String Zn;
    }
}
