/*
 * Receives MM purchase SDK callbacks and turns them into game outcomes. Billing results are sorted
 * into success or failure and forwarded to the native PayUtil callbacks. Init results are posted
 * to the IAPHandler as message 10000, while query and unsubscribe results are only printed. The
 * four apply and download hooks do nothing.
 */
package org.cocos2dx.cpp;

import android.content.Context;
import android.os.Message;
import android.util.Log;

import java.util.HashMap;

import mm.purchasesdk.OnPurchaseListener;
import mm.purchasesdk.Purchase;

public class IAPListener implements OnPurchaseListener {
	
	private final String TAG = "IAPListener";
	private AppActivity context;
    private IAPHandler iapHandler;
    
    /**
     * The context must be an AppActivity, or the cast throws ClassCastException.
     */
    public IAPListener(Context context,IAPHandler iapHandler){
    	this.context = (AppActivity)context;
    	this.iapHandler = iapHandler;
    
    }
	@Override
	public void onAfterApply() {

	}

	@Override
	public void onAfterDownload() {

	}

	@Override
	public void onBeforeApply() {

	}

	@Override
	public void onBeforeDownload() {

	}

	@Override
	public void onBillingFinish(int code, HashMap orderInfo) {

        Log.d(TAG, "billing finish, status code = " + code);
        String result = "订购结果：订购成功";
        
        iapHandler.obtainMessage(10001);
		// 如果订购没有成功
		if (code != 102  && code != 104 && code != 1001 ){
			result = "订购结果：" + Purchase.getReason(code);
			PayUtil.payFail();
			
		}else {			

			// Each order field is appended only when it is present and not blank, so a missing
			// OrderId just leaves that part out. A null orderInfo leaves the bare success text but
			// still reports paySuccess.
			if(orderInfo != null){

				String leftday = (String) orderInfo.get("LeftDay");
				
				if (leftday != null && leftday.trim().length() != 0)
					result += ",剩余时间 ： " + leftday;
				
				String orderID = (String) orderInfo.get("OrderId");
				
				if (orderID != null && orderID.trim().length() != 0)
					result += ",OrderID ： " + orderID;
				
				String paycode = (String) orderInfo.get("Paycode");
				
				if (paycode != null && paycode.trim().length() != 0)
					result += ",Paycode:" + paycode;
				
				String tradeID = (String) orderInfo.get("TradeID");
				
				if (tradeID != null && tradeID.trim().length() != 0)
					result += ",tradeID:" + tradeID;
				
				String ordertype  = (String) orderInfo.get("OrderType");
				
				if (ordertype != null && ordertype.trim().length() != 0)
					result += ",ORDERTYPE:" + ordertype;
			}			

			PayUtil.paySuccess();
		}

        System.out.println(result);	
            
	}

	@Override
	public void onInitFinish(int code) {
		
        Log.d(TAG, "Init finish, status code = " + code);
        
		// The handler receives the readable init result as message.obj, with what set to 10000.
		Message message = iapHandler.obtainMessage(10000);
		String result = "初始化结果：" + Purchase.getReason(code);				
		message.obj = result;
		message.sendToTarget();	
		Log.i(TAG, result);
		
	}

	@Override
	public void onQueryFinish(int code, HashMap orderInfo) {
        Log.d(TAG, "license finish, status code = " + code);
        iapHandler.obtainMessage(10002);
		String result = "查询成功,该商品已购买";
		// Here 101 means the product was already bought. The result is only printed and no PayUtil
		// callback is made, so a query does not change game state.
		if (code != 101){
			result = "查询结果：" + Purchase.getReason(code);
		}else
		{
			if(orderInfo != null){
				String leftday = (String) orderInfo.get("LeftDay");
				
				if (leftday != null && leftday.trim().length() != 0)
					result += ",剩余时间 ： " + leftday;
				
				String orderID = (String) orderInfo.get("OrderId");
				
				if (orderID != null && orderID.trim().length() != 0)
					result += ",OrderID ： " + orderID;
				
				String paycode = (String) orderInfo.get("Paycode");
				
				if (paycode != null && paycode.trim().length() != 0)
					result += ",Paycode:" + paycode;
			}
		}
        System.out.println(result);
	}

	@Override
	public void onUnsubscribeFinish(int code) {
		// The unsubscribe result is only printed; no callback reaches the game.
		String result ="退订结果：" + Purchase.getReason(code);
		System.out.println(result);
	}

}
