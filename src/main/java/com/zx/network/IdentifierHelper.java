/*
 * Picks one IdSupplier per process, in the static initializer, from the upper-cased device
 * manufacturer, and stores it in supplier; a manufacturer with no match leaves it null. Every
 * supplier has the same three calls: isAvailable checks that the identifier source exists,
 * isSupported prepares access, and getId fetches the identifier string and caches it. The
 * bind-based suppliers bind to another package's service, wait on a shared latch for its binder,
 * wrap that binder in RemoteIdProxy and make one raw transaction. The provider suppliers query or
 * call a content provider, and ReflectiveSupplier loads a class by name and invokes a method on
 * it.
 */
package com.zx.network;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.ContentProviderClient;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.text.TextUtils;
import android.util.Base64;

import java.lang.reflect.Method;
import java.security.MessageDigest;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import unnamed.StringDecoder;

public class IdentifierHelper {
    /**
     * Assigned exactly once, by the static initializer. It is null when the manufacturer string
     * matched no case.
     */
    public        static final IdSupplier  supplier;
    public        static       Context     contextRef;
    public        static volatile IdentifierHelper instance;
    public static              boolean     initialized;

    /**
     * Its four constructor strings each go through an extra Base64 step after StringDecoder.
     * getType returns 2, so the transaction uses code 2 instead of IBinder.FIRST_CALL_TRANSACTION,
     * which is 1.
     */
    public static class EncodedBindSupplier extends BindSupplier {
        public EncodedBindSupplier() {
            super(decode(StringDecoder.decode("")), decode(StringDecoder.decode("")),
                    decode(StringDecoder.decode("")),
                    decode(StringDecoder.decode("")));
        }

        /**
         * Base64.DEFAULT accepts standard Base64 and ignores line breaks; malformed input makes
         * Base64.decode throw IllegalArgumentException. The bytes become a String using the
         * platform default charset.
         */
        public static String decode(String encoded) {
            return new String(Base64.decode(encoded, Base64.DEFAULT));
        }

        @Override
        public int getType() {
            return 2;
        }
    }

    /**
     * Sends three string arguments in the transaction: the caller's own package name, a hex digest
     * of its first signing certificate, and a fixed action.
     */
    public static class SignatureBindSupplier extends BindSupplier {
        public           String cachedSignature;
        public           String packageName;

        public SignatureBindSupplier() {
            super(StringDecoder.decode(""), StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""));
        }

        @Override
        public String getAction() {
            return StringDecoder.decode("");
        }

        @Override
        public String getPackageName(Context context) {
            // Computed lazily on first use and then reused.
            if (TextUtils.isEmpty(packageName)) packageName = context.getPackageName();
            return packageName;
        }

