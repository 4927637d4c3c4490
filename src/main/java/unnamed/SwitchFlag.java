package unnamed;

/** A named switch value that the app hands to {@link AppInitializer}: its value is the default channel. */
public class SwitchFlag {

    private String name = "";
    private String value = "";

    public String getName() {
        return name;
    }

    public SwitchFlag setName(String name) {
        this.name = name;
        return this;
    }

    public String getValue() {
        return value;
    }

    public SwitchFlag setValue(String value) {
        this.value = value;
        return this;
    }
}
