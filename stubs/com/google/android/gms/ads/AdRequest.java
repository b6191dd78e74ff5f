// Stand-in for the ad SDK (com.google.android.gms.ads), which no registry here serves: a request
// carries nothing, since there is no ad network to send it to.
package com.google.android.gms.ads;

public class AdRequest {

	/**
	 * Offers only build(), unlike the SDK's builder, which also has methods such as addKeyword.
	 */
	public static class Builder {
		public AdRequest build() {
			return new AdRequest();
		}
	}
}
