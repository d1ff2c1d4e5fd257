// Stand-in for the conversion SDK's id kinds: only the default kind is ever named.
package com.bytedance.ads.convert.flat.report;

public enum IdType {
    DEFAULT
}
