/*
 * Checks which backend AppActivity builds for a SIM, how PayUtil maps IMSI and network name to a
 * carrier, and that PackUtil reports the manifest version.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.Looper;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class StartTest extends SimTestBase {

	@Test
	public void chinaMobileSimBuildsMmBackendAndShowsInitResult() {
		start("460001234567890", "CMCC");
		assertTrue(PayUtil.payUtil instanceof Cmcc_MM_PayUtil);
		assertEquals(13, PayUtil.payUtil.payPointList.size());
		// IAPHandler shows toasts through the main looper, so the init toast only appears after
		// idling it.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("初始化结果：初始化成功", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void noKnownCarrierFailsAtOnce() {
		// Neither this IMSI nor this name matches a carrier, so there is no backend and buy is
		// expected to report payFail at once.
		start("310260123456789", "T-Mobile");
		assertNull(PayUtil.payUtil);
		PayUtil.buy(0);
		assertEquals(Arrays.asList("payFail"), ShadowPayUtil.received);
	}

	@Test
	public void carrierRules() {
		// Each later sim call reconfigures the same application's shadowed TelephonyManager, so
		// this context sees every change.
		PayUtil.context = sim("460001234567890", "");
		assertEquals("中国移动", PayUtil.getProvidersName());
		sim("460021234567890", "");
		assertEquals("中国移动", PayUtil.getProvidersName());
		sim("460071234567890", "");
		assertEquals("中国移动", PayUtil.getProvidersName());
		sim("460011234567890", "");
		assertEquals("中国联通", PayUtil.getProvidersName());
		// The IMSI prefix wins over the name: 46003 gives Telecom even though the name says
		// Unicom.
		sim("460031234567890", "CHN-UNICOM");
		assertEquals("中国电信", PayUtil.getProvidersName());
		sim("310260123456789", "CHN-UNICOM");
		assertEquals("中国联通", PayUtil.getProvidersName());
		sim("310260123456789", "中国电信 4G");
		assertEquals("中国电信", PayUtil.getProvidersName());
		// A null IMSI gives unknow even with a Unicom name, and so does a context whose telephony
		// service is null.
		sim(null, "CHN-UNICOM");
		assertEquals("unknow", PayUtil.getProvidersName());
		PayUtil.context = new ContextWrapper(PayUtil.context) {
			@Override
			public Object getSystemService(String name) {
				return Context.TELEPHONY_SERVICE.equals(name) ? null : super.getSystemService(name);
			}
		};
		assertEquals("unknow", PayUtil.getProvidersName());
	}

	@Test
	public void packUtilReadsTheManifestVersion() {
		PackUtil pack = new PackUtil(RuntimeEnvironment.getApplication());
		assertEquals(1, pack.getVersionCode());
		assertEquals("1.0", pack.getVersionName());
		// Only a code above the manifest's 1 counts as an update.
		assertTrue(pack.isUpdateVersion(2));
		assertFalse(pack.isUpdateVersion(1));
		assertFalse(pack.isUpdateVersion(0));
	}
}
