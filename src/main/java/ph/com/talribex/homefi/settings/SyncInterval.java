/*
 * Sync interval choices, each with a stored integer code, a label and a length in milliseconds.
 * AppSettings saves the code and reads it back through fromCode.
 */
package ph.com.talribex.homefi.settings;

public enum SyncInterval {
  EveryHour(0) {
    @Override
    public String getLabel() {
      return "Every Hour";
    }

    @Override
    public long getMillis() {
      // Int arithmetic gives 3,600,000 ms; the largest, 12 hours, is 43,200,000, well within int
      // range.
      return 1000 * 60 * 60;
    }
  },
  Every3Hours(1) {
    @Override
    public String getLabel() {
      return "Every 3 Hours";
    }

    @Override
    public long getMillis() {
      return 1000 * 60 * 60 * 3;
    }
  },
  Every6Hours(2) {
    @Override
    public String getLabel() {
      return "Every 6 Hours";
    }

    @Override
    public long getMillis() {
      return 1000 * 60 * 60 * 6;
    }
  },
  Every12Hours(3) {
    @Override
    public String getLabel() {
      return "Every 12 Hours";
    }

    @Override
    public long getMillis() {
      return 1000 * 60 * 60 * 12;
    }
  };

  /**
   * Linear scan over values(); it returns null for any code without a constant, including the -1
   * that AppSettings stores for no interval.
   */
  public static SyncInterval fromCode(int code) {
    for (SyncInterval syncInterval : SyncInterval.values()) {
      if (syncInterval.getCode() == code) {
        return syncInterval;
      }
    }
    return null;
  }

  private int code;

  SyncInterval(int code) {
    this.code = code;
  }

  public int getCode() {
    return this.code;
  }

  public abstract String getLabel();

  public abstract long getMillis();
}
