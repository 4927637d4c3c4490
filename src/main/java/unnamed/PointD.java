/*
 * Mutable double-precision point kept in a shared pool of 64, so callers obtain a point, use it
 * and recycle it instead of allocating a new one.
 */
package unnamed;

/**
 * Double version of PointF
 * <p/>
 * Recyclable instance: PointD.obtain(x, y); ...; PointD.recycle(instance);
 */
public class PointD extends ObjectPool.PoolableItem {

    public static ObjectPool<PointD> POOL;

    static {
        POOL = ObjectPool.create(64, new PointD(0, 0));
        // Refill fraction handed to the pool; 0.5 of 64 is 32 instances.
        POOL.setReplenishPercentage(0.5F);
    }

    public PointD(double x, double y) {
        this.x = x;
        this.y = y;
    }

    public double x;
    public double y;

    /**
     * Both coordinates are overwritten because a pooled instance still holds the values from its
     * last use.
     */
    public static PointD obtain(double x, double y) {
        PointD result = POOL.get();
        result.x = x;
        result.y = y;
        return result;
    }

    public static void recycle(PointD instance) {
        POOL.recycle(instance);
    }

    @Override
    public String toString() {
        return "MPPointD, x: " + x + ", y: " + y;
    }

    @Override
    public ObjectPool.PoolableItem createInstance() {
        // Builds fresh points at (0, 0) for the pool to hand out.
        return new PointD(0, 0);
    }
}
