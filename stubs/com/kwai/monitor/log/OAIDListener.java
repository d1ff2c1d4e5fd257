// Stand-in for the Kuaishou monitor SDK's OAID listener: told the device's OAID once it is known.
package com.kwai.monitor.log;

public interface OAIDListener {
    void OnOAIDValid(String oaid);
}
