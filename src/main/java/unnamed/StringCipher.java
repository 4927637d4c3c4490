package unnamed;

/** The hidden strings that the code names by constant: their enciphered values are lost, so each is empty like the
 * other hidden literals (StringDecoder.decode gives them back as empty). */
public final class StringCipher {

    public static final String AES_005EAA0FEA75DFE7039F5 = "";
    public static final String AES_0362FDB93F2AF7AF8D0DC = "";
    public static final String AES_47CB999BDDEB5BE5BDAE3 = "";
    public static final String AES_535013B5EFBECFEABDCDD = "";
    public static final String AES_60E6E4075A9990415C010 = "";
    public static final String AES_6E6634F134CAF6C1E94B2 = "";
    public static final String AES_801345905667959CAAE42 = "";
    public static final String AES_8511BBE3DA007FC31A7A3 = "";
    public static final String AES_8EC5F75C87E2163F56E6F = "";
    public static final String AES_9817C7B3232ED791890CA = "";
    public static final String AES_9EEE349834DF7DACAFC80 = "";
    public static final String AES_AB1076889378758BAE7D1 = "";
    public static final String AES_BB28E001A95A65684525F = "";
    public static final String AES_BC16B02E6B55544B7B131 = "";
    public static final String AES_CA88015BD5C6B023ED519 = "";
    public static final String AES_D0428A7A51422C11A43CE = "";
    public static final String AES_DE93A01FC9260E808F8ED = "";
    public static final String AES_ED5EBAB5C6CCB96D4E1D4 = "";
    public static final String AES_EMPTY = "";
    public static final String AES_FED2E48757446A6BB11EE = "";
}
