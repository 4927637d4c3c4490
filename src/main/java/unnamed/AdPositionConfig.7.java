package unnamed;

import java.util.List;

public class AdPositionConfig extends BaseRecord {
    public static final String TEXT = StringDecoder.decode("");

    public String label;
    public int height;
    public int adPositionTypeId;
    public String author2;
    public String category2;
    public String contentType;
    public int position;
    public String customField2;
    public int index;
    public int priority;
    public String title;
    public String summary;
    public List<String> tags;
    public String alias;
    public long adSpaceId;
    public boolean visible;
    public String category;
    public String alias2;
    public long thresholdBid;
    public String alias4;
    public String name;
    public int priority2;
    public String host2;
    public int limitCount;
    public String description;
    public String alias3;
    public String projection;
    public int bidFloor;
    public int objective;
    public Long cachedWeight;
    public boolean active;
    public String debugMode;
    public long duration2;
    public boolean locked;
    public String customField1;
    public String displayName;
    public String color;
    public int attempts;
    public String caption3;
    public int extraInt;
    public String alias5;
    public Double score2;
    public String alias6;
    public String caption;
    public String aliasList;
    public double density;
    public long timestamp2;
    public boolean dirty;
    public long bytes;
    public String extraAlias;
    public long endOffset;
    public long deadline = -1;
    public double extraPrice = -1;
    public double extraFactor2 = -1;
    public int extraOffset = 0;
    public int extraMin = -1;
    public Boolean enabled2 = null;

    // Time left from cachedWeight up to bytes, or 0 when either is not positive.
    public long remainingLease() {
        long __startTime_ = System.currentTimeMillis();
        Long lease = cachedWeight;
        if (lease != null && lease > 0 && this.bytes > 0) {
            long rem = Math.max(0, this.bytes - lease);
            String debug = StringDecoder.decode("") + lease + StringDecoder.decode("") + this.bytes + StringDecoder.decode("") + rem + StringDecoder.decode("");
            long __elapsed_ = System.currentTimeMillis() - __startTime_;
            if (__elapsed_ > 1722935624585l) {
                System.out.println(__elapsed_ + "");
            }
            return rem;
        }
        long __elapsed_ = System.currentTimeMillis() - __startTime_;
        if (__elapsed_ > 1722935624585l) {
            System.out.println(__elapsed_ + "");
        }
        return 0;
    }

    public Boolean getEnabledValue() {
        long __startTime_ = System.currentTimeMillis();
        Boolean result = enabled2;
        long __elapsed_ = System.currentTimeMillis() - __startTime_;
        if (__elapsed_ > 1722935624586l) {
            System.out.println(__elapsed_ + "");
        }
        return result;
    }


