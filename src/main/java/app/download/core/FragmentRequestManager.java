/*
 * Singleton bookkeeping for pending lifecycle fragments. Entries are keyed by framework
 * FragmentManager, AndroidX FragmentManager, or string tag. Removals arrive as messages on a
 * main-looper Handler, so they run on the main thread in posting order. handleMessage maps what
 * codes 1 to 4 onto the four maps. The fragment tag is built from the ImmersionBar class name plus
 * a fixed suffix.
 */
package app.download.core;

import android.app.FragmentManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.gyf.immersionbar.ImmersionBar;
import com.gyf.immersionbar.SupportRequestBarManagerFragment;

import java.util.HashMap;
import java.util.Map;

public class FragmentRequestManager implements Handler.Callback {
    public final String fragmentTag;
    public final String hostTag;
    /**
     * Plain HashMaps with no locking; the removals below run on the main thread.
     */
    public final Map<FragmentManager, LifecycleFragment> fragmentRequestMap;
    public final Map<androidx.fragment.app.FragmentManager, SupportRequestBarManagerFragment> supportFragmentMap;
    public final Map<String, LifecycleFragment> tagRequestMap;
    public final Map<String, SupportRequestBarManagerFragment> tagSupportMap;
    public final Handler handler;

    // Drops the pending entry for the key carried by the message.
    @Override
    public boolean handleMessage(Message msg) {
        FragmentManager fm;
        String tag;
        // Codes 1 and 2 key by framework and AndroidX managers, and 3 and 4 by string; msg.obj
        // must have that type or the cast throws ClassCastException.
        switch(msg.what) {
            case 1:
                fm = (FragmentManager)msg.obj;
                this.fragmentRequestMap.remove(fm);
                return true;
            case 2:
                androidx.fragment.app.FragmentManager fm2 = (androidx.fragment.app.FragmentManager)msg.obj;
                this.supportFragmentMap.remove(fm2);
                return true;
            case 3:
                tag = (String)msg.obj;
                this.tagRequestMap.remove(tag);
                return true;
            case 4:
                tag = (String)msg.obj;
                this.tagSupportMap.remove(tag);
                return true;
            default:
                // Returning false lets the Handler fall back to its own handleMessage for any
                // other code.
                return false;
        }
    }

    public FragmentRequestManager(RequestConfig config) {
        this.fragmentTag = ImmersionBar.class.getName() + StringHelper.getString("");
        this.hostTag = StringHelper.getString("");
        this.fragmentRequestMap = new HashMap();
        this.supportFragmentMap = new HashMap();
        this.tagRequestMap = new HashMap();
        this.tagSupportMap = new HashMap();
        // Passing this as the Callback routes every message posted to this handler into
        // handleMessage above.
        this.handler = new Handler(Looper.getMainLooper(), this);
    }

    public static class Holder {
        /**
         * Built with a null RequestConfig, which the constructor never reads.
         */
        public static final FragmentRequestManager instance = new FragmentRequestManager((RequestConfig)null);
    }
}
