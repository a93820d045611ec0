/*
 * Stand-in for the China Mobile MM purchase SDK, which no registry serves: a plain billing stand-in
 * with only the members the project calls. It bills nobody: init always succeeds, and every order
 * answers unpaid unless a test's own call has set outcome to "paid".
 */
package mm.purchasesdk;

import android.content.Context;

import java.util.HashMap;

public class Purchase {
	static final int INIT_OK = 100;
	static final int BILLED = 102;
	static final int UNPAID = 401;

	/** Set only by a test's own call; anything but "paid" answers unpaid. */
	public static String outcome = "unpaid";

	private static Purchase instance;
	private int orders;

	public static Purchase getInstance() {
		if (instance == null) instance = new Purchase();
		return instance;
	}

	public void setAppInfo(String appId, String appKey, int mode) {
	}

	public void init(Context context, OnPurchaseListener listener) {
		listener.onInitFinish(INIT_OK);
	}

	public void order(Context context, String paycode, int count, String userData, boolean smsOrder,
			OnPurchaseListener listener) {
		if (!"paid".equals(outcome)) {
			listener.onBillingFinish(UNPAID, null);
			return;
		}
		HashMap<String, String> result = new HashMap<String, String>();
		result.put("OrderId", String.valueOf(++orders));
		result.put("Paycode", paycode);
		listener.onBillingFinish(BILLED, result);
	}

	public static String getReason(int code) {
		switch (code) {
		case INIT_OK:
			return "初始化成功";
		case BILLED:
			return "订购成功";
		case UNPAID:
			return "未付费";
		default:
			return "未知代码 " + code;
		}
	}
}
