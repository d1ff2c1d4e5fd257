// Stand-in for the template widget's state handed to its lifecycle listeners.
package com.bytedance.adsdk.ugeno.node;

public class sy {
}
