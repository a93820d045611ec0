/*
 * Stand-in for the game's native half: PayUtil's three native methods have no library here. This
 * Robolectric shadow, registered in robolectric.properties, replaces only them and keeps what the
 * game received, in order; all other PayUtil code runs for real.
 */
package org.cocos2dx.cpp;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(PayUtil.class)
public class ShadowPayUtil {
	public static final List<String> received = new ArrayList<String>();

	@Implementation
	protected static void paySuccess() {
		received.add("paySuccess");
	}

	@Implementation
	protected static void payFail() {
		received.add("payFail");
	}

	@Implementation
	protected static void payCancel() {
		received.add("payCancel");
	}
}
