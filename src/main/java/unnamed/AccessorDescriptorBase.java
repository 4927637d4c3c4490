/*
 * Holds an accessor descriptor's attributes in public final fields that are set once by the
 * constructor. The modality, visibility, name, source element and member kind use the types of
 * Kotlin reflection's internal descriptor model. Nothing here computes anything; code elsewhere
 * reads the fields.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.DescriptorVisibility;
import kotlin.reflect.jvm.internal.impl.descriptors.Modality;
import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement;
import kotlin.reflect.jvm.internal.impl.name.Name;

public abstract class AccessorDescriptorBase {
    public final OwnerDescriptor owner;
    public final Annotations annotations;
    public final Modality modality;
    public final DescriptorVisibility visibility;
    public final boolean hasAnnotationMethod;
    public final Name name;
    public final SourceElement source;
    public final Object original;
    /**
     * This is the callable member kind from that descriptor model, such as a declaration or a fake
     * override.
     */
    public final CallableMemberDescriptor.Kind kind;
    public final boolean isDefault;

    /**
     * Every reference is stored exactly as given, with no null checks, so a null argument stays
     * null in its field.
     */
    public AccessorDescriptorBase(OwnerDescriptor owner, Annotations annotations, Modality modality,
                                  DescriptorVisibility visibility, boolean hasAnnotationMethod, Name name,
                                  SourceElement source, Object original, CallableMemberDescriptor.Kind kind,
                                  boolean isDefault, Object marker) {
        this.owner = owner;
        this.annotations = annotations;
        this.modality = modality;
        this.visibility = visibility;
        this.hasAnnotationMethod = hasAnnotationMethod;
        this.name = name;
        this.source = source;
        this.original = original;
        this.kind = kind;
        this.isDefault = isDefault;
    }
}
