/*
 * Drives China Telecom Egame billing. The constructor initializes EgamePay and stores the context
 * in a static field. TryPay turns a numeric pay id into a tool alias and starts a payment, and the
 * listener inside Pay forwards success, failure or cancel to the native PayUtil callbacks.
 * moreGame and exitGame reuse the same static context, so the constructor must have run first with
 * an Activity.
 */
package org.cocos2dx.cpp;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import cn.egame.terminal.paysdk.EgamePay;
import cn.egame.terminal.paysdk.EgamePayListener;
import cn.play.dserv.CheckTool;

import java.util.HashMap;
import java.util.Map;

public class Ctcc_Egame_PayUtil extends PayUtil{

	public static String tag="Ctcc_Egame_PayUtil";

	/**
	 * Static, so moreGame and exitGame use the context of the most recently constructed instance.
	 */
	static Context context=null;
	
	Ctcc_Egame_PayUtil(Context context){
		Ctcc_Egame_PayUtil.context = context;
		EgamePay.init(context);
		
	}
	
	@Override
	public void TryPay(int payID) {
		// Id 2, for example, gives "TOOL15". An id with no entry yields null, and that null is
		// still sent as the alias.
		String PayCode = payPointList.get(payID);
		HashMap<String, String> payParams = new HashMap<String, String>();
        payParams.put("toolsAlias", PayCode);
        payParams.put("toolsDesc", "");
        Pay(payParams, context);
        Log.i(tag, "TryPay-" + PayCode);
		
	}

	@Override
	public void initPayPointList() {
		
		// There are 12 entries, and ids 10 and 11 share "TOOL11", so both ids buy the same tool.
		payPointList.put(0,"TOOL1");
		payPointList.put(1,"TOOL2");
		payPointList.put(2,"TOOL15");
		payPointList.put(3,"TOOL4");
		payPointList.put(4,"TOOL13");
		payPointList.put(5,"TOOL6");
		payPointList.put(6,"TOOL12");
		payPointList.put(7,"TOOL8");
		payPointList.put(8,"TOOL9");
		payPointList.put(9,"TOOL14");
		payPointList.put(10,"TOOL11");
		payPointList.put(11,"TOOL11");
		Log.i(tag,payPointList.size()+"");
		
	}
	
    /**
     * The CheckTool call is posted with runOnUiThread, so the activity's UI thread runs it
     * whichever thread calls this method.
     */
    public static void moreGame() {
        ((Activity) context).runOnUiThread(new Runnable() {

            @Override
            public void run() {
                CheckTool.more((Activity) context);
            }

        });
    }
    public static void exitGame() {
        ((Activity) context).runOnUiThread(new Runnable() {
            public void run() {
                //调用计费退出对话框
                CheckTool.exit((Activity) context);
            }
        });
    }
	// 调用支付
    private static void Pay(HashMap<String, String> payParams, final Context context){
    	// Each call registers a fresh listener, so every payment reports its own outcome exactly
    	// through one of the three native callbacks.
    	Log.i(tag, "支付SDK测试");
        // 执行支付
        EgamePay.pay(context, payParams, new EgamePayListener() {
        	
            // 支付成功,回调
            @Override
            public void paySuccess(Map<String, String> params) {
                Log.i(tag, "道具" + params.get("toolsDesc") + "支付成功");
                PayUtil.paySuccess();
            }
            // 支付失败,回调
            @Override
            public void payFailed(Map<String, String> params, int errorInt) {
            	Log.i(tag, "道具" + params.get("toolsDesc") + "支付失败：错误代码：" + errorInt);
            	PayUtil.payFail();
            }
            // 支付取消,回调
            @Override
            public void payCancel(Map<String, String> params) {
            	PayUtil.payCancel();
            	Log.i(tag, "购买被取消");
            }
        });
    }
    
}
