/*
 * Describes a detection step that looks for an image, text or color target in a screen region and
 * branches to a success or failure group. The template type chooses what is matched. Image and
 * text use this object's own region and coordinate settings, while color uses the first
 * TemplateMatchSetting in its color list; getMatchSource, getChildActions and getTemplateValue all
 * switch on this type. Most getters create and store a default on first read, and each template
 * list only ever has its element 0 read or written. attach links both branch groups, built as
 * LoopAction, back to this action.
 */
package app.action;

import android.graphics.Point;
import android.graphics.Rect;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.match.ActionTiming;
import app.match.BaseAction;
import app.match.ColorMatchConfig;
import app.match.RegionAction;
import app.match.TemplateMatchConfig;
import app.match.TemplateMatchSetting;
import app.model7.GestureType;
import app.model7.PinMode;
import app.model7.RunMode;
import app.model7.TargetType;
import app.util2.AppUtils;
import app.util2.Utils2;
import com.google.gson.annotations.SerializedName;
import app.node.ActionFile;
import app.node.CoordSource;
import app.node.GestureSetting;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

public class FindImageAction extends BranchAction implements GestureSetting, CoordSource, ActionFile {

    @SerializedName("Advanced")
    private boolean advanced;
    @SerializedName("AdvancedText")
    @Nullable
    private String advancedText;
    @SerializedName("FindParam")
    @Nullable
    private TemplateMatchConfig findParam;
    @SerializedName("ClickParam")
    @Nullable
    private ActionTiming clickParam;
    @SerializedName("ColorParam")
    @Nullable
    private ColorMatchConfig colorParam;
    @SerializedName("CallbackTrue")
    @Nullable
    private String callbackTrue;
    @SerializedName("CallbackFalse")
    @Nullable
    private String callbackFalse;
    @SerializedName("IsCallbackAdvanced")
    private boolean callbackAdvanced;
    @SerializedName("AdvancedCallbackTrue")
    @Nullable
    private String advancedCallbackTrue;
    @SerializedName("AdvancedCallbackFalse")
    @Nullable
    private String advancedCallbackFalse;
    @SerializedName("LocalId")
    @Nullable
    private String localId;
    @SerializedName("TemplateIdentities")
    @Nullable
    private List<String> templateIdentities;
    @SerializedName("TemplateTexts")
    @Nullable
    private List<String> templateTexts;
    @SerializedName("TemplateColors")
    @Nullable
    private List<TemplateMatchSetting> templateColors;
    @SerializedName("RegionType")
    @Nullable
    private PinMode regionType;
    /**
     * Stored and returned as given, with no range check.
     */
    @SerializedName("Edges")
    private int edges;
    @SerializedName("CoordType")
    @Nullable
    private RunMode coordType;
    @SerializedName("RefDetectionRect")
    @Nullable
    private RegionAction refDetectionRect;
    @SerializedName("TemplateType")
    @Nullable
    private TargetType templateType;
    @SerializedName("ImageDetectionType")
    @Nullable
    private GestureType imageDetectionType;
    @SerializedName("Region")
    @Nullable
    private String region;

    public FindImageAction() {
        setType(13);
    }

    /**
     * Turns each newline in the template text into a backslash followed by the letter n, so a
     * two-line text becomes a single line. getTemplateText gives "" rather than null when no text
     * is set.
     */
    public String getEscapedTemplateText() {
        String text = getTemplateText();
        if (text == null) {
            return "";
        }
        return text.replace("\n", "\\n");
    }

    public boolean isAdvanced() {
        return advanced;
    }

    @Override
    public void setEdges(int edges) {
        this.edges = edges;
    }

    public boolean isCallbackAdvanced() {
        return callbackAdvanced;
    }

    /**
     * True for CLICK and CLICK_MULTI; because an unset detection type defaults to CLICK, a fresh
     * action counts as a click.
     */
    public boolean isClick() {
        GestureType detectionType = getImageDetectionType();
        return detectionType == GestureType.CLICK
                || detectionType == GestureType.CLICK_MULTI;
    }

