/*
 * Runs block inside a Room transaction that commits only if block returns normally. A throw skips
 * setTransactionSuccessful, so endTransaction rolls the work back.
 */
package unnamed

import androidx.room.RoomDatabase

inline fun RoomDatabase.runInTransaction(block: Callback3<Unit>) {
    beginTransaction()
    try {
        block.invoke()
        setTransactionSuccessful()
    } finally {
        endTransaction()
    }
}