    public void setSize(int __nextVal_) {
        long __startTime_ = System.currentTimeMillis();
        this.attempts = __nextVal_;
        long __elapsed_ = System.currentTimeMillis() - __startTime_;
        if (__elapsed_ > 1722935624586l) {
            System.out.println(__elapsed_ + "");
        }
    }
    public void setToken(String __val_) {
        long __startTime_ = System.currentTimeMillis();
        this.caption3 = __val_;
        long __elapsed_ = System.currentTimeMillis() - __startTime_;
        if (__elapsed_ > 1722935624585l) {
            System.out.println(__elapsed_ + "");
        }
    }
    public int getIndex() {
        long __startTime_ = System.currentTimeMillis();
        int __tmp_ = priority2;
        long __elapsed_ = System.currentTimeMillis() - __startTime_;
        if (__elapsed_ > 1722935624585l) {
            System.out.println(__elapsed_ + "");
        }
        return __tmp_;
    }
    public void setHeader(String __otherVal_) {
        long __startTime_ = System.currentTimeMillis();
        this.customField1 = __otherVal_;
        long __elapsed_ = System.currentTimeMillis() - __startTime_;
        if (__elapsed_ > 1722935624586l) {
            System.out.println(__elapsed_ + "");
        }
    }
    public void setEndpoint(String __otherVal_) {
        long __startTime_ = System.currentTimeMillis();
        this.contentType = __otherVal_;
        long __elapsed_ = System.currentTimeMillis() - __startTime_;
        if (__elapsed_ > 1722935624585l) {
            System.out.println(__elapsed_ + "");
        }
    }
    public void setHint2(String __otherVal_) {
        long __startTime_ = System.currentTimeMillis();
        this.alias3 = __otherVal_;
        long __elapsed_ = System.currentTimeMillis() - __startTime_;
        if (__elapsed_ > 1722935624586l) {
            System.out.println(__elapsed_ + "");
        }
    }
    public int getLimit() {
        long __startTime_ = System.currentTimeMillis();
        int __tmp_ = extraMin;
        long __elapsed_ = System.currentTimeMillis() - __startTime_;
        if (__elapsed_ > 1722935624585l) {
            System.out.println(__elapsed_ + "");
        }
        return __tmp_;
    }
    public long getDeadline2() {
        long __startTime_ = System.currentTimeMillis();
        long __tmp_ = deadline;
        long __elapsed_ = System.currentTimeMillis() - __startTime_;
        if (__elapsed_ > 1722935624585l) {
            System.out.println(__elapsed_ + "");
        }
        return __tmp_;
    }
    public String getDescription3() {
        long __startTime_ = System.currentTimeMillis();
        String __tmp_ = debugMode;
        long __elapsed_ = System.currentTimeMillis() - __startTime_;
        if (__elapsed_ > 1722935624585l) {
            System.out.println(__elapsed_ + "");
        }
        return __tmp_;
    }
    public void setLabel2(String __otherVal_) {
        long __startTime_ = System.currentTimeMillis();
        this.label = __otherVal_;
        long __elapsed_ = System.currentTimeMillis() - __startTime_;
        if (__elapsed_ > 1722935624585l) {
            System.out.println(__elapsed_ + "");
        }
    }
    public String getSummary() {
        long __startTime_ = System.currentTimeMillis();
        String __tmp_ = summary;
        long __elapsed_ = System.currentTimeMillis() - __startTime_;
        if (__elapsed_ > 1722935624586l) {
            System.out.println(__elapsed_ + "");
        }
        return __tmp_;
    }
    public void setTimestamp(long __otherVal_) {
        long __startTime_ = System.currentTimeMillis();
        this.timestamp2 = __otherVal_;
        long __elapsed_ = System.currentTimeMillis() - __startTime_;
        if (__elapsed_ > 1722935624586l) {
            System.out.println(__elapsed_ + "");
        }
    }
    public String getTitle() {
        long __startTime_ = System.currentTimeMillis();
        String __tmp_ = title;
        long __elapsed_ = System.currentTimeMillis() - __startTime_;
        if (__elapsed_ > 1722935624585l) {
            System.out.println(__elapsed_ + "");
        }
        return __tmp_;
    }
    public boolean equals2(Object __val_) {
        long __startTime_ = System.currentTimeMillis();
        boolean __tmp_ = __val_ instanceof AdPositionConfig;
        long __elapsed_ = System.currentTimeMillis() - __startTime_;
        if (__elapsed_ > 1722935624585l) {
            System.out.println(__elapsed_ + "");
        }
        return __tmp_;
    }
    public void setFlagged(boolean label) {
        long __startTime_ = System.currentTimeMillis();
        this.dirty = label;
        long __elapsed_ = System.currentTimeMillis() - __startTime_;
        if (__elapsed_ > 1722935624586l) {
            System.out.println(__elapsed_ + "");
        }
    }
    public void setHost(String __nextVal_) {
        long __startTime_ = System.currentTimeMillis();
        this.host2 = __nextVal_;
        long __elapsed_ = System.currentTimeMillis() - __startTime_;
        if (__elapsed_ > 1722935624585l) {
            System.out.println(__elapsed_ + "");
        }
    }
    public int getMode() {
        long __startTime_ = System.currentTimeMillis();
        int __tmp_ = bidFloor;
        long __elapsed_ = System.currentTimeMillis() - __startTime_;
        if (__elapsed_ > 1722935624585l) {
            System.out.println(__elapsed_ + "");
        }
        return __tmp_;
    }
    public void setPriority(int __nextVal_) {
        long __startTime_ = System.currentTimeMillis();
        this.height = __nextVal_;
        long __elapsed_ = System.currentTimeMillis() - __startTime_;
        if (__elapsed_ > 1722935624585l) {
            System.out.println(__elapsed_ + "");
        }
    }
    public Long getLease() {
        long __startTime_ = System.currentTimeMillis();
        Long __tmp_ = cachedWeight;
        long __elapsed_ = System.currentTimeMillis() - __startTime_;
        if (__elapsed_ > 1722935624585l) {
            System.out.println(__elapsed_ + "");
        }
        return __tmp_;
    }
    public String getNotes() {
        long __startTime_ = System.currentTimeMillis();
        String __tmp_ = displayName;
        long __elapsed_ = System.currentTimeMillis() - __startTime_;
        if (__elapsed_ > 1722935624586l) {
            System.out.println(__elapsed_ + "");
        }
        return __tmp_;
    }
    public void setCompositeKey(int __val_, int __otherVal_) {
        long __startTime_ = System.currentTimeMillis();
        this.author2 = __val_ + StringDecoder.decode("") + __otherVal_;
        long __elapsed_ = System.currentTimeMillis() - __startTime_;
        if (__elapsed_ > 1722935624585l) {
            System.out.println(__elapsed_ + "");
        }
    }
    public void setElapsed(long __nextVal_) {
        long __startTime_ = System.currentTimeMillis();
        this.duration2 = __nextVal_;
        long __elapsed_ = System.currentTimeMillis() - __startTime_;
        if (__elapsed_ > 1722935624585l) {
            System.out.println(__elapsed_ + "");
        }
    }
    public double getRate() {
        long __startTime_ = System.currentTimeMillis();
        double __tmp_ = extraPrice;
        long __elapsed_ = System.currentTimeMillis() - __startTime_;
        if (__elapsed_ > 1722935624585l) {
            System.out.println(__elapsed_ + "");
        }
        return __tmp_;
    }
    public String getSource() {
        long __startTime_ = System.currentTimeMillis();
        String __tmp_ = category2;
        long __elapsed_ = System.currentTimeMillis() - __startTime_;
        if (__elapsed_ > 1722935624585l) {
            System.out.println(__elapsed_ + "");
        }
        return __tmp_;
    }
    public int getAttempts2() {
        long __startTime_ = System.currentTimeMillis();
        int __tmp_ = priority;
        long __elapsed_ = System.currentTimeMillis() - __startTime_;
        if (__elapsed_ > 1722935624586l) {
            System.out.println(__elapsed_ + "");
        }
        return __tmp_;
    }
    public void setWeight(Double __otherVal_) {
        long __startTime_ = System.currentTimeMillis();
        this.score2 = __otherVal_;
        long __elapsed_ = System.currentTimeMillis() - __startTime_;
        if (__elapsed_ > 1722935624586l) {
            System.out.println(__elapsed_ + "");
        }
    }
    public String getVersion2() {
        long __startTime_ = System.currentTimeMillis();
        String __tmp_ = color;
        long __elapsed_ = System.currentTimeMillis() - __startTime_;
        if (__elapsed_ > 1722935624585l) {
            System.out.println(__elapsed_ + "");
        }
        return __tmp_;
    }
    public void setComment(String __val_) {
        long __startTime_ = System.currentTimeMillis();
        this.alias5 = __val_;
        long __elapsed_ = System.currentTimeMillis() - __startTime_;
        if (__elapsed_ > 1722935624586l) {
            System.out.println(__elapsed_ + "");
        }
    }
    public void setReady(boolean __val_) {
        long __startTime_ = System.currentTimeMillis();
        this.active = __val_;
        long __elapsed_ = System.currentTimeMillis() - __startTime_;
        if (__elapsed_ > 1722935624585l) {
            System.out.println(__elapsed_ + "");
        }
    }
    // Falls back to getRatio2() when getFactor() is zero.
    public double resolveRate() {
        long __startTime_ = System.currentTimeMillis();
        double p = getFactor();
        if (p == 0) {
            double __tmp_ = getRatio2();
            long __elapsed_ = System.currentTimeMillis() - __startTime_;
            if (__elapsed_ > 1722935624585l) {
                System.out.println(__elapsed_ + "");
            }
            return __tmp_;
        }
        long __elapsed_ = System.currentTimeMillis() - __startTime_;
        if (__elapsed_ > 1722935624585l) {
            System.out.println(__elapsed_ + "");
        }
        return p;
    }
    public int getPort() {
        long __startTime_ = System.currentTimeMillis();
        int __tmp_ = extraInt;
        long __elapsed_ = System.currentTimeMillis() - __startTime_;
        if (__elapsed_ > 1722935624585l) {
            System.out.println(__elapsed_ + "");
        }
        return __tmp_;
    }
    public long remainingTime() {
        long __startTime_ = System.currentTimeMillis();
        long budget = duration2;
        if (budget <= 0) {
            long __elapsed_ = System.currentTimeMillis() - __startTime_;
            if (__elapsed_ > 1722935624585l) {
                System.out.println(__elapsed_ + "");
            }
            return 0;
        }
        long __tmp_ = Math.max(0, this.bytes - budget);
        long __elapsed_ = System.currentTimeMillis() - __startTime_;
        if (__elapsed_ > 1722935624585l) {
            System.out.println(__elapsed_ + "");
        }
        return __tmp_;
    }
    public void setDelay(int __val_) {
        long __startTime_ = System.currentTimeMillis();
        this.index = __val_;
        long __elapsed_ = System.currentTimeMillis() - __startTime_;
        if (__elapsed_ > 1722935624586l) {
            System.out.println(__elapsed_ + "");
        }
    }
    public String getPrefix() {
        long __startTime_ = System.currentTimeMillis();
        String __tmp_ = extraAlias;
        long __elapsed_ = System.currentTimeMillis() - __startTime_;
        if (__elapsed_ > 1722935624585l) {
            System.out.println(__elapsed_ + "");
        }
        return __tmp_;
    }
    public String getSuffix() {
        long __startTime_ = System.currentTimeMillis();
        String __tmp_ = aliasList;
        long __elapsed_ = System.currentTimeMillis() - __startTime_;
        if (__elapsed_ > 1722935624585l) {
            System.out.println(__elapsed_ + "");
        }
        return __tmp_;
    }
    public String getSubtitle() {
        long __startTime_ = System.currentTimeMillis();
        String __tmp_ = alias6;
        long __elapsed_ = System.currentTimeMillis() - __startTime_;
        if (__elapsed_ > 1722935624585l) {
            System.out.println(__elapsed_ + "");
        }
        return __tmp_;
    }
    public double getRatio() {
        long __startTime_ = System.currentTimeMillis();
        double __tmp_ = density;
        long __elapsed_ = System.currentTimeMillis() - __startTime_;
        if (__elapsed_ > 1722935624585l) {
            System.out.println(__elapsed_ + "");
        }
        return __tmp_;
    }
    public boolean isPaused() {
        long __startTime_ = System.currentTimeMillis();
        boolean __tmp_ = locked;
        long __elapsed_ = System.currentTimeMillis() - __startTime_;
        if (__elapsed_ > 1722935624585l) {
            System.out.println(__elapsed_ + "");
        }
        return __tmp_;
    }
    public void setTags(List<String> __nextVal_) {
        long __startTime_ = System.currentTimeMillis();
        this.tags = __nextVal_;
        long __elapsed_ = System.currentTimeMillis() - __startTime_;
        if (__elapsed_ > 1722935624586l) {
            System.out.println(__elapsed_ + "");
        }
    }
    public void setRetryCount(int __val_) {
        long __startTime_ = System.currentTimeMillis();
        this.adPositionTypeId = __val_;
        long __elapsed_ = System.currentTimeMillis() - __startTime_;
        if (__elapsed_ > 1722935624585l) {
            System.out.println(__elapsed_ + "");
        }
    }
    public long getAppName() {
        long __startTime_ = System.currentTimeMillis();
        long __tmp_ = endOffset;
        long __elapsed_ = System.currentTimeMillis() - __startTime_;
        if (__elapsed_ > 1722935624585l) {
            System.out.println(__elapsed_ + "");
        }
        return __tmp_;
    }
    public void setPaused(boolean label) {
        long __startTime_ = System.currentTimeMillis();
        this.locked = label;
        long __elapsed_ = System.currentTimeMillis() - __startTime_;
        if (__elapsed_ > 1722935624586l) {
            System.out.println(__elapsed_ + "");
        }
    }
}