    /**
     * Pairs CLICK with WAIT_APPEAR rather than with CLICK_MULTI; a fresh action with no detection
     * type also returns true.
     */
    public boolean isClickOrWaitAppear() {
        GestureType detectionType = getImageDetectionType();
        return detectionType == GestureType.CLICK
                || detectionType == GestureType.WAIT_APPEAR;
    }

    public boolean isClickMulti() {
        return getImageDetectionType() == GestureType.CLICK_MULTI;
    }

    @Override
    @NonNull
    public String getLocalId() {
        // The id is made on first read as a random UUID and kept, so it stays the same until
        // generateLocalId runs again.
        if (localId == null) {
            generateLocalId();
        }
        return localId;
    }

    public boolean isColorType() {
        return getTemplateType() == TargetType.COLOR;
    }

    @Override
    public void generateLocalId() {
        // Overwrites any existing id with a new random UUID string.
        localId = UUID.randomUUID().toString();
    }

    /**
     * An unset template type reads as IMAGE, so a fresh action counts as image or text.
     */
    public boolean isImageOrTextType() {
        return getTemplateType() == TargetType.IMAGE
                || getTemplateType() == TargetType.TEXT;
    }

    public void setAdvanced(boolean enabled) {
        advanced = enabled;
    }

    public void setAdvancedCallbackFalse(String str) {
        if (str == null) {
            return;
        }
        advancedCallbackFalse = str;
    }

    public void setAdvancedCallbackTrue(String str) {
        if (str == null) {
            return;
        }
        advancedCallbackTrue = str;
    }

    public void setAdvancedText(String str) {
        if (str == null) {
            return;
        }
        advancedText = str;
    }

    public void setCallbackAdvanced(boolean enabled) {
        callbackAdvanced = enabled;
    }

    @NonNull
    @Override
    public PinMode getRegionType() {
        // An unset region type becomes FIXED and is stored.
        PinMode regionMode = regionType;
        if (regionMode == null) {
            regionMode = PinMode.FIXED;
            regionType = regionMode;
        }
        return regionMode;
    }

    /**
     * These two setters accept null and can therefore clear a callback.
     */
    public void setCallbackFalse(String str) {
        callbackFalse = str;
    }

    public void setCallbackTrue(String str) {
        callbackTrue = str;
    }

    /**
     * Writes the value into the first color template, creating the list and that element if they
     * are absent; any further elements are left unchanged.
     */
    public void setColorTemplateValue(String value) {
        if (value == null) {
            return;
        }
        List<TemplateMatchSetting> templates = templateColors;
        if (templates == null) {
            templates = new ArrayList<>();
            templateColors = templates;
        }
        if (templates.size() <= 0) {
            TemplateMatchSetting setting = new TemplateMatchSetting();
            setting.setTemplate(value);
            templates.add(setting);
            templateColors = templates;
        } else {
            templates.get(0).setTemplate(value);
            templateColors = templates;
        }
    }

    @Override
    public boolean hasTarget() {
        return true;
    }

    public void setImageDetectionType(GestureType type) {
        if (type == null) {
            return;
        }
        imageDetectionType = type;
    }

    @NonNull
    @Override
    public RunMode getCoordType() {
        // An unset coordinate type reads as NORMAL but is not stored back, so the field stays
        // null.
        RunMode mode = coordType;
        return mode == null ? RunMode.NORMAL : mode;
    }

    /**
     * Stores the rectangle in the text form produced by Utils2.formatRect; a null rect leaves the
     * region unchanged.
     */
    public void setRegion(@NonNull Rect rect) {
        if (rect == null) {
            return;
        }
        region = Utils2.formatRect(rect);
    }

    /**
     * Sets element 0 of the identity list, adding it when the list is empty, the same first-slot
     * rule that setTemplateText and setColorTemplateValue follow.
     */
    public void setTemplateIdentity(String identity) {
        if (identity == null) {
            return;
        }
        List<String> identities = templateIdentities;
        if (identities == null) {
            identities = new ArrayList<>();
            templateIdentities = identities;
        }
        if (identities.size() <= 0) {
            identities.add(identity);
            templateIdentities = identities;
        } else {
            identities.set(0, identity);
            templateIdentities = identities;
        }
    }

    @Override
    public int getType() {
        // Rewrites a differing stored id so it stays 13.
        if (getStoredType() != 13) {
            setType(13);
        }
        return 13;
    }

