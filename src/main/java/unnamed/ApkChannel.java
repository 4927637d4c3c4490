/*
 * Resolves the app's channel string once and caches it in static fields. getChannel returns the
 * cached value if there is one; otherwise it returns an override when ProxyChecker is enabled, and
 * otherwise the value from ChannelReader. If that value is empty, it calls findChannelEntry to
 * scan the installed APK's zip entries for a name with a given prefix, then takes the text after a
 * separator, falling back to defaultChannel. findChannelEntry is synchronized, but getChannel is
 * not.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.io.IOException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * 描述类：渠道号读取工具
 */
// 工具类：用于读取渠道号，必要时从 APK 文件的条目名中解析
public class ApkChannel {

    /**
     * 常量定义
     */
    public static final String keyPrefix = StringDecoder.decode("");
    public static final String keySuffix = StringDecoder.decode("");

    /**
     * 默认渠道号
     */
    public static String defaultChannel = StringDecoder.decode("");

    /**
     * 渠道号
     */
    public static String channel;
    /**
     * 渠道号所在入口
     */
    public static String channelEntryName;
    public static int channelIndex = -1;

    /**
     * 查找渠道号所在入口方法（同步方法）：定位渠道号在 APK 中的文件名
     */
    public static synchronized void findChannelEntry(Context context) {
        // APK 文件路径
        String sourceDir = context.getApplicationInfo().sourceDir;
        // 常量字符串 prefix
        String prefix = StringDecoder.decode("");
        ZipFile zipFile = null;
        try {
            zipFile = new ZipFile(sourceDir);
            Enumeration<? extends ZipEntry> entries = zipFile.entries();
            while (entries.hasMoreElements()) {
                ZipEntry jarEntry = entries.nextElement();
                String entryName = jarEntry.getName();
                // Every matching entry overwrites the previous one, so the last match in the zip's
                // entry order wins.
                if (entryName.startsWith(prefix)) {
                    channelEntryName = entryName;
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
            // An empty name marks the scan as done even after an I/O failure or when nothing
            // matched, so getChannel will not scan again and its split then yields a single piece.
            if (channelEntryName == null) {
                channelEntryName = "";
            }
        }
    }

    /**
     * 获取渠道号
     */
    public static String getChannel(Context context) {
        // A non-empty cached value short-circuits every later call, including the override check.
        if (!TextUtils.isEmpty(channel)) {
            return channel;
        }

        //启用时优先使用覆盖的渠道号
        if (ProxyChecker.isEnabled()) {
            String override = SystemInfo.getOverride();
            if (!TextUtils.isEmpty(override)) {
                StringDecoder.decode("");
                String overrideMessage = StringDecoder.decode("") + channel;
                // The override is returned without being stored in channel, so it is checked again
                // on each call until a channel is cached.
                return override;
            }
        }

        channel = ChannelReader.read(context);
        StringDecoder.decode("");
        String readMessage = StringDecoder.decode("") + channel;
        //读取失败时从 APK 的条目名中解析渠道号
        if (TextUtils.isEmpty(channel)) {
            if (channelEntryName == null) {
                findChannelEntry(context);
            }
            // With a limit of 2, everything after the first separator is kept, even if the
            // separator occurs again. A name without the separator gives one piece and leaves
            // channel empty.
            String[] split = channelEntryName.split(StringDecoder.decode(""), 2);
            if (split.length >= 2) {
                channel = split[1];
            }
            if (TextUtils.isEmpty(channel)) {
                channel = defaultChannel;
            }
            StringDecoder.decode("");
            String fallbackMessage = StringDecoder.decode("") + channel;
        }

        return channel;
    }
}
