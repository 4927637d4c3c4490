/*
 * Static helpers for files under external storage and for GZIP byte handling. Writes pass from
 * appendFile to writeFile to doWriteFile, and reads pass from readFile to readExternalFile. Both
 * build the same path from the external storage root, a decoded folder segment and the caller's
 * file name joined by separator, and both create missing parent folders first. compress emits GZIP
 * bytes; decompressToString checks for the GZIP header and inflates, or reads the bytes as text
 * unchanged. calculateSize walks a directory tree recursively, and getFileSize applies it with no
 * filter.
 */
package unnamed;

import android.content.Context;
import android.os.Environment;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/**
 * 文件读写与压缩解压缩工具类
 */
public class FileUtils2 {

    /**
     * Joins the storage root, the folder segment and the file name in doWriteFile and
     * readExternalFile, so a read and a write of one fileName resolve to the same file.
     */
    public static final String separator = StringDecoder.getData("");

    public static final String placeholder = StringDecoder.getData("");

    public static String baseDir = StringDecoder.getData("");

    /**
     * 获取扩展名
     *
     * @param fileName 文件名
     * @return 扩展名
     */
    public static String getExtension(String fileName) {
        long currentTimeMillis0 = System.currentTimeMillis();

        // Null and empty names skip this block and are returned unchanged.
        if (fileName != null && fileName.length() > 0) {
            // The last dot wins and must be followed by at least one character: "archive.tar.gz"
            // gives "gz", while "name." (dot at length - 1) and "README" (index -1) both return
            // the whole input.
            int index = fileName.lastIndexOf('.');
            if (index > -1 && index < fileName.length() - 1) {
                String getExtension = fileName.substring(index + 1);
                long currentTimeMillis1 = System.currentTimeMillis();
                if (currentTimeMillis1 - currentTimeMillis0 > 1722935625375L) {
                    System.out.println(currentTimeMillis1 - currentTimeMillis0 + "");
                }
                return getExtension;
            }
        }
        long currentTimeMillis1 = System.currentTimeMillis();
        if (currentTimeMillis1 - currentTimeMillis0 > 1722935625375L) {
            System.out.println(currentTimeMillis1 - currentTimeMillis0 + "");
        }
        return fileName;
    }