    /**
     * Routes by template type: IMAGE writes the first identity and COLOR writes the first color
     * template, while any other type, such as TEXT, changes nothing.
     */
    public void setTemplateValue(String str) {
        if (getTemplateType() == TargetType.IMAGE) {
            setTemplateIdentity(str);
        } else if (getTemplateType() == TargetType.COLOR) {
            setColorTemplateValue(str);
        }
    }

    public void setTemplateType(TargetType type) {
        if (type == null) {
            return;
        }
        templateType = type;
    }

    public void setTemplateText(String str) {
        if (str == null) {
            return;
        }
        List<String> texts = templateTexts;
        if (texts == null) {
            texts = new ArrayList<>();
            templateTexts = texts;
        }
        if (texts.size() <= 0) {
            texts.add(str);
            templateTexts = texts;
        } else {
            texts.set(0, str);
            templateTexts = texts;
        }
    }

    @Override
    public boolean usesVariables() {
        // Checks the active match source, which is this object or the color template, with
        // AppUtils.isNormalWithMarker.
        return AppUtils.isNormalWithMarker(getMatchSource());
    }

    @Override
    public BaseAction getRefDetection() {
        return getRefDetectionRect();
    }

    @Override
    public void attach() {
        // The casts rely on createGroup having built both groups as LoopAction; setBody links each
        // one back to this action.
        super.attach();
        ((LoopAction) getSuccessGroup()).setBody(this);
        ((LoopAction) getFailGroup()).setBody(this);
    }

    @NonNull
    @Override
    public Action createGroup(boolean group) {
        // Passes the current parent, and "true" for the success group or "false" for the fail
        // group.
        return LoopAction.create(getParent(), this, group ? "true" : "false");
    }

    public String getAdvancedCallbackFalse() {
        String str = advancedCallbackFalse;
        if (str == null) {
            str = "";
            advancedCallbackFalse = "";
        }
        return str;
    }

    public String getAdvancedCallbackTrue() {
        String str = advancedCallbackTrue;
        if (str == null) {
            str = "";
            advancedCallbackTrue = "";
        }
        return str;
    }

    @Override
    public int getEdges() {
        return edges;
    }

    @NonNull
    public String getAdvancedText() {
        String str = advancedText;
        if (str == null) {
            str = "";
            advancedText = "";
        }
        return str;
    }

    @Override
    @NonNull
    public List<BaseAction> getChildActions() {
        // Lists only the reference rectangles in use. For IMAGE or TEXT, it adds this action's
        // rectangle when its coordinate type is not NORMAL. For COLOR, it adds the color
        // template's reference when that template's coordinate type is not NORMAL. For example, a
        // TEXT action with coordinate type NORMAL yields an empty list.
        List<BaseAction> list = new ArrayList<>(2);
        if (isImageOrTextType()) {
            if (getCoordType() != RunMode.NORMAL) {
                list.add(getRefDetectionRect());
            }
        }
        if (isColorType()) {
            if (getColorTemplate().getCoordType() != RunMode.NORMAL) {
                list.add(getColorTemplate().getRefDetection());
            }
        }
        return list;
    }

    public String getCallbackFalse() {
        return callbackFalse;
    }

    public String getCallbackTrue() {
        return callbackTrue;
    }

    @NonNull
    public ActionTiming getClickParam() {
        ActionTiming timing = clickParam;
        if (timing == null) {
            timing = new ActionTiming();
            clickParam = timing;
        }
        return timing;
    }

    @Override
    public void setCoordType(RunMode mode) {
        if (mode == null) {
            return;
        }
        coordType = mode;
    }

    @NonNull
    public ColorMatchConfig getColorParam() {
        ColorMatchConfig config = colorParam;
        if (config == null) {
            config = new ColorMatchConfig();
            colorParam = config;
        }
        return config;
    }

    /**
     * Reads the template text of the first color template, creating that template if it is absent.
     */
    public String getColorText() {
        return getColorTemplate().getTemplate();
    }

    @Override
    @NonNull
    public String getRegion() {
        String str = region;
        if (str == null) {
            str = "";
            region = "";
        }
        return str;
    }

