/*
 * Maps each TickerMode ordinal to a case number for switch statements: FIXED_PERIOD gives 1,
 * FIXED_DELAY gives 2, and any other ordinal stays 0.
 */
package unnamed;

import kotlinx.coroutines.channels.TickerMode;

public final class TickerModeMap {
    public static final int[] $SwitchMap$kotlinx$coroutines$channels$TickerMode = new int[TickerMode.values().length];

    static {
        $SwitchMap$kotlinx$coroutines$channels$TickerMode[TickerMode.FIXED_PERIOD.ordinal()] = 1;
        $SwitchMap$kotlinx$coroutines$channels$TickerMode[TickerMode.FIXED_DELAY.ordinal()] = 2;
    }
}
