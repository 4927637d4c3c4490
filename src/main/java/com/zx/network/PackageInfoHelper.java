/*
 * Looks up an installed package through the package manager of the app context held in
 * ConfigStore. It then reads that package's signing signatures from the same lookup.
 */
package com.zx.network;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

public class PackageInfoHelper {
    public static PackageInfo getPackageInfo(String packageName, int flags) throws PackageManager.NameNotFoundException {
        return DeviceInfo.getPackageManager(ConfigStore.appContext).getPackageInfo(packageName, flags);
    }

    @SuppressWarnings("deprecation")
    public static Signature[] getSignatures(String packageName) throws PackageManager.NameNotFoundException {
        // GET_SIGNATURES is deprecated, which is why the warning is suppressed. An unknown package
        // throws NameNotFoundException rather than returning null.
        return getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures;
    }
}
