/*
 * Specializes HolderBase to Object and passes both constructors' arguments to it.
 */
package unnamed;

public class ObjectHolder extends HolderBase<Object>{
    public ObjectHolder(int i) {
        super(i);
    }

    public ObjectHolder(int i, Object obj) {
        super(i, obj);
    }
}
