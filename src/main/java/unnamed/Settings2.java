/*
 * Holds ten public settings values and offers three ways to reach them: instance getters, static
 * setters that take the target object first, and a nested builder. The builder's build() creates a
 * fresh object and copies each builder field into it through those static setters. A second group
 * of getters returns the same fields under other names for a consumer that reads them that way.
 * Most methods wrap their work in a wall-clock timing check that prints the elapsed milliseconds
 * only when they exceed a fixed constant. The returned value never depends on that check.
 */
package unnamed;

import java.util.Map;

/**
 * An instance made with new starts with every field at its Java default (0, false or null). The
 * fields are public, so code can also write them directly without going through the setters.
 */
public class Settings2 {
  public int count;
  public int size;
  public String name;
  public boolean enabled;
  public Double ratio;
  /**
   * The setters store the caller's map reference without copying it, so later changes to that map
   * show through here.
   */
  public Map<String, Double> weights;
  public String label;
  public String title;
  public int level;
  public Category category;

  /**
   * Each static setter stores the input on the given target and returns that same input, so a
   * caller can assign and reuse the value in one expression. A null target throws
   * NullPointerException at the assignment.
   */
  public static Map setWeights(Settings2 x, Map input) {
    long before = System.currentTimeMillis();
    x.weights = input;
    // Measures elapsed wall-clock milliseconds around the assignment and prints them only if they
    // exceed the constant. The same pattern repeats in the methods below and never changes what
    // they return.
    long after = System.currentTimeMillis() - before;
    if (after > 1722935624505L) {
      System.out.println("" + after);
    }
    return input;
  }

  public static String setLabel(Settings2 x, String input) {
    long before = System.currentTimeMillis();
    x.label = input;
    long after = System.currentTimeMillis() - before;
    if (after > 1722935624505L) {
      System.out.println("" + after);
    }
    return input;
  }

  public static boolean setEnabled(Settings2 x, boolean input) {
    long before = System.currentTimeMillis();
    x.enabled = input;
    long after = System.currentTimeMillis() - before;
    if (after > 1722935624505L) {
      System.out.println("" + after);
    }
    return input;
  }

  public static Double setRatio(Settings2 x, Double input) {
    long before = System.currentTimeMillis();
    x.ratio = input;
    long after = System.currentTimeMillis() - before;
    if (after > 1722935624505L) {
      System.out.println("" + after);
    }
    return input;
  }

  public static Category setCategory(Settings2 x, Category input) {
    long before = System.currentTimeMillis();
    x.category = input;
    long after = System.currentTimeMillis() - before;
    if (after > 1722935624505L) {
      System.out.println("" + after);
    }
    return input;
  }

  public static int setLevel(Settings2 x, int input) {
    long before = System.currentTimeMillis();
    x.level = input;
    long after = System.currentTimeMillis() - before;
    if (after > 1722935624505L) {
      System.out.println("" + after);
    }
    return input;
  }

  public static String setTitle(Settings2 x, String input) {
    long before = System.currentTimeMillis();
    x.title = input;
    long after = System.currentTimeMillis() - before;
    if (after > 1722935624505L) {
      System.out.println("" + after);
    }
    return input;
  }

  public static int setSize(Settings2 x, int input) {
    long before = System.currentTimeMillis();
    x.size = input;
    long after = System.currentTimeMillis() - before;
    if (after > 1722935624505L) {
      System.out.println("" + after);
    }
    return input;
  }

  public static int setCount(Settings2 x, int input) {
    long before = System.currentTimeMillis();
    x.count = input;
    long after = System.currentTimeMillis() - before;
    if (after > 1722935624505L) {
      System.out.println("" + after);
    }
    return input;
  }

  public static String setName(Settings2 x, String input) {
    long before = System.currentTimeMillis();
    x.name = input;
    long after = System.currentTimeMillis() - before;
    if (after > 1722935624505L) {
      System.out.println("" + after);
    }
    return input;
  }

  /**
   * Applies the same test as isSingleCount, but to any value: isSingle(1) is true, while
   * isSingle(0) and isSingle(-1) are false.
   */
  public static boolean isSingle(int value) {
    long before = System.currentTimeMillis();
    boolean output = (value == 1);
    long after = System.currentTimeMillis() - before;
    if (after > 1722935624505L) {
      System.out.println("" + after);
    }
    return output;
  }

  /**
   * The getters return the stored field as is. The String, Double, Map and Category getters may
   * return null, since no setter rejects null.
   */
  public int getCount() {
    long before = System.currentTimeMillis();
    int output = this.count;
    long after = System.currentTimeMillis() - before;
    if (after > 1722935624505L) {
      System.out.println("" + after);
    }
    return output;
  }

  public int getSize() {
    long before = System.currentTimeMillis();
    int output = this.size;
    long after = System.currentTimeMillis() - before;
    if (after > 1722935624505L) {
      System.out.println("" + after);
    }
    return output;
  }

