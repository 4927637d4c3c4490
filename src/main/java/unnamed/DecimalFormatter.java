/*
 * Formats floats as digit-grouped text with a fixed number of fraction digits, which are built
 * into a DecimalFormat pattern once at construction.
 */
package unnamed;

import java.text.DecimalFormat;

public class DecimalFormatter extends BaseFormatter {

    public DecimalFormat formatter;
    public int decimals;

    public DecimalFormatter(int decimals) {
        this.decimals = decimals;

        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < decimals; i++) {
            if (i == 0) {
                sb.append(".");
            }
            sb.append("0");
        }

        // With decimals 2 the suffix is .00; zero or a negative count adds nothing, so values show
        // as whole numbers.
        formatter = new DecimalFormat("###,###,###,##0" + sb.toString());
    }

    @Override
    public String format(float value) {
        return formatter.format(value);
    }

    public int getDecimals() {
        return decimals;
    }
}
