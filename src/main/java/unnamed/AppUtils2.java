/*
 * Groups static Android helpers that each catch their own exceptions and report failure through a
 * false or null result instead. The process-name lookup chains three sources: the platform call on
 * API 28+, then readFileContent, then getProcessNameViaReflection, each tried only when the
 * previous one gives nothing. excludeFromRecents relies on containsClassName to spare listed
 * activities. The remaining helpers query PackageManager for an installed package or for the app's
 * launcher activity.
 */
package unnamed;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.text.TextUtils;

import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.List;

public class AppUtils2 {

    /**
     * 带异常处理的启动activity的方法
     * 返回是否启动成功
     */
    public static boolean startActivitySafely(Context activity,Intent intent){
        // Stays false when startActivity throws, for example when no activity resolves the intent,
        // so callers can react without their own try block.
        boolean flag = false;
        try{
            activity.startActivity(intent);
            flag = true;
        }catch (Exception e){
            e.printStackTrace();
        }
        return flag;
    }

    /**
     * Excludes the app's first task from the recent tasks list, unless (on API 23+)
     * its base activity matches one of the given classes.
     */
    public static void excludeFromRecents(Context context, List<Class<?>> includeActivities){
        try {
            ActivityManager am = (ActivityManager) context.getSystemService(StringDecoder.decode(""));
            if (am != null) {
                // getAppTasks exists only from API 21, so older devices leave the task untouched.
                if (Build.VERSION.SDK_INT >= 21) {
                    // Each guard returns silently when there is no task or no task info to act on;
                    // index 0 is the task treated as the current one.
                    if (am.getAppTasks() == null) {
                        return;
                    }
                    if (am.getAppTasks().size() == 0) {
                        return;
                    }
                    if (am.getAppTasks().get(0).getTaskInfo() == null) {
                        return;
                    }
                    // Only API 23+ reads baseActivity here; on 21 and 22 the task is always
                    // excluded, whatever includeActivities holds.
                    if (Build.VERSION.SDK_INT >= 23) {
                        ComponentName componentName = am.getAppTasks().get(0).getTaskInfo().baseActivity;
                        StringDecoder.decode("");
                        String tag1 = StringDecoder.decode("") + componentName.getClassName();
                        //Checking within the included activities list
                        if (includeActivities != null) {
                            // Matches by substring, so an entry com.a.Main also spares
                            // com.a.MainActivity; see containsClassName.
                            if (containsClassName(componentName.getClassName(), includeActivities)){
                                StringDecoder.decode("");
                                StringDecoder.decode("");
                                return;
                            }
                        }
                    }
                    // Reached when no listed activity matched, or when the API level skipped the
                    // check.
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    // Exclude the current task from the recent tasks list
                    am.getAppTasks().get(0).setExcludeFromRecents(true);
                }
            }
        } catch (Exception e) {
            // Any exception is only logged, and the method returns normally.
            e.printStackTrace();
        }
    }

    public static boolean isPackageInstalled(Context mContext, String packName) {
        boolean isInstalled = false;
        // A null context or an empty name skips the lookup and yields false.
        if (mContext != null && !TextUtils.isEmpty(packName)) {
            PackageInfo packInfo = null;
            try {
                // Flags 0 asks for basic info only; a missing package throws
                // NameNotFoundException, which is caught below and leaves packInfo null.
                packInfo = mContext.getPackageManager().getPackageInfo(
                        packName, 0);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (packInfo != null) {
                isInstalled = true;
            }
        }
        return isInstalled;
    }



    /**
     * Process name: directly on API 28+, otherwise read from a file,
     * falling back to reflection when that yields nothing.
     */
    public static String getProcessName() {
        try {
            // Application.getProcessName is static from API 28 (P), so no context is needed.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                return Application.getProcessName();
            }
            String processName = readFileContent();
            if (!TextUtils.isEmpty(processName)) {
                return processName;
            }
            // Reflection is the last resort and yields null on any failure, so the caller can
            // still get null.
            return getProcessNameViaReflection();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }


    /**
     * Reads at most 256 bytes, stopping at the first zero byte or end of file.
     */
    public static String readFileContent() {
        FileInputStream fis = null;
        try {
            String filePath = StringDecoder.decode("");
            fis = new FileInputStream(filePath);
            byte[] buffer = new byte[256];
            int bytesRead;
            int offset = 0;

            // read() returns 0..255 or -1 at end, so the test against zero ends the loop on both a
            // zero byte and end of file.
            while ((bytesRead = fis.read()) > 0 && offset < 256) {
                buffer[offset++] = (byte) bytesRead;
            }

            // An empty file leaves offset at 0 and falls through to null, which makes
            // getProcessName try reflection.
            if (offset > 0) {
                String charset = StringDecoder.decode("");
                return new String(buffer, 0, offset, charset);
            }
        } catch (Throwable ignore) {
        } finally {
            // Closing runs on every path, including after a swallowed Throwable.
            try {
                if (fis != null) {
                    fis.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    public static String getProcessNameViaReflection() {
        String processName = null;
        try {
            // Passing false loads the class without running its static initializers; invoke(null)
            // below requires the method to be static.
            Class<?> clazz = Class.forName(StringDecoder.decode(""),
                    false, Application.class.getClassLoader());
            Method method = clazz.getDeclaredMethod(StringDecoder.decode(""));
            method.setAccessible(true);
            Object result = method.invoke(null);
            // A non-String result, including null, leaves processName null.
            if (result instanceof String) {
                processName = (String) result;
            }
        } catch (Throwable ignore) {
        }
        return processName;
    }


    public static boolean containsClassName(String className, List<Class<?>> classList) {
        for (Class<?> clazz : classList) {
            // contains already covers equals, so any entry whose full name appears anywhere in
            // className matches; for example, className com.a.MainActivity matches entry
            // com.a.Main. classList must be non-null.
            if (className.equals(clazz.getName()) || className.contains(clazz.getName())) {
                return true;
            }
        }
        return false;
    }
    public static String getLauncherActivityName(Context context) {
        String launcherActivityName = null;
        String packageName = context.getPackageName();

        PackageInfo packageInfo = null;
        try {
            // Looks up the app's own package; if it is not found, the method returns null below.
            packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        if (packageInfo == null) {
            return null;
        }

        // setPackage limits the query to this package, so only the app's own matching activities
        // resolve.
        Intent intent = new Intent(StringDecoder.decode(""), null);
        intent.addCategory(StringDecoder.decode(""));
        intent.setPackage(packageInfo.packageName);

        List<ResolveInfo> resolveInfoList = context.getPackageManager().queryIntentActivities(intent, 0);
        // Takes the first resolved activity; with several matches, the order from
        // queryIntentActivities decides which name is returned.
        ResolveInfo resolveInfo = resolveInfoList.iterator().next();

        if (resolveInfo != null) {
            launcherActivityName = resolveInfo.activityInfo.name;
        }

        return launcherActivityName;
    }


}
