/*
 * Declares getters for a function's modality, visibility and source element, using Kotlin
 * reflection's internal descriptor types.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.descriptors.DescriptorVisibility;
import kotlin.reflect.jvm.internal.impl.descriptors.Modality;
import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement;

public interface FunctionDescriptor {
    Modality getModality();

    DescriptorVisibility getVisibility();

    SourceElement getSource();
}
