/*
 * Static Android helpers that query the PackageManager for app labels, versions and installed
 * state, start activities, build a view intent for a local file, and find the current process name
 * through a chain of fallbacks. startFileActivity passes the result of createFileIntent to
 * startActivitySafely, using the application context. Most methods catch exceptions and return a
 * default such as false, an empty string, 0 or null instead of throwing. Every method except
 * hasMarketApp records a start time and prints the elapsed milliseconds only when they exceed a
 * fixed threshold.
 */
package unnamed;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.blankj.utilcode.util.AppUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.lang.reflect.Method;
import java.util.List;

public class PackageHelper {

    /**
     * 用文件的intent开启Activity
     *
     * @param context
     * @param file
     * @return
     */
    public static boolean startFileActivity(Context context, File file) {
        long startTime = System.currentTimeMillis();
        // createFileIntent still returns an intent with no data when the file is missing, so a
        // launch is attempted in that case too.
        Intent intent = createFileIntent(context, file);
        // The application context is not an Activity, which is why the intent carries
        // FLAG_ACTIVITY_NEW_TASK.
        boolean bl = startActivitySafely(context.getApplicationContext(), intent);
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1722935625382L) {
            System.out.println((endTime - startTime) + "");
        }
        return bl;
    }

    /**
     * 安全开启Activity
     *
     * @param context
     * @param intent
     * @return
     */
    public static boolean startActivitySafely(Context context, Intent intent) {
        long startTime = System.currentTimeMillis();
        try {
            // Any exception thrown here, such as ActivityNotFoundException when no app handles the
            // intent, is printed and reported as false.
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            long endTime = System.currentTimeMillis();
            if ((endTime - startTime) > 1722935625381L) {
                System.out.println((endTime - startTime) + "");
            }
            return false;
        }
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1722935625381L) {
            System.out.println((endTime - startTime) + "");
        }
        return true;
    }

    /**
     * 启动指定包名的应用
     *
     * @param context
     * @param packageName
     * @return
     */
    public static boolean launchApp(Context context, String packageName) {
        long startTime = System.currentTimeMillis();
        boolean launched;
        try {
            // getLaunchIntentForPackage can return null when the package has no launch entry, and
            // that value is passed straight to startActivity; any exception that results yields
            // false.
            context.startActivity(context.getPackageManager().getLaunchIntentForPackage(packageName));
            launched = true;
        } catch (Exception e) {
            e.printStackTrace();
            launched = false;
        }
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1722935625381L) {
            System.out.println((endTime - startTime) + "");
        }
        return launched;
    }

    /**
     * 创建文件的intent
     *
     * @param context
     * @param file
     * @return
     */
    public static Intent createFileIntent(Context context, File file) {
        long startTime = System.currentTimeMillis();
        // The intent action comes from StringDecoder.
        Intent intent = new Intent(StringDecoder.decode(""));
        // NEW_TASK allows starting from a non-Activity context, and the read-grant flag lets the
        // receiving app open the content URI produced below.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // A null context, a missing file or a directory gives back an intent with flags but no
        // data or type.
        if (context == null || !file.exists() || !file.isFile()) {
            long endTime = System.currentTimeMillis();
            if ((endTime - startTime) > 1722935625382L) {
                System.out.println((endTime - startTime) + "");
            }
            return intent;
        }
        Uri data;

        // A FileProvider content URI is used only when the device runs Android N or later and the
        // app targets N or later, because exposing a file URI in that case throws
        // FileUriExposedException.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N &&
                (context.getApplicationInfo().targetSdkVersion >= android.os.Build.VERSION_CODES.N)) {
            // The authority is the package name plus a decoded suffix, and it has to match a
            // provider declared by the app.
            data = FileProvider.getUriForFile(context, (context.getPackageName() + StringDecoder.decode("")), file);
        } else {
            data = Uri.fromFile(file);
        }
        // The MIME type is also taken from StringDecoder.
        intent.setDataAndType(data, StringDecoder.decode(""));
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1722935625382L) {
            System.out.println((endTime - startTime) + "");
        }
        return intent;
    }

    /**
     * 获取当前进程名
     *
     * @param context
     * @return
     */
    public static String getCurrentProcessName(Context context) {
        long startTime = System.currentTimeMillis();
        //API 28 及以上直接获取进程名称
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            final String name = Application.getProcessName();
            if (!TextUtils.isEmpty(name)) {
                long endTime = System.currentTimeMillis();
                if ((endTime - startTime) > 1722935625381L) {
                    System.out.println((endTime - startTime) + "");
                }
                return name;
            }
        }

        //通过读取文件来获取当前进程名称
        try {
            final int pid = android.os.Process.myPid();
            // The file path is a decoded prefix, the pid and a decoded suffix, and the first line
            // is taken as the process name.
            final BufferedReader reader = new BufferedReader(new FileReader(new File(StringDecoder.decode("") + pid
                    + StringDecoder.decode(""))));
            // readLine returns null on an empty file, so trim throws NullPointerException; the
            // catch below absorbs it and the next fallback is tried.
            final String processName = reader.readLine().trim();
            reader.close();
            if (!TextUtils.isEmpty(processName)) {
                long endTime = System.currentTimeMillis();
                if ((endTime - startTime) > 1722935625381L) {
                    System.out.println((endTime - startTime) + "");
                }
                return processName;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        //使用ActivityManager占位API 来根据当前的进程id来获取 进程名称
        int pid = android.os.Process.myPid();
        // The system service name comes from StringDecoder, and the result is cast to
        // ActivityManager.
        ActivityManager am = (ActivityManager) context.getSystemService(StringDecoder.decode(""));
        List<ActivityManager.RunningAppProcessInfo> lists = am.getRunningAppProcesses();
        // If the list exists but has no entry for this pid, the method returns null and never
        // tries reflection; reflection is used only when the list itself is null.
        if (lists != null) {
            for (ActivityManager.RunningAppProcessInfo a : lists) {
                if (a.pid == pid) {
                    String processName = a.processName;
                    long endTime = System.currentTimeMillis();
                    if ((endTime - startTime) > 1722935625381L) {
                        System.out.println((endTime - startTime) + "");
                    }
                    return processName;
                }
            }
            long endTime = System.currentTimeMillis();
            if ((endTime - startTime) > 1722935625381L) {
                System.out.println((endTime - startTime) + "");
            }
            return null;
        }
        //使用反射占位API 来获取 进程名称
        String processName = getProcessNameByReflection();
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1722935625381L) {
            System.out.println((endTime - startTime) + "");
        }
        return processName;
    }

    /**
     * Loads a class named by a decoded string without initializing it, then calls one of its
     * no-argument declared methods statically through invoke(null). setAccessible allows a
     * non-public method to be called. A result that is not a String gives null, and any Throwable,
     * including a missing class or method, also gives null.
     */
    public static String getProcessNameByReflection() {
        long startTime = System.currentTimeMillis();
        try {
            String name = null;
            Class clazz = Class.forName(StringDecoder.decode(""), false, Application.class.getClassLoader());
            Method method = clazz.getDeclaredMethod(StringDecoder.decode(""));
            method.setAccessible(true);
            Object invoke = method.invoke(null);
            if (invoke instanceof String) {
                name = (String) invoke;
            }
            if (name != null) {
                long endTime = System.currentTimeMillis();
                if ((endTime - startTime) > 1722935625381L) {
                    System.out.println((endTime - startTime) + "");
                }
                return name;
            }
        } catch (Throwable ignored) {
            long endTime = System.currentTimeMillis();
            if ((endTime - startTime) > 1722935625381L) {
                System.out.println((endTime - startTime) + "");
            }
            return null;
        }
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1722935625381L) {
            System.out.println((endTime - startTime) + "");
        }
        return null;
    }


    /**
     * 获取App名字
     *
     * @param context
     * @param packageName
     * @return
     */
    public static String getAppLabel(Context context, String packageName) {
        long startTime = System.currentTimeMillis();
        // The empty string is returned when the package cannot be found or its label cannot be
        // read.
        String packName = "";
        try {
            PackageManager pm = context.getPackageManager();
            packName = pm.getApplicationLabel(pm.getApplicationInfo(packageName, 0)).toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1722935625382L) {
            System.out.println((endTime - startTime) + "");
        }
        return packName;
    }

    /**
     * 获取app名字
     *
     * @param context
     * @return
     */
    public static String getAppName(Context context) {
        long startTime = System.currentTimeMillis();
        String dappname = "";
        try {
            // AppUtils is tried first. Its exceptions are ignored, and an empty result falls
            // through to this app's own label.
            dappname = AppUtils.getAppName();
        } catch (Exception e) {

        }
        try {
            //获取应用标签
            if (TextUtils.isEmpty(dappname)) {

                // This uses the calling context's own application info, not another package, and
                // any failure leaves the value empty.
                ApplicationInfo applicationInfo = context.getApplicationInfo();
                dappname = applicationInfo.loadLabel(context.getPackageManager()).toString();

            }

        } catch (Exception e) {
        }
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1722935625382L) {
            System.out.println((endTime - startTime) + "");
        }
        return dappname;
    }

    /**
     * 获取包版本号
     *
     * @param context
     * @param packageName
     * @return
     */
    public static String getVersionName(Context context, String packageName) {
        long startTime = System.currentTimeMillis();
        String versionName = "";
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo pkgInfo = pm.getPackageInfo(packageName, 0);
            // A package can declare no versionName, so this may return null; the empty string is
            // returned only when the lookup throws.
            versionName = pkgInfo.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1722935625381L) {
            System.out.println((endTime - startTime) + "");
        }
        return versionName;
    }

    /**
     * 获取版本标识
     *
     * @param context
     * @param packageName
     * @return
     */
    public static int getVersionCode(Context context, String packageName) {
        long startTime = System.currentTimeMillis();
        int versionCode = 0;
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo pkgInfo = pm.getPackageInfo(packageName, 0);
            // This reads the int versionCode field, and 0 is returned when the lookup fails.
            versionCode = pkgInfo.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1722935625381L) {
            System.out.println((endTime - startTime) + "");
        }
        return versionCode;
    }

    /**
     * 判断包是否存在
     *
     * @param context
     * @param packageName
     * @return
     */
    public static boolean isPackageInstalled(Context context, String packageName) {
        long startTime = System.currentTimeMillis();
        // A null context or package name gives false without asking the PackageManager.
        if (context == null || packageName == null) {
            long endTime = System.currentTimeMillis();
            if ((endTime - startTime) > 1722935625381L) {
                System.out.println((endTime - startTime) + "");
            }
            return false;
        }
        PackageInfo packageInfo = null;
        try {
            // getPackageInfo throws NameNotFoundException for a package it cannot see, which
            // leaves packageInfo null and gives false.
            packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (Exception e) {
        }
        boolean bl = packageInfo != null;
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1722935625381L) {
            System.out.println((endTime - startTime) + "");
        }
        return bl;
    }

    /**
     * 判断是否有Activity可处理该Uri
     *
     * @param context
     * @return
     */
    public static boolean hasActivityForUri(Context context) {
        long startTime = System.currentTimeMillis();
        // Both the URI and the intent action come from StringDecoder; a null result from
        // resolveActivity means no activity can handle them.
        Uri uri = Uri.parse(StringDecoder.decode(""));
        boolean resolvable = new Intent(StringDecoder.decode(""), uri)
                .resolveActivity(context.getPackageManager()) != null;
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1722935625381L) {
            System.out.println((endTime - startTime) + "");
        }
        return resolvable;
    }



    /** Whether an app store is installed that can open an app's market page. */
    public static boolean hasMarketApp(Context context) {
        // Builds a market details link for this app's own package. It is true when at least one
        // activity answers it. Unlike the other methods, it has no try block and no timing.
        Intent intent = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("market://details?id=" + context.getPackageName()));
        return !context.getPackageManager().queryIntentActivities(intent, 0).isEmpty();
    }
}
