/*
 * Checks the fallbacks when nothing matches. A loader built around a placeholder source with an
 * unknown name resolves to the OTHER source type. An unknown network name yields no adapter
 * config, and a version config whose code is 0.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.cyridor.yun.major.adcore.ad.loader.AdLoader;
import com.cyridor.yun.major.adcore.global.AdSourceType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Resolving an ad source: an unknown source or network name finds nothing and falls back. */
@RunWith(RobolectricTestRunner.class)
public class AdSourceRegistryTest {

    @Test
    public void loaderOfAnUnknownSourceResolvesToOther() {
        // The empty braces make an anonymous subclass, so AdLoader can be built here with null for
        // its remaining arguments.
        AdLoader loader = new AdLoader(RuntimeEnvironment.getApplication(), new PlaceholderAdSource("NONE"),
                null, null, null, "NONE") {
        };
        assertEquals(AdSourceType.OTHER, AdSourceResolver.resolveSourceType(loader));
    }

    @Test
    public void unknownNetworkHasNoAdapterConfig() {
        assertNull(AdConfigRegistry.loadConfig("no-such-network"));
        // The lookup by version still returns an object, and only its code of 0 marks the miss.
        assertEquals(0, AdConfigRegistry.configFromVersion("no-such-network").getCode());
    }
}
