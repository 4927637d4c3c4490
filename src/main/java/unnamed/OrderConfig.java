/*
 * Holds an order's commodity id and quantity; both are set once in the constructor and only read
 * afterwards.
 */
package unnamed;

/** What to order: the commodity and how many. */
public class OrderConfig {
    private String commodityID;
    /**
     * The default of 1 is always replaced by the constructor's argument.
     */
    private int commodityNum = 1;

    public OrderConfig(String commodityID, int commodityNum) {
        this.commodityID = commodityID;
        this.commodityNum = commodityNum;
    }

    public String getCommodityID() {
        return commodityID;
    }

    public int getCommodityNum() {
        return commodityNum;
    }
}
