/* Stand-in for Google Play billing (the store is not here): every purchase answers unpaid, as the buyer
   cancelling it would; only a test, by setting answer, may make it answer otherwise. */
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

public class BillingClient {
	public static final int OK = 0;
	public static final int USER_CANCELED = 1;

	public static int answer = USER_CANCELED;

	public interface PurchasesUpdatedListener {
		void onPurchasesUpdated(int responseCode, String productId);
	}

	private PurchasesUpdatedListener mListener;

	public BillingClient(Context context, PurchasesUpdatedListener listener) {
		mListener = listener;
	}

	public void launchBillingFlow(Activity activity, String productId) {
		if (mListener != null) mListener.onPurchasesUpdated(answer, productId);
	}

	public void endConnection() {
		mListener = null;
	}
}
