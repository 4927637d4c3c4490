package unnamed;

import android.content.Context;

/** The device id that requests carry: the Android id. */
public final class DeviceInfo2 {

    public static String getDeviceId(Context context) {
        return DeviceInfo6.getDeviceId();
    }

    // An instance is a position's request report (AdRequestManager's): public fields, so EventReporter.sendBean
    // reports them all.
    /** The ad position, its strategy (source id and type) and the config's names and ids. */
    public String positionId;
    public String sourceId;
    public int sourceType;
    public String adPosName;
    public int adPositionType;
    public String adPositionTypeName;
    public String vAdPosId;
    public String vadPosName;
    public String stgId;
    public String stgName;
    public String crowdId;
    /** The key the request was filled in for. */
    public String remark;
    /** The last config item's priority. */
    public int priority;
    /** The request: its id and tag, its status, state and result code. */
    public String requestId;
    public String requestTag;
    public int status;
    public int statusCode;
    public int state;
    public int resultCode;
    /** The loaders: the current and the preferred one (names), the best one's index, the key, the code. */
    public String currentLoader;
    public String preferredLoader;
    public int loaderIndex;
    public String loaderKey;
    public int loaderCode;
    public boolean usingLoader;
    /** The price, the cost and the rate of the placement, with its source and label. */
    public double price;
    public double cost;
    public double rate;
    public String source;
    public String label;
    /** Times (uptime): the report's, the first start, the last start, the end and the elapsed time. */
    public long reportTime;
    public Long startMarker;
    public long startTime;
    public long endTime;
    public long elapsedTime;
    /** The failures: their count, the last one's time and reason. */
    public int failCount;
    public long failTime;
    public String failReason;
    /** The loaded ad: preloaded or not, its source, how long it took, its index and limit. */
    public boolean preloaded;
    public String adSource;
    public String duration;
    public int index;
    public int limit;
    /** The SDK config the report was made ready with (not reported). */
    private AppConfig2 config;

    public void setPositionId(String positionId) { this.positionId = positionId; }
    public String getSourceId() { return sourceId; }
    public void setSourceId(String sourceId) { this.sourceId = sourceId; }
    public void setSourceType(int sourceType) { this.sourceType = sourceType; }
    public void setAdPosName(String adPosName) { this.adPosName = adPosName; }
    public void setAdPositionType(int adPositionType) { this.adPositionType = adPositionType; }
    public void setAdPositionTypeName(String adPositionTypeName) { this.adPositionTypeName = adPositionTypeName; }
    public void setVAdPosId(String vAdPosId) { this.vAdPosId = vAdPosId; }
    public void setVadPosName(String vadPosName) { this.vadPosName = vadPosName; }
    public void setStgId(String stgId) { this.stgId = stgId; }
    public void setStgName(String stgName) { this.stgName = stgName; }
    public void setCrowdId(String crowdId) { this.crowdId = crowdId; }
    public void setRemark(String remark) { this.remark = remark; }
    public void setPriority(int priority) { this.priority = priority; }
    public String getRequestId() { return requestId; }
    public String getRequestTag() { return requestTag; }
    public void setStatus(int status) { this.status = status; }
    public int getStatusCode() { return statusCode; }
    public void setState(int state) { this.state = state; }
    public void setResultCode(int resultCode) { this.resultCode = resultCode; }
    public String getCurrentLoader() { return currentLoader; }
    public void setCurrentLoader(String currentLoader) { this.currentLoader = currentLoader; }
    public String getPreferredLoader() { return preferredLoader; }
    public void setLoaderIndex(int loaderIndex) { this.loaderIndex = loaderIndex; }
    public String getLoaderKey() { return loaderKey; }
    public void setLoaderCode(int loaderCode) { this.loaderCode = loaderCode; }
    public void setUsingLoader(boolean usingLoader) { this.usingLoader = usingLoader; }
    public void setPrice(double price) { this.price = price; }
    public void setCost(double cost) { this.cost = cost; }
    public void setRate(double rate) { this.rate = rate; }
    public void setSource(String source) { this.source = source; }
    public void setLabel(String label) { this.label = label; }
    public void setReportTime(long reportTime) { this.reportTime = reportTime; }
    public Long getStartMarker() { return startMarker; }
    public void setStartMarker(Long startMarker) { this.startMarker = startMarker; }
    public long getStartTime() { return startTime; }
    public void setStartTime(long startTime) { this.startTime = startTime; }
    public long getEndTime() { return endTime; }
    public long getElapsedTime() { return elapsedTime; }
    public int getFailCount() { return failCount; }
    public void setFailTime(long failTime) { this.failTime = failTime; }
    public void setFailReason(String failReason) { this.failReason = failReason; }
    public void setPreloaded(boolean preloaded) { this.preloaded = preloaded; }
    public void setAdSource(String adSource) { this.adSource = adSource; }
    public void setDuration(String duration) { this.duration = duration; }
    public void setIndex(int index) { this.index = index; }
    public void setLimit(int limit) { this.limit = limit; }
    public void setConfig(AppConfig2 config) { this.config = config; }
}