    /**
     * Makes sure a first element exists, adding an empty TemplateMatchSetting when the list is
     * missing or empty, and always returns element 0.
     */
    @NonNull
    public TemplateMatchSetting getColorTemplate() {
        List<TemplateMatchSetting> list = templateColors;
        if (list == null) {
            list = new ArrayList<>();
            templateColors = list;
        }
        if (list.size() == 0) {
            TemplateMatchSetting matchSetting = new TemplateMatchSetting();
            list.add(matchSetting);
            templateColors = list;
        }
        return list.get(0);
    }

    @Override
    public void setRegion(String region) {
        if (region == null) {
            return;
        }
        // Skips the write when the text is unchanged; null input is ignored.
        if (Objects.equals(this.region, region)) {
            return;
        }
        this.region = region;
    }

    /**
     * IMAGE and TEXT match against this action's own settings, while COLOR matches against the
     * first color template, which is itself a GestureSetting.
     */
    @NonNull
    public GestureSetting getMatchSource() {
        GestureSetting setting;
        if (isImageOrTextType()) {
            setting = this;
        } else {
            setting = getColorTemplate();
        }
        return setting;
    }

    @NonNull
    public TemplateMatchConfig getFindParam() {
        TemplateMatchConfig config = findParam;
        if (config == null) {
            config = new TemplateMatchConfig();
            findParam = config;
        }
        return config;
    }

    @Override
    public void setRegionType(PinMode mode) {
        if (mode == null) {
            return;
        }
        regionType = mode;
    }

    @NonNull
    public GestureType getImageDetectionType() {
        GestureType detectionType = imageDetectionType;
        // An unset detection type becomes CLICK and is stored.
        if (detectionType == null) {
            detectionType = GestureType.CLICK;
            imageDetectionType = detectionType;
        }
        return detectionType;
    }

    @NonNull
    public RegionAction getRefDetectionRect() {
        RegionAction regionAction = refDetectionRect;
        if (regionAction == null) {
            regionAction = new RegionAction();
            refDetectionRect = regionAction;
        }
        return regionAction;
    }

    /**
     * Builds an action for a chosen screen area. The region is stored as formatted text and the
     * color template's point is set to the rect's center, so Rect(0, 0, 100, 50) gives the point
     * (50, 25).
     */
    public FindImageAction(@NonNull Rect rect) {
        region = Utils2.formatRect(rect);
        getColorTemplate().getPoint().setPoint(new Point(rect.centerX(), rect.centerY()));
        setType(13);
    }

    @NonNull
    @Override
    public List<BaseAction> getAllChildren() {
        // Unlike getChildActions, returns both reference rectangles whatever the template and
        // coordinate types, creating them if they are absent.
        ArrayList<BaseAction> list = new ArrayList<>(2);
        list.add(getRefDetectionRect());
        list.add(getColorTemplate().getRefDetection());
        return list;
    }

    /**
     * Creates an empty list when it is missing, but returns null rather than "" when there is no
     * first identity.
     */
    public String getFirstTemplateIdentity() {
        List<String> identities = templateIdentities;
        if (identities == null) {
            identities = new ArrayList<>();
            templateIdentities = identities;
        }
        if (identities.size() <= 0) {
            return null;
        }
        return identities.get(0);
    }

    /**
     * Returns null for TEXT; IMAGE and COLOR go through their first-element readers.
     */
    public String getTemplateValue() {
        if (getTemplateType() == TargetType.IMAGE) {
            return getFirstTemplateIdentity();
        }
        if (getTemplateType() == TargetType.COLOR) {
            return getColorText();
        }
        return null;
    }

    @NonNull
    public TargetType getTemplateType() {
        // An unset template type becomes IMAGE and is stored.
        TargetType type = templateType;
        if (type == null) {
            type = TargetType.IMAGE;
            templateType = TargetType.IMAGE;
        }
        return type;
    }

    /**
     * Returns "" when no text is set; only the first entry is ever read.
     */
    public String getTemplateText() {
        List<String> texts = templateTexts;
        if (texts == null) {
            texts = new ArrayList<>();
            templateTexts = texts;
        }
        if (texts.size() <= 0) {
            return "";
        }
        return texts.get(0);
    }
}
