/*
 * Bills purchases through the Unicom SDK: the constructor keeps the context and initialises the
 * SDK, initPayPointList fills the inherited payPointList, and TryPay maps a payID to its pay code
 * and starts payment. The listener in Pay forwards each result, whether success, failure or
 * cancel, to PayUtil's static callbacks.
 */
package org.cocos2dx.cpp;

import android.content.Context;
import android.util.Log;

import com.unipay.sdk.Unipay;
import com.unipay.sdk.UnipayListener;

/**
 * Carrier backend for the Unicom billing SDK, chosen by PayUtil when the operator resolves to 中国联通.
 */
public class Cucc_Unipay_PayUtil extends PayUtil{

	public static String tag="Cucc_Unipay_PayUtil";

	/**
	 * Static, so the static Pay and every instance share the context set by the latest
	 * constructor.
	 */
	static Context context=null;

	Cucc_Unipay_PayUtil(Context context){
		Cucc_Unipay_PayUtil.context = context;
		Unipay.init(context);
	}

	@Override
	public void TryPay(int payID) {
		// In initPayPointList, payID n maps to n+1 written in three digits, so payID 4 gives
		// "005".
		String PayCode = payPointList.get(payID);
		Pay(PayCode, context);
		Log.i(tag, "TryPay-" + PayCode);
	}

	@Override
	public void initPayPointList() {

		// Keys are the payID values passed to PayUtil.buy, 0–12 as for the MM backend.
		payPointList.put(0,"001");
		payPointList.put(1,"002");
		payPointList.put(2,"003");
		payPointList.put(3,"004");
		payPointList.put(4,"005");
		payPointList.put(5,"006");
		payPointList.put(6,"007");
		payPointList.put(7,"008");
		payPointList.put(8,"009");
		payPointList.put(9,"010");
		payPointList.put(10,"011");
		payPointList.put(11,"012");
		payPointList.put(12,"013");
		Log.i(tag,payPointList.size()+"");

	}

	// 调用支付
	private static void Pay(String PayCode, Context context){
		Unipay.pay(context, PayCode, new UnipayListener() {

			@Override
			public void paySuccess(String payCode) {
				Log.i(tag, "计费点" + payCode + "支付成功");
				PayUtil.paySuccess();
			}

			@Override
			public void payFailed(String payCode, int errorInt) {
				Log.i(tag, "计费点" + payCode + "支付失败：错误代码：" + errorInt);
				PayUtil.payFail();
			}

			@Override
			public void payCancel(String payCode) {
				PayUtil.payCancel();
				Log.i(tag, "购买被取消");
			}
		});
	}
}
