package unnamed

import kotlin.SinceKotlin

@SinceKotlin("1.1")
interface VersionMarker
