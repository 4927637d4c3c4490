/*
 * Registry of module services keyed by interface canonical name. The static block maps seven
 * interfaces to implementation class names. init instantiates each class reflectively, calls its
 * init with the Application, and stores it. getService then looks one up by interface. init runs
 * once, because any stored service makes later calls return at once. If both reflective attempts
 * fail for an entry, the IllegalStateException escapes init, and the services stored so far
 * remain.
 */
package unnamed;

import android.app.Application;

import androidx.annotation.NonNull;

import com.cyridor.yun.common.base.services.IAliSdkService;
import com.cyridor.yun.common.base.services.IInnerBuyService;
import com.cyridor.yun.common.base.services.IModuleSceneAdService;
import com.cyridor.yun.common.base.services.ISdkConfigService;
import com.cyridor.yun.common.base.services.ISupportService;
import com.cyridor.yun.common.base.services.IUserService;
import com.cyridor.yun.common.base.services.IWeChatService;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class ServiceLocator {
    /**
     * Keys are interface canonical names and values are implementation class names. Being a
     * HashMap, its iteration order, and so the order of service creation in init, is not the
     * insertion order.
     */
    public static final Map<String, String> classNames = new HashMap<>();
    public static final Map<String, ModuleService> services;

    static {
        Map<String, String> map = classNames;
        String canonicalName = IModuleSceneAdService.class.getCanonicalName();
        // getCanonicalName returns null for local or anonymous classes, so this fails fast instead
        // of storing a null key.
        Objects.requireNonNull(canonicalName);
        map.put(canonicalName, StringDecoder.decode(""));
        Map<String, String> map2 = classNames;
        String canonicalName2 = ISdkConfigService.class.getCanonicalName();
        Objects.requireNonNull(canonicalName2);
        map2.put(canonicalName2, StringDecoder.decode(""));
        Map<String, String> map3 = classNames;
        String canonicalName3 = IUserService.class.getCanonicalName();
        Objects.requireNonNull(canonicalName3);
        map3.put(canonicalName3, StringDecoder.decode(""));
        Map<String, String> map4 = classNames;
        String canonicalName4 = ISupportService.class.getCanonicalName();
        Objects.requireNonNull(canonicalName4);
        map4.put(canonicalName4, StringDecoder.decode(""));
        Map<String, String> map5 = classNames;
        String canonicalName5 = IWeChatService.class.getCanonicalName();
        Objects.requireNonNull(canonicalName5);
        map5.put(canonicalName5, StringDecoder.decode(""));
        Map<String, String> map6 = classNames;
        String canonicalName6 = IAliSdkService.class.getCanonicalName();
        Objects.requireNonNull(canonicalName6);
        map6.put(canonicalName6, StringDecoder.decode(""));
        Map<String, String> map7 = classNames;
        String canonicalName7 = IInnerBuyService.class.getCanonicalName();
        Objects.requireNonNull(canonicalName7);
        map7.put(canonicalName7, StringDecoder.decode(""));
        // Starts empty and is filled only by init. getService returns null for any interface
        // looked up before init.
        services = new HashMap<>();
    }

    public static void init(Application app) {
        long currentTimeMillis = System.currentTimeMillis();
        // A non-empty map means init already ran, or partly ran, so a second call does nothing.
        if (!services.isEmpty()) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1722935625372L) {
                System.out.println(l + "");
            }
            return;
        }
        for (Map.Entry<String, String> entry : classNames.entrySet()) {
            String key = entry.getKey();
            String className = entry.getValue();
            ModuleService service;
            try {
                // newInstance needs a public no-argument constructor, and the class must implement
                // ModuleService or the cast fails.
                service = (ModuleService) Class.forName(className).newInstance();
            } catch (Exception e) {
                StringBuilder sb = new StringBuilder();
                sb.append(StringDecoder.decode(""));
                sb.append(className);
                sb.append(StringDecoder.decode(""));
                // If the mapped class cannot be loaded or built, this falls back to a name derived
                // from the interface name.
                service = createService(key);
            }
            // Each service is initialised before it is stored, so getService never hands out an
            // uninitialised instance.
            service.init(app);
            services.put(key, service);
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1722935625372L) {
            System.out.println(l + "");
        }
    }

    @NonNull
    public static <T extends ModuleService> T getService(Class<T> clazz) {
        long currentTimeMillis = System.currentTimeMillis();
        // The lookup key is the canonical name, so the class passed in must be one of the seven
        // registered interfaces, or the result is null.
        ModuleService service = services.get(clazz.getCanonicalName());
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1722935625372L) {
            System.out.println(l + "");
        }
        return (T) service;
    }

    @NonNull
    public static ModuleService createService(String interfaze) {
        long currentTimeMillis = System.currentTimeMillis();
        // The implementation name is the interface's canonical name with a fixed decoded suffix
        // appended.
        String impleClassName = interfaze + StringDecoder.decode("");
        ModuleService service;
        try {
            service = (ModuleService) Class.forName(impleClassName).newInstance();
        } catch (Exception e) {
            e.printStackTrace();
            // The message joins the tried class name, the interface and the cause's message. It is
            // thrown after the stack trace has been printed.
            IllegalStateException exception = new IllegalStateException(StringDecoder.decode("") + impleClassName + StringDecoder.decode("") + interfaze + StringDecoder.decode("") + e.getMessage());
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1722935625372L) {
                System.out.println(l + "");
            }
            throw exception;
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1722935625372L) {
            System.out.println(l + "");
        }
        return service;
    }
}
