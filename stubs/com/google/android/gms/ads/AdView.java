// Stand-in for the ad SDK (com.google.android.gms.ads), which no registry here serves: the banner's
// place in the layout, where no ad is ever shown.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Extends View here, while the SDK's AdView is a ViewGroup; loadAd ignores its request, and there
 * is no setAdListener to report to.
 */
public class AdView extends View {

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void loadAd(AdRequest request) {
	}
}
