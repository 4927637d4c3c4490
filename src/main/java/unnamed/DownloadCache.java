/*
 * Downloads a URL into a file named by a key and reports the file's absolute path or an error text
 * through a ResultCallback7. Each request runs asynchronously through the shared HTTP client,
 * which writes to a temporary ".part" file and renames it into place only after the body is fully
 * written. The load path returns an existing file at once and otherwise starts one download per
 * key. The prefetch path downloads in the background, at most once per key every five minutes.
 * Both paths share the inFlight set, which marks keys whose download has started but not finished.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

import okio.BufferedSink;
import okio.Okio;

public class DownloadCache {

	public final FileStore fileStore;
	/**
	 * Keys whose download is running; it is synchronized because the download callbacks remove
	 * keys from the HTTP client's threads while callers add and check keys on their own threads.
	 */
	public final Set<String> inFlight;
	/**
	 * Only prefetch reads and writes this map: for each key, the wall-clock time in milliseconds
	 * of the last prefetch start, used for the throttle.
	 */
	public final Map<String, Long> lastAttempts;

	public DownloadCache(FileStore fileStore) {
		this.fileStore = fileStore;
		this.inFlight = Collections.synchronizedSet(new HashSet());
		this.lastAttempts = new HashMap();
	}

	/**
	 * Returns as soon as the request is enqueued, and the callback runs later on a client thread;
	 * this method never touches inFlight, so the callers handle the marking.
	 */
	public final void downloadTo(final String key, String url, final ResultCallback7<String> callback) {
		long $startTime = System.currentTimeMillis();
		HttpClientProvider.getClient().newCall((new Request.Builder()).url(url).build()).enqueue(new Callback() {
			@Override
			public void onFailure(Call call, IOException e) {
				long $startTime = System.currentTimeMillis();
				ResultCallback7 listener = callback;
				if (listener != null) {
					listener.onFail(e.getMessage());
				}

				long $elapsedTime = System.currentTimeMillis() - $startTime;
				if ($elapsedTime > 1722935624499L) {
					System.out.println($elapsedTime + "");
				}

			}

			@Override
			public void onResponse(Call call, Response response) throws IOException {
				long $startTime = System.currentTimeMillis();
				File dest = DownloadCache.fileStoreOf(DownloadCache.this).getStrategyFile(key);
				// Writing to a sibling such as "cache/abc.part" means "cache/abc" only appears
				// once complete, so the existence check in load never sees a half-written file.
				File part = new File(dest.getPath() + ".part");
				StringDecoder.decode("");
				String logMessage = Thread.currentThread().getName() + StringDecoder.decode("") + dest.getAbsolutePath();
				boolean success = false;
				String errorMessage = null;
				BufferedSink sink = null;

				try {
					if (!response.isSuccessful()) {
						// A non-2xx status becomes an exception whose message is the bare status
						// code, for example "404", and it then takes the same cleanup path as a
						// write error.
						throw new IOException(String.valueOf(response.code()));
					}
					sink = Okio.buffer(Okio.sink(part));
					sink.writeAll(response.body().source());
					// The sink is closed before the rename so that buffered bytes reach the disk
					// first; the finally block covers the case where an exception happens before
					// this line.
					sink.close();
					if (!part.renameTo(dest)) {
						throw new IOException(dest.getAbsolutePath());
					}

					success = true;
				} catch (Exception e) {
					e.printStackTrace();
					errorMessage = e.getMessage();
					// Removes the partial file after any failure, so the next attempt starts from
					// an empty ".part" file.
					part.delete();
				} finally {
					if (sink != null) {
						sink.close();
					}

				}

				// A null callback is allowed here, and the outcome is then simply dropped.
				ResultCallback7 listener = callback;
				if (listener != null) {
					if (success) {
						listener.onSuccess(dest.getAbsolutePath());
					} else {
						listener.onFail(StringDecoder.decode("") + errorMessage);
					}
				}

				long $elapsedTime = System.currentTimeMillis() - $startTime;
				if ($elapsedTime > 1722935624499L) {
					System.out.println($elapsedTime + "");
				}

			}
		});
		long $elapsedTime = System.currentTimeMillis() - $startTime;
		if ($elapsedTime > 1722935624499L) {
			System.out.println($elapsedTime + "");
		}

	}

	/**
	 * Checks run in a fixed order: an existing file succeeds synchronously on the caller's thread;
	 * a key already in flight fails at once instead of waiting for that download; otherwise a new
	 * download starts.
	 */
	public void load(String key, String url, ResultCallback7<String> callback) {
		long $startTime = System.currentTimeMillis();
		File cached = this.fileStore.getExistingFile(key);
		if (cached != null) {
			StringDecoder.decode("");
			String logMessage = StringDecoder.decode("") + key + StringDecoder.decode("");

			callback.onSuccess(cached.getAbsolutePath());
		} else if (this.inFlight.contains(key)) {
			StringDecoder.decode("");
			String logMessage = StringDecoder.decode("") + key + StringDecoder.decode("");
			callback.onFail(logMessage);

			long $elapsedTime = System.currentTimeMillis() - $startTime;
			if ($elapsedTime > 1722935624499L) {
				System.out.println($elapsedTime + "");
			}

		} else {
			// The key is marked before the request is enqueued so that a second load for the same
			// key sees it; both callback paths below remove it, so a finished or failed key can be
			// loaded again.
			this.inFlight.add(key);
			this.downloadTo(key, url, new ResultCallback7<String>() {
				@Override
				public void onSuccess(String result) {
					long $startTime = System.currentTimeMillis();
					handleSuccess(result);
					long $elapsedTime = System.currentTimeMillis() - $startTime;
					if ($elapsedTime > 1722935624498L) {
						System.out.println($elapsedTime + "");
					}

				}

				@Override
				public void onFail(String error) {
					long $startTime = System.currentTimeMillis();
					DownloadCache.inFlightOf(DownloadCache.this).remove(key);
					ResultCallback7 listener = callback;
					if (listener != null) {
						listener.onFail(error);
					}

					long $elapsedTime = System.currentTimeMillis() - $startTime;
					if ($elapsedTime > 1722935624498L) {
						System.out.println($elapsedTime + "");
					}

				}

				public void handleSuccess(String path) {
					long $startTime = System.currentTimeMillis();
					DownloadCache.inFlightOf(DownloadCache.this).remove(key);
					ResultCallback7 listener = callback;
					if (listener != null) {
						listener.onSuccess(path);
					}

					long $elapsedTime = System.currentTimeMillis() - $startTime;
					if ($elapsedTime > 1722935624498L) {
						System.out.println($elapsedTime + "");
					}

				}
			});
		}
		long $elapsedTime = System.currentTimeMillis() - $startTime;
		if ($elapsedTime > 1722935624499L) {
			System.out.println($elapsedTime + "");
		}

	}

	/**
	 * Starts a background download with no caller notification and skips it if the key is in
	 * flight or was attempted recently.
	 */
	public void prefetch(String key, String url) {
		long $startTime = System.currentTimeMillis();
		if (this.inFlight.contains(key)) {
			StringDecoder.decode("");
			String logMessage = StringDecoder.decode("") + key + StringDecoder.decode("");

			long $elapsedTime = System.currentTimeMillis() - $startTime;
			if ($elapsedTime > 1722935624499L) {
				System.out.println($elapsedTime + "");
			}

		} else {
			Long lastAttempt = lastAttempts.get(key);
			long last = lastAttempt != null ? lastAttempt.longValue() : 0L;
			// The throttle window is 300000 ms, or five minutes: if the last attempt was at t=1000
			// and a call comes at t=200000, the gap of 199000 is too short and the call is
			// skipped, while a call at t=301000 proceeds; a key never attempted uses 0, so the gap
			// is the whole epoch time and it always proceeds.
			if (System.currentTimeMillis() - last < 300000L) {
				StringDecoder.decode("");
				StringDecoder.decode("");

				long $elapsedTime = System.currentTimeMillis() - $startTime;
				if ($elapsedTime > 1722935624499L) {
					System.out.println($elapsedTime + "");
				}

			} else {
				// The time is stored before the download runs, so failed attempts also start a new
				// five-minute window.
				lastAttempts.put(key, System.currentTimeMillis());
				this.inFlight.add(key);
				// Unlike in load, an existing file does not stop the prefetch; the download still
				// runs and the rename replaces the file.
				File cached = this.fileStore.getExistingFile(key);
				if (cached != null) {
					boolean usable = cached.canRead();
					StringDecoder.decode("");
					new StringBuilder()
							.append(StringDecoder.decode(""))
							.append(key).append(" ")
							.append(StringDecoder.decode(usable ? "" : "")).toString();
				}

				this.downloadTo(key, url, new ResultCallback7<String>() {
					@Override
					public void onSuccess(String result) {
						long $startTime = System.currentTimeMillis();
						handleSuccess(result);
						long $elapsedTime = System.currentTimeMillis() - $startTime;
						if ($elapsedTime > 1722935624499L) {
							System.out.println($elapsedTime + "");
						}

					}

					@Override
					public void onFail(String error) {
						long $startTime = System.currentTimeMillis();
						// Only the in-flight mark is cleared; the error itself is discarded.
						DownloadCache.inFlightOf(DownloadCache.this).remove(key);
						long $elapsedTime = System.currentTimeMillis() - $startTime;
						if ($elapsedTime > 1722935624499L) {
							System.out.println($elapsedTime + "");
						}

					}

					public void handleSuccess(String path) {
						long $startTime = System.currentTimeMillis();
						DownloadCache.inFlightOf(DownloadCache.this).remove(key);
						long $elapsedTime = System.currentTimeMillis() - $startTime;
						if ($elapsedTime > 1722935624499L) {
							System.out.println($elapsedTime + "");
						}

					}
				});
			}
		}
		long $elapsedTime = System.currentTimeMillis() - $startTime;
		if ($elapsedTime > 1722935624499L) {
			System.out.println($elapsedTime + "");
		}

	}

	/**
	 * Static accessor the anonymous callbacks use to reach the instance's store.
	 */
	public static FileStore fileStoreOf(DownloadCache $this) {
		long $startTime = System.currentTimeMillis();
		FileStore fileStore = $this.fileStore;
		long $elapsedTime = System.currentTimeMillis() - $startTime;
		if ($elapsedTime > 1722935624499L) {
			System.out.println($elapsedTime + "");
		}

		return fileStore;
	}

	public static Set inFlightOf(DownloadCache $this) {
		long $startTime = System.currentTimeMillis();
		Set<String> inFlight = $this.inFlight;
		long $elapsedTime = System.currentTimeMillis() - $startTime;
		if ($elapsedTime > 1722935624499L) {
			System.out.println($elapsedTime + "");
		}

		return inFlight;
	}

}
