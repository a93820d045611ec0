/*
 * Stand-in for the China Unicom billing SDK, which no registry serves: the result callbacks.
 * See Unipay.
 */
package com.unipay.sdk;

public interface UnipayListener {
	void paySuccess(String payCode);

	void payFailed(String payCode, int errorInt);

	void payCancel(String payCode);
}