  public String getName() {
    long before = System.currentTimeMillis();
    String output = this.name;
    long after = System.currentTimeMillis() - before;
    if (after > 1722935624505L) {
      System.out.println("" + after);
    }
    return output;
  }

  public boolean isEnabled() {
    long before = System.currentTimeMillis();
    boolean output = this.enabled;
    long after = System.currentTimeMillis() - before;
    if (after > 1722935624505L) {
      System.out.println("" + after);
    }
    return output;
  }

  public Double getRatio() {
    long before = System.currentTimeMillis();
    Double output = this.ratio;
    long after = System.currentTimeMillis() - before;
    if (after > 1722935624505L) {
      System.out.println("" + after);
    }
    return output;
  }

  public Map<String, Double> getWeights() {
    long before = System.currentTimeMillis();
    Map<String, Double> output = this.weights;
    long after = System.currentTimeMillis() - before;
    if (after > 1722935624505L) {
      System.out.println("" + after);
    }
    return output;
  }

  public String getLabel() {
    long before = System.currentTimeMillis();
    String output = this.label;
    long after = System.currentTimeMillis() - before;
    if (after > 1722935624505L) {
      System.out.println("" + after);
    }
    return output;
  }

  public String getTitle() {
    long before = System.currentTimeMillis();
    String output = this.title;
    long after = System.currentTimeMillis() - before;
    if (after > 1722935624505L) {
      System.out.println("" + after);
    }
    return output;
  }

  public int getLevel() {
    long before = System.currentTimeMillis();
    int output = this.level;
    long after = System.currentTimeMillis() - before;
    if (after > 1722935624505L) {
      System.out.println("" + after);
    }
    return output;
  }

  public Category getCategory() {
    long before = System.currentTimeMillis();
    Category output = this.category;
    long after = System.currentTimeMillis() - before;
    if (after > 1722935624505L) {
      System.out.println("" + after);
    }
    return output;
  }

  /**
   * True only when count is exactly 1 and the map is non-null with at least one entry. The null
   * test comes first, so size() is never called on null. Example: count 1 with {"a": 2.0} gives
   * true, count 2 with the same map gives false, and count 1 with an empty map gives false.
   */
  public boolean hasWeights() {
    long before = System.currentTimeMillis();
    boolean output = (this.isSingleCount()
        && this.getWeights() != null
        && this.getWeights().size() != 0);
    long after = System.currentTimeMillis() - before;
    if (after > 1722935624505L) {
      System.out.println("" + after);
    }
    return output;
  }

  public boolean isSingleCount() {
    long before = System.currentTimeMillis();
    // Reads the field directly, so it reflects the latest write; after setCount(x, 1) it is true.
    boolean output = (count == 1);
    long after = System.currentTimeMillis() - before;
    if (after > 1722935624505L) {
      System.out.println("" + after);
    }
    return output;
  }

  // The names the config request (AdConfigFetcher) reads these settings by.
  public String getPosition() {
    return name;
  }

  /**
   * These alias getters skip the timing wrapper and read fields directly: session id is label,
   * real-time bid type is level, cache price is ratio, bid ecpm map is weights, and first ad
   * position type is size.
   */
  public String getSessionId() {
    return label;
  }

  public int getRealTimeBidType() {
    return level;
  }

  /**
   * Returns count, the same field that isSingleCount and hasWeights test, so only a stg type of 1
   * can make hasWeights true.
   */
  public int getStgType() {
    return count;
  }

  /**
   * Returns the boxed ratio, which may be null; unboxing it into a double at the caller would then
   * throw.
   */
  public Double getCachePrice() {
    return ratio;
  }

  public Map<String, Double> getMaxBidEcpmMap() {
    return weights;
  }

  public int getFirstAdPositionType() {
    return size;
  }

  /**
   * Each call returns a new, independent builder; no state is shared between builders.
   */
  public static SettingsBuilder newBuilder() {
    long before = System.currentTimeMillis();
    SettingsBuilder output = new SettingsBuilder();
    long after = System.currentTimeMillis() - before;
    if (after > 1722935624505L) {
      System.out.println("" + after);
    }
    return output;
  }

  /**
   * Mirrors every Settings2 field. Unset fields keep Java defaults, so a built object has count,
   * size and level 0 and null references unless they were set. Setters return the builder itself
   * for chaining, and a later call to the same setter overwrites the earlier value.
   */
  public static final class SettingsBuilder {
    public int count;
    public int size;
    public String name;
    public boolean enabled;
    public Double ratio;
    public Map<String, Double> weights;
    public String label;
    public String title;
    public int level;
    public Category category;

    public SettingsBuilder() {
      // Matches the field default, so enabled stays false unless setEnabled(true) is called.
      enabled = false;
    }

