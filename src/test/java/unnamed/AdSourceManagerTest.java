/*
 * Checks that the source manager builds, loads and returns a source class registered under a name
 * in its static map. It also checks that an unknown name gets a placeholder that cannot be loaded.
 * Both tests go through getOrCreate, so the teardown resets the static singleton and removes the
 * test entry, keeping later tests from seeing either.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The ad-source registry resolves a source by its name; an unknown name gets a placeholder. */
@RunWith(RobolectricTestRunner.class)
public class AdSourceManagerTest {

    /**
     * A minimal source whose only behaviour is to report the type name "TEST", the same key it is
     * registered under below.
     */
    public static class TestSource extends AdSlot2 {
        @Override
        public String getSourceType() {
            return "TEST";
        }
    }

    @After
    public void clear() {
        AdSourceManager.sourceClasses.remove("TEST");
        AdSourceManager.instance = null;
    }

    @Test
    public void aRegisteredSourceIsResolvedByName() {
        // The class is put into the static map first, so that createSource and loadSource can find
        // it by this name.
        AdSourceManager.sourceClasses.put("TEST", TestSource.class);
        AdSourceManager manager = AdSourceManager.getOrCreate(AppBootstrap.getConfig());
        assertTrue(manager.createSource("TEST") instanceof TestSource);
        assertTrue(manager.loadSource("TEST"));
        assertTrue(manager.getSource("TEST") instanceof TestSource);
        // The stub type resolves as well, although this test never registered it.
        assertTrue(manager.getSource(AdSourceStub.TYPE) instanceof AdSourceStub);
    }

    @Test
    public void anUnknownSourceGetsAPlaceholder() {
        AdSourceManager manager = AdSourceManager.getOrCreate(AppBootstrap.getConfig());
        assertTrue(manager.createSource("NOPE") instanceof PlaceholderAdSource);
        // loadSource reports false for a name that has no registered class.
        assertFalse(manager.loadSource("NOPE"));
    }
}
