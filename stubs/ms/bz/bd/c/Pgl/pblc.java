// Stand-in for the security SDK's APK signing block helper types: a value pair and its format error.
package ms.bz.bd.c.Pgl;

public class pblc {
    public static class pgla<A, B> {
        public final A a;
        public final B b;

        public pgla(A a, B b) {
            this.a = a;
            this.b = b;
        }
    }

    public static class pblb extends Exception {
        public pblb(String message) {
            super(message);
        }
    }
}
