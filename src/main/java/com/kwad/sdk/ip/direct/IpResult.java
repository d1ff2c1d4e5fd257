/*
 * Holds one IP's probe outcome, success and average latency, together with its ping settings, and
 * orders results by latency so the fastest sorts first.
 */
package com.kwad.sdk.ip.direct;

import app.download.core.StringHelper;
import app.download.core.UiStringHelper;

public final class IpResult implements Comparable {

  public String ip;
  public int packetSize;
  public int pingCount;
  public boolean success;
  /**
   * -1 stays as the latency when no probe average is ever set.
   */
  public float latency = -1.0F;
  public int weight;
  public StringBuffer log;

  public IpResult(final String ip) {
    this.ip = ip;
    this.packetSize = 20;
    // probe opens this many connections for the IP.
    this.pingCount = 3;
    this.log = new StringBuffer();
  }

  private int compareLatency(final IpResult another) {
    // The float difference is truncated to an int, so results less than 1 ms apart compare equal;
    // for example, 12.7 against 12.2 gives 0.
    return (int) (latency - another.latency);
  }

  public final void setWeight(final int weight) {
    this.weight = weight;
  }

  public final String getIp() {
    return this.ip;
  }

  public final int getPingCount() {
    return this.pingCount;
  }

  public final int getWeight() {
    return this.weight;
  }

  public final boolean isSuccess() {
    return this.success;
  }

  public final void setSuccess(final boolean success) {
    this.success = success;
  }

  public final float getLatency() {
    return this.latency;
  }

  public final void setLatency(final float avg) {
    this.latency = avg;
  }

  @Override
  public final int compareTo(final Object another) {
    // Throws ClassCastException if given anything other than an IpResult.
    return this.compareLatency((IpResult) another);
  }

  @Override
  public final String toString() {
    final StringBuilder sb = new StringBuilder().append(StringHelper.getString(""));
    UiStringHelper.appendCharAndDecodedString(sb, ip, '\'', "");
    UiStringHelper.appendIntAndDecodedTail(sb, pingCount, "");
    UiStringHelper.appendIntAndDecodedTail(sb, packetSize, "");
    sb.append(latency).append(StringHelper.getString("")).append(StringHelper.getString("")).append(success).append('}');
    return sb.toString();
  }

}
