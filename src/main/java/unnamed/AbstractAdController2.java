/*
 * Runs one ad slot through a bid and then a load, on top of AdLoaderBase2. In bidding mode,
 * requestBid sends a bid through the shared event reporter. On success its callback sets loaded
 * and the request fields. On error it clears loaded and queues failure handling through
 * TaskRunner. Outside bidding mode it goes straight to loadAd. The loaded flag gates
 * reportWinNotice and reportLoadStart, which turn scores into integer prices (score times 100,
 * truncated) and report win or loading events keyed by positionKey; most methods also print their
 * own elapsed time when it passes a fixed threshold.
 */
package unnamed;

import android.content.Context;

import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;

import java.math.BigDecimal;

import org.json.JSONObject;

public abstract class AbstractAdController2 extends AdLoaderBase2 {
	/**
	 * Set only by the bid callback or setLoaded; while false in bidding mode, reportWinNotice and
	 * reportLoadStart return without reporting.
	 */
	public boolean loaded = false;
	/**
	 * Fixed once per instance from EventReporter.getVersionName() and sent as the position key in
	 * every bid, win, loading and ad request built here.
	 */
	public final String positionKey = EventReporter.getVersionName();
	/**
	 * Holds the parent loader's ecpm, copied in reportLoadStart only when parentLoader is
	 * non-null; otherwise it stays 0.0.
	 */
	public double ecpm;

