// Stand-in for the ad-download library's callback interface of the app-store download service (renamed): a binder interface.
package app.download.core;

import android.os.IInterface;

public interface ServiceInterface extends IInterface {
}
