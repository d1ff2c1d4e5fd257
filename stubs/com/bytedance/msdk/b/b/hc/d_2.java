// Stand-in for the mediation SDK's handler of one ad network's load in a waterfall: it is handed the load's request, the network's slot and the load that runs it.
package com.bytedance.msdk.b.b.hc;

public interface d_2 {
    void d(d request);

    // A network's load request: its slot and the load it belongs to.
    class d {
        public final com.bytedance.msdk.b.an.hc.hc adnSlot;
        public final com.bytedance.msdk.b.an.d.hc load;

        public d(com.bytedance.msdk.b.an.hc.hc adnSlot, com.bytedance.msdk.b.an.d.hc load) {
            this.adnSlot = adnSlot;
            this.load = load;
        }

        public com.bytedance.msdk.b.an.hc.hc d() {
            return adnSlot;
        }

        public com.bytedance.msdk.b.an.d.hc hc() {
            return load;
        }
    }
}
