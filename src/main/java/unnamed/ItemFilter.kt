package unnamed

/**
 * Returns the values of this group's items that are groups themselves.
 */
fun ItemGroup<*>.filterGroups(): List<ItemGroup<*>> {
    return items.mapNotNull { item -> item.value as? ItemGroup<*> }
}
