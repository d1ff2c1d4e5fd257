// Stand-in for the ad SDK's template meta of an ad (obfuscated name): business, category, template id and version, js version, sign token.
package com.bytedance.sdk.component.adexpress.template.model;

public class c {
    public String an;
    public String d;
    public String b;
    public String hc;
    public String c;
    public String u;
}
