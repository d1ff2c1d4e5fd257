// Stand-in for the security SDK's proxy of a bound id service (obfuscated name): made on the service's binder, it keeps none, so a query ends with no answer.
package ms.bz.bd.c.Pgl;

public class c1 {
    public static ms.bz.bd.c.Pgl.c1.A a;
    public c1(android.os.IBinder p0) {}
    public c1() {}
    public static class A {
        public void transact(int p0, android.os.Parcel p1, android.os.Parcel p2, int p3) {}
    }
}
