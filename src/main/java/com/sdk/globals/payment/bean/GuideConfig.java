package com.sdk.globals.payment.bean;

import java.io.Serializable;

/**
 * Purchase guide settings from the server configuration
 */
public class GuideConfig implements Serializable {
}