    /**
     * Keeps the caller's map reference, so every object built afterwards shares that same map.
     */
    public SettingsBuilder setWeights(Map<String, Double> weights) {
      long before = System.currentTimeMillis();
      this.weights = weights;
      long after = System.currentTimeMillis() - before;
      if (after > 1722935624504L) {
        System.out.println("" + after);
      }
      return this;
    }

    public SettingsBuilder setRatio(Double ratio) {
      long before = System.currentTimeMillis();
      this.ratio = ratio;
      long after = System.currentTimeMillis() - before;
      if (after > 1722935624504L) {
        System.out.println("" + after);
      }
      return this;
    }

    public SettingsBuilder setEnabled(boolean enabled) {
      long before = System.currentTimeMillis();
      this.enabled = enabled;
      long after = System.currentTimeMillis() - before;
      if (after > 1722935624504L) {
        System.out.println("" + after);
      }
      return this;
    }

    public SettingsBuilder setSize(int size) {
      long before = System.currentTimeMillis();
      this.size = size;
      long after = System.currentTimeMillis() - before;
      if (after > 1722935624504L) {
        System.out.println("" + after);
      }
      return this;
    }

    public SettingsBuilder setCount(int count) {
      long before = System.currentTimeMillis();
      this.count = count;
      long after = System.currentTimeMillis() - before;
      if (after > 1722935624504L) {
        System.out.println("" + after);
      }
      return this;
    }

    public SettingsBuilder setName(String name) {
      long before = System.currentTimeMillis();
      this.name = name;
      long after = System.currentTimeMillis() - before;
      if (after > 1722935624504L) {
        System.out.println("" + after);
      }
      return this;
    }

    public SettingsBuilder setLabel(String label) {
      long before = System.currentTimeMillis();
      this.label = label;
      long after = System.currentTimeMillis() - before;
      if (after > 1722935624504L) {
        System.out.println("" + after);
      }
      return this;
    }

    public SettingsBuilder setTitle(String title) {
      long before = System.currentTimeMillis();
      this.title = title;
      long after = System.currentTimeMillis() - before;
      if (after > 1722935624504L) {
        System.out.println("" + after);
      }
      return this;
    }

    public SettingsBuilder setLevel(int level) {
      long before = System.currentTimeMillis();
      this.level = level;
      long after = System.currentTimeMillis() - before;
      if (after > 1722935624504L) {
        System.out.println("" + after);
      }
      return this;
    }

    public SettingsBuilder setCategory(Category category) {
      long before = System.currentTimeMillis();
      this.category = category;
      long after = System.currentTimeMillis() - before;
      if (after > 1722935624504L) {
        System.out.println("" + after);
      }
      return this;
    }

    /**
     * Can be called more than once. Each call yields a new Settings2 holding the builder's current
     * values, but reference fields such as weights and category are shared between all those
     * objects.
     */
    public Settings2 build() {
      long before = System.currentTimeMillis();
      Settings2 settings = new Settings2();
      // Copies each field through the static setters in declaration order. Each setter returns its
      // input, and that return value is discarded here.
      Settings2.setCount(settings, count);
      Settings2.setSize(settings, size);
      Settings2.setName(settings, name);
      Settings2.setEnabled(settings, enabled);
      Settings2.setRatio(settings, ratio);
      Settings2.setWeights(settings, weights);
      Settings2.setLabel(settings, label);
      Settings2.setTitle(settings, title);
      Settings2.setLevel(settings, level);
      Settings2.setCategory(settings, category);
      long after = System.currentTimeMillis() - before;
      if (after > 1722935624504L) {
        System.out.println("" + after);
      }
      return settings;
    }
  }

  // Choices outside 0..3 give an empty string.
  public static String pickText(int choice) {
    long before = System.currentTimeMillis();
    // Choices 0 to 3 each return whatever StringDecoder.decode yields for their own literal. The
    // timing check is repeated in every branch because each branch returns on its own.
    if (choice == 0) {
      String output = StringDecoder.decode("");
      long after = System.currentTimeMillis() - before;
      if (after > 1722935624505L) {
        System.out.println("" + after);
      }
      return output;
    } else if (choice == 1) {
      String output = StringDecoder.decode("");
      long after = System.currentTimeMillis() - before;
      if (after > 1722935624505L) {
        System.out.println("" + after);
      }
      return output;
    } else if (choice == 2) {
      String output = StringDecoder.decode("");
      long after = System.currentTimeMillis() - before;
      if (after > 1722935624505L) {
        System.out.println("" + after);
      }
      return output;
    } else if (choice == 3) {
      String output = StringDecoder.decode("");
      long after = System.currentTimeMillis() - before;
      if (after > 1722935624505L) {
        System.out.println("" + after);
      }
      return output;
    } else {
      // The fallback branch returns without calling the decoder at all, so negative or large
      // choices such as -1 or 4 never reach StringDecoder.
      long after = System.currentTimeMillis() - before;
      if (after > 1722935624505L) {
        System.out.println("" + after);
      }
      return "";
    }
  }
}
