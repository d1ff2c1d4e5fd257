// Stand-in for the commercial logger's log type
package com.kwai.adclient.kscommerciallogger.model;

public enum CommercialLogType {
    DEFAULT
}
