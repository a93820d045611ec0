package org.cocos2dx.cpp;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.telephony.TelephonyManager;

import cn.egame.terminal.paysdk.EgamePay;
import com.unipay.sdk.Unipay;
import mm.purchasesdk.Purchase;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTelephonyManager;

@RunWith(RobolectricTestRunner.class)
public abstract class SimTestBase {

	/** Puts a SIM in the phone, READ_PHONE_STATE granted as the install would. */
	static Application sim(String imsi, String networkName) {
		Application app = RuntimeEnvironment.getApplication();
		shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
		ShadowTelephonyManager phone = shadowOf(app.getSystemService(TelephonyManager.class));
		phone.setSubscriberId(imsi);
		phone.setNetworkOperatorName(networkName);
		return app;
	}

	/** Launches AppActivity as Android does, on a fresh game: PayUtil and the SDKs keep statics. */
	static AppActivity start(String imsi, String networkName) {
		sim(imsi, networkName);
		PayUtil.payUtil = null;
		PayUtil.isCanPay = true;
		ShadowPayUtil.received.clear();
		Purchase.outcome = EgamePay.outcome = Unipay.outcome = "unpaid";
		return Robolectric.buildActivity(AppActivity.class).setup().get();
	}
}
