// Stand-in for the ad SDK (com.google.android.gms.ads), which no registry here serves. There is no
// ad network, so no ad ever loads: each request fails, reported through the main looper to the
// listener set by then.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
	static final int ERROR_CODE_NO_FILL = 3;
	private AdListener listener;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	/**
	 * Ignores the request and reports failure on every call, whereas the SDK calls onAdLoaded when
	 * an ad is filled.
	 */
	public void loadAd(AdRequest request) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (listener != null) {
					listener.onAdFailedToLoad(ERROR_CODE_NO_FILL);
				}
			}
		});
	}

	/**
	 * Always false here, unlike the SDK, where it turns true once a load succeeds.
	 */
	public boolean isLoaded() {
		return false;
	}

	/**
	 * Does nothing here; the SDK's show displays a loaded ad.
	 */
	public void show() {
	}
}
