/*
 * Checks that each billing answer reaches the engine as a purchase state with the request's 7:
 * cancel gives 0, OK gives 1, and 6 gives -1.
 */
package com.talrilin.puppyflowgoogle;

import static org.junit.Assert.assertEquals;

import com.android.billingclient.api.BillingClient;
import com.talrilin.puppyflowgoogle.network.GpTouchNetwork;

import org.junit.Test;

public class PurchaseTest extends Engine {

	static void buy() throws Exception {
		call("GpTouchRequestPurchase", 7, "gold_100", "골드".getBytes("KSC5601"));
	}

	@Test
	public void unpaidPaidAndFailedPurchasesReachTheEngine() throws Exception {
		launch();
		mark();
		buy();
		assertEquals("gold_100", GpTouchNetwork.pItemPaycode);
		try {
			BillingClient.answer = BillingClient.OK;
			buy();
			BillingClient.answer = 6;
			buy();
		} finally {
			// answer is static, so the cancel default is put back even if a purchase throws.
			BillingClient.answer = BillingClient.USER_CANCELED;
		}
		assertEquals("nativePurchaseState 0 7\nnativePurchaseState 1 7\nnativePurchaseState -1 7\n", engine());
	}
}
