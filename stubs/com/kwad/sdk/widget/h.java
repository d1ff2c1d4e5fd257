// Stand-in for the ad SDK's tap detector of a view (obfuscated name): hands clicks and long presses to its listener
package com.kwad.sdk.widget;

import android.view.View;

public class h {
    public h(View view, final d listener) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.a(v);
            }
        });
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                listener.b(v);
                return true;
            }
        });
    }
}
