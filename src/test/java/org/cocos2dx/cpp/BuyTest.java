/*
 * Drives purchases through PayUtil.buy on each carrier's SIM and checks the ordered outcomes the
 * game receives in ShadowPayUtil.received. Each test calls start first, which resets PayUtil's
 * statics and sets every stub SDK to unpaid, then flips a stub's static outcome between buy calls
 * to steer the next result.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import cn.egame.terminal.paysdk.EgamePay;
import com.unipay.sdk.Unipay;
import mm.purchasesdk.Purchase;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.HashMap;

import org.junit.Test;

public class BuyTest extends SimTestBase {

	@Test
	public void chinaMobileUnpaidFailsAndPaidSucceeds() {
		start("460001234567890", "CMCC");
		PayUtil.buy(3);
		Purchase.outcome = "paid";
		PayUtil.buy(3);
		// There is one entry per buy, in call order: the unpaid answer becomes payFail and the
		// paid one becomes paySuccess.
		assertEquals(Arrays.asList("payFail", "paySuccess"), ShadowPayUtil.received);
	}

	@Test
	public void mmQueryAndUnsubscribeResultsArePrintedOnly() throws Exception {
		AppActivity game = start("460001234567890", "CMCC");
		IAPListener listener = new IAPListener(game, new IAPHandler(game));
		HashMap<String, String> order = new HashMap<String, String>();
		order.put("Paycode", "30000900611401");
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// Standard output is captured as UTF-8 so the Chinese text compares exactly, and the
		// finally block restores the real stream even if a callback throws.
		System.setOut(new PrintStream(printed, true, "UTF-8"));
		try {
			listener.onQueryFinish(101, order);
			listener.onQueryFinish(401, order);
			listener.onUnsubscribeFinish(401);
		} finally {
			System.setOut(out);
		}
		// Code 101 is expected to print the order's Paycode and 401 the stub's unpaid reason, and
		// none of these reach the game.
		assertEquals("查询成功,该商品已购买,Paycode:30000900611401\n查询结果：未付费\n退订结果：未付费\n",
				printed.toString("UTF-8"));
		assertTrue(ShadowPayUtil.received.isEmpty());
	}

	@Test
	public void chinaTelecomHandsEachOutcomeToTheGame() {
		start("460031234567890", "");
		PayUtil.buy(2);
		EgamePay.outcome = "paid";
		PayUtil.buy(2);
		EgamePay.outcome = "cancel";
		PayUtil.buy(2);
		assertEquals(Arrays.asList("payFail", "paySuccess", "payCancel"), ShadowPayUtil.received);
	}

	@Test
	public void exitGameFromAnotherThreadEndsTheActivityOnTheUiThread() throws Exception {
		AppActivity game = start("460031234567890", "");
		// The call runs off the main thread, so the finish is only posted and nothing changes
		// until the main looper idles.
		Thread caller = new Thread(Ctcc_Egame_PayUtil::exitGame);
		caller.start();
		caller.join();
		assertFalse(game.isFinishing());
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(game.isFinishing());
	}

	@Test
	public void chinaUnicomHandsEachOutcomeToTheGame() {
		// A non-Chinese IMSI leaves the network name to decide the carrier.
		start("310260123456789", "CHN-UNICOM");
		PayUtil.buy(12);
		Unipay.outcome = "paid";
		PayUtil.buy(12);
		Unipay.outcome = "cancel";
		PayUtil.buy(12);
		assertEquals(Arrays.asList("payFail", "paySuccess", "payCancel"), ShadowPayUtil.received);
	}
}
