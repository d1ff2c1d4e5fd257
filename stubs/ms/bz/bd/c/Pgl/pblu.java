// Stand-in for the security SDK's start config: what the app hands the SDK when it starts it (no security service runs here).
package ms.bz.bd.c.Pgl;

public class pblu {
}
