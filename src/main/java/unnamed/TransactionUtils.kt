package unnamed

inline fun TransactionHost.runInTransaction(block: Callback3<Unit>) {
    beginTransaction()
    block.invoke()
    endTransaction()
}
