/*
 * Picks one carrier billing backend per process and routes purchases to it. Constructing PayUtil
 * with a Context detects the carrier, creates the matching subclass into the static payUtil, fills
 * that subclass's pay point map, and stores itself in mthis. The static buy then goes through
 * mthis to payUtil.TryPay, and results come back through the three native methods. So buy must not
 * run before that constructor.
 */
package org.cocos2dx.cpp;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.util.Log;

import java.util.HashMap;

/**
 * 支付基类分发
 * */
public class PayUtil {
	public static String tag="PayUtil";
	public static Context context = null;
	public static PayUtil mthis = null;
	public static PayUtil payUtil=null;
	private static String ProvidersName = "";
	static boolean isCanPay = true;
	/**
	 * Each instance has its own map; initPayPointList fills the map in payUtil, which is the one
	 * its TryPay reads.
	 */
	HashMap<Integer, String> payPointList = new HashMap<Integer, String>();
	/**
	 * Subclass constructors use this one implicitly, so creating a backend does not rerun carrier
	 * detection.
	 */
	PayUtil(){
		
	}
	PayUtil(Context context){
		PayUtil.context = context;
		mthis = this;
		
		ProvidersName = PayUtil.getProvidersName();		
	
		// Only the first construction chooses a backend; later ones update context and mthis but
		// keep payUtil. An unrecognized carrier leaves payUtil null and sets isCanPay to false.
		if(payUtil==null){
			if(ProvidersName.equals("中国移动")){	
				payUtil = new Cmcc_MM_PayUtil(context);
			}else if(ProvidersName.equals("中国联通")){
				payUtil = new Cucc_Unipay_PayUtil(context);
	    	}else if(ProvidersName.equals("中国电信")){
	    		payUtil = new Ctcc_Egame_PayUtil(context);
	    	}else
	    		isCanPay= false;
			
			
			
			if(payUtil!=null)this.initPayPointList();
			
			Log.i(tag,"-PayUtil mode"+ProvidersName);
		}
	}
	
    public static void buy(int payID) {
        // When no backend was chosen, the request fails at once through the native payFail.
        if(isCanPay) mthis.TryPay(payID);
        else payFail();
    }
	public void TryPay(int payID) {
		Log.i(tag, payID+"-TryPay");
		payUtil.TryPay(payID);
	}
	public void initPayPointList() {
		Log.i(tag, "-initPayPointList");
		payUtil.initPayPointList();
	}
    public static native void payFail();
    public static native void paySuccess();
    public static native void payCancel();
    
    
	public static String getProvidersName() {  
        String ProvidersName = "";  
        // Needs the static context that the constructor sets first.
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);  
        if(telephonyManager == null){
        	ProvidersName =  "unknow";
        }
        else
        {
        // 返回唯一的用户ID;就是这张卡的编号神马的  
        String IMSI = telephonyManager.getSubscriberId();  
        // IMSI号前面3位460是国家，紧接着后面2位00 02 07是中国移动，01是中国联通，03是中国电信。  
        ProvidersName = telephonyManager.getNetworkOperatorName();  
        
        Log.i("telephonyManager.getNetworkOperatorName()", ProvidersName);  
        
        // The operator name gives a first guess, then a known IMSI prefix overrides it. For
        // example, the name "CHN-UNICOM" with an IMSI starting 46003 ends as 中国电信, and a null IMSI
        // gives "unknow" whatever the name.
        if(ProvidersName.equals("CHN-UNICOM"))  
        	ProvidersName = "中国联通";
        
        if(ProvidersName.indexOf("中国电信")!=-1)
        	ProvidersName = "中国电信";
        
        if(IMSI==null) ProvidersName = "unknow";  
        else {
        if (IMSI.startsWith("46000") || IMSI.startsWith("46002") || IMSI.startsWith("46007")) {  
            ProvidersName = "中国移动";  
        } else if (IMSI.startsWith("46001")) {  
            ProvidersName = "中国联通";  
        } else if (IMSI.startsWith("46003")) {  
            ProvidersName = "中国电信";  
        }  
        
        Log.i(tag+"IMSI", IMSI);  
        Log.i(tag,ProvidersName);
        }
        }
        
        return ProvidersName;  
  }  
}
