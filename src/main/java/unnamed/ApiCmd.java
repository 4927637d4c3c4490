package unnamed;

/** The hidden API paths that the code names by constant: their enciphered values are lost, so each is empty. */
public final class ApiCmd {

    public static final String CMD_823C3B71F01B0D24CA5AA18 = "";
    public static final String CMD_A08CC25CE7A7395D2190BE9 = "";
}
