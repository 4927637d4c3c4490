package unnamed

abstract class ObservableProperty<V> (initialValue: V) : PropertyDelegate<Any?, V> {

    private var value = initialValue

    override fun getValue(thisRef: Any?, property: Identifiable2<*>): V {
        return value
    }

    override fun setValue(thisRef: Any?, property: Identifiable2<*>, value: V) {
        val oldValue = this.value
        if (!beforeChange(property, oldValue, value)) return
        this.value = value
        afterChange(property, oldValue, value)
    }

    open fun beforeChange(property: Identifiable2<*>, oldValue: V, newValue: V): Boolean {
        return true
    }

    open fun afterChange(property: Identifiable2<*>, oldValue: V, newValue: V) {
    }

}
