/*
 * Builds a property getter descriptor by passing AccessorDescriptorBase the getter's modality,
 * visibility and source, the overridden property's name and empty annotations. The boolean
 * argument is true exactly when annotationMethod is non-null.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PropertyGetterDescriptor extends AccessorDescriptorBase {
    public PropertyGetterDescriptor(@NotNull OwnerDescriptor ownerDescriptor, @NotNull FunctionDescriptor getterMethod, @Nullable FunctionDescriptor annotationMethod, @NotNull ExtendedPropertyDescriptor overriddenProperty) {
        super(ownerDescriptor, Annotations.Companion.getEmpty(), getterMethod.getModality(), getterMethod.getVisibility(), annotationMethod != null, overriddenProperty.getName(), getterMethod.getSource(), null, CallableMemberDescriptor.Kind.DECLARATION, false, null);
    }
}
