// Stand-in for the ad SDK's FieldName: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.flow.inject;

public class FieldName {
}
