// Stand-in for the ad SDK's log plug-in's log sink: the downloaded plug-in implements it
package com.kwad.components.offline.api.obiwan;

public interface IObiwanLogcat {
    void d(String tag, String message);

    void i(String tag, String message);

    void w(String tag, String message);

    void e(String tag, String message);
}
