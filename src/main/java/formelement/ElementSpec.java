/*
 * Describes a list of form elements together with an id, a min/max range, a scale and an
 * ImageSource format, built only through the two factories. The constructor fixes those parts.
 * Bindings, score, dirty flag, result and extra stay mutable. clearScore and setScoreOne both mark
 * the spec dirty, and no method here sets it back to clean.
 */
package formelement;

import android.view.View;

import app.api.ImageSource;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ElementSpec {
    /**
     * True only for specs built by of. ofLinked always passes false.
     */
    private final boolean valid;
    private final List<BaseElement> items;
    private final ValueMap type;
    private String label;
    private String key;
    private String helper;
    private final String id;
    private final int minValue;
    private final int maxValue;
    private final double scale;
    private final ImageSource format;

    /**
     * 按字符串键分组的视图列表，首次访问时创建。
     */
    private Map<String, List<View>> bindings;

    /**
     * volatile makes the flag written by clearScore or setScoreOne visible to other threads that
     * read isDirty.
     */
    private volatile boolean dirty;

    /**
     * null means no score is held. setScoreOne stores exactly 1.0.
     */
    private volatile Double cachedScore;

    private Object result;

    private Object extra;

    /**
     * Builds a valid spec with no ValueMap. label, helper, key and extra all stay null.
     */
    public static ElementSpec of(List<BaseElement> element, String id, ImageSource format, int minValue,
                                 int maxValue, double scale) {
        return new ElementSpec(true, element, null, id, minValue, maxValue, scale, format, null);
    }

    /**
     * The argument order differs from of: type and format come before id. Label, helper and key
     * are set after construction.
     */
    public static ElementSpec ofLinked(List<BaseElement> element, ValueMap type,
                                       ImageSource format, String id, int minValue,
                                       int maxValue, double scale, String label, String helper, String key) {
        ElementSpec elementSpec = new ElementSpec(false, element, type, id, minValue, maxValue,
                scale, format, null);
        elementSpec.label = label;
        elementSpec.helper = helper;
        elementSpec.key = key;
        return elementSpec;
    }

    private ElementSpec(boolean valid, List<BaseElement> element, ValueMap type,
                        String id, int minValue, int maxValue, double scale, ImageSource format, Object extra) {
        this.valid = valid;
        // The list reference is kept as given, so later changes made by the caller show through
        // getItems.
        this.items = element;
        this.type = type;
        this.id = id;
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.scale = scale;
        this.format = format;
        this.extra = extra;
    }

    public double getScale() {
        return scale;
    }

    public Object getResult() {
        return result;
    }

    public int getMinValue() {
        return minValue;
    }

    public int getMaxValue() {
        return maxValue;
    }

    public String getKey() {
        return key;
    }

    public String getHelper() {
        return helper;
    }

    public ImageSource getFormat() {
        return format;
    }

    public Double getCachedScore() {
        return cachedScore;
    }

    public List<BaseElement> getItems() {
        return items;
    }

    public ValueMap getType() {
        return type;
    }

    public String getLabel() {
        return label;
    }

    public Map<String, List<View>> getBindings() {
        // The map is created on first call and then returned each time. Callers add and remove
        // view lists in it directly.
        if (bindings == null) bindings = new HashMap<>();
        return bindings;
    }

    public Object getExtra() {
        return extra;
    }

    public String getId() {
        return id;
    }

    public boolean isDirty() {
        return dirty;
    }

    public boolean isValid() {
        return valid;
    }

    public void clearScore() {
        this.cachedScore = null;
        this.dirty = true;
    }

    public void setScoreOne() {
        this.cachedScore = 1.0;
        this.dirty = true;
    }

    public void setResult(Object result) {
        this.result = result;
    }

    public void setExtra(Object extra) {
        this.extra = extra;
    }
}
