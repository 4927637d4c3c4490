/*
 * Holds one shared anonymous subclass instance with Object as the type argument; an anonymous
 * subclass keeps that argument in its class signature, where reflection can read it.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class TypeHolder {
    @NotNull
    public static final u6cddu9cf1u9c4eu90a9u5577u5e5c.u8ceeu5ae4u84f1u895fu83ccu55e2u7838u97b6<Object> INSTANCE_TYPE = new u6cddu9cf1u9c4eu90a9u5577u5e5c.u8ceeu5ae4u84f1u895fu83ccu55e2u7838u97b6<Object>() {};

    @NotNull
    public static final u6cddu9cf1u9c4eu90a9u5577u5e5c.u8ceeu5ae4u84f1u895fu83ccu55e2u7838u97b6<Object> getInstanceType() {
        return INSTANCE_TYPE;
    }
}
