// Stand-in for the commercial logger's sub-business type of an event
package com.kwai.adclient.kscommerciallogger.model;

public enum SubBusinessType {
    OTHER
}
