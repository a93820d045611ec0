/*
 * Stand-in for the China Unicom billing SDK, which no registry serves: a plain billing stand-in with
 * only the members that Cucc_Unipay_PayUtil calls. It bills nobody: every payment answers unpaid
 * unless a test's own call has set outcome to "paid" or "cancel".
 */
package com.unipay.sdk;

import android.content.Context;

public class Unipay {
	static final int UNPAID = -1;

	/** Set only by a test's own call: "paid", "cancel"; anything else answers unpaid. */
	public static String outcome = "unpaid";

	public static void init(Context context) {
	}

	public static void pay(Context context, String payCode, UnipayListener listener) {
		if ("paid".equals(outcome)) listener.paySuccess(payCode);
		else if ("cancel".equals(outcome)) listener.payCancel(payCode);
		else listener.payFailed(payCode, UNPAID);
	}
}
