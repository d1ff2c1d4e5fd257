// Stand-in for the mediation SDK's map of extra values for a report: a plain map.
package com.bytedance.msdk.utils;

import java.util.HashMap;

public class ParamMap extends HashMap<String, Object> {
}
