/*
 * Holds a source string, set through StringHelper, and ratio and threshold doubles.
 */
package com.kwad.sdk.commercial.model;

import app.download.core.StringHelper;

public class ReportInfo {
    public String source = StringHelper.getString("");
    public double ratio;
    public double threshold;
}
