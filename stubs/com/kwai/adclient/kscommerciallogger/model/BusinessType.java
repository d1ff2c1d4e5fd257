// Stand-in for the commercial logger's business type of an event
package com.kwai.adclient.kscommerciallogger.model;

public enum BusinessType {
    OTHER
}
