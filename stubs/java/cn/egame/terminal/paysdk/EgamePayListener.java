/*
 * Stand-in for the China Telecom Egame pay SDK, which no registry serves: the result callbacks.
 * See EgamePay.
 */
package cn.egame.terminal.paysdk;

import java.util.Map;

public interface EgamePayListener {
	void paySuccess(Map<String, String> params);

	void payFailed(Map<String, String> params, int errorInt);

	void payCancel(Map<String, String> params);
}
