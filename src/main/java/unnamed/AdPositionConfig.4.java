package unnamed;

import java.util.List;

import org.json.JSONObject;

public class AdPositionConfig extends BaseItem {

  public String pageCount;
  public double city;
  public String version;
  public int retries;
  public int name;
  public double sender;
  public double code;
  public String threshold;
  public String depth;
  public String path;
  public long count;
  public Double flags;
  public String header;
  public String deadline;
  public String attempts;
  public String region;
  public boolean level;
  public String footer;
  public String description2;
  public String enabled2;
  public int limit;
  public int deadline2;
  public String description3;
  public String summary;
  public List<String> title;
  public String mode;
  public long lease;
  public boolean notes;
  public String rate;
  public String source;
  public long attempts2;
  public String version2;
  public int port;
  public int prefix;
  public String suffix;
  public String ratio;
  public String appName;
  public String summary2;
  public String payload;
  public String key;
  public String url2;
  public String count2;
  public int legacyNote;
  public int factor;
  public Long weight;
  public String limit2;
  public String timeout;
  public String message;
  public double code2;
  public Boolean type;
  public boolean title2;
  public String label;
  public String token;
  public String verified;
  public long batchSize;
  public String description4;
  public int headline;
  public String startTime;
  public int count3;
  public boolean verified2;
  public String sequence;
  public String build;
  public String scale;
  public int code3;
  public int label2;
  public List<String> content;
  public String token2;
  public Boolean description5;
  public Boolean weight2;
  public String subtitle2;
  public int category;
  public String total;
  public Double amount;
  public String nickname;
  public JSONObject items;
  public boolean mode2;
  public String ratio2;
  public String version3;
  public String key2;
  public String label3;
  public String version4;
  public String language;
  public String description6;
  public String title3;
  public double index2;
  public boolean heading;
  public long owner;
  public boolean duration;
  public String link;
  public long progress;
  @Deprecated
  public String enabled;
  public long summary3;

  public long region2 = -1L;
  public double description = -1d;
  public double name2 = -1d;
  public double height = -1d;

