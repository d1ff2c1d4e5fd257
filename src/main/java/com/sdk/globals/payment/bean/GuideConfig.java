/*
 * Empty Serializable type for guide settings, held by PaymentConfig and ServerConfigInfo.
 */
package com.sdk.globals.payment.bean;

import java.io.Serializable;

public class GuideConfig implements Serializable {
}
