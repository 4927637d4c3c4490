/*
 * One order's id, amount, creation time, pay type and user. All are fixed at construction, and the
 * class offers getters only.
 */
package unnamed;

/** The fields of an order request (ApiRequests.sendOrderRequest). */
public class OrderRequest {
    private String orderId;
    /**
     * Held as a whole number, so no fractional amount can be stored.
     */
    private long amount;
    private long createTime;
    private int payType;
    private String userId;

    public OrderRequest(String orderId, long amount, long createTime, int payType, String userId) {
        this.orderId = orderId;
        this.amount = amount;
        this.createTime = createTime;
        this.payType = payType;
        this.userId = userId;
    }

    public String getOrderId() {
        return orderId;
    }

    public long getAmount() {
        return amount;
    }

    public long getCreateTime() {
        return createTime;
    }

    public int getPayType() {
        return payType;
    }

    public String getUserId() {
        return userId;
    }
}
