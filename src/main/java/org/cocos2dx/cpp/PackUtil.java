/*
 * Reads the app's own installed version from PackageManager once, at construction, and compares it
 * against a candidate version code.
 */
package org.cocos2dx.cpp;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class PackUtil {
    private Context context;

    private PackageManager manager;
    private PackageInfo info;

    public void init() {
        manager = context.getPackageManager();
        try {
            // If the package is not found, info stays null, and getVersionCode and getVersionName
            // then throw NullPointerException.
            info = manager.getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES);
        } catch (PackageManager.NameNotFoundException nameNotFound) {
            nameNotFound.printStackTrace();
        }
    }

    public PackUtil(Context context) {
        this.context = context;
        this.init();
    }

    public int getVersionCode() {
        return info.versionCode;
    }

    public String getVersionName() {
        return info.versionName;
    }

    public boolean isUpdateVersion(int newVersionCode) {
        // The comparison is strictly greater: with 5 installed, 6 gives true and 5 gives false.
        if (newVersionCode > getVersionCode()) {
            return true;
        }
        return false;
    }
}
