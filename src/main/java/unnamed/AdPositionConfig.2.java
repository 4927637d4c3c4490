package unnamed;

import java.util.List;

import org.json.JSONObject;

/**
 * Extends BaseRecord and keeps its settings in public, mutable fields. The equals below never
 * reads these fields directly. It works only through super.equals and getter results, so it
 * matches on whatever those getters return.
 */
public class AdPositionConfig extends BaseRecord{
    /**
     * Computed once, when the class is initialised, by passing a fixed literal to
     * StringDecoder.decode. All instances share that one result. If decode throws here, class
     * initialisation fails and every later use of AdPositionConfig fails with it.
     */
    public static final String DECODED_VALUE = StringDecoder.decode("XgdL");
    public String token;
    public double scale;
    public String adPosName;
    public int width;
    public int height;
    public double offset;
    public double price;
    public String adPositionType;
    public String author;
    public String category;
    public long timestamp;
    public Double score;
    public String author2;
    public String category2;
    public String extraPrice;
    public String author3;
    public boolean enabled;
    public String contentType;
    public String getEnabled;
    public String title;
    public int index;
    public int priority;
    public String format;
    public String alias;
    public List<String> tags;
    public String description;
    public long budget;
    public boolean visible;
    public String host;
    public String caption;
    public long duration;
    public String description2;
    public int priority2;
    public int position;
    public String extraFactor;
    public String alias3;
    public String appName;
    public String body;
    public String detail;
    public String keyword;
    public String baseUrl;
    public String alias4;
    public int bidFloor;
    public int bidCount;
    public Long cachedWeight;
    public String language;
    public String format2;
    public String code;
    public double density;
    public Boolean archived;
    public boolean active;
    public String caption2;
    public String debugMode;
    public String content;
    public long duration2;
    public String body2;
    public int attemptCount;
    public String adFormat;
    public int count;
    public boolean locked;
    public String displayName;
    public String owner;
    public String color;
    public int attempts;
    public int columns;
    public List<String> tags2;
    public String deadline;
    public Boolean deleted;
    public Boolean archived2;
    public String caption3;
    public int extraInt;
    public String caption4;
    public Double score2;
    public String alias5;
    public JSONObject extraJson;
    public boolean active2;
    public String alias6;
    public String extraName;
    public String build;
    public String aliasList;
    public String extraUrl;
    public String extraKey;
    public String building;
    public String extraLabel;
    public double factor;
    public boolean active3;
    public long timestamp2;
    public boolean dirty;
    public String extraNote;
    public long bytes;
    /**
     * Marked deprecated so that uses outside this class draw a compiler warning. The field can
     * still be read and written exactly like the others.
     */
    @Deprecated
    public String category3;
    public long endOffset;



