package unnamed

import androidx.room.RoomDatabase

inline fun RoomDatabase.runInTransaction(block: Callback3<Unit>) {
    beginTransaction()
    block.invoke()
    setTransactionSuccessful()
    endTransaction()
}
