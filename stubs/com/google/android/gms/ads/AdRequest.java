/* Stand-in for AdMob (the ad service is not here): a request for an ad. */
package com.google.android.gms.ads;

public class AdRequest {
	public static class Builder {
		public AdRequest build() {
			return new AdRequest();
		}
	}
}
