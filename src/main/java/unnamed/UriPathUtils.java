/*
 * Resolves content and document URIs to file-system paths, and decodes downscaled bitmaps from
 * files. From KitKat, getPath delegates to getPathKitKat, which classifies document URIs by
 * authority with the is*Document checks and then either builds a path directly or asks a content
 * provider through getDataColumn. Below KitKat, getPath queries the resolver itself. Every
 * authority, scheme, column and separator string comes from StringDecoder.decode.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class UriPathUtils {

    /**
     * Decodes the file twice, first reading only its bounds and then decoding with a power-of-two
     * inSampleSize; on an IOException it prints the trace and returns null.
     */
    public static Bitmap decodeSampledBitmap(String path, int reqWidth, int reqHeight) {
        Bitmap bm = null;
        try {
            File file = new File(path);
            BitmapFactory.Options options = new BitmapFactory.Options();
            int scale = 1; // default 1
            options.inJustDecodeBounds = true;
            // Each pass opens its own stream because the first decode consumes the stream it
            // reads.
            try (FileInputStream in = new FileInputStream(file)) {
                BitmapFactory.decodeStream(in, null, options);
            }
            // Scale doubles while halving once more still meets both requested sizes. For a
            // 4000x3000 image with 1000x1000 requested, 2000 and 1500 pass, so scale becomes 2;
            // the next check gives 1000 and 750, which fails, so the image decodes at 2000x1500.
            while (options.outWidth / scale / 2 >= reqWidth && options.outHeight / scale / 2 >= reqHeight) {
                scale *= 2;
            }
            // A fresh Options is needed because the old one still has inJustDecodeBounds set,
            // which would make the second pass return no bitmap.
            options = new BitmapFactory.Options();
            options.inSampleSize = scale;
            try (FileInputStream in = new FileInputStream(file)) {
                bm = BitmapFactory.decodeStream(in, null, options);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bm;
    }

    /**
     * Each of these checks compares one decoded string with the URI's authority.
     */
    public static boolean isExternalStorageDocument(Uri uri) {
        return StringDecoder.decode("")
                .equals(uri.getAuthority());
    }

    public static boolean isDownloadsDocument(Uri uri) {
        return StringDecoder.decode("")
                .equals(uri.getAuthority());
    }

    public static boolean isMediaDocument(Uri uri) {
        return StringDecoder.decode("")
                .equals(uri.getAuthority());
    }

    public static boolean isGooglePhotosUri(Uri uri) {
        return StringDecoder.decode("")
                .equals(uri.getAuthority());
    }

    /**
     * Below KitKat it rejects a URI whose text from index 10 starts with a decoded prefix, then
     * reads one column from a resolver query.
     */
    public static String getPath(Context context, Uri uri) {
        boolean isKitKat = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;

        if (isKitKat) {
            return getPathKitKat(context, uri);
        } else {
            String path = null;
            if (uri != null) {
                String uriString = uri.toString();
                if (uriString.substring(10, uriString.length())
                        .startsWith(StringDecoder.decode(""))) {
                    return null;
                }
            }
            String[] projection = {StringDecoder.decode("")};
            Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);
            if (cursor != null) {
                cursor.moveToFirst();
                int columnIndex = cursor.getColumnIndex(projection[0]);
                path = cursor.getString(columnIndex);
                cursor.close();
            }
            return path;
        }
    }

    /**
     * Returns one column of the first row, or null when the query yields no cursor or no rows; the
     * finally block closes the cursor on every exit.
     */
    public static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {

        Cursor cursor = null;
        StringDecoder.decode("");

        String[] projection = {StringDecoder.decode("")};

        try {
            cursor = context.getContentResolver()
                    .query(uri, projection, selection, selectionArgs, null);
            if (cursor != null && cursor.moveToFirst()) {
                // Unlike getColumnIndex, this throws IllegalArgumentException when the column is
                // absent.
                int index = cursor.getColumnIndexOrThrow(StringDecoder.decode(""));
                return cursor.getString(index);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    /**
     * Document URIs that match no branch, or external-storage ones whose type test fails, fall
     * through to null, as does any other scheme.
     */
    @TargetApi(19)
    public static String getPathKitKat(Context context, Uri uri) {

        boolean isKitKat = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;

        if (isKitKat && DocumentsContract.isDocumentUri(context, uri)) {
            if (isExternalStorageDocument(uri)) {
                // The document ID splits on a decoded separator; part one is the type, and part
                // two is appended to the external storage directory.
                String docId = DocumentsContract.getDocumentId(uri);
                String[] split = docId.split(StringDecoder.decode(""));
                String type = split[0];

                if (StringDecoder.decode("")
                        .equalsIgnoreCase(type)) {
                    return Environment.getExternalStorageDirectory() + StringDecoder.decode("") + split[1];
                }

            } else if (isDownloadsDocument(uri) && TextUtils.isDigitsOnly(DocumentsContract.getDocumentId(uri))) {

                // The digit check means only numeric IDs reach Long.valueOf, and that number is
                // appended to a decoded base URI.
                String id = DocumentsContract.getDocumentId(uri);
                Uri contentUri = ContentUris.withAppendedId(Uri.parse(StringDecoder.decode("")),
                        Long.valueOf(id));

                return getDataColumn(context, contentUri, null, null);

            } else if (isMediaDocument(uri)) {
                String docId = DocumentsContract.getDocumentId(uri);
                String[] split = docId.split(StringDecoder.decode(""));

                String type = split[0];

                // An unrecognised type leaves contentUri null, so the method returns null without
                // querying.
                Uri contentUri = null;
                if (StringDecoder.decode("")
                        .equals(type)) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if (StringDecoder.decode("")
                        .equals(type)) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if (StringDecoder.decode("")
                        .equals(type)) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }

                StringDecoder.decode("");
                // The part after the separator becomes the single argument bound into the decoded
                // selection.
                String[] selectionArgs = {split[1]};
                String selection = StringDecoder.decode("");

                return contentUri == null ? null : getDataColumn(context, contentUri, selection, selectionArgs);

            }
        } else if (StringDecoder.decode("")
                .equalsIgnoreCase(uri.getScheme())) {

            // A URI passing this authority check returns its last path segment without a query.
            if (isGooglePhotosUri(uri)) {
                return uri.getLastPathSegment();
            }

            return getDataColumn(context, uri, null, null);

        } else if (StringDecoder.decode("")
                .equalsIgnoreCase(uri.getScheme())) {
            // For this scheme the URI's own path is returned unchanged.
            return uri.getPath();
        }

        return null;
    }
}
