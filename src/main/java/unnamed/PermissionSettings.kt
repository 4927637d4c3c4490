package unnamed

/** Whether the app may ask again for a permission the user refused: not unless a setting allows it. */
object PermissionSettings {
    @JvmStatic
    var repeatRequestAllowed = false

    @JvmStatic
    fun isRepeatRequestAllowed(): Boolean = repeatRequestAllowed
}