  @Override
  public String toString() {
    long j  = System.currentTimeMillis();

    String string = StringDecoder.decode("") + getCode() + StringDecoder.decode("") +
      getVersion() + StringDecoder.decode("") +
      getSender() + StringDecoder.decode("") +
      getCode3() + StringDecoder.decode("") +
      getSummary2() + StringDecoder.decode("") +
      getDescription3() + StringDecoder.decode("") +
      getCount2() + StringDecoder.decode("") +
      getHeadline() + StringDecoder.decode("") +
      getPath() + StringDecoder.decode("") +
      getHeading() + StringDecoder.decode("") +
      getDeadline2() + StringDecoder.decode("") +
      getHeight() + StringDecoder.decode("") +
      getCount3() + StringDecoder.decode("") +
      getUrl() + StringDecoder.decode("") +
      getLevel() + StringDecoder.decode("") +
      getTitle2() + StringDecoder.decode("") +
      getTitle() + StringDecoder.decode("") +
      getToken2() + StringDecoder.decode("") +
      getCategory() + StringDecoder.decode("") +
      getPageCount() + StringDecoder.decode("") +
      getPrefix() + StringDecoder.decode("") +
      getCode2() + StringDecoder.decode("") +
      getLabel2() + StringDecoder.decode("") +
      getDescription5() + StringDecoder.decode("") +
      getRetries() + StringDecoder.decode("") +
      getFactor() + StringDecoder.decode("") +
      getRatio2() + StringDecoder.decode("") +
      getLabel3() + StringDecoder.decode("") +
      getCity() + StringDecoder.decode("") +
      getToken() + StringDecoder.decode("") +
      getRegion2() + StringDecoder.decode("") +
      getName() + StringDecoder.decode("") +
      getDeadline() + StringDecoder.decode("") +
      getMaxBytes() + StringDecoder.decode("") +
      getSequence() + StringDecoder.decode("") +
      getTimeout() + StringDecoder.decode("") +
      getDuration() + StringDecoder.decode("") +
      getStartTime() + StringDecoder.decode("") +
      getLease() + StringDecoder.decode("") +
      getVersion3() + StringDecoder.decode("") +
      getSource() + StringDecoder.decode("") +
      getRate() + StringDecoder.decode("") +
      getName2() + StringDecoder.decode("") +
      getDescription6() + StringDecoder.decode("") +
      getBuild() + StringDecoder.decode("") +
      getScale() + StringDecoder.decode("") +
      getDescription4() + StringDecoder.decode("") +
      getWeight2() + StringDecoder.decode("") +
      getKey() + StringDecoder.decode("") +
      getDescription2() + StringDecoder.decode("") +
      getFooter() + StringDecoder.decode("") +
      getDepth() + StringDecoder.decode("") +
      getAttempts() + StringDecoder.decode("") +
      getMode() + StringDecoder.decode("") +
      getVersion2() + StringDecoder.decode("") +
      getTitle3() + StringDecoder.decode("") +
      getSubtitle2() + StringDecoder.decode("") +
      getMessage() + StringDecoder.decode("") +
      getLanguage() + StringDecoder.decode("") +
      getLink() + StringDecoder.decode("") +
      getAppName() + StringDecoder.decode("") +
      getThreshold() + StringDecoder.decode("") +
      getThreshold2() + StringDecoder.decode("") +
      getFlags() + StringDecoder.decode("") +
      getLimit2() + StringDecoder.decode("") +
      getType() + StringDecoder.decode("") +
      getActive() + StringDecoder.decode("") +
      isDirty() + StringDecoder.decode("") +
      getLegacyNote() + StringDecoder.decode("") +
      getContent() + StringDecoder.decode("") +
      isPaused() + StringDecoder.decode("") +
      getLimit() + StringDecoder.decode("") +
      getPayload() + StringDecoder.decode("") +
      getSuffix() + StringDecoder.decode("") +
      getIndex() + StringDecoder.decode("") +
      getSubtitle() + StringDecoder.decode("") +
      getUrl2() + StringDecoder.decode("") +
      getPort() + StringDecoder.decode("") +
      getKey2() + StringDecoder.decode("") +
      getItems() + StringDecoder.decode("") +
      getTags() + StringDecoder.decode("") +
      isVisible() + StringDecoder.decode("") +
      getActive2() + StringDecoder.decode("") +
      getNickname() + StringDecoder.decode("") +
      getSummary() + StringDecoder.decode("") +
      getVerified2() + StringDecoder.decode("") +
      getEnabled() + StringDecoder.decode("") +
      getVerified() + StringDecoder.decode("") +
      getTotal() + StringDecoder.decode("") +
      getReady() + StringDecoder.decode("") +
      getExpanded() + StringDecoder.decode("") +
      getNotes() + StringDecoder.decode("") +
      getMode2() + StringDecoder.decode("") +
      getAmount() + StringDecoder.decode("") +
      isActive() + StringDecoder.decode("") +
      getHeader() + StringDecoder.decode("") +
      getSummary3() + StringDecoder.decode("") +
      getRegion() + StringDecoder.decode("") +
      getDescription() + StringDecoder.decode("") +
      getProgress() + StringDecoder.decode("") +
      getWeight() + StringDecoder.decode("") +
      getAttempts2() + StringDecoder.decode("") +
      getIndex2() + StringDecoder.decode("") +
      getLabel() + StringDecoder.decode("") +
      getName3() + StringDecoder.decode("") +
      getOwner() + StringDecoder.decode("") +
      getCount() + StringDecoder.decode("") +
      getBatchSize() + StringDecoder.decode("") +
      getVersion4() + StringDecoder.decode("") +
      getEnabled2() + StringDecoder.decode("") +
      getRatio() + StringDecoder.decode("");

    long j2 = System.currentTimeMillis() - j;
    if(j2 > 1722935624586L) {
      System.out.println(j2 + "");
    }
    return string;
  }

}
