/*
 * A plain bean of seven fields, each with a getter and a setter: a package name, brand, key,
 * value, path, mode and an int priority. Nothing is checked or derived.
 */
package unnamed;

/** The app an ad promotes and how it is opened: its package, the store brand, and the tracking fields. */
public class AdConfig3 {
    public String packageName;
    public String brand;
    public String key;
    public String value;
    public String path;
    public String mode;
    /**
     * priority stays 0 and the string fields stay null until their setters are called.
     */
    public int priority;

    public String getPackageName() { return packageName; }
    public void setPackageName(String packageName) { this.packageName = packageName; }
    public String getBrand() { return brand; }
    public void setBrand(String brand) { this.brand = brand; }
    public String getKey() { return key; }
    public void setKey(String key) { this.key = key; }
    public String getValue() { return value; }
    public void setValue(String value) { this.value = value; }
    public String getPath() { return path; }
    public void setPath(String path) { this.path = path; }
    public String getMode() { return mode; }
    public void setMode(String mode) { this.mode = mode; }
    public int getPriority() { return priority; }
    public void setPriority(int priority) { this.priority = priority; }
}
