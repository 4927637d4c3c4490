/*
 * Holds an immutable start and end value. The constructor accepts any pair, including one whose
 * end precedes its start.
 */
package unnamed;

/**
 * 描述类：时间窗口
 */
// 不可变的数据载体，使用最终字段确保值一旦初始化就不能修改
public final class TimeWindow {
    // 表示时间窗口的开始时间
    public final long startMillis;
    // 表示时间窗口的结束时间
    public final long endMillis;

    // 构造方法：用于初始化时间窗口的起止时间
    public TimeWindow(long startMillis, long endMillis) {
        // 将传入的参数赋值给成员变量
        this.startMillis = startMillis;
        this.endMillis = endMillis;
    }
}
