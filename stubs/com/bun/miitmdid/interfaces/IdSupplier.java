// Stand-in for the device id (OAID) SDK: what the SDK hands back.
package com.bun.miitmdid.interfaces;

public interface IdSupplier {
    String getOAID();
}
