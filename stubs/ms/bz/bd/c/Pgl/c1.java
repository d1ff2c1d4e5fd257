// Stand-in for the security SDK's c1: called members only, plain values (no ad, no fill).
package ms.bz.bd.c.Pgl;

public class c1 {
    public static ms.bz.bd.c.Pgl.c1.A a;
    public c1(android.os.IBinder p0) {}
    public c1() {}
    public static class A {
        public void add(java.lang.String p0) {}
        public boolean contains(java.lang.String p0) { return false; }
        public void transact(int p0, android.os.Parcel p1, android.os.Parcel p2, int p3) {}
    }
}
