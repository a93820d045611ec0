/*
 * Stand-in for the China Telecom Egame pay SDK, which no registry serves: a plain billing stand-in
 * with only the members the project calls. It bills nobody: every payment answers unpaid, with the
 * request's own params, unless a test's own call has set outcome to "paid" or "cancel".
 */
package cn.egame.terminal.paysdk;

import android.content.Context;

import java.util.Map;

public class EgamePay {
	static final int UNPAID = -1;

	/** Set only by a test's own call: "paid", "cancel"; anything else answers unpaid. */
	public static String outcome = "unpaid";

	public static void init(Context context) {
	}

	public static void pay(Context context, Map<String, String> payParams, EgamePayListener listener) {
		if ("paid".equals(outcome)) listener.paySuccess(payParams);
		else if ("cancel".equals(outcome)) listener.payCancel(payParams);
		else listener.payFailed(payParams, UNPAID);
	}
}
