// Stand-in for the vendor (Qiku) id manager: not supported on this device, so it gives no id.
package repeackage.com.qiku.id;

public class QikuIdmanager {
    public boolean isSupported() {
        return false;
    }

    public String getOAID() {
        return null;
    }
}
