// Stand-in for the SDK's recycler list layout manager (obfuscated name): items in a vertical line.
package com.bytedance.sdk.component.widget.recycler;

import android.content.Context;

public class u extends RecyclerView.tt {
    public u(Context context) {
        super(context);
    }
}
