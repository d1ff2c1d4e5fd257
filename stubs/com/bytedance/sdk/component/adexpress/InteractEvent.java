// Stand-in for the ad SDK's interaction event of a rendered template: the base of the events a template reports.
package com.bytedance.sdk.component.adexpress;

public class InteractEvent {
}
