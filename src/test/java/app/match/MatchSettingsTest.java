package app.match;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.model7.MatchType;
import app.model7.TemplateMatchMethod;

@RunWith(RobolectricTestRunner.class)
public class MatchSettingsTest {
    private final Gson gson = new Gson();

    @Test
    public void storedColourSettingsBecomeATemplateMatch() {
        ColorMatchConfig colour = gson.fromJson(
                "{\"ColorCompare\":\"CUSTOM\",\"CompareAlpha\":true,\"CustomDelta\":\"5\"}",
                ColorMatchConfig.class);
        TemplateMatchConfig scan = gson.fromJson("{\"Timeout\":\"4\",\"Scanrate\":\"1.5\"}",
                TemplateMatchConfig.class);

        TemplateMatchConfig match = colour.toTemplateConfig(scan);

        assertEquals("4", match.getTimeout());
        assertEquals("1.5", match.getScanrate());
        assertEquals(TemplateMatchMethod.TM_CCORR, match.getTemplateMatchType());
        assertEquals("5", match.getMinScore());
    }

    @Test
    public void colourCompareModeSetsTheMinimumScore() {
        ColorMatchConfig colour = new ColorMatchConfig();
        TemplateMatchConfig scan = new TemplateMatchConfig();
        // SAME is the default: a loose score of 10, the default method.
        TemplateMatchConfig same = colour.toTemplateConfig(scan);
        assertEquals("10", same.getMinScore());
        assertEquals(TemplateMatchMethod.TM_CCOEFF, same.getTemplateMatchType());

        colour.setColorCompare(MatchType.EXACT);
        assertEquals("0", colour.toTemplateConfig(scan).getMinScore());
    }

    @Test
    public void unsetValuesReadAsDefaultsAndNullsAreIgnored() {
        TemplateMatchConfig config = gson.fromJson("{}", TemplateMatchConfig.class);
        assertEquals("0.7", config.getMinScore());
        assertEquals("1.0", config.getScale());
        assertEquals("0", config.getTimeout());
        assertEquals("3.0", config.getScanrate());
        // min score and timeout are written back once read; scale is not.
        String json = gson.toJson(config);
        assertEquals(true, json.contains("\"MinScore\":\"0.7\""));
        assertFalse(json.contains("Scale"));

        config.setMinScore("0.9");
        config.setMinScore(null);
        assertEquals("0.9", config.getMinScore());
    }
}
