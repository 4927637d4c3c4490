/*
 * Finds the app's channel name and numeric guide code, caching each in a static field after the
 * first lookup. Both lookups follow the same order. First comes a value from SystemInfo when
 * ProxyChecker is enabled, then ChannelReader, then the text after a separator in a matching entry
 * name inside the app's own APK, and finally a default. loadSourceEntry scans the APK and fills
 * entryName and guideEntry for both lookups. Null in those fields means the APK is not yet
 * scanned, and empty means it was scanned with no match.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.io.IOException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ChannelUtil {

    public static final String KEY_CHANNEL = StringDecoder.decode("");
    public static final String KEY_GUIDE = StringDecoder.decode("");
    public static final String KEY_ENTRY = StringDecoder.decode("");
    public static String channelName;
    /**
     * Full name of the APK entry that matched the channel prefix.
     */
    public static String entryName;
    public static String channelValue;
    public static String guideEntry;
    /**
     * Last-resort channel, read from the app config when the class loads.
     */
    public static String defaultChannel = AppConfigProvider.getInstance().getBuilder().getValue();
    public static int loadingAdapter = -1;

    public static String getChannel(Context context) {
        if (!TextUtils.isEmpty(channelName)) {
            return channelName;
        }
        // A system channel wins but is not stored in channelName, so later calls ask for it again.
        if (ProxyChecker.isEnabled()) {
            String systemChannel = SystemInfo.getChannelFromSystem();
            if (!TextUtils.isEmpty(systemChannel)) {
                StringDecoder.decode("");
                String systemMessage = StringDecoder.decode("") + systemChannel;
                return systemChannel;
            }
        }
        channelName = ChannelReader.readChannelName(context);
        StringDecoder.decode("");
        String readMessage = StringDecoder.decode("") + channelName;
        if (TextUtils.isEmpty(channelName)) {
            if (entryName == null) {
                loadSourceEntry(context);
            }
            // Limit 2 splits at the first separator only, so later separators stay in the name. An
            // entry without a separator gives no second part and leads to the default.
            String[] split = entryName.split(StringDecoder.decode(""), 2);
            if (split.length >= 2) {
                channelName = split[1];
            }
            if (TextUtils.isEmpty(channelName)) {
                channelName = defaultChannel;
            }
            StringDecoder.decode("");
            String fallbackMessage = StringDecoder.decode("") + channelName;
        }
        return channelName;
    }

    /**
     * When several entries match a prefix, the last one enumerated wins; synchronized so scans run
     * one at a time.
     */
    public static synchronized void loadSourceEntry(Context context) {
        String sourceDir = context.getApplicationInfo().sourceDir;
        String PREFIX = StringDecoder.decode("");
        String GUIDE_PREFIX = StringDecoder.decode("");
        ZipFile zipFile = null;
        try {
            zipFile = new ZipFile(sourceDir);
            Enumeration<?> entries = zipFile.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = (ZipEntry) entries.nextElement();
                String entryName = entry.getName();
                if (entryName.startsWith(PREFIX)) {
                    ChannelUtil.entryName = entryName;
                } else if (entryName.startsWith(GUIDE_PREFIX)) {
                    guideEntry = entryName;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (zipFile != null) {
                try {
                    zipFile.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // Empty strings mark the scan as done even after an IOException, so callers neither
            // rescan nor split a null.
            if (entryName == null) {
                entryName = "";
            }
            if (guideEntry == null) {
                guideEntry = "";
            }
        }
    }

    /**
     * Any non-numeric value from a source makes Integer.parseInt throw NumberFormatException. The
     * cached text is parsed again on every call.
     */
    public static int getGuideCode(Context context) {
        if (!TextUtils.isEmpty(channelValue)) {
            return Integer.parseInt(channelValue);
        }
        // Returned without caching in channelValue.
        if (ProxyChecker.isEnabled()) {
            String buildChannel = SystemInfo.getBuildChannel();
            if (!TextUtils.isEmpty(buildChannel)) {
                StringDecoder.decode("");
                String buildMessage = StringDecoder.decode("") + buildChannel;
                return Integer.parseInt(buildChannel);
            }
        }
        channelValue = ChannelReader.readChannel(context, StringDecoder.decode(""));
        StringDecoder.decode("");
        String readMessage = StringDecoder.decode("") + channelValue;
        if (TextUtils.isEmpty(channelValue)) {
            if (guideEntry == null) {
                loadSourceEntry(context);
            }
            String entry = guideEntry;
            if (entry != null) {
                String[] split = entry.split(StringDecoder.decode(""), 2);
                if (split.length >= 2) {
                    channelValue = split[1];
                }
            }
            if (TextUtils.isEmpty(channelValue)) {
                channelValue = StringDecoder.decode("");
            }
            StringDecoder.decode("");
            String fallbackMessage = StringDecoder.decode("") + channelName;
        }
        return Integer.parseInt(channelValue);
    }
}