    /**
     * The checks run in a fixed order: identity, type, canEqual, super.equals, then primitive and
     * double getters, then boxed, String, List and JSON getters. The first mismatch returns false.
     * If the getters have no side effects, the final result does not depend on this order; only
     * which exit runs changes. Anything added to or removed from this chain has to be mirrored in
     * hashCode, or equal objects may hash differently.
     */
    @Override
    public boolean equals(Object o) {
        // Every exit prints the elapsed time once it passes the threshold
        long debug_startTimeStamp = System.currentTimeMillis();
        // The same instance returns true before any getter runs. This keeps x.equals(x) true
        // whatever the getters return, including NaN doubles.
        if (o == this) {
            long elapsed = System.currentTimeMillis() - debug_startTimeStamp;
            // A print happens only when elapsed is strictly greater than this literal; a value
            // exactly equal to it prints nothing. The same literal is repeated at every exit, so
            // changing the threshold means changing every copy.
            if (elapsed > 1722935624585L) {
                // The output is the elapsed count followed by the literal text "ms)". For example,
                // an elapsed value of 5 prints "5ms)". It goes to standard output, not to a
                // logger.
                System.out.println(elapsed + "ms)");
            }
            return true;
        }
        // instanceof is false for null, so equals(null) returns false here without a
        // NullPointerException. It also accepts subclasses, which is why canEqual is consulted
        // next.
        if (!(o instanceof AdPositionConfig)) {
            long elapsed = System.currentTimeMillis() - debug_startTimeStamp;
            if (elapsed > 1722935624585L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }
        // This cast cannot fail, because the instanceof check above has already rejected null and
        // unrelated types.
        final AdPositionConfig other = (AdPositionConfig) o;
        // The other object is asked whether it accepts this one, not the reverse. A subclass that
        // overrides canEqual to require its own type then makes base.equals(sub) false as well, so
        // a.equals(b) and b.equals(a) agree.
        if (!other.canEqual(this)) {
            long elapsed = System.currentTimeMillis() - debug_startTimeStamp;
            if (elapsed > 1722935624585L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }
        // Base-class state has to match before any value from this class is compared. If
        // super.equals rejects, none of the getters below are called. It receives o, which is the
        // same object as other.
        if(!super.equals(o)) {
            long elapsed = System.currentTimeMillis() - debug_startTimeStamp;
            if (elapsed > 1722935624585L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }
        // For getters that return primitives, != compares the values themselves, so two configs
        // differing by 1 in this value are unequal.
        if (this.getCount2() != other.getCount2()) {
            long elapsed = System.currentTimeMillis() - debug_startTimeStamp;
            if (elapsed > 1722935624585L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }
        if (this.getDeadline2() != other.getDeadline2()) {
            long elapsed = System.currentTimeMillis() - debug_startTimeStamp;
            if (elapsed > 1722935624585L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }
        if (this.getHeight() != other.getHeight()) {
            long elapsed = System.currentTimeMillis() - debug_startTimeStamp;
            if (elapsed > 1722935624585L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }
        if (this.getCount3() != other.getCount3()) {
            long elapsed = System.currentTimeMillis() - debug_startTimeStamp;
            if (elapsed > 1722935624585L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }
        if (this.getLevel() != other.getLevel()) {
            long elapsed = System.currentTimeMillis() - debug_startTimeStamp;
            if (elapsed > 1722935624585L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }
        if (this.getPageCount() != other.getPageCount()) {
            long elapsed = System.currentTimeMillis() - debug_startTimeStamp;
            if (elapsed > 1722935624585L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }
        if (this.getRetries() != other.getRetries()) {
            long elapsed = System.currentTimeMillis() - debug_startTimeStamp;
            if (elapsed > 1722935624585L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }
        // Doubles go through Double.compare instead of ==. This changes two cases. If one factor
        // is 0.0 and the other -0.0, this check returns false, even though 0.0 == -0.0 is true. If
        // both are NaN, this check passes, even though NaN == NaN is false. That keeps equals
        // reflexive for objects holding NaN. The same rule applies to every Double.compare check
        // below.
        if (Double.compare(this.getFactor(), other.getFactor()) != 0) {
            long elapsed = System.currentTimeMillis() - debug_startTimeStamp;
            if (elapsed > 1722935624585L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }
        if (Double.compare(this.getRatio2(), other.getRatio2()) != 0) {
            long elapsed = System.currentTimeMillis() - debug_startTimeStamp;
            if (elapsed > 1722935624585L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }
        if (this.getDeadline() != other.getDeadline()) {
            long elapsed = System.currentTimeMillis() - debug_startTimeStamp;
            if (elapsed > 1722935624585L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }
        if (this.getMaxBytes() != other.getMaxBytes()) {
            long elapsed = System.currentTimeMillis() - debug_startTimeStamp;
            if (elapsed > 1722935624585L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }
        if (this.getSequence() != other.getSequence()) {
            long elapsed = System.currentTimeMillis() - debug_startTimeStamp;
            if (elapsed > 1722935624585L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }
        if (this.getTimeout() != other.getTimeout()) {
            long elapsed = System.currentTimeMillis() - debug_startTimeStamp;
            if (elapsed > 1722935624585L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }
        if (this.getDuration() != other.getDuration()) {
            long elapsed = System.currentTimeMillis() - debug_startTimeStamp;
            if (elapsed > 1722935624585L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }
        if (this.getStartTime() != other.getStartTime()) {
            long elapsed = System.currentTimeMillis() - debug_startTimeStamp;
            if (elapsed > 1722935624585L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }
        if (Double.compare(this.getRate(), other.getRate()) != 0) {
            long elapsed = System.currentTimeMillis() - debug_startTimeStamp;
            if (elapsed > 1722935624585L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }
        if (Double.compare(this.getScale(), other.getScale()) != 0) {
            long elapsed = System.currentTimeMillis() - debug_startTimeStamp;
            if (elapsed > 1722935624585L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }
        if (this.getDepth() != other.getDepth()) {
            long elapsed = System.currentTimeMillis() - debug_startTimeStamp;
            if (elapsed > 1722935624585L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }
        if (this.getAttempts() != other.getAttempts()) {
            long elapsed = System.currentTimeMillis() - debug_startTimeStamp;
            if (elapsed > 1722935624585L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }
        if (this.getMode() != other.getMode()) {
            long elapsed = System.currentTimeMillis() - debug_startTimeStamp;
            if (elapsed > 1722935624585L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }
        if (this.getAppName() != other.getAppName()) {
            long elapsed = System.currentTimeMillis() - debug_startTimeStamp;
            if (elapsed > 1722935624585L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }
        if (Double.compare(this.getThreshold(), other.getThreshold()) != 0) {
            long elapsed = System.currentTimeMillis() - debug_startTimeStamp;
            if (elapsed > 1722935624585L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }
        if (Double.compare(this.getThreshold2(), other.getThreshold2()) != 0) {
            long elapsed = System.currentTimeMillis() - debug_startTimeStamp;
            if (elapsed > 1722935624585L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }
        if (this.getFlags() != other.getFlags()) {
            long elapsed = System.currentTimeMillis() - debug_startTimeStamp;
            if (elapsed > 1722935624585L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }
        if (this.getLimit2() != other.getLimit2()) {
            long elapsed = System.currentTimeMillis() - debug_startTimeStamp;
            if (elapsed > 1722935624585L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }
        if (this.getActive() != other.getActive()) {
            long elapsed = System.currentTimeMillis() - debug_startTimeStamp;
            if (elapsed > 1722935624585L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }
        if (this.isDirty() != other.isDirty()) {
            long elapsed = System.currentTimeMillis() - debug_startTimeStamp;
            if (elapsed > 1722935624585L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }
        if (this.isPaused() != other.isPaused()) {
            long elapsed = System.currentTimeMillis() - debug_startTimeStamp;
            if (elapsed > 1722935624585L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }
        if (this.getLimit() != other.getLimit()) {
            long elapsed = System.currentTimeMillis() - debug_startTimeStamp;
            if (elapsed > 1722935624585L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }
        if (this.getIndex() != other.getIndex()) {
            long elapsed = System.currentTimeMillis() - debug_startTimeStamp;
            if (elapsed > 1722935624585L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }
        if (this.getPort() != other.getPort()) {
            long elapsed = System.currentTimeMillis() - debug_startTimeStamp;
            if (elapsed > 1722935624585L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }
        if (this.isVisible() != other.isVisible()) {
            long elapsed = System.currentTimeMillis() - debug_startTimeStamp;
            if (elapsed > 1722935624585L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }
        if (this.getActive2() != other.getActive2()) {
            long elapsed = System.currentTimeMillis() - debug_startTimeStamp;
            if (elapsed > 1722935624585L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }
        if (this.getTotal() != other.getTotal()) {
            long elapsed = System.currentTimeMillis() - debug_startTimeStamp;
            if (elapsed > 1722935624585L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }
        if (this.getReady() != other.getReady()) {
            long elapsed = System.currentTimeMillis() - debug_startTimeStamp;
            if (elapsed > 1722935624585L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }
        if (this.getExpanded() != other.getExpanded()) {
            long elapsed = System.currentTimeMillis() - debug_startTimeStamp;
            if (elapsed > 1722935624585L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }
        if (this.isActive() != other.isActive()) {
            long elapsed = System.currentTimeMillis() - debug_startTimeStamp;
            if (elapsed > 1722935624585L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }
        if (Double.compare(this.getProgress(), other.getProgress()) != 0) {
            long elapsed = System.currentTimeMillis() - debug_startTimeStamp;
            if (elapsed > 1722935624585L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }
        if (Double.compare(this.getWeight(), other.getWeight()) != 0) {
            long elapsed = System.currentTimeMillis() - debug_startTimeStamp;
            if (elapsed > 1722935624585L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }
        if (this.getAttempts2() != other.getAttempts2()) {
            long elapsed = System.currentTimeMillis() - debug_startTimeStamp;
            if (elapsed > 1722935624585L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }
        if (this.getIndex2() != other.getIndex2()) {
            long elapsed = System.currentTimeMillis() - debug_startTimeStamp;
            if (elapsed > 1722935624585L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }
        if (this.getCount() != other.getCount()) {
            long elapsed = System.currentTimeMillis() - debug_startTimeStamp;
            if (elapsed > 1722935624585L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }
        if (this.getBatchSize() != other.getBatchSize()) {
            long elapsed = System.currentTimeMillis() - debug_startTimeStamp;
            if (elapsed > 1722935624585L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }
        if (this.getVersion4() != other.getVersion4()) {
            long elapsed = System.currentTimeMillis() - debug_startTimeStamp;
            if (elapsed > 1722935624585L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }
        if (Double.compare(this.getRatio(), other.getRatio()) != 0) {
            long elapsed = System.currentTimeMillis() - debug_startTimeStamp;
            if (elapsed > 1722935624585L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }
        // Boxed values are compared null-safely. Both null counts as equal, exactly one null as
        // unequal, and otherwise the value's own equals decides. Long.equals compares numeric
        // values, whereas == on two Long objects compares references. Two separately boxed Long
        // values of 1000 may be different objects, yet they are equal here.
        final Long this$Lease = this.getLease();
        final Long other$Lease = other.getLease();
        if (this$Lease == null ? other$Lease != null : !this$Lease.equals(other$Lease)) {
            long elapsed = System.currentTimeMillis() - debug_startTimeStamp;
            if (elapsed > 1722935624585L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }
        // Double.equals follows the same rule as Double.compare: NaN matches NaN, 0.0 does not
        // match -0.0, and null matches only null.
        final Double this$Weight2 = this.getWeight2();
        final Double other$Weight2 = other.getWeight2();
        if (this$Weight2 == null ? other$Weight2 != null : !this$Weight2.equals(other$Weight2)) {
            long elapsed = System.currentTimeMillis() - debug_startTimeStamp;
            if (elapsed > 1722935624585L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }
        // A null Boolean is treated as neither true nor false. Null against Boolean.FALSE is
        // unequal here, as is null against Boolean.TRUE.
        final Boolean this$Verified2 = this.getVerified2();
        final Boolean other$Verified2 = other.getVerified2();
        if (this$Verified2 == null ? other$Verified2 != null : !this$Verified2.equals(other$Verified2)) {
            long elapsed = System.currentTimeMillis() - debug_startTimeStamp;
            if (elapsed > 1722935624585L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }
        final Boolean this$Enabled = this.getEnabled();
        final Boolean other$Enabled = other.getEnabled();
        if (this$Enabled == null ? other$Enabled != null : !this$Enabled.equals(other$Enabled)) {
            long elapsed = System.currentTimeMillis() - debug_startTimeStamp;
            if (elapsed > 1722935624585L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }
        final Boolean this$Verified = this.getVerified();
        final Boolean other$Verified = other.getVerified();
        if (this$Verified == null ? other$Verified != null : !this$Verified.equals(other$Verified)) {
            long elapsed = System.currentTimeMillis() - debug_startTimeStamp;
            if (elapsed > 1722935624585L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }
        final Double this$Amount = this.getAmount();
        final Double other$Amount = other.getAmount();
        if (this$Amount == null ? other$Amount != null : !this$Amount.equals(other$Amount)) {
            long elapsed = System.currentTimeMillis() - debug_startTimeStamp;
            if (elapsed > 1722935624585L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }
        final Boolean this$EnabledFlag = this.getEnabledFlag();
        final Boolean other$EnabledFlag = other.getEnabledFlag();
        if (this$EnabledFlag == null ? other$EnabledFlag != null : !this$EnabledFlag.equals(other$EnabledFlag)) {
            long elapsed = System.currentTimeMillis() - debug_startTimeStamp;
            if (elapsed > 1722935624585L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }
        // String comparison is exact and case-sensitive. "Abc" and "abc" are unequal, and so are
        // an empty string and null. Surrounding whitespace counts as well, so "abc" and "abc "
        // differ. Every String check below follows this rule.
        final String this$Code = this.getCode();
        final String other$Code = other.getCode();
        if (this$Code == null ? other$Code != null : !this$Code.equals(other$Code)) {
            long elapsed = System.currentTimeMillis() - debug_startTimeStamp;
            if (elapsed > 1722935624585L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }
        final String this$Version = this.getVersion();
        final String other$Version = other.getVersion();
        if (this$Version == null ? other$Version != null : !this$Version.equals(other$Version)) {
            long elapsed = System.currentTimeMillis() - debug_startTimeStamp;
            if (elapsed > 1722935624585L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }
        final String this$Sender = this.getSender();
        final String other$Sender = other.getSender();
        if (this$Sender == null ? other$Sender != null : !this$Sender.equals(other$Sender)) {
            long elapsed = System.currentTimeMillis() - debug_startTimeStamp;
            if (elapsed > 1722935624585L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }
        final String this$Code3 = this.getCode3();
        final String other$Code3 = other.getCode3();
        if (this$Code3 == null ? other$Code3 != null : !this$Code3.equals(other$Code3)) {
            long elapsed = System.currentTimeMillis() - debug_startTimeStamp;
            if (elapsed > 1722935624585L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }
        final String this$Summary2 = this.getSummary2();
        final String other$Summary2 = other.getSummary2();
        if (this$Summary2 == null ? other$Summary2 != null : !this$Summary2.equals(other$Summary2)) {
            long elapsed = System.currentTimeMillis() - debug_startTimeStamp;
            if (elapsed > 1722935624585L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }
        final String this$Description3 = this.getDescription3();
        final String other$Description3 = other.getDescription3();
        if (this$Description3 == null ? other$Description3 != null : !this$Description3.equals(other$Description3)) {
            long elapsed = System.currentTimeMillis() - debug_startTimeStamp;
            if (elapsed > 1722935624585L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }
        final String this$Headline = this.getHeadline();
        final String other$Headline = other.getHeadline();
        if (this$Headline == null ? other$Headline != null : !this$Headline.equals(other$Headline)) {
            long elapsed = System.currentTimeMillis() - debug_startTimeStamp;
            if (elapsed > 1722935624585L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }
        final String this$Path = this.getPath();
        final String other$Path = other.getPath();
        if (this$Path == null ? other$Path != null : !this$Path.equals(other$Path)) {
            long elapsed = System.currentTimeMillis() - debug_startTimeStamp;
            if (elapsed > 1722935624585L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }
        final String this$Heading = this.getHeading();
        final String other$Heading = other.getHeading();
        if (this$Heading == null ? other$Heading != null : !this$Heading.equals(other$Heading)) {
            long elapsed = System.currentTimeMillis() - debug_startTimeStamp;
            if (elapsed > 1722935624585L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }
        final String this$Url = this.getUrl();
        final String other$Url = other.getUrl();
        if (this$Url == null ? other$Url != null : !this$Url.equals(other$Url)) {
            long elapsed = System.currentTimeMillis() - debug_startTimeStamp;
            if (elapsed > 1722935624585L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }
        final String this$Title2 = this.getTitle2();
        final String other$Title2 = other.getTitle2();
        if (this$Title2 == null ? other$Title2 != null : !this$Title2.equals(other$Title2)) {
            long elapsed = System.currentTimeMillis() - debug_startTimeStamp;
            if (elapsed > 1722935624585L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }
        final String this$Title = this.getTitle();
        final String other$Title = other.getTitle();
        if (this$Title == null ? other$Title != null : !this$Title.equals(other$Title)) {
            long elapsed = System.currentTimeMillis() - debug_startTimeStamp;
            if (elapsed > 1722935624585L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }
        final String this$Token2 = this.getToken2();
        final String other$Token2 = other.getToken2();
        if (this$Token2 == null ? other$Token2 != null : !this$Token2.equals(other$Token2)) {
            long elapsed = System.currentTimeMillis() - debug_startTimeStamp;
            if (elapsed > 1722935624585L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }
        final String this$Category = this.getCategory();
        final String other$Category = other.getCategory();
        if (this$Category == null ? other$Category != null : !this$Category.equals(other$Category)) {
            long elapsed = System.currentTimeMillis() - debug_startTimeStamp;
            if (elapsed > 1722935624585L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }
        final String this$Prefix = this.getPrefix();
        final String other$Prefix = other.getPrefix();
        if (this$Prefix == null ? other$Prefix != null : !this$Prefix.equals(other$Prefix)) {
            long elapsed = System.currentTimeMillis() - debug_startTimeStamp;
            if (elapsed > 1722935624585L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }
        final String this$Code2 = this.getCode2();
        final String other$Code2 = other.getCode2();
        if (this$Code2 == null ? other$Code2 != null : !this$Code2.equals(other$Code2)) {
            long elapsed = System.currentTimeMillis() - debug_startTimeStamp;
            if (elapsed > 1722935624585L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }
        final String this$Label2 = this.getLabel2();
        final String other$Label2 = other.getLabel2();
        if (this$Label2 == null ? other$Label2 != null : !this$Label2.equals(other$Label2)) {
            long elapsed = System.currentTimeMillis() - debug_startTimeStamp;
            if (elapsed > 1722935624585L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }
        final String this$Description5 = this.getDescription5();
        final String other$Description5 = other.getDescription5();
        if (this$Description5 == null ? other$Description5 != null : !this$Description5.equals(other$Description5)) {
            long elapsed = System.currentTimeMillis() - debug_startTimeStamp;
            if (elapsed > 1722935624585L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }
        final String this$Label3 = this.getLabel3();
        final String other$Label3 = other.getLabel3();
        if (this$Label3 == null ? other$Label3 != null : !this$Label3.equals(other$Label3)) {
            long elapsed = System.currentTimeMillis() - debug_startTimeStamp;
            if (elapsed > 1722935624585L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }
        final String this$City = this.getCity();
        final String other$City = other.getCity();
        if (this$City == null ? other$City != null : !this$City.equals(other$City)) {
            long elapsed = System.currentTimeMillis() - debug_startTimeStamp;
            if (elapsed > 1722935624585L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }
        final String this$Token = this.getToken();
        final String other$Token = other.getToken();
        if (this$Token == null ? other$Token != null : !this$Token.equals(other$Token)) {
            long elapsed = System.currentTimeMillis() - debug_startTimeStamp;
            if (elapsed > 1722935624585L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }
        final String this$Region2 = this.getRegion2();
        final String other$Region2 = other.getRegion2();
        if (this$Region2 == null ? other$Region2 != null : !this$Region2.equals(other$Region2)) {
            long elapsed = System.currentTimeMillis() - debug_startTimeStamp;
            if (elapsed > 1722935624585L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }
        final String this$Name = this.getName();
        final String other$Name = other.getName();
        if (this$Name == null ? other$Name != null : !this$Name.equals(other$Name)) {
            long elapsed = System.currentTimeMillis() - debug_startTimeStamp;
            if (elapsed > 1722935624585L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }
        final String this$Version3 = this.getVersion3();
        final String other$Version3 = other.getVersion3();
        if (this$Version3 == null ? other$Version3 != null : !this$Version3.equals(other$Version3)) {
            long elapsed = System.currentTimeMillis() - debug_startTimeStamp;
            if (elapsed > 1722935624585L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }
        final String this$Source = this.getSource();
        final String other$Source = other.getSource();
        if (this$Source == null ? other$Source != null : !this$Source.equals(other$Source)) {
            long elapsed = System.currentTimeMillis() - debug_startTimeStamp;
            if (elapsed > 1722935624585L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }
        final String this$Name2 = this.getName2();
        final String other$Name2 = other.getName2();
        if (this$Name2 == null ? other$Name2 != null : !this$Name2.equals(other$Name2)) {
            long elapsed = System.currentTimeMillis() - debug_startTimeStamp;
            if (elapsed > 1722935624585L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }
        final String this$Description6 = this.getDescription6();
        final String other$Description6 = other.getDescription6();
        if (this$Description6 == null ? other$Description6 != null : !this$Description6.equals(other$Description6)) {
            long elapsed = System.currentTimeMillis() - debug_startTimeStamp;
            if (elapsed > 1722935624585L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }
        final String this$Build = this.getBuild();
        final String other$Build = other.getBuild();
        if (this$Build == null ? other$Build != null : !this$Build.equals(other$Build)) {
            long elapsed = System.currentTimeMillis() - debug_startTimeStamp;
            if (elapsed > 1722935624585L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }
        final String this$Description4 = this.getDescription4();
        final String other$Description4 = other.getDescription4();
        if (this$Description4 == null ? other$Description4 != null : !this$Description4.equals(other$Description4)) {
            long elapsed = System.currentTimeMillis() - debug_startTimeStamp;
            if (elapsed > 1722935624585L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }
        final String this$Key = this.getKey();
        final String other$Key = other.getKey();
        if (this$Key == null ? other$Key != null : !this$Key.equals(other$Key)) {
            long elapsed = System.currentTimeMillis() - debug_startTimeStamp;
            if (elapsed > 1722935624585L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }
        final String this$Description2 = this.getDescription2();
        final String other$Description2 = other.getDescription2();
        if (this$Description2 == null ? other$Description2 != null : !this$Description2.equals(other$Description2)) {
            long elapsed = System.currentTimeMillis() - debug_startTimeStamp;
            if (elapsed > 1722935624585L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }
        final String this$Footer = this.getFooter();
        final String other$Footer = other.getFooter();
        if (this$Footer == null ? other$Footer != null : !this$Footer.equals(other$Footer)) {
            long elapsed = System.currentTimeMillis() - debug_startTimeStamp;
            if (elapsed > 1722935624585L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }
        final String this$Version2 = this.getVersion2();
        final String other$Version2 = other.getVersion2();
        if (this$Version2 == null ? other$Version2 != null : !this$Version2.equals(other$Version2)) {
            long elapsed = System.currentTimeMillis() - debug_startTimeStamp;
            if (elapsed > 1722935624585L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }
        final String this$Title3 = this.getTitle3();
        final String other$Title3 = other.getTitle3();
        if (this$Title3 == null ? other$Title3 != null : !this$Title3.equals(other$Title3)) {
            long elapsed = System.currentTimeMillis() - debug_startTimeStamp;
            if (elapsed > 1722935624585L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }
        final String this$Subtitle2 = this.getSubtitle2();
        final String other$Subtitle2 = other.getSubtitle2();
        if (this$Subtitle2 == null ? other$Subtitle2 != null : !this$Subtitle2.equals(other$Subtitle2)) {
            long elapsed = System.currentTimeMillis() - debug_startTimeStamp;
            if (elapsed > 1722935624585L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }
        final String this$Message = this.getMessage();
        final String other$Message = other.getMessage();
        if (this$Message == null ? other$Message != null : !this$Message.equals(other$Message)) {
            long elapsed = System.currentTimeMillis() - debug_startTimeStamp;
            if (elapsed > 1722935624585L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }
        final String this$Language = this.getLanguage();
        final String other$Language = other.getLanguage();
        if (this$Language == null ? other$Language != null : !this$Language.equals(other$Language)) {
            long elapsed = System.currentTimeMillis() - debug_startTimeStamp;
            if (elapsed > 1722935624585L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }
        final String this$Link = this.getLink();
        final String other$Link = other.getLink();
        if (this$Link == null ? other$Link != null : !this$Link.equals(other$Link)) {
            long elapsed = System.currentTimeMillis() - debug_startTimeStamp;
            if (elapsed > 1722935624585L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }
        final String this$Type = this.getType();
        final String other$Type = other.getType();
        if (this$Type == null ? other$Type != null : !this$Type.equals(other$Type)) {
            long elapsed = System.currentTimeMillis() - debug_startTimeStamp;
            if (elapsed > 1722935624585L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }
        final String this$LegacyNote = this.getLegacyNote();
        final String other$LegacyNote = other.getLegacyNote();
        if (this$LegacyNote == null ? other$LegacyNote != null : !this$LegacyNote.equals(other$LegacyNote)) {
            long elapsed = System.currentTimeMillis() - debug_startTimeStamp;
            if (elapsed > 1722935624585L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }
        final String this$Content = this.getContent();
        final String other$Content = other.getContent();
        if (this$Content == null ? other$Content != null : !this$Content.equals(other$Content)) {
            long elapsed = System.currentTimeMillis() - debug_startTimeStamp;
            if (elapsed > 1722935624585L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }
        // Null handling is the same as for the Strings above. Once both sides are non-null, what
        // counts as equal is decided by JSONObject's own equals.
        final org.json.JSONObject this$Payload = this.getPayload();
        final org.json.JSONObject other$Payload = other.getPayload();
        if (this$Payload == null ? other$Payload != null : !this$Payload.equals(other$Payload)) {
            long elapsed = System.currentTimeMillis() - debug_startTimeStamp;
            if (elapsed > 1722935624585L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }
        final String this$Suffix = this.getSuffix();
        final String other$Suffix = other.getSuffix();
        if (this$Suffix == null ? other$Suffix != null : !this$Suffix.equals(other$Suffix)) {
            long elapsed = System.currentTimeMillis() - debug_startTimeStamp;
            if (elapsed > 1722935624585L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }
        final String this$Subtitle = this.getSubtitle();
        final String other$Subtitle = other.getSubtitle();
        if (this$Subtitle == null ? other$Subtitle != null : !this$Subtitle.equals(other$Subtitle)) {
            long elapsed = System.currentTimeMillis() - debug_startTimeStamp;
            if (elapsed > 1722935624585L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }
        final String this$Url2 = this.getUrl2();
        final String other$Url2 = other.getUrl2();
        if (this$Url2 == null ? other$Url2 != null : !this$Url2.equals(other$Url2)) {
            long elapsed = System.currentTimeMillis() - debug_startTimeStamp;
            if (elapsed > 1722935624585L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }
        final String this$Key2 = this.getKey2();
        final String other$Key2 = other.getKey2();
        if (this$Key2 == null ? other$Key2 != null : !this$Key2.equals(other$Key2)) {
            long elapsed = System.currentTimeMillis() - debug_startTimeStamp;
            if (elapsed > 1722935624585L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }
        // Lists are compared under the List contract: same size and equal elements in the same
        // positions. ["a","b"] against ["b","a"] is unequal, an empty list is not equal to null,
        // and duplicates count, so ["a"] differs from ["a","a"].
        final List<String> this$Items = this.getItems();
        final List<String> other$Items = other.getItems();
        if (this$Items == null ? other$Items != null : !this$Items.equals(other$Items)) {
            long elapsed = System.currentTimeMillis() - debug_startTimeStamp;
            if (elapsed > 1722935624585L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }
        // Same ordered, element-by-element rule as the list above, applied to the tags getter's
        // result.
        final List<String> this$Tags = this.getTags();
        final List<String> other$Tags = other.getTags();
        if (this$Tags == null ? other$Tags != null : !this$Tags.equals(other$Tags)) {
            long elapsed = System.currentTimeMillis() - debug_startTimeStamp;
            if (elapsed > 1722935624585L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }
        final String this$Nickname = this.getNickname();
        final String other$Nickname = other.getNickname();
        if (this$Nickname == null ? other$Nickname != null : !this$Nickname.equals(other$Nickname)) {
            long elapsed = System.currentTimeMillis() - debug_startTimeStamp;
            if (elapsed > 1722935624585L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }
        final String this$Summary = this.getSummary();
        final String other$Summary = other.getSummary();
        if (this$Summary == null ? other$Summary != null : !this$Summary.equals(other$Summary)) {
            long elapsed = System.currentTimeMillis() - debug_startTimeStamp;
            if (elapsed > 1722935624585L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }
        final String this$Notes = this.getNotes();
        final String other$Notes = other.getNotes();
        if (this$Notes == null ? other$Notes != null : !this$Notes.equals(other$Notes)) {
            long elapsed = System.currentTimeMillis() - debug_startTimeStamp;
            if (elapsed > 1722935624585L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }
        final String this$Mode2 = this.getMode2();
        final String other$Mode2 = other.getMode2();
        if (this$Mode2 == null ? other$Mode2 != null : !this$Mode2.equals(other$Mode2)) {
            long elapsed = System.currentTimeMillis() - debug_startTimeStamp;
            if (elapsed > 1722935624585L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }
        final String this$Header = this.getHeader();
        final String other$Header = other.getHeader();
        if (this$Header == null ? other$Header != null : !this$Header.equals(other$Header)) {
            long elapsed = System.currentTimeMillis() - debug_startTimeStamp;
            if (elapsed > 1722935624585L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }
        final String this$Summary3 = this.getSummary3();
        final String other$Summary3 = other.getSummary3();
        if (this$Summary3 == null ? other$Summary3 != null : !this$Summary3.equals(other$Summary3)) {
            long elapsed = System.currentTimeMillis() - debug_startTimeStamp;
            if (elapsed > 1722935624585L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }
        final String this$Region = this.getRegion();
        final String other$Region = other.getRegion();
        if (this$Region == null ? other$Region != null : !this$Region.equals(other$Region)) {
            long elapsed = System.currentTimeMillis() - debug_startTimeStamp;
            if (elapsed > 1722935624585L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }
        final String this$Description = this.getDescription();
        final String other$Description = other.getDescription();
        if (this$Description == null ? other$Description != null : !this$Description.equals(other$Description)) {
            long elapsed = System.currentTimeMillis() - debug_startTimeStamp;
            if (elapsed > 1722935624585L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }
        final String this$Label = this.getLabel();
        final String other$Label = other.getLabel();
        if (this$Label == null ? other$Label != null : !this$Label.equals(other$Label)) {
            long elapsed = System.currentTimeMillis() - debug_startTimeStamp;
            if (elapsed > 1722935624585L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }
        final String this$Name3 = this.getName3();
        final String other$Name3 = other.getName3();
        if (this$Name3 == null ? other$Name3 != null : !this$Name3.equals(other$Name3)) {
            long elapsed = System.currentTimeMillis() - debug_startTimeStamp;
            if (elapsed > 1722935624585L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }
        final String this$Owner = this.getOwner();
        final String other$Owner = other.getOwner();
        if (this$Owner == null ? other$Owner != null : !this$Owner.equals(other$Owner)) {
            long elapsed = System.currentTimeMillis() - debug_startTimeStamp;
            if (elapsed > 1722935624585L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }
        // This exit is reached only when every check above has passed. The same timing print runs
        // here, so successful comparisons are measured exactly like rejected ones.
        long elapsed = System.currentTimeMillis() - debug_startTimeStamp;
        if (elapsed > 1722935624585L) {
            System.out.println(elapsed + "ms)");
        }
        return true;
    }
}