        @Override
        @SuppressLint("PackageManagerGetSignatures")
        public String getSignatureHash(Context context) {
            // The hash is computed only while the cache is empty. If there are no signatures or
            // any step throws, it stays null and is tried again on the next call.
            if (TextUtils.isEmpty(cachedSignature))
                try {
                    final String packageName = getPackageName(context);
                    final PackageInfo packageInfo = PackageInfoHelper.getPackageInfo(packageName,
                    PackageManager.GET_SIGNATURES);
                    final Signature[] signatures = packageInfo.signatures;
                    if ((signatures != null) && (signatures.length > 0)) {
                        byte[] mSignature = signatures[0].toByteArray();
                        // The digest algorithm name comes from a decoded string. An unknown name
                        // throws NoSuchAlgorithmException, which the catch below swallows.
                        byte[] rawCert = MessageDigest.getInstance(StringDecoder.decode("")).digest(mSignature);
                        StringBuilder result = new StringBuilder();
                        for (byte b : rawCert) {
                            // Adding 0x100 forces exactly three hex digits, so substring(1, 3)
                            // always yields two, keeping leading zeros. For example, byte 0x0A
                            // becomes 0x10A, "10a", then "0a"; byte -1 masks to 0xFF, becomes
                            // 0x1FF, "1ff", then "ff".
                            result.append(Integer.toHexString(0x0100 + (b & 0x00FF)).substring(1, 3));
                        }
                        cachedSignature = result.toString();
                    }
                } catch (Throwable ignored) {
                }
            return cachedSignature;
        }
    }

    /**
     * Base class for suppliers reached through a bound service. The four constructor strings
     * define the target intent and the interface descriptor. The hook methods getType, getAction,
     * getPackageName and getSignatureHash let subclasses change the transaction without overriding
     * getId.
     */
    public static class BindSupplier implements IdSupplier {
        /**
         * A single latch with count 1 shared by every instance. Once any connection counts it
         * down, later awaits return immediately.
         */
        public static final  CountDownLatch    latch = new CountDownLatch(1);
        public final         String            servicePackage;
        public final         String            serviceName;
        public final         String            action;
        public final         String            descriptor;
        public               ServiceConnector connector;
        /**
         * installed, checkedInstall and cachedId are static, so the memoized results are shared by
         * all BindSupplier subclasses.
         */
        public static        boolean          installed;
        public static        boolean          checkedInstall;
        public static        String           cachedId;

        public BindSupplier(String servicePackage, String serviceName, String action,
                             String descriptor) {
            this.servicePackage = servicePackage;
            this.serviceName = serviceName;
            this.action = action;
            this.descriptor = descriptor;
        }

        /**
         * Binds right away and sets connector.proxy as a side effect, so it must run before getId.
         * It returns false with no context or no service package; otherwise it returns what
         * bindService reported.
         */
        @Override
        public boolean isSupported(Context context) {
            boolean supported = false;
            if (null != context && !TextUtils.isEmpty(servicePackage)) {
                if (null == connector) {
                    this.connector = new ServiceConnector(descriptor, latch);
                }
                final Intent intent = new Intent();
                // With no service name, only the package is set and the system resolves the
                // service; otherwise the component is explicit.
                if (TextUtils.isEmpty(serviceName)) {
                    intent.setPackage(servicePackage);
                } else {
                    intent.setComponent(new ComponentName(servicePackage, serviceName));
                }
                if (!TextUtils.isEmpty(action)) {
                    intent.setAction(action);
                }
                supported = connector.bind(context, intent);
            }
            return supported;
        }

        @Override
        public String getId(Context context) {
            // Fetches only while no id is cached and a connector exists. Without an earlier
            // isSupported call, connector is null and this returns null.
            if (TextUtils.isEmpty(cachedId) && null != connector) {
                final RemoteIdProxy proxy = connector.proxy;
                if (null != proxy) {
                    try {
                        // The base hooks return null, so by default only the interface token is
                        // written; subclasses add arguments or change the transaction code through
                        // these hooks.
                        cachedId = proxy.callRemote(getPackageName(context), getSignatureHash(context), getAction(), getType());
                        if (!TextUtils.isEmpty(cachedId)) {
                            // Once a non-empty id is cached, the binding is released; later calls
                            // return the cached id and never touch the connection.
                            if (null != connector) context.unbindService(connector);
                        }
                    } catch (Throwable ignored) {
                    }
                }
            }
            return cachedId;
        }

        @Override
        public boolean isAvailable(Context context) {
            // The install check is memoized below API 28 only; on P and later each call queries
            // the package again.
            if (checkedInstall) return installed;
            if (null != context && !TextUtils.isEmpty(servicePackage)) {
                final PackageInfo packageInfo;
                try {
                    packageInfo = PackageInfoHelper.getPackageInfo(servicePackage, 0x00);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        // On P and later the result is returned without being cached
                        return null != packageInfo && packageInfo.getLongVersionCode() >= 1L;
                    }
                } catch (Throwable ignored) {
                    // An exception returns false without setting checkedInstall, so the next call
                    // checks again.
                    return false;
                }
                // Any installed package whose version code is 1 or more counts as available.
                installed = null != packageInfo && packageInfo.versionCode >= 1;
            } else {
                installed = false;
            }
            checkedInstall = true;
            return installed;
        }

        /**
         * The transaction code, default FIRST_CALL_TRANSACTION, is passed directly to
         * IBinder.transact.
         */
        public int getType() {
            return IBinder.FIRST_CALL_TRANSACTION;
        }

        public String getAction() {
            return null;
        }

        public String getPackageName(Context context) {
            return null;
        }

        public String getSignatureHash(Context context) {
            return null;
        }
    }

    /**
     * Binds by explicit component with no action, and uses transaction code 1.
     */
    public static class ServiceBindSupplier extends BindSupplier {
        public ServiceBindSupplier() {
            super(StringDecoder.decode(""), StringDecoder.decode(""), null,
                    StringDecoder.decode(""));
        }
    }

    /**
     * Binds by package plus action, with no component name.
     */
    public static class IntentBindSupplier extends BindSupplier {
        public IntentBindSupplier() {
            super(StringDecoder.decode(""), null,
                    StringDecoder.decode(""),
                    StringDecoder.decode(""));
        }
    }

    /**
     * Binds by explicit component with no action, and uses the default transaction code.
     */
    public static class PrimaryBindSupplier extends BindSupplier {
        public PrimaryBindSupplier() {
            super(StringDecoder.decode(""), StringDecoder.decode(""),
                    null,
                    StringDecoder.decode(""));
        }
    }

    /**
     * Same intent shape as PrimaryBindSupplier, but getType selects transaction code 2.
     */
    public static class SecondaryBindSupplier extends BindSupplier {
        public SecondaryBindSupplier() {
            super(StringDecoder.decode(""), StringDecoder.decode(""),
                    null,
                    StringDecoder.decode(""));
        }

        @Override
        public int getType() {
            return 2;
        }
    }

    /**
     * Connects bindService to a synchronous caller: onServiceConnected stores the binder and
     * releases the latch, while bind blocks until then or until the timeout.
     */
    public static class ServiceConnector implements ServiceConnection {
        public IBinder         binder;
        public RemoteIdProxy proxy;
        public String          descriptor;
        public CountDownLatch  latch;

        public ServiceConnector(String descriptor, CountDownLatch latch) {
            this.descriptor = descriptor;
            this.latch = latch;
        }

        public boolean bind(Context context, Intent intent) {
            // A proxy left by an earlier successful bind is reused instead of binding again.
            if (null != proxy) return true;
            try {
                // bindService only reports whether binding started; the binder arrives later
                // through onServiceConnected. That callback runs on the main thread, so a bind
                // from the main thread cannot receive the binder within this wait.
                boolean result = context.bindService(intent, this, Context.BIND_AUTO_CREATE);
                // Waits up to one second for the connection callback
                latch.await(1, TimeUnit.SECONDS);
                // On timeout the proxy stays null, but the method still returns bindService's
                // result, so isSupported can return true while getId has no proxy.
                if (null == binder) {
                    proxy = null;
                } else {
                    // queryLocalInterface returns an object only when the service lives in this
                    // process; otherwise the remote binder is wrapped in a new RemoteIdProxy.
                    final IInterface localInterface = binder.queryLocalInterface(descriptor);
                    proxy = (localInterface instanceof RemoteIdProxy) ? (RemoteIdProxy) localInterface : new RemoteIdProxy(binder, descriptor);
                }
                return result;
            } catch (Throwable ignored) {
            }
            return false;
        }

        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            try {
                binder = iBinder;
                // Releases the thread blocked in bind.
                latch.countDown();
            } catch (Throwable ignored) {
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            // Clearing both fields lets the next bind call go through bindService again.
            proxy = null;
            binder = null;
        }
    }

    // Picks the id supplier matching the device manufacturer
    static {
        // toUpperCase uses the default locale, so the match depends on that locale's case rules.
        final String manufacturer = Build.MANUFACTURER.toUpperCase();
        int index;
        // The hash picks one candidate and equals confirms it, because different strings can share
        // a hash; a hash hit with a different string gives -1.
        switch (manufacturer.hashCode()) {
            case -2053026509:
                index = manufacturer.equals(StringDecoder.decode("")) ? 0 : -1;
                break;
            case -1881642058:
                index = manufacturer.equals(StringDecoder.decode("")) ? 1 : -1;
                break;
            case -1712043046:
                index = manufacturer.equals(StringDecoder.decode("")) ? 2 : -1;
                break;
            case -1706170181:
                index = manufacturer.equals(StringDecoder.decode("")) ? 3 : -1;
                break;
            case -1134767290:
                index = manufacturer.equals(StringDecoder.decode("")) ? 4 : -1;
                break;
            case -602397472:
                index = manufacturer.equals(StringDecoder.decode("")) ? 5 : -1;
                break;
            case 89198:
                index = manufacturer.equals(StringDecoder.decode("")) ? 6 : -1;
                break;
            case 89200:
                index = manufacturer.equals(StringDecoder.decode("")) ? 7 : -1;
                break;
            case 2018896:
                index = manufacturer.equals(StringDecoder.decode("")) ? 8 : -1;
                break;
            case 2255112:
                index = manufacturer.equals(StringDecoder.decode("")) ? 9 : -1;
                break;
            case 2432928:
                index = manufacturer.equals(StringDecoder.decode("")) ? 10 : -1;
                break;
            case 2634924:
                index = manufacturer.equals(StringDecoder.decode("")) ? 11 : -1;
                break;
            case 68924490:
                index = manufacturer.equals(StringDecoder.decode("")) ? 12 : -1;
                break;
            case 73239724:
                index = manufacturer.equals(StringDecoder.decode("")) ? 13 : -1;
                break;
            case 74632627:
                index = manufacturer.equals(StringDecoder.decode("")) ? 14 : -1;
                break;
            case 77852109:
                index = manufacturer.equals(StringDecoder.decode("")) ? 15 : -1;
                break;
            case 630905871:
                index = manufacturer.equals(StringDecoder.decode("")) ? 16 : -1;
                break;
            case 1670208650:
                index = manufacturer.equals(StringDecoder.decode("")) ? 17 : -1;
                break;
            case 1972178256:
                index = manufacturer.equals(StringDecoder.decode("")) ? 18 : -1;
                break;
            case 2141820391:
                index = manufacturer.equals(StringDecoder.decode("")) ? 19 : -1;
                break;
            default:
                index = -1;
                break;
        }
        // Maps each matched index to a supplier type. Several manufacturers share a type, and -1
        // leaves supplier null.
        switch (index) {
            case 0:
            case 6:
            case 7:
            case 16:
                supplier = new ServiceBindSupplier();
                break;
            case 1:
            case 5:
            case 10:
                supplier = new SignatureBindSupplier();
                break;
            case 2:
                supplier = new PrimaryBindSupplier();
                break;
            case 3:
            case 4:
            case 15:
                supplier = new ReflectiveSupplier();
                break;
            case 8:
                supplier = new EncodedBindSupplier();
                break;
            case 9:
            case 11:
                supplier = new QueryProviderSupplier();
                break;
            case 12:
            case 18:
            case 19:
                supplier = new IntentBindSupplier();
                break;
            case 13:
                supplier = new CursorProviderSupplier();
                break;
            case 14:
                supplier = new BundleIdSupplier();
                break;
            case 17:
                supplier = new SecondaryBindSupplier();
                break;
            default:
                supplier = null;
                break;
        }
    }

    /**
     * getId fills selectionArgs before running the base query. isAvailable falls back to a second
     * provider query when the base authority does not resolve.
     */
    public static class CursorProviderSupplier extends ProviderSupplier {
        public CursorProviderSupplier() {
            super(StringDecoder.decode(""), "");
        }

        @Override
        public String getId(Context context) {
            selectionArgs = new String[]{StringDecoder.decode("")};
            return super.getId(context);
        }

        @Override
        public boolean isAvailable(Context context) {
            // The base check sets the shared static available flag. Only when it fails does this
            // method read a column from another URI and compare it with an expected decoded value.
            if (!super.isAvailable(context)) {
                final Uri uri = Uri.parse(StringDecoder.decode(""));
                Cursor cursor = null;
                try {
                    cursor = context.getContentResolver().query(uri,
                            null, null,
                            new String[]{StringDecoder.decode("")}, null);
                    // A null cursor, or an empty value below, returns false without setting
                    // checked, so the check runs again next time.
                    if (null == cursor) return false;
                    // The result of moveToFirst is ignored. On an empty cursor, getString throws,
                    // and the catch turns that into false.
                    cursor.moveToFirst();
                    int index = cursor.getColumnIndex(StringDecoder.decode(""));
                    if (index >= 0) {
                        String value = cursor.getString(index);
                        if (TextUtils.isEmpty(value)) return false;
                        available = StringDecoder.decode("").equals(value);
                    } else {
                        available = false;
                    }
                } catch (Throwable ignored) {
                    available = false;
                    return false;
                }
            } else {
                available = true;
            }
            checked = true;
            return available;
        }
    }

    /**
     * Uses the base provider query unchanged; the two decoded strings are the authority and the
     * path, and no selection arguments are passed.
     */
    public static class QueryProviderSupplier extends ProviderSupplier {
        public QueryProviderSupplier() {
            super(StringDecoder.decode(""),
                    StringDecoder.decode(""));
        }
    }

    /**
     * Reads the identifier from a Bundle returned by a content provider call. Unlike
     * ProviderSupplier, its cache and availability flags belong to the instance.
     */
    public static class BundleIdSupplier implements IdSupplier {
        public boolean supported = false;
        public boolean checked   = false;
        public String  cachedId  = null;

        @Override
        public String getId(Context context) {
            try {
                if (TextUtils.isEmpty(cachedId)) {
                    final Uri uri = Uri.parse(StringDecoder.decode(""));
                    Bundle bundle = null;
                    // From API 17 on, it acquires a ContentProviderClient and calls through it.
                    // Older versions use ContentResolver.call directly.
                    if (Build.VERSION.SDK_INT >= 17) {
                        final ContentProviderClient contentProviderClient = context
                                .getContentResolver()
                                .acquireContentProviderClient(uri);
                        if (null != contentProviderClient) {
                            bundle = contentProviderClient
                                    .call(StringDecoder.decode(""),
                                            null, null);
                            try {
                                // On N and later, it invokes a no-argument method found by decoded
                                // class and method names on the client; earlier versions call
                                // release(). Any failure is swallowed, so the bundle already
                                // fetched is still used.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                    final Method close = Class
                                            .forName(StringDecoder.decode(""))
                                            .getMethod(StringDecoder.decode(""));
                                    close.invoke(contentProviderClient);
                                } else {
                                    contentProviderClient.release();
                                }
                            } catch (Throwable ignored) {
                            }
                        }
                    } else {
                        bundle = context.getContentResolver().call(uri,
                                StringDecoder.decode(""),
                                null, null);
                    }
                    // With no bundle, the current cache, still empty, is returned.
                    if (null == bundle) return cachedId;
                    // The status defaults to -1 when the key is missing, so the id is read only
                    // when the status is exactly 0.
                    if (bundle.getInt(StringDecoder.decode(""), -1) == 0) {
                        cachedId = bundle.getString(StringDecoder.decode(""));
                    }
                }
            } catch (Throwable ignored) {
                // Any failure clears the cache, so the next call retries from scratch.
                cachedId = null;
            }
            return cachedId;
        }

        @Override
        public boolean isAvailable(Context context) {
            if (checked) return supported;
            if (null == context) return false;
            try {
                final PackageManager packageManager = DeviceInfo.getPackageManager(context);
                // resolveContentProvider returns null when no provider has that authority, so
                // supported means the provider is installed.
                this.supported = (null != packageManager) && (packageManager.resolveContentProvider(StringDecoder.decode(""), 0) != null);
            } catch (Throwable ignored) {
                supported = false;
            }
            checked = true;
            return supported;
        }

        @Override
        public boolean isSupported(Context context) {
            // Needs no preparation, so it always reports true.
            return true;
        }
    }

    /**
     * Queries a content URI made from a decoded prefix, the authority, a decoded separator and the
     * path, and reads one column. available and cachedId are static, so all subclasses and
     * instances share them, while checked is per instance.
     */
    public static class ProviderSupplier implements IdSupplier {
        public static boolean available;
        public boolean   checked = false;
        public static String cachedId;
        public String authority;
        public String path;
        public String[] selectionArgs;

        public ProviderSupplier(String authority, String path) {
            this.authority = authority;
            this.path = path;
        }

        @Override
        public boolean isSupported(Context context) {
            return true;
        }

        @Override
        public String getId(Context context) {
            if (TextUtils.isEmpty(cachedId)) {
                final Uri uri = Uri.parse(TextBuilder
                        .build(StringDecoder.decode(""))
                        .append(authority)
                        .append(StringDecoder.decode(""))
                        .append(path).toString());
                Cursor cursor = null;
                try {
                    // selectionArgs is null unless a subclass sets it before calling this method.
                    cursor = context.getContentResolver().query(uri, null, null,
                            selectionArgs, null);
                    if (null != cursor) {
                        // If the cursor is empty or the column is missing, getString throws; the
                        // catch then caches null.
                        cursor.moveToFirst();
                        cachedId = cursor
                                .getString(cursor.getColumnIndex(StringDecoder.decode("")));
                    }
                } catch (Throwable ignored) {
                    cachedId = null;
                } finally {
                    if (null != cursor) {
                        cursor.close();
                    }
                }
            }
            return cachedId;
        }

        @Override
        public boolean isAvailable(Context context) {
            if (checked) return available;
            // A null context returns false without memoizing the result.
            if (null == context) return false;
            try {
                final PackageManager packageManager = DeviceInfo.getPackageManager(context);
                available = (null != packageManager) && (packageManager.resolveContentProvider(authority, 0) != null);
            } catch (Throwable ignored) {
                available = false;
            }
            checked = true;
            return available;
        }
    }

    /**
     * isAvailable loads the class by a decoded name and keeps it in implClass. getId depends on
     * that: if isAvailable was not called, implClass is null, and the resulting exception leaves
     * the id null.
     */
    public static class ReflectiveSupplier implements IdSupplier {
        public           Class<?> implClass  = null;
        public static String      cachedId;

        @Override
        public boolean isSupported(Context context) {
            return true;
        }

        @SuppressLint("PrivateApi")
        @Override
        public boolean isAvailable(Context context) {
            try {
                implClass = Class
                        .forName(StringDecoder.decode(""));
                return true;
            } catch (Throwable ignored) {
            }
            return false;
        }

        @Override
        public String getId(Context context) {
            if (TextUtils.isEmpty(cachedId)) {
                try {
                    // newInstance needs an accessible no-argument constructor; otherwise it
                    // throws, and the catch yields null.
                    final Object service = implClass.newInstance();
                    final Method method = implClass.getMethod(StringDecoder.decode(""),
                            Context.class);
                    cachedId = String.valueOf(method.invoke(service, context));
                } catch (Throwable ignored) {
                    cachedId = null;
                }
            }
            return cachedId;
        }
    }

    /**
     * Makes one raw Binder transaction: it writes the interface token, then only the non-empty
     * arguments in a fixed order, then reads one string back. A missing argument shifts the ones
     * after it forward in the parcel.
     */
    public static class RemoteIdProxy implements IInterface {
        public IBinder binder;
        public String  descriptor;

        public RemoteIdProxy(IBinder remote, String interfaceDescriptor) {
            this.binder = remote;
            this.descriptor = interfaceDescriptor;
        }

        public String callRemote(String packageName, String signatureHash, String action, int type) {
            String identifier;
            final Parcel req = Parcel.obtain();
            final Parcel res = Parcel.obtain();
            try {
                req.writeInterfaceToken(descriptor);
                if (!TextUtils.isEmpty(packageName)) req.writeString(packageName);
                if (!TextUtils.isEmpty(signatureHash)) req.writeString(signatureHash);
                if (!TextUtils.isEmpty(action)) req.writeString(action);
                binder.transact(type, req, res, 0);
                // readException rethrows any exception the service wrote into the reply; the catch
                // then turns it into an empty result.
                res.readException();
                identifier = res.readString();
            } catch (Throwable ignored) {
                try {
                    req.recycle();
                    res.recycle();
                } catch (Exception ignoredRecycle) {
                }
                // An empty string counts as no id in BindSupplier.getId, so nothing is cached, the
                // binding is not released, and the next call tries again.
                identifier = "";
            }
            return identifier;
        }

        @Override
        public IBinder asBinder() {
            return binder;
        }
    }

    /**
     * The shared contract: isAvailable checks that the source exists, isSupported prepares access,
     * and getId returns the identifier, or null or empty when none can be read.
     */
    public interface IdSupplier {
        boolean isSupported(Context context);

        boolean isAvailable(Context context);

        String getId(Context context);
    }
}
