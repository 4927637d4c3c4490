package unnamed

/** A one-argument callback: Kotlin's function type under the name its callers use. */
typealias Converter2<P, R> = (P) -> R
