// Stand-in for the mediation SDK's type of an event that it hands to an ad network loader.
package com.bytedance.msdk.api.common;

public class k {
}
