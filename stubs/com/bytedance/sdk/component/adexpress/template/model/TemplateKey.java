// Stand-in for the ad SDK's TemplateKey: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.adexpress.template.model;

public class TemplateKey {
}
