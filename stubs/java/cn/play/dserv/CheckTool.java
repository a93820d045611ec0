/*
 * Stand-in for the China Telecom SDK's more-games page and exit dialog, which no registry serves:
 * more only logs that the page was asked for; exit ends the activity it is given.
 */
package cn.play.dserv;

import android.app.Activity;
import android.util.Log;

public class CheckTool {
	public static void more(Activity activity) {
		Log.i("CheckTool", "more games page asked for by " + activity.getLocalClassName());
	}

	public static void exit(Activity activity) {
		activity.finish();
	}
}
