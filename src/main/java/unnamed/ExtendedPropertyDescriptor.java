/*
 * Declares a property descriptor that narrows the original, substituted and overridden results of
 * CallableMemberDescriptor to its own type. It also exposes the property's value parameters, its
 * getter, its setter, its backing field and its delegate field, and the last four of these may be
 * null.
 */
package unnamed;

import java.util.Collection;
import java.util.List;

import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor;
import kotlin.reflect.jvm.internal.impl.types.TypeSubstitutor;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ExtendedPropertyDescriptor
    extends CallableMemberDescriptor, DescriptorBase {

  @NotNull
  ExtendedPropertyDescriptor getOriginal();

  ExtendedPropertyDescriptor substitute(@NotNull TypeSubstitutor substitutor);

  @Override
  @NotNull
  Collection<? extends ExtendedPropertyDescriptor> getOverriddenDescriptors();

  @NotNull
  List<ValueParameter> getValueParameterList();

  @Nullable
  PropertyGetter getGetter();

  @Nullable
  PropertySetter getSetter();

  @Nullable
  BackingField getBackingField();

  @Nullable
  BackingField getDelegateField();
}
