package unnamed;

import android.content.Context;

import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;

import java.math.BigDecimal;

import org.json.JSONObject;

public abstract class AbstractAdController2 extends AdLoaderBase2 {
	public boolean loaded = false;
	public final String positionKey = AdStatistics.getVersionName();
	public double ecpm;

	@Override
	public void showAd() {
		long startTime = System.currentTimeMillis();

		if (isValid()) {
			AdManager.getEventReporter()
					.requestBid(deviceInfo,
					AdManager.getLoadParams().forPositionKey(positionKey)
					.forSource(viewModelLazy)
					.withSlotId(getSlotId()).withIndex(getIndex())
					.forSourceType(getWinnerLoader()).build(),
					new AdLoadCallback3() {
				@Override
				public void onSuccess(AdResult3 result) {
					long startTime = System.currentTimeMillis();

					loaded = true;
					adSourceId = getPositionKey(AbstractAdController2.this);
					bidPrice = result.getBidPrice();
					adUnitCode = StringDecoder.decode("");
					requestId2 = StringDecoder.decode("");
					reportEvent(AbstractAdController2.this, adSourceId, bidPrice, adUnitCode, requestId2);

					long elapsed = System.currentTimeMillis() - startTime;
					if (elapsed > 1722935623726L) {
						System.out.println(elapsed + "");
					}
				}

				@Override
				public void onError(int code, String message) {
					long startTime = System.currentTimeMillis();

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

	public AbstractAdController2(Context context, AdRequestContext adRequestContext, PositionConfigBean.PositionConfigItem positionConfigItem, AdEventListener adEventListener, AdContainer adContainer, String sourceType) {
		super(context, adRequestContext, positionConfigItem, adEventListener, adContainer, sourceType);

		getStatisticsAdBean().setPositionKey(positionKey);
	}

	@Override
	public void applyJsonConfig() {
		long startTime = System.currentTimeMillis();

		super.applyJsonConfig();
		JSONObject json = getConfigJson();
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

		boolean ready = true;

		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1722935623727L) {
			System.out.println(elapsed + "");
		}

		return ready;
	}

	public abstract JSONObject getConfigJson();

	@Override
	public void reportWinNotice() {
		long startTime = System.currentTimeMillis();

		if (isValid()) {
			if (!loaded) {
				long elapsed = System.currentTimeMillis() - startTime;
				if (elapsed > 1722935623727L) {
					System.out.println(elapsed + "");
				}
				return;
			}

			int positionWin = price;
			int price = 0;
			String sourceTypeWin = getSourceInfo().getSourceType();

			if (null != winnerLoader) {
				sourceTypeWin = winnerLoader.getSourceInfo().getSourceType();
				price = BigDecimal.valueOf(winnerLoader.getPrice()).multiply(BigDecimal.valueOf(100.0)).intValue();
			}
			AdManager.getEventReporter()
					.reportWin(deviceInfo,
					AdManager.getReportParams().winParams()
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

		if (isValid()) {
			if (!loaded) {
				long elapsed = System.currentTimeMillis() - startTime;
				if (elapsed > 1722935623727L) {
					System.out.println(elapsed + "");
				}
				return;
			}

			String eld = StringDecoder.decode("") + currentPrice;

			double ecpmAppOffer = getPrice();

			String sourceType = getSourceInfo().getSourceType();
			if (null != parentLoader) {
				sourceType = parentLoader.getSourceInfo().getSourceType();
				this.ecpm = parentLoader.getEcpm();
				StringBuilder sb = new StringBuilder(StringDecoder.decode(""));
				sb.append(ecpm).append(StringDecoder.decode("")).append(sourceType).append(StringDecoder.decode("")).append(parentLoader.loading()).append(StringDecoder.decode("")).append(parentLoader.isLoaded()).append(StringDecoder.decode("")).append(parentLoader.getLossReason());

				// the offered price is capped at the parent loader's price plus one
				ecpmAppOffer = Math.min(BigDecimal.valueOf(parentLoader.getPrice()).add(BigDecimal.valueOf(1.0)).doubleValue(), ecpmAppOffer);
				eld += StringDecoder.decode("") + ecpmAppOffer;
			}
			AdReportCache.setEcpmCache(ecpmAppOffer);
			String ecpmAdsDetail = StringDecoder.decode("") + getPrice() + StringDecoder.decode("") + ecpmAppOffer;
			reportPrice(ecpmAppOffer);
			int positionShow = reportedPrice;
			int price = BigDecimal.valueOf(getPrice()).multiply(BigDecimal.valueOf(100.0)).intValue();
			AdManager.getEventReporter()
					.reportLoading(deviceInfo,
					AdManager.getReportParams().loadingParams()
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

		AdRequest2 adRequest = ((AdRequest2.Builder) ((AdRequest2.Builder) AdManager.getConfig()
				.forPositionKey(positionKey)
				.forSource(viewModelLazy)
				.forSourceType(getWinnerLoader())
				.withIndex(getStatisticsAdBean().forPosition())
				.withSlotId(getSlotId())).withLevel(getIndex()))
				.withPositionId(getAdPositionId()).withPositionType(getAdPositionType())
				.build();

		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1722935623727L) {
			System.out.println(elapsed + "");
		}

		return adRequest;
	}

	public static void reportEvent(AbstractAdController2 e, String adSourceId, Double bidPrice, String adUnitCode, String s) {
		long startTime = System.currentTimeMillis();

		e.setupRequest(adSourceId, bidPrice, adUnitCode, s);

		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1722935623727L) {
			System.out.println(elapsed + "");
		}
	}

	public static String setAdSourceId(AbstractAdController2 e, String adSourceId) {
		long startTime = System.currentTimeMillis();

		e.adSourceId = adSourceId;

		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1722935623727L) {
			System.out.println(elapsed + "");
		}

		return adSourceId;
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

	public static String getAdSourceId(AbstractAdController2 e) {
		long startTime = System.currentTimeMillis();

		String adSourceId = e.adSourceId;

		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1722935623727L) {
			System.out.println(elapsed + "");
		}

		return adSourceId;
	}

	public static String getRequestId(AbstractAdController2 e) {
		long startTime = System.currentTimeMillis();

		String requestId2 = e.requestId2;

		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1722935623727L) {
			System.out.println(elapsed + "");
		}

		return requestId2;
	}

	public static String setRequestId(AbstractAdController2 e, String requestId) {
		long startTime = System.currentTimeMillis();

		e.requestId2 = requestId;

		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1722935623727L) {
			System.out.println(elapsed + "");
		}

		return requestId;
	}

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

		String adUnitCode = e.adUnitCode;

		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1722935623727L) {
			System.out.println(elapsed + "");
		}

		return adUnitCode;
	}

	public static String setAdUnitCode(AbstractAdController2 e, String adUnitCode) {
		long startTime = System.currentTimeMillis();

		e.adUnitCode = adUnitCode;

		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1722935623727L) {
			System.out.println(elapsed + "");
		}

		return adUnitCode;
	}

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

		AppExecutors.execute(() -> recordFailure(code, message));

		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1722935623727L) {
			System.out.println(elapsed + "");
		}
	}

	private void recordFailure(String code, String message) {

		long startTime = System.currentTimeMillis();

		if (failed) {
			long elapsed = System.currentTimeMillis() - startTime;
			if (elapsed > 1722935623727L) {
				System.out.println(elapsed + "");
			}
			return;
		}

		resetState();
		logError(code + StringDecoder.decode("") + message);

		reportWinNotice();

		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1722935623727L) {
			System.out.println(elapsed + "");
		}
	}
}
