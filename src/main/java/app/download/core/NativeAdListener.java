package app.download.core;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsNativeAd;

import java.util.List;

/**
 * Listener for Kuaishou native ads: successful load and error.
 */
public class NativeAdListener implements KsLoadManager.NativeAdListener {

	public final CpmLoader owner;

	public NativeAdListener(CpmLoader owner) {
		this.owner = owner;
	}

	@Override
	public void onError(int code, String message) {
		owner.callback.notifyAdFailed(code, message);
	}

	/**
	 * Native ad loaded successfully; wrap first valid ad and notify.
	 */
	@Override
	public void onNativeAdLoad(@Nullable List<KsNativeAd> list) {
		if (list == null || list.isEmpty()) {
			owner.callback.notifyAdFailed(80001, StringHelper.getString(""));
			return;
		}
		for (KsNativeAd nativeAd : list) {
			if (nativeAd != null) {
				owner.callback.notifyAdSuccess(owner.new CpmAdWrapper(nativeAd, owner.slot, owner.adapter), owner.adapter);
				break;
			}
		}
	}
}
