// Stand-in for the ad SDK's base of a named report channel; there is no report server here
package com.kwad.sdk.core.report;

import android.content.Context;

public class ReportBase {
    protected final Context context;
    protected final String name;
    protected final int type;
    protected final String tag;

    public ReportBase(Context context, String name, int type, String tag) {
        this.context = context;
        this.name = name;
        this.type = type;
        this.tag = tag;
    }
}
