/*
 * Pairs a fixed int id with a mutable value that stays null unless one is given.
 */
package unnamed;

public class HolderBase<T> {
    public final int id;
    public T value;

    public HolderBase(int id) {
        this.id = id;
    }

    public HolderBase(int id, T value) {
        this.id = id;
        this.value = value;
    }
}
