/*
 * A stack of reusable objects in a fixed array, with count marking the top. get pops the top item;
 * when the stack is empty, it first refills it with new instances from the model's createInstance.
 * recycle pushes an item back. get and recycle lock on the pool.
 */
package unnamed;

/** A fixed-capacity pool of reusable objects, refilled from a model object when empty. */
public class ObjectPool<T extends ObjectPool.PoolableItem> {

    public final Object[] objects;
    public final T modelObject;
    public int count;
    /**
     * The fraction of the capacity that a refill fills up to. The constructor's first refill sees
     * 1.0, because this initializer runs before the constructor body.
     */
    public float replenishPercentage = 1.0f;

    public ObjectPool(int capacity, T modelObject) {
        this.objects = new Object[capacity];
        this.modelObject = modelObject;
        replenish();
    }

    public static <T extends PoolableItem> ObjectPool<T> create(int capacity, T modelObject) {
        return new ObjectPool<>(capacity, modelObject);
    }

    /**
     * Out-of-range values are cut to the ends: 1.5 becomes 1 and -0.2 becomes 0.
     */
    public void setReplenishPercentage(float percentage) {
        replenishPercentage = Math.max(0f, Math.min(percentage, 1f));
    }

    public synchronized T get() {
        if (count == 0) {
            replenish();
        }
        return (T) objects[--count];
    }

    public synchronized void recycle(T object) {
        // A full pool drops the returned object instead of growing.
        if (count < objects.length) {
            objects[count++] = object;
        }
    }

    /**
     * Not synchronized itself; get calls it while holding the pool's lock.
     */
    public final void replenish() {
        // At least one item is made. Example: capacity 10 at 0.25 gives (int) 2.5 = 2, so the pool
        // fills up to 2.
        int n = Math.max(1, (int) (objects.length * replenishPercentage));
        while (count < n) {
            objects[count++] = modelObject.createInstance();
        }
    }

    public abstract static class PoolableItem {
        public abstract PoolableItem createInstance();
    }
}
