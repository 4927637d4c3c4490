/*
 * Tests AdPositionConfig on its own: Gson parsing of JSON keys that reach getters of other names,
 * fromBean copying a PositionConfigBean's strategy and limit fields, create() as a copy that is
 * equal and hashes alike, the default markers for unset values, and getRemaining.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.blankj.utilcode.util.GsonUtils;
import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** AdPositionConfig: parsed from JSON (as AppRecordStore does), filled from a position's bean, copied, timed. */
@RunWith(RobolectricTestRunner.class)
public class AdPositionConfigTest {

    @Test
    public void parsesEachFieldGroupFromJson() {
        // Several keys are read back under other names: bidCount through getCount2, archived
        // through getEnabled, extraName through getHeadline, tags through getItems and score
        // through getAmount.
        String json = "{\"positionName\":\"splash\",\"channelName\":\"store\",\"bidCount\":3,\"timestamp\":1000,"
                + "\"duration2\":1500,\"archived\":true,\"extraName\":\"head\",\"tags\":[\"a\",\"b\"],\"score\":2.5}";
        AdPositionConfig config = GsonUtils.fromJson(json, AdPositionConfig.class);
        assertEquals("splash", config.getAdPosName());
        assertEquals("store", config.getChannel());
        assertEquals(3, config.getCount2());
        // 500 is 1500 − 1000, the difference of the two times parsed from the JSON.
        assertEquals(500, config.getRemaining());
        assertEquals(Boolean.TRUE, config.getEnabled());
        assertEquals("head", config.getHeadline());
        assertEquals(java.util.Arrays.asList("a", "b"), config.getItems());
        assertEquals(2.5, config.getAmount(), 0);
        // The JSON has no key for verified2, so it stays null.
        assertNull(config.getVerified2());
    }

    @Test
    public void fromBeanCarriesTheStrategyAndLimits() {
        PositionConfigBean bean = new PositionConfigBean();
        bean.setCpAdPosId("cp1");
        bean.setAdPositionType(2);
        bean.setStgId("stg");
        bean.setStgName("strategy");
        bean.setCrowdId("crowd");
        bean.setModuleName("module");
        bean.setEcpmLimit(80);
        bean.setShowLimit(5);
        bean.setConfigFromCache(true);
        bean.setUseLocalStgReason("cache");
        bean.setPredictId("p1");
        bean.setAutoStrategyType(7);
        bean.setPredictEcpmMap(Collections.singletonMap("k", 1.5));
        // fromBean maps bean fields onto getters of other names, for example stgId onto getVersion
        // and showLimit onto getFlags.
        AdPositionConfig config = AdPositionConfig.fromBean(bean);
        assertEquals("cp1", config.getCpAdPosId());
        assertEquals(2, config.getAdPositionType());
        assertEquals("stg", config.getVersion());
        assertEquals("strategy", config.getSender());
        assertEquals("crowd", config.getCode3());
        assertEquals("module", config.getDescription3());
        assertEquals(80, config.getLimit2());
        assertEquals(5, config.getFlags());
        assertTrue(config.isVisible());
        assertEquals("cache", config.getSummary3());
        assertEquals("p1", config.getMode2());
        assertEquals(7, config.getCount());
        // An autoStrategyType of 7 comes back from both getCount and getBatchSize.
        assertEquals(7, config.getBatchSize());
        // The predict-eCPM map ends up as text in getNotes, starting with its key k.
        assertTrue(config.getNotes().startsWith("k"));
    }

    @Test
    public void createMakesAnEqualCopy() {
        PositionConfigBean bean = new PositionConfigBean();
        bean.setStgId("stg");
        bean.setModuleId("module");
        AdPositionConfig config = AdPositionConfig.fromBean(bean);
        // Setters and getters on the copy pair up under other names: setTag reads back through
        // getRegion2, and setSource and setSuffix cross over, with setSource read by getTitle2 and
        // setSuffix by getSource.
        config.setTag("tag");
        config.setCategory2("header");
        config.setSource("body");
        config.setSuffix("source");
        config.setOwner("subtitle");
        config.setLabel3("label");
        // create() turns null boxed values into 0 / false, so these are set for the copy to be equal
        config.setSize(9L);
        config.setWeight(Double.valueOf(0.5));
        config.setFlag(true);
        config.setVisible(false);
        config.setVisible2(true);
        config.setAmount(1.5);
        config.setSelected(true);
        AdPositionConfig copy = config.create();
        assertEquals("tag", copy.getRegion2());
        assertEquals("header", copy.getHeader());
        assertEquals("source", copy.getSource());
        assertEquals("body", copy.getTitle2());
        assertEquals("subtitle", copy.getSubtitle());
        assertEquals("label", copy.getLabel2());
        // equals and hashCode both treat the copy as the same as the original.
        assertEquals(config, copy);
        assertEquals(config.hashCode(), copy.hashCode());
        // Changing only the index makes the two unequal, so index takes part in equals.
        copy.setIndex(-1);
        assertFalse(config.equals(copy));
    }

    @Test
    public void createTurnsNullBoxedValuesIntoZeroOrFalse() {
        // A bare config's null Long and Boolean come back in the copy as 0 and false.
        AdPositionConfig copy = new AdPositionConfig().create();
        assertEquals(Long.valueOf(0L), copy.getLease());
        assertEquals(Boolean.FALSE, copy.getEnabledValue());
    }

    @Test
    public void defaultsAreUnsetMarkers() {
        AdPositionConfig config = new AdPositionConfig();
        // Unset markers: -1 for batch size, threshold and deadline, Integer.MAX_VALUE for limit2,
        // null for the enabled value.
        assertEquals(-1, config.getBatchSize());
        assertEquals(Integer.MAX_VALUE, config.getLimit2());
        assertEquals(-1.0, config.getThreshold(), 0);
        assertEquals(-1L, config.getDeadline2());
        assertNull(config.getEnabledValue());
    }

    @Test
    public void remainingIsZeroWithoutStartAndNeverNegative() {
        AdPositionConfig config = new AdPositionConfig();
        // With only elapsed set, remaining is 0; with deadline 3000 it is 5000 − 3000 = 2000; a
        // deadline of 6000 would give −1000 but is clamped to 0.
        config.setElapsed(5000L);
        assertEquals(0, config.getRemaining());
        config.setDeadline(3000L);
        assertEquals(2000, config.getRemaining());
        config.setDeadline(6000L);
        assertEquals(0, config.getRemaining());
    }
}
