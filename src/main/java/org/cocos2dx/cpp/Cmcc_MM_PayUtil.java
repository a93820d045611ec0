/*
 * Starts China Mobile MM billing and turns a numeric pay id into an MM paycode order. The
 * constructor builds an IAPHandler and an IAPListener for the activity, then registers app info
 * and that listener on the shared Purchase singleton, and later orders go through the same
 * instance. The purchase outcome is not returned here; it arrives asynchronously in IAPListener.
 */
package org.cocos2dx.cpp;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import mm.purchasesdk.OnPurchaseListener;
import mm.purchasesdk.Purchase;

public class Cmcc_MM_PayUtil extends PayUtil{

    private static final String APPID = "YOUR_MM_APP_ID";
    private static final String APPKEY = "YOUR_MM_APP_KEY";
    private static IAPListener mListener;
    public static Purchase purchase;
    public static String tag="Cmcc_MM_PayUtil";
    
    Context context = null;
    Cmcc_MM_PayUtil(Context context){
    	
    	this.context = context;
    	
    	// The context must be an Activity here and, through IAPListener, an AppActivity; any other
    	// Context makes the cast throw ClassCastException.
    	IAPHandler iapHandler = new IAPHandler((Activity) context);
		mListener = new IAPListener(context, iapHandler);
		Log.i(tag, "构造调用");
    	
		
		purchase = Purchase.getInstance();
		// setAppInfo runs before init. A failure in either is only printed, and purchase stays
		// non-null, so TryPay still attempts orders.
		try {
			purchase.setAppInfo(APPID, APPKEY, 1);
			Log.i("purchase", "setAppInfo");
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			purchase.init(context, mListener);
			Log.i("purchase", "init");
		} catch (Exception e) {
			e.printStackTrace();
		}
    	
    
    
    }
    @Override
	public void TryPay(int payID) {
    	
    	String mPaycode = payPointList.get(payID);
    	if(purchase != null)
		{
			// A null value is only logged; the order call below still runs with it.
			if(context == null || mPaycode == null || mListener ==null )
			{
				Log.i("TryPay", "存在空值");
			}
			order(context, mListener, mPaycode, 1);
		}
		else {
			Log.i("purchase", "is null !");
		}
	
		Log.i(tag, "TryPay");
			
	}
	
    @Override
	public void initPayPointList() {
		
		// Ids 0 through 12 map to 13 paycodes, so the logged size is 13.
		payPointList.put(0,"30000900611401");
		payPointList.put(1,"30000900611402");
		payPointList.put(2,"30000900611403");
		payPointList.put(3,"30000900611404");
		payPointList.put(4,"30000900611405");
		payPointList.put(5,"30000900611406");
		payPointList.put(6,"30000900611407");
		payPointList.put(7,"30000900611408");
		payPointList.put(8,"30000900611409");
		payPointList.put(9,"30000900611410");
		payPointList.put(10,"30000900611411");
		payPointList.put(11,"30000900611412");
		payPointList.put(12,"30000900611413");
		Log.i(tag,payPointList.size()+"");
		
	}

    public void order(Context context, OnPurchaseListener listener,String mPaycode,int ProductNUM){
		
    	// Quantity comes from the caller; TryPay passes 1.
    	boolean smsOrder = false;
		try {
			purchase.order(context, mPaycode, ProductNUM, "helloworl", smsOrder, listener);			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
