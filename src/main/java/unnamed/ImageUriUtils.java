/*
 * Resolves an Android Uri to a filesystem path and decodes downsampled bitmaps from file paths.
 * getPath uses getPathKitKat on API 19 and later, and otherwise queries the content resolver
 * directly. getPathKitKat dispatches by document authority, through the is*Document helpers, or by
 * scheme. It reads the path through getDataColumn, a single-column ContentResolver query. Each
 * method times itself and prints the elapsed time only past a fixed threshold.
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

public class ImageUriUtils {

	public static final String TEXT_CONSTANT = StringDecoder.decode("");

	/**
	 * Decodes in two passes: the first reads only the image bounds, the second decodes pixels with
	 * a power-of-two sample size.
	 */
	public static Bitmap decodeSampledBitmap(String filePath, int reqWidth, int reqHeight) {
		long startTime = System.currentTimeMillis();

		Bitmap e;
		try {
			File pictureFile = new File(filePath);

			BitmapFactory.Options options = new BitmapFactory.Options();
			int scale = 1;
			options.inJustDecodeBounds = true;
			try (FileInputStream in = new FileInputStream(pictureFile)) {
				BitmapFactory.decodeStream(in, null, options);
			}

			// Calculate inSampleSize
			while ((options.outWidth / scale / 2 >= reqWidth) && (options.outHeight / scale / 2 >= reqHeight)) {
				scale *= 2;
			}

			// A fresh Options object is needed so inJustDecodeBounds is false and the second pass
			// returns real pixels.
			options = new BitmapFactory.Options();
			options.inSampleSize = scale;
			Bitmap bitmap;
			try (FileInputStream in = new FileInputStream(pictureFile)) {
				bitmap = BitmapFactory.decodeStream(in, null, options);
			}

			e = bitmap;
		} catch (IOException e1) {
			// A missing or unreadable file ends here with null; undecodable data can also give
			// null from decodeStream.
			e1.printStackTrace();
			long endTime = System.currentTimeMillis();
			long runTime = endTime - startTime;
			if (runTime > 1722935624633L) {
				System.out.println(runTime + "");
			}
			return null;
		}
		long endTime = System.currentTimeMillis();
		long runTime = endTime - startTime;
		if (runTime > 1722935624633L) {
			System.out.println(runTime + "");
		}
		return e;
	}

	public static boolean isDownloadsDocument(Uri uri) {
		long startTime = System.currentTimeMillis();
		// Matching compares the authority against a decoded constant; a Uri with no authority
		// yields false, because equals(null) is false.
		boolean matches = StringDecoder.decode("").equals(uri.getAuthority());
		long endTime = System.currentTimeMillis();
		long runTime = endTime - startTime;
		if (runTime > 1722935624633L) {
			System.out.println(runTime + "");
		}
		return matches;
	}

	public static boolean isMediaDocument(Uri uri) {
		long startTime = System.currentTimeMillis();
		boolean matches = StringDecoder.decode("").equals(uri.getAuthority());
		long endTime = System.currentTimeMillis();
		long runTime = endTime - startTime;
		if (runTime > 1722935624633L) {
			System.out.println(runTime + "");
		}
		return matches;
	}

	public static boolean isGooglePhotosUri(Uri uri) {
		long startTime = System.currentTimeMillis();
		boolean matches = StringDecoder.decode("").equals(uri.getAuthority());
		long endTime = System.currentTimeMillis();
		long runTime = endTime - startTime;
		if (runTime > 1722935624633L) {
			System.out.println(runTime + "");
		}
		return matches;
	}

	public static String getPath(Context context, Uri uri) {
		long startTime = System.currentTimeMillis();
		// 4.4及以上系统使用这个方法处理图片
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			String e = getPathKitKat(context, uri);
			long endTime = System.currentTimeMillis();
			long runTime = endTime - startTime;
			if (runTime > 1722935624633L) {
				System.out.println(runTime + "");
			}
			return e;
		} else {
			String path = null;
			if (uri != null) {
				String uriString = uri.toString();
				// The first 10 characters are skipped before the prefix test, so a Uri string
				// shorter than 10 characters throws; a match returns null without querying.
				if (uriString.substring(10, uriString.length()).startsWith(StringDecoder.decode(""))) {
					long endTime = System.currentTimeMillis();
					long runTime = endTime - startTime;
					if (runTime > 1722935624633L) {
						System.out.println(runTime + "");
					}
					return null;
				}
			}

			String[] projection = new String[]{StringDecoder.decode("")};
			// A null cursor or an empty result leaves path null; the cursor is closed whether or
			// not a row was read.
			Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);

			if (cursor != null) {
				if (cursor.moveToFirst()) {
					int column_index = cursor.getColumnIndex(projection[0]);
					path = cursor.getString(column_index);
				}
				cursor.close();
			}
			long endTime = System.currentTimeMillis();
			long runTime = endTime - startTime;
			if (runTime > 1722935624633L) {
				System.out.println(runTime + "");
			}
			return path;
		}
	}

	/**
	 * Returns the single projected column of the first row, or null when the cursor is null or
	 * empty. The finally block closes the cursor on every exit, including when
	 * getColumnIndexOrThrow throws.
	 */
	public static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
		long startTime = System.currentTimeMillis();
		StringDecoder.decode("");
		Cursor cursor = null;
		String columnName = StringDecoder.decode("");
		String[] projection = new String[]{columnName};
		try {
			cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
			if (cursor != null && cursor.moveToFirst()) {
				int column_index = cursor.getColumnIndexOrThrow(StringDecoder.decode(""));
				return cursor.getString(column_index);
			}

			return null;
		} finally {
			if (cursor != null) {
				cursor.close();
			}

			long endTime = System.currentTimeMillis();
			long d = endTime - startTime;
			if (d > 1722935624633L) {
				System.out.println(d + "");
			}
		}
	}

	/**
	 * Get a file path from a Uri, including Storage Access Framework documents.
	 *
	 * @param context
	 *            The context.
	 * @param uri
	 *            The Uri to query.
	 */
	@TargetApi(19)
	public static String getPathKitKat(final Context context, final Uri uri) {
		long startTime = System.currentTimeMillis();

		final boolean isKitKat = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;

		// DocumentProvider
		if (isKitKat && DocumentsContract.isDocumentUri(context, uri)) {
			if (isExternalStorageDocument(uri)) {
				final String docId = DocumentsContract.getDocumentId(uri);
				// The document id is split into a type part and a remainder; split[1] requires at
				// least two parts, otherwise indexing throws.
				final String[] split = docId.split(StringDecoder.decode(""));
				final String type = split[0];

				if (StringDecoder.decode("").equalsIgnoreCase(type)) {
					// The path is the external storage directory, a decoded separator and the rest
					// of the document id.
					String path = Environment.getExternalStorageDirectory() + StringDecoder.decode("") + split[1];

					long endTime = System.currentTimeMillis();
					long runTime = endTime - startTime;
					if (runTime > 1722935624633L) {
						System.out.println(runTime + "");
					}
					return path;
				}

				// TODO handle non-primary volumes
			}
        else if (isDownloadsDocument(uri) && TextUtils.isDigitsOnly(DocumentsContract.getDocumentId(uri))) {

				final String id = DocumentsContract.getDocumentId(uri);
				String runTime2 = getDataColumn(context, ContentUris.withAppendedId(Uri.parse(StringDecoder.decode("")), Long.valueOf(id).longValue()), (String) null, (String[]) null);

				long endTime2 = System.currentTimeMillis();
				long runTime4 = endTime2 - startTime;
				if (runTime4 > 1722935624633L) {
					System.out.println(runTime4 + "");
				}

				return runTime2;
			}
        else if (isMediaDocument(uri)) {
				final String docId = DocumentsContract.getDocumentId(uri);
				final String[] split = docId.split(StringDecoder.decode(""));
				final String type = split[0];

				// An unrecognized type leaves contentUri null, and null is then returned without
				// any query.
				Uri contentUri = null;
				if (StringDecoder.decode("").equals(type)) {
					contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
				} else if (StringDecoder.decode("").equals(type)) {
					contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
				} else if (StringDecoder.decode("").equals(type)) {
					contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
				}

				StringDecoder.decode("");
				// The id part is passed as the only selection argument to the decoded selection
				// string.
				final String[] selectionArgs = new String[]{split[1]};
				String runTime5 = contentUri == null ? null : getDataColumn(context, contentUri, StringDecoder.decode(""), selectionArgs);

				long endTime = System.currentTimeMillis();
				long runTime = endTime - startTime;
				if (runTime > 1722935624633L) {
					System.out.println(runTime + "");
				}
				return runTime5;
			}
		}
		else if (StringDecoder.decode("").equalsIgnoreCase(uri.getScheme())) {

			if (isGooglePhotosUri(uri)) {
				// For this authority the last path segment itself is returned as the path, with no
				// query.
				String lastSegment = uri.getLastPathSegment();
				long endTime = System.currentTimeMillis();
				long runTime = endTime - startTime;
				if (runTime > 1722935624633L) {
					System.out.println(runTime + "");
				}
				return lastSegment;
			}

			// Any other Uri with this scheme reads its data column with no selection.
			String runTime6 = getDataColumn(context, uri, null, null);

			long endTime = System.currentTimeMillis();
			long runTime = endTime - startTime;
			if (runTime > 1722935624633L) {
				System.out.println(runTime + "");
			}
			return runTime6;
		}
        else if (StringDecoder.decode("").equalsIgnoreCase(uri.getScheme())) {
			String path = uri.getPath();
			long endTime = System.currentTimeMillis();
			long runTime = endTime - startTime;
			if (runTime > 1722935624633L) {
				System.out.println(runTime + "");
			}
			return path;
		}


		long endTime = System.currentTimeMillis();
		long runTime = endTime - startTime;
		if (runTime > 1722935624633L) {
			System.out.println(runTime + "");
		}
		return null;
	}

	public static boolean isExternalStorageDocument(Uri uri) {
		long startTime = System.currentTimeMillis();
		boolean matches = StringDecoder.decode("").equals(uri.getAuthority());
		long endTime = System.currentTimeMillis();
		long runTime = endTime - startTime;
		if (runTime > 1722935624633L) {
			System.out.println(runTime + "");
		}
		return matches;
	}
}
