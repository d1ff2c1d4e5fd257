// Stand-in for the mediation SDK's rank of an ad network on an ad slot: the network's tag, its price and its win counts.
package com.bytedance.msdk.core.tc;

public class u {
    public final String adnTag;
    public final double cpm;
    public final int slotWinner;
    public final int winnerResult;

    public u(String adnTag, double cpm, int slotWinner, int winnerResult) {
        this.adnTag = adnTag;
        this.cpm = cpm;
        this.slotWinner = slotWinner;
        this.winnerResult = winnerResult;
    }

    public String d() {
        return adnTag;
    }
}
