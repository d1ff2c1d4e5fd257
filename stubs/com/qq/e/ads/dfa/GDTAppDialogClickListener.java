// Stand-in for the GDT ad SDK's open-or-install dialog listener.
package com.qq.e.ads.dfa;

public interface GDTAppDialogClickListener {
    void onButtonClick(int button);
}
