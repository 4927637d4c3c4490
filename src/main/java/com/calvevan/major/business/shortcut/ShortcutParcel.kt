/*
 * Carries a launch source, class name, title, guide mode and id through a Parcel. The type travels
 * as its enum name, and the remaining fields follow in declaration order.
 */
package com.calvevan.major.business.shortcut

import android.os.Parcel
import android.os.Parcelable

/** What a widget, notification or shortcut click carries to the app: its source, the page's class name, title and guide mode. */
class ShortcutParcel @JvmOverloads constructor(
    val type: ShortcutType,
    val className: String,
    val title: String,
    val guideMode: String,
    val id: Int = 0
) : Parcelable {

    /**
     * This write order must match the read order in createFromParcel. Any change to one must be
     * made to the other.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type.name)
        dest.writeString(className)
        dest.writeString(title)
        dest.writeString(guideMode)
        dest.writeInt(id)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ShortcutParcel> {
            // A null or unknown type name throws here. For the three strings, a null becomes an
            // empty string.
            override fun createFromParcel(source: Parcel): ShortcutParcel = ShortcutParcel(
                ShortcutType.valueOf(source.readString()!!),
                source.readString().orEmpty(),
                source.readString().orEmpty(),
                source.readString().orEmpty(),
                source.readInt()
            )

            override fun newArray(size: Int): Array<ShortcutParcel?> = arrayOfNulls(size)
        }
    }
}