	@Override
	public void requestBid() {
		long startTime = System.currentTimeMillis();

		// In bidding mode the load is not started here: it waits on the callback. Otherwise
		// reportLossNotice starts the load directly.
		if (isBiddingMode()) {
			MeteorAdSdk.getEventReporter()
					.requestBid(context,
					MeteorAdSdk.getLoadParams().forPositionKey(positionKey)
					.forSource(viewModelLazy)
					.withSlotId(getUnitId()).withIndex(getPriority())
					.forSourceType(winnerLoader).build(),
					new AdLoadCallback3() {
				@Override
				public void onSuccess(AdResult3 result) {
					long startTime = System.currentTimeMillis();

					// Setting loaded before the fields below lets the later win and loading
					// reports go through.
					loaded = true;
					// requestId is set to this instance's positionKey, not to a value from the
					// result.
					requestId = getPositionKey(AbstractAdController2.this);
					bidPrice = result.getBidPrice();
					adUnitId = StringDecoder.decode("");
					sourceTag = StringDecoder.decode("");
					// Passes the four values just stored to setupRequest, in the same order.
					reportEvent(AbstractAdController2.this, requestId, bidPrice, adUnitId, sourceTag);

					long elapsed = System.currentTimeMillis() - startTime;
					if (elapsed > 1722935623726L) {
						System.out.println(elapsed + "");
					}
				}

				@Override
				public void onError(int code, String message) {
					long startTime = System.currentTimeMillis();

					// Cleared before the failure task is queued, so recordFailure's call to
					// reportWinNotice sees loaded as false unless it is set again first.
					loaded = false;
					postToMainThread(AbstractAdController2.this, "" + code, message);

					long elapsed = System.currentTimeMillis() - startTime;
					if (elapsed > 1722935623726L) {
						System.out.println(elapsed + "");
					}
				}
			});
		} else {
			reportLossNotice();
		}

		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1722935623727L) {
			System.out.println(elapsed + "");
		}
	}

	public AbstractAdController2(Context context, AdSlot2 adRequestContext, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener4 adEventListener, AdConfig4 adContainer, String sourceType) {
		super(context, adRequestContext, positionConfigItem, adEventListener, adContainer, sourceType);

		// Field initializers run after super() returns, so positionKey is already set when it is
		// copied into the statistics bean here.
		getStatisticsAdBean().setPositionKey(positionKey);
	}

	@Override
	public void applyJsonConfig() {
		long startTime = System.currentTimeMillis();

		super.applyJsonConfig();
		JSONObject json = getConfigJson();
		// A null config leaves every AdReportCache value as it was. optString gives an empty
		// string for any missing key, so present-but-partial JSON overwrites all five.
		if (null != json) {
			AdReportCache.setPositionCache(json.optString(StringDecoder.decode("")));
			AdReportCache.setRequestCache(json.optString(StringDecoder.decode("")));
			AdReportCache.setSourceCache(json.optString(StringDecoder.decode("")));
			AdReportCache.setAdUnitCache(json.optString(StringDecoder.decode("")));
			AdReportCache.setSourceTypeCache(json.optString(StringDecoder.decode("")));
		}

		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1722935623727L) {
			System.out.println(elapsed + "");
		}
	}

	@Override
	public boolean isReady() {
		long startTime = System.currentTimeMillis();

		// Always true; readiness is not tied to loaded here.
		boolean ready = true;

		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1722935623727L) {
			System.out.println(elapsed + "");
		}

		return ready;
	}

	/**
	 * May return null; applyJsonConfig then skips the cache update.
	 */
	public abstract JSONObject getConfigJson();

	@Override
	public void reportWinNotice() {
		long startTime = System.currentTimeMillis();

		if (isBiddingMode()) {
			if (!loaded) {
				long elapsed = System.currentTimeMillis() - startTime;
				if (elapsed > 1722935623727L) {
					System.out.println(elapsed + "");
				}
				return;
			}

			// This reads the inherited price field: the local price declared on the next line is
			// not yet in scope.
			int positionWin = price;
			int price = 0;
			String sourceTypeWin = getSourceConfig().getSourceType();

			if (null != winnerLoader) {
				sourceTypeWin = winnerLoader.getSourceConfig().getSourceType();
				// Example: a winner score of 12.345 gives 1234.5, truncated to 1234. Without a
				// winnerLoader, the price stays 0 and this loader's own source type is reported.
				price = BigDecimal.valueOf(winnerLoader.getScore()).multiply(BigDecimal.valueOf(100.0)).intValue();
			}
			MeteorAdSdk.getEventReporter()
					.reportWin(context,
					MeteorAdSdk.getReportParams().winParams()
					.forPositionKey(positionKey)
					.forSource(viewModelLazy).forSourceType(sourceTypeWin)
					.forPosition(positionWin).withPrice(price).build());
		}

		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1722935623727L) {
			System.out.println(elapsed + "");
		}
	}

	@Override
	public void reportLoadStart() {
		long startTime = System.currentTimeMillis();

		if (isBiddingMode()) {
			if (!loaded) {
				long elapsed = System.currentTimeMillis() - startTime;
				if (elapsed > 1722935623727L) {
					System.out.println(elapsed + "");
				}
				return;
			}

			String eld = StringDecoder.decode("") + price;

			double ecpmAppOffer = getScore();

			String sourceType = getSourceConfig().getSourceType();
			if (null != parentLoader) {
				sourceType = parentLoader.getSourceConfig().getSourceType();
				// Only with a parent is ecpm updated; the capped offer below also depends on the
				// parent's score.
				this.ecpm = parentLoader.getEcpm();
				StringBuilder sb = new StringBuilder(StringDecoder.decode(""));
				sb.append(ecpm).append(StringDecoder.decode("")).append(sourceType).append(StringDecoder.decode("")).append(parentLoader.isLoading()).append(StringDecoder.decode("")).append(parentLoader.isLoadSucceed()).append(StringDecoder.decode("")).append(parentLoader.isLoadFailed());

				// the offered price is capped at the parent loader's price plus one
				ecpmAppOffer = Math.min(BigDecimal.valueOf(parentLoader.getScore()).add(BigDecimal.valueOf(1.0)).doubleValue(), ecpmAppOffer);
				eld += StringDecoder.decode("") + ecpmAppOffer;
			}
			AdReportCache.setEcpmCache(ecpmAppOffer);
			String ecpmAdsDetail = StringDecoder.decode("") + getScore() + StringDecoder.decode("") + ecpmAppOffer;
			// reportPrice gets the capped offer first; reportedPrice is read only after that call.
			reportPrice(ecpmAppOffer);
			int positionShow = reportedPrice;
			// The reported price uses the uncapped own score, not the offer. For example, 8.0
			// gives 800 even when the offer is 6.0.
			int price = BigDecimal.valueOf(getScore()).multiply(BigDecimal.valueOf(100.0)).intValue();
			MeteorAdSdk.getEventReporter()
					.reportLoading(context,
					MeteorAdSdk.getReportParams().loadingParams()
					.forPositionKey(positionKey)
					.forSource(viewModelLazy).forSourceType(sourceType)
					.forPosition(positionShow).withPrice(price).build());
		}

		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1722935623727L) {
			System.out.println(elapsed + "");
		}
	}

	public AdRequest2 buildAdRequest() {
		long startTime = System.currentTimeMillis();

		// Slot id comes from getUnitId, level from getPriority, and index from the statistics
		// bean, unlike the bid request.
		AdRequest2 adRequest = ((AdRequest2.Builder) ((AdRequest2.Builder) MeteorAdSdk.getConfig()
				.forPositionKey(positionKey)
				.forSource(viewModelLazy)
				.forSourceType(winnerLoader)
				.withIndex(getStatisticsAdBean().getIndex())
				.withSlotId(getUnitId())).withLevel(getPriority()))
				.withPositionId(getPositionId()).withPositionType(getAdType())
				.build();

		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1722935623727L) {
			System.out.println(elapsed + "");
		}

		return adRequest;
	}

	/**
	 * Forwards to setupRequest unchanged, in the order requestId, bidPrice, adUnitId, tag.
	 */
	public static void reportEvent(AbstractAdController2 e, String requestId, Double bidPrice, String adUnitId, String s) {
		long startTime = System.currentTimeMillis();

		e.setupRequest(requestId, bidPrice, adUnitId, s);

		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1722935623727L) {
			System.out.println(elapsed + "");
		}
	}

	/**
	 * Writes requestId, despite the name, and returns the value passed in.
	 */
	public static String setAdSourceId(AbstractAdController2 e, String requestId) {
		long startTime = System.currentTimeMillis();

		e.requestId = requestId;

		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1722935623727L) {
			System.out.println(elapsed + "");
		}

		return requestId;
	}

	public static String getPositionKey(AbstractAdController2 e) {
		long startTime = System.currentTimeMillis();

		String positionKey = e.positionKey;

		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1722935623727L) {
			System.out.println(elapsed + "");
		}

		return positionKey;
	}

	/**
	 * Reads requestId, the field setAdSourceId writes.
	 */
	public static String getAdSourceId(AbstractAdController2 e) {
		long startTime = System.currentTimeMillis();

		String requestId = e.requestId;

		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1722935623727L) {
			System.out.println(elapsed + "");
		}

		return requestId;
	}

	/**
	 * Reads sourceTag, not requestId; setRequestId writes the same field.
	 */
	public static String getRequestId(AbstractAdController2 e) {
		long startTime = System.currentTimeMillis();

		String sourceTag = e.sourceTag;

		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1722935623727L) {
			System.out.println(elapsed + "");
		}

		return sourceTag;
	}

	public static String setRequestId(AbstractAdController2 e, String requestId) {
		long startTime = System.currentTimeMillis();

		e.sourceTag = requestId;

		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1722935623727L) {
			System.out.println(elapsed + "");
		}

		return requestId;
	}

	/**
	 * Only forwards to runOnMainThread; the failure handling itself runs later on the task
	 * TaskRunner runs.
	 */
	public static void postToMainThread(AbstractAdController2 e, String code, String message) {
		long startTime = System.currentTimeMillis();

		e.runOnMainThread(code, message);

		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1722935623727L) {
			System.out.println(elapsed + "");
		}
	}

	public static Double getBidPrice(AbstractAdController2 e) {
		long startTime = System.currentTimeMillis();

		Double bidPrice = e.bidPrice;

		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1722935623727L) {
			System.out.println(elapsed + "");
		}

		return bidPrice;
	}

	public static String getAdUnitCode(AbstractAdController2 e) {
		long startTime = System.currentTimeMillis();

		String adUnitId = e.adUnitId;

		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1722935623727L) {
			System.out.println(elapsed + "");
		}

		return adUnitId;
	}

	public static String setAdUnitCode(AbstractAdController2 e, String adUnitId) {
		long startTime = System.currentTimeMillis();

		e.adUnitId = adUnitId;

		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1722935623727L) {
			System.out.println(elapsed + "");
		}

		return adUnitId;
	}

	/**
	 * Like the other static setters, it returns its argument, not the previous value.
	 */
	public static boolean setLoaded(AbstractAdController2 e, boolean loaded) {
		long startTime = System.currentTimeMillis();

		e.loaded = loaded;

		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1722935623727L) {
			System.out.println(elapsed + "");
		}

		return loaded;
	}

	public static Double setBidPrice(AbstractAdController2 e, Double bidPrice) {
		long startTime = System.currentTimeMillis();

		e.bidPrice = bidPrice;

		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1722935623727L) {
			System.out.println(elapsed + "");
		}

		return bidPrice;
	}

	public final void runOnMainThread(final String code, final String message) {
		long startTime = System.currentTimeMillis();

		// code and message are captured by the lambda. recordFailure runs when TaskRunner runs the
		// task, not during this call.
		TaskRunner.post(() -> recordFailure(code, message));

		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1722935623727L) {
			System.out.println(elapsed + "");
		}
	}

	private void recordFailure(String code, String message) {

		long startTime = System.currentTimeMillis();

		// Once loadFinished is set, a late error is dropped, so failure callbacks and the win
		// report fire at most once per finished load.
		if (loadFinished) {
			long elapsed = System.currentTimeMillis() - startTime;
			if (elapsed > 1722935623727L) {
				System.out.println(elapsed + "");
			}
			return;
		}

		onLoadFailed();
		// code and message are joined into one error string with a decoded separator between them.
		onLoadError(code + StringDecoder.decode("") + message);

		reportWinNotice();

		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1722935623727L) {
			System.out.println(elapsed + "");
		}
	}

	/** The ad's own load (the platform's loaders name it loadAd). */
	@Override
	public void reportLossNotice() {
		// Both requestId's non-bidding branch and any caller of reportLossNotice reach loadAd
		// through this call, with no check of loaded.
		loadAd();
	}
}
