/*
 * Installs crash reporting for the app, controlled by a boolean stored in the default shared
 * preferences, which counts as on when it is absent. `install` builds a helper whose `initialize`
 * saves the context, registers the helper as a preference listener and reads the flag. When the
 * flag is on, `showNotification` configures the `CrashHandler` singleton with a report URI,
 * notification interaction mode and a bundle of resource IDs, then initializes it and uploads
 * reports. A later change to the flag re-runs that setup or restores the default handler.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;

import com.blizzard.tool.statistics.R;
import com.blizzard.tool.statistics.internal.crashreport.ReportingInteractionMode;

/**
 * Helper class to enable crash notification handling.
 */
public class CrashNotificationHelper implements SharedPreferences.OnSharedPreferenceChangeListener {
	public static final String TAG = StringDecoder.decode("");
	public static final String KEY_ICON = StringDecoder.decode("");
	public static final String KEY_TICKER = StringDecoder.decode("");
	public static final String KEY_TITLE = StringDecoder.decode("");
	public static final String KEY_TEXT = StringDecoder.decode("");
	public static final String KEY_INFO_ICON = StringDecoder.decode("");
	public static final String KEY_DIALOG_TITLE = StringDecoder.decode("");
	public static final String KEY_DIALOG_TEXT = StringDecoder.decode("");
	public static final String KEY_EXTRA_1 = StringDecoder.decode("");
	public static final String KEY_EXTRA_2 = StringDecoder.decode("");
	public static final String KEY_EXTRA_3 = StringDecoder.decode("");
	public static final String KEY_REPORT_ENABLED = StringDecoder.decode("");
	/**
	 * Set by `initialize`; `showNotification` and the listener read them, so `initialize` must run
	 * before either.
	 */
	public Context context = null;
	public SharedPreferences preferences = null;

	/**
	 * Each call makes a new helper and registers another listener.
	 */
	public static void install(Context context) {
		new CrashNotificationHelper().initialize(context);
	}

	/**
	 * The context is stored first because `showNotification` and the disabled-path log both read
	 * `this.context`.
	 */
	public final void initialize(Context context) {
		this.context = context;
		preferences = PreferenceManager.getDefaultSharedPreferences(context);
		preferences.registerOnSharedPreferenceChangeListener(this);
		boolean enabled = false;
		try {
			// A missing key yields true; a stored non-boolean value makes `getBoolean` throw, and
			// the catch leaves `enabled` false, so that case counts as disabled.
			enabled = preferences.getBoolean(KEY_REPORT_ENABLED, true);
		} catch (Exception e) {
		}
		if (enabled) {
			showNotification();
		} else {
			// When disabled, nothing is installed; only a log line is written.
			CrashLog.log(TAG, StringDecoder.decode("") + this.context.getPackageName() + StringDecoder.decode(""));
		}
	}

	public final void showNotification() {
		CrashLog.log(TAG, StringDecoder.decode("") + this.context.getPackageName() + StringDecoder.decode(""));
		CrashHandler handler = CrashHandler.getInstance();
		// All setters run before `init`, so the handler is fully configured when it starts; `init`
		// gets the application context, not the one passed in.
		handler.setReportUri(getReportUri());
		handler.setInteractionMode(getInteractionMode());
		handler.setConfigBundle(createBundle());
		handler.init(this.context.getApplicationContext());
		handler.uploadReports();
	}

	@Override
	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
		// Changes to any other key are ignored.
		if (KEY_REPORT_ENABLED.equals(key)) {
			Boolean enabled = false;
			try {
				// Reads through the stored `preferences` field rather than the callback argument,
				// with the same default of true.
				enabled = preferences.getBoolean(KEY_REPORT_ENABLED, true);
			} catch (Exception e) {
			}
			if (enabled) {
				showNotification();
			} else {
				// Turning the flag off hands crashes back to the default handler.
				CrashHandler.getInstance().restoreDefaultHandler();
			}
		}
	}

	public Uri getReportUri() {
		// Built by concatenating a decoded prefix, `getBaseUrl()` and a decoded suffix.
		return Uri.parse(StringDecoder.decode("") + getBaseUrl() + StringDecoder.decode(""));
	}

	public String getBaseUrl() {
		return StringDecoder.decode("");
	}

	public ReportingInteractionMode getInteractionMode() {
		return ReportingInteractionMode.NOTIFICATION;
	}

	/**
	 * Values are resource IDs, not text: two drawables and five strings.
	 */
	public Bundle createBundle() {
		Bundle result = new Bundle();
		result.putInt(KEY_ICON, android.R.drawable.stat_notify_error);
		result.putInt(KEY_TICKER, R.string.crash_notif_ticker_text);
		result.putInt(KEY_TITLE, R.string.crash_notif_title);
		result.putInt(KEY_TEXT, R.string.crash_notif_text);
		result.putInt(KEY_INFO_ICON, android.R.drawable.ic_dialog_info);
		result.putInt(KEY_DIALOG_TITLE, R.string.crash_dialog_title);
		result.putInt(KEY_DIALOG_TEXT, R.string.crash_dialog_text);
		return result;
	}
}
