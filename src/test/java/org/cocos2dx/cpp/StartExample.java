package org.cocos2dx.cpp;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/**
 * The start example: launches AppActivity on the SIM given (-Dimsi, -Dnetwork), buys -DpayID as the
 * game does, and prints what the player was shown and what the game received.
 */
public class StartExample extends SimTestBase {

	@Test
	public void run() {
		start(System.getProperty("imsi"), System.getProperty("network", ""));
		PayUtil.buy(Integer.getInteger("payID", 0));
		shadowOf(Looper.getMainLooper()).idle();
		System.out.println("carrier: " + PayUtil.getProvidersName() + ", backend: "
				+ (PayUtil.payUtil == null ? "none" : PayUtil.payUtil.getClass().getSimpleName()));
		System.out.println("player was shown: " + ShadowToast.getTextOfLatestToast());
		System.out.println("game received: " + ShadowPayUtil.received);
	}
}