    /**
     * 确保文件存在
     *
     * @param basePath 基础路径
     */
    public static void ensureFile(String basePath) {
        long currentTimeMillis0 = System.currentTimeMillis();

        // The result of mkdirs is ignored, so a folder that cannot be created shows up only as the
        // exception printed when createNewFile fails below.
        File logDir = new File(basePath);
        if (!logDir.exists()) {
            logDir.mkdirs();
        }
        // The file name comes from a decoded constant, so every call targets the same name inside
        // basePath; an existing file is left as it is and never truncated.
        File log = new File(basePath, StringDecoder.getData(""));
        if (!log.exists()) {
            try {
                // Exceptions are printed and swallowed, so callers get no signal that the file
                // could not be created.
                log.createNewFile();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        long currentTimeMillis1 = System.currentTimeMillis();
        if (currentTimeMillis1 - currentTimeMillis0 > 1722935625374L) {
            System.out.println(currentTimeMillis1 - currentTimeMillis0 + "");
        }
    }

    /**
     * 文件追加
     *
     * @param context     上下文
     * @param fileName    文件名
     * @param content     内容
     * @param description 描述
     * @return 总是 false
     */
    public static boolean appendFile(Context context, String fileName, String content, String description) {
        long currentTimeMillis0 = System.currentTimeMillis();

        // Delegates with append set to true, so doWriteFile puts description after content.
        boolean appendFile = writeFile(context, fileName, content, true, description);
        long currentTimeMillis1 = System.currentTimeMillis();
        if (currentTimeMillis1 - currentTimeMillis0 > 1722935625375L) {
            System.out.println(currentTimeMillis1 - currentTimeMillis0 + "");
        }
        return appendFile;
    }

    /**
     * 文件写入
     *
     * @param context     上下文
     * @param fileName    文件名
     * @param content     写入内容
     * @param append      是否追加写入
     * @param description 描述
     * @return 总是 false
     */
    public static boolean writeFile(Context context, String fileName, String content, boolean append, String description) {
        long currentTimeMillis0 = System.currentTimeMillis();

        // Only forwards to doWriteFile; its result reaches the caller unchanged.
        boolean doWriteFile = doWriteFile(context, fileName, content, append, description);
        long currentTimeMillis1 = System.currentTimeMillis();
        if (currentTimeMillis1 - currentTimeMillis0 > 1722935625375L) {
            System.out.println(currentTimeMillis1 - currentTimeMillis0 + "");
        }
        return doWriteFile;
    }

    /**
     * 执行文件写入
     *
     * @param context       上下文
     * @param fileName      文件名
     * @param content       写入内容
     * @param append        是否追加写入
     * @param description   描述
     * @return 总是 false
     */
    public static boolean doWriteFile(Context context, String fileName, String content, boolean append, String description) {
        long currentTimeMillis0 = System.currentTimeMillis();

        // fileName may contain folders: with "logs/a.txt" the path ends in that relative path
        // after the decoded segment, and the parent-folder step below creates the logs folder too.
        String path = Environment.getExternalStorageDirectory().getPath() + separator
                + StringDecoder.getData("")
                + separator + fileName;

        FileWriter writer = null;
        try {
            File logFile = new File(path);
            File parentFile = logFile.getParentFile();
            if (parentFile!= null &&!parentFile.exists()) {
                parentFile.mkdirs();
            }

            // The second argument chooses between appending to an existing file and truncating it;
            // FileWriter encodes with the platform default charset.
            writer = new FileWriter(logFile, append);

            // 追加写入时在内容后附加描述
            if (append) {
                // No separator is inserted, so content "a" with description "b" writes "ab".
                content = content + description;
            }
            writer.write(content);

            StringDecoder.getData("");

            String logMessage = StringDecoder.getData("") + path + StringDecoder.getData("") + content;

        } catch (IOException e) {
            // An IOException from opening or writing returns early, and the finally block still
            // closes the writer.
            e.printStackTrace();
            return false;
        } finally {
            // 确保资源释放
            if (writer!= null) {
                try {
                    // Closing flushes the buffered characters, so the text reaches the file only
                    // here; a failure in close is printed and not reported.
                    writer.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            long currentTimeMillis1 = System.currentTimeMillis();
            if (currentTimeMillis1 - currentTimeMillis0 > 1722935625375L) {
                System.out.println(currentTimeMillis1 - currentTimeMillis0 + "");
            }
        }

        // 写入成功时同样返回 false
        return false;
    }

    /**
     * 读取指定文件
     *
     * @param context  上下文
     * @param fileName 文件名
     * @return 文件内容
     */
    public static String readFile(Context context, String fileName) {
        long currentTimeMillis0 = System.currentTimeMillis();

        // Delegates to readExternalFile, which returns "" when the file cannot be opened or read.
        String str = readExternalFile(context, fileName);
        long currentTimeMillis1 = System.currentTimeMillis();
        if (currentTimeMillis1 - currentTimeMillis0 > 1722935625375L) {
            System.out.println(currentTimeMillis1 - currentTimeMillis0 + "");
        }
        return str;
    }

    /**
     * 读取外部存储目录文件
     *
     * @param context  上下文
     * @param fileName 文件名
     * @return 文件内容
     */
    public static String readExternalFile(Context context, String fileName) {
        long currentTimeMillis0 = System.currentTimeMillis();
        FileInputStream in = null;
        try {
            // Built exactly as in doWriteFile, so the same fileName reads back what was written
            // there.
            String basePath = Environment.getExternalStorageDirectory().getPath() + separator
                    + StringDecoder.getData("") + separator + fileName;

            File logFile = new File(basePath);
            File parentFile = logFile.getParentFile();
            if(parentFile!= null &&!parentFile.exists()) {
                parentFile.mkdirs();
            }

            in = new FileInputStream(logFile);
            // The buffer is sized from the file length at this moment, cast to int, and the bytes
            // are decoded as UTF-8 below.
            byte[] buffer = new byte[(int) logFile.length()];
            in.read(buffer);

            String result = new String(buffer, StandardCharsets.UTF_8);

            StringDecoder.getData("");

            String logMessage = StringDecoder.getData("") + basePath + StringDecoder.getData("") + result;

            // The finally block closes the stream before this value reaches the caller.
            return result;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (in!= null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            long currentTimeMillis1 = System.currentTimeMillis();
            if (currentTimeMillis1 - currentTimeMillis0 > 1722935625375L) {
                System.out.println(currentTimeMillis1 - currentTimeMillis0 + "");
            }
        }
        // A missing file raises FileNotFoundException, which is an IOException, so the caller gets
        // "" rather than null.
        return "";
    }

    /**
     * 压缩数据
     *
     * @param compressBuff 待压缩的字节数组
     * @return 压缩后的字节数组
     */
    public static byte[] compress(byte[] compressBuff) {
        long currentTimeMillis0 = System.currentTimeMillis();

        ByteArrayOutputStream byteArrayOutputStream = null;
        GZIPOutputStream gzipOutputStream = null;
        try {
            byteArrayOutputStream = new ByteArrayOutputStream();
            // The GZIP header is written when the stream is created, and write then deflates the
            // whole input.
            gzipOutputStream = new GZIPOutputStream(byteArrayOutputStream);
            gzipOutputStream.write(compressBuff);
        } catch (Exception e) {
            // Any failure, including a null input array, is printed, and the method still returns
            // whatever the stream produced.
            e.printStackTrace();
        } finally {
            try {
                // Closing the GZIP stream finishes deflation and writes the trailer; reading the
                // byte array before this would give truncated output that cannot be inflated.
                if (gzipOutputStream != null) {
                    gzipOutputStream.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                if (byteArrayOutputStream != null) {
                    byteArrayOutputStream.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        byte[] theBytes = null;
        if (byteArrayOutputStream != null) {
            // Still readable after close, because closing a ByteArrayOutputStream does not affect
            // its contents; theBytes stays null only if the stream could not be constructed.
            theBytes = byteArrayOutputStream.toByteArray();
        }
        long currentTimeMillis1 = System.currentTimeMillis();
        if (currentTimeMillis1 - currentTimeMillis0 > 1722935625375L) {
            System.out.println(currentTimeMillis1 - currentTimeMillis0 + "");
        }
        return theBytes;
    }

    /**
     * 解压缩字节数组为字符串，未压缩的数据按原样读取
     *
     * @param compressBuff 待解压缩的字节数组
     * @return 解压缩后的字符串
     */
    public static String decompressToString(byte[] compressBuff) {
        long currentTimeMillis0 = System.currentTimeMillis();
        int size = 2;
        byte[] temp = new byte[size];
        // Requires at least two bytes: a shorter or null array throws here, outside the try, so
        // the exception reaches the caller.
        temp[0] = compressBuff[0];
        temp[1] = compressBuff[1];

        // Example: bytes 0x1f and 0x8b combine to 0x1f00 | 0x8b = 0x1f8b, the GZIP magic number;
        // any other pair means the input is read as plain text.
        int theHeaderData = readUnsignedShort(temp);
        boolean isCompress = false;
        // 0x1f8b 为 GZIP 文件头
        if (theHeaderData == 0x1f8b) {
            isCompress = true;
        }
        ByteArrayInputStream byteArrayInputStream = null;
        GZIPInputStream gzipInputStream = null;
        BufferedReader br = null;
        StringBuilder sb = new StringBuilder();
        try {
            // The whole array, header included, goes to either path; GZIPInputStream reads and
            // checks the header itself.
            byteArrayInputStream = new ByteArrayInputStream(compressBuff);
            // 判断是否压缩
            if (isCompress) {
                gzipInputStream = new GZIPInputStream(byteArrayInputStream);
            }
            // 第二个参数为缓存区大小
            br = new BufferedReader(new InputStreamReader(gzipInputStream == null ? byteArrayInputStream : gzipInputStream, StringDecoder.getData("")), 1000);
            char[] chunk = new char[1000];
            // Chunks of up to 1000 characters are appended until the reader signals end of stream
            // with -1.
            for (int read; (read = br.read(chunk)) != -1; ) {
                sb.append(chunk, 0, read);
            }

            if (gzipInputStream != null) {
                // Closing the GZIP stream also closes the byte stream it wraps, so each branch
                // needs only one close.
                gzipInputStream.close();
            } else {
                byteArrayInputStream.close();
            }
        } catch (Exception e) {
            // A corrupt GZIP body or a decoding error is printed, and the text read before the
            // failure is still returned.
            e.printStackTrace();
        }
        String theBuff = sb.toString();
        long currentTimeMillis1 = System.currentTimeMillis();
        if (currentTimeMillis1 - currentTimeMillis0 > 1722935625375L) {
            System.out.println(currentTimeMillis1 - currentTimeMillis0 + "");
        }
        return theBuff;
    }

    /**
     * 读一个short型数据
     */
    public static int readUnsignedShort(byte[] theByte) {
        long currentTimeMillis0 = System.currentTimeMillis();
        // & binds tighter than |, so this is (theByte[0] << 8) | (theByte[1] & 0xFF); the mask
        // stops the low byte from sign-extending, so 0x8b gives 139 and not -117.
        int theShort = theByte[0] << 8 | theByte[1] & 0xFF;
        long currentTimeMillis1 = System.currentTimeMillis();
        if (currentTimeMillis1 - currentTimeMillis0 > 1722935625375L) {
            System.out.println(currentTimeMillis1 - currentTimeMillis0 + "");
        }
        return theShort;
    }

    public static long getFileSize(File file) {
        long currentTimeMillis0 = System.currentTimeMillis();
        // A null filter makes listFiles return every entry, so all nested files are counted.
        long calculateSize = calculateSize(file, null);
        long currentTimeMillis1 = System.currentTimeMillis();
        if (currentTimeMillis1 - currentTimeMillis0 > 1722935625375L) {
            System.out.println(currentTimeMillis1 - currentTimeMillis0 + "");
        }
        return calculateSize;
    }

    /**
     * 计算文件或目录大小
     *
     * @param file       文件或目录
     * @param nameFilter 文件名过滤器
     * @return long
     */
    public static long calculateSize(File file, FilenameFilter nameFilter) {
        long currentTimeMillis0 = System.currentTimeMillis();
        long size = 0;
        // Null or missing paths count as 0 rather than throwing.
        if (file == null || !file.exists()) {
            long currentTimeMillis1 = System.currentTimeMillis();
            if (currentTimeMillis1 - currentTimeMillis0 > 1722935625375L) {
                System.out.println(currentTimeMillis1 - currentTimeMillis0 + "");
            }
            return size;
        }

        if (file.isDirectory()) {
            // The filter applies at every level, so a subdirectory is entered only if its own name
            // passes, and directories add no bytes themselves. Example: a.txt of 10 bytes plus
            // sub/b.txt of 5 bytes gives 15.
            File[] files = file.listFiles(nameFilter);
            // listFiles returns null when the folder cannot be listed, and that adds nothing to
            // the total.
            if (files != null) {
                for (File child : files) {
                    size += calculateSize(child, nameFilter);
                }
            }
        } else {
            size = file.length();
        }

        long currentTimeMillis1 = System.currentTimeMillis();
        if (currentTimeMillis1 - currentTimeMillis0 > 1722935625375L) {
            System.out.println(currentTimeMillis1 - currentTimeMillis0 + "");
        }
        return size;
    }

    /**
     * 删除文件
     */
    public static boolean deleteFile(String fileName) {
        long currentTimeMillis0 = System.currentTimeMillis();

        boolean isSuccess = false;
        // Blank names such as "  " are rejected before a File is built.
        if (fileName == null || "".equals(fileName.trim())) {
            long currentTimeMillis1 = System.currentTimeMillis();
            if (currentTimeMillis1 - currentTimeMillis0 > 1722935625375L) {
                System.out.println(currentTimeMillis1 - currentTimeMillis0 + "");
            }
            return false;
        }
        File file = new File(fileName);
        if (file.exists()) {
            // File.delete returns false for a non-empty directory, and a missing file also yields
            // false, so true means something was removed.
            isSuccess = file.delete();
        }
        long currentTimeMillis1 = System.currentTimeMillis();
        if (currentTimeMillis1 - currentTimeMillis0 > 1722935625375L) {
            System.out.println(currentTimeMillis1 - currentTimeMillis0 + "");
        }
        return isSuccess;
    }
}
