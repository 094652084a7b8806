package app.codegen;

import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.Base64;
import android.util.SparseArray;
import android.util.SparseIntArray;

import app.ads.ActionList;
import app.ads.CutoutSettings;
import app.ads.PlaybackSettings;
import app.api2.SessionApi;
import app.api2.UserSessionApi;
import app.badge.SettingsHolder;
import app.codec.Bridge;
import app.controller.Formatter;
import app.data.DeviceInfo;
import app.editor.Resolver;
import app.loader2.KeyedFetchTaskAlt;
import app.loader2.KeyedFetchTaskDefault;
import app.loader2.ProcessorFactory;
import app.match.ActionTiming;
import app.match.BaseAction;
import app.match.FlavorList;
import app.match.FunctionArgument;
import app.match.GestureStep;
import app.match.ParamValue;
import app.match.PointAction;
import app.match.RegionAction;
import app.match.RegionMatchSetting;
import app.match.ScanConfig;
import app.match.TextVisibility;
import app.match.TemplateMatchConfig;
import app.model4.MacroRecord;
import app.model8.AccountRecord;
import app.model8.ScriptRecord;
import app.model8.SettingsRecord;
import app.model8.TextRecord;
import app.model8.VersionRecord;
import app.parse.core.Interpreter;
import app.parse.core.KeywordTable;
import app.parse.core.MainFunction;
import app.parse.core.Node;
import app.parse.core.Node3;
import app.render.convert.ExpressionFactory;
import app.script.DefaultTypeRegistry;
import app.strings.StringLookup;
import app.style.ExpressionBuilder;
import app.style.ListBuilder;
import app.style.PropertyBuilder;
import callbacks.StateMapper;
import app.action.Action;
import app.action.ActionContainer;
import app.action.AssignVariableAction;
import app.action.BranchAction;
import app.action.CallAction;
import app.action.ClickAction;
import app.action.ConditionAction;
import app.action.DeclareVariableAction;
import app.action.FindImageAction;
import app.action.FingerAction;
import app.action.FlavorAction;
import app.action.ForLoopAction;
import app.action.FunctionAction;
import app.action.GestureAction;
import app.action.LogicalGroup;
import app.action.MultiDetectAction;
import app.action.ReadRegisterAction;
import app.action.ClickAction2;
import app.action.ResourceAction;
import app.action.ScriptAction;
import app.action.SystemAction;
import app.action.VariableAction;
import app.action.WaitAction;
import app.attributes.DescriptorNode;
import app.attributes.FlowUtils;
import expression.ValueAdapter;
import expression.ValueFormatter;
import formelement.BaseElement;
import formelement.CheckboxElement;
import formelement.EditTextElement;
import formelement.ImagePickerElement;
import formelement.RadioGroupElement;
import formelement.RecorderElement;
import formelement.TabLayoutElement;
import formelement.TextViewElement;
import image.zoom.ZoomState;
import imagefilter2.NameFactory;
import imagefilter2.NameGenerator;
import imagefilter2.ResultSink;
import imagefilter2.WrapToken;
import app.model7.CombineMode;
import app.model7.DisplayMode;
import app.model7.FieldType;
import app.model7.LocatorType;
import app.model7.MediaType;
import app.model7.RunCondition;
import app.model7.RunMode;
import app.model7.TargetType;
import app.model7.TemplateMatchMethod;
import app.model7.TextSplitMode;
import app.model7.TouchAction;
import app.node.ContainerNode;
import app.node.GestureSetting;
import app.util2.AppUtils;
import app.util2.UiConstants;
import app.util2.Utils2;
import view.AccessibilityHelper;
import view.TextAppearanceHelper;
import view.TextFormatter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.Stack;

public final class ScriptGenerator {
    public String source;
    public final SparseArray<NodeEmitter> emitters = new SparseArray<>();
    public final ArrayList errors = new ArrayList<>();
    public final HashMap nodeMap = new HashMap<>();
    public final DeviceInfo deviceInfo;
    public final StringLookup strings;
    public final Formatter formatter;
    public final ProcessorFactory factory;
    public final GeneratorState state;

    public ScriptGenerator(DeviceInfo info, StringLookup strings, ZoomState zoom, Formatter formatter, Bridge bridge, ProcessorFactory factory, NameFactory nameFactory) {
        this.deviceInfo = info;
        this.strings = strings;
        this.formatter = formatter;
        this.factory = factory;
        this.state = new GeneratorState(this, info, zoom, bridge, nameFactory);
        this.emitters.put(0, new ClickEmitter());
        this.emitters.put(11, new ChainEmitter());
        this.emitters.put(12, new ArrayEmitter());
        this.emitters.put(2, new DelayEmitter());
        this.emitters.put(5, new LoopEmitter());
        this.emitters.put(7, new FunctionEmitter());
        this.emitters.put(8, new CallEmitter());
        this.emitters.put(9, new VariableEmitter());
        this.emitters.put(10, new AssignmentEmitter());
        this.emitters.put(15, new ViewEmitter());
        this.emitters.put(17, new AnimationEmitter());
        this.emitters.put(13, new InteractionEmitter());
        this.emitters.put(16, new RawTextEmitter());
        this.emitters.put(19, new ExpressionEmitter(true));
        this.emitters.put(20, new ExpressionEmitter(true));
        this.emitters.put(21, new ExpressionEmitter(true));
        this.emitters.put(22, new GestureEmitter());
        this.emitters.put(23, new BlockEmitter());
        this.emitters.put(24, new ExpressionEmitter(false));
        this.emitters.put(26, new ReferenceEmitter());
        this.emitters.put(27, new ScrollEmitter());
        this.emitters.put(28, new BranchEmitter());
        this.emitters.put(30, new TryEmitter());
        this.emitters.put(31, new SelectEmitter());
    }

    /**
     * Returns null when the helpers cannot be found. Bodies are passed in a fixed order: first,
     * second, then helpers.
     */
    public static MainFunction buildMain(Interpreter interpreter, SourceBlock source) {
        String file = source.name;
        interpreter.reset();
        DefaultTypeRegistry registry = interpreter.symbolTable;
        ArrayList helpers = interpreter.compile(file);
        if (helpers == null) {
            return null;
        }
        int count = helpers.size() + source.first.size() + source.second.size();
        ArrayList bodies = new ArrayList<>(count);
        bodies.addAll(source.first);
        bodies.addAll(source.second);
        bodies.addAll(helpers);
        return interpreter.execute(bodies, interpreter.reset(), registry);
    }

    /**
     * The root call is always written, even when the cutout is disabled. The rect is checked by
     * parsing, but its original text is what gets written.
     */
    public final void appendCutout(StringBuilder builder, CutoutSettings cutout) {
        StringLookup strings = this.strings;
        String root = strings.lookup(128);
        String key = strings.lookup(136);
        builder.append(this.state.ensureNamed(root, key)).append("();");
        if (cutout == null || !cutout.isCutoutAdjust() || Utils2.parseRect(cutout.getCutout()) == null) {
            return;
        }
        builder.append(strings.lookup(77)).append('.').append(strings.lookup(103)).append('(').append(cutout.getCutout()).append(");");
        switch (cutout.getAdjustMode()) {
            case REAL:
            case NORMAL:
                // REAL passes 2 and NORMAL passes 1. Other modes write no call.
                builder.append(strings.lookup(77)).append('.').append(strings.lookup(104)).append('(').append(strings.lookup(338)).append('.').append(strings.lookup(356)).append('(');
                if (cutout.getAdjustMode() == DisplayMode.REAL) {
                    builder.append(2);
                } else {
                    builder.append(1);
                }
                builder.append("));");
                break;
            default:
                break;
        }
    }

    /**
     * "{" is written when there is no macro or the task returns null.
     */
    public final void appendMacro(StringBuilder builder, MacroRecord macro, int loops) {
        String code = null;
        if (macro != null) {
            GeneratorState scope = this.state;
            ExpressionContext context = new ExpressionContext(scope, loops);
            ProcessorFactory factory = this.factory;
            KeyedFetchTaskAlt task = new KeyedFetchTaskAlt(factory.dataSource, factory.config, factory.clock, factory.settings, factory.session, factory.taskMap, factory.context, factory.events, factory.pager, macro, context);
            code = (String) task.load();
        }
        String result = code;
        if (code == null) {
            result = "{";
        }
        builder.append(result);
    }

    public final void appendActions(StringBuilder builder, List<Action> actions) {
        for (Action action : actions) {
            appendAction(builder, action);
        }
    }

    /**
     * Types with no emitter write nothing, not even formatter text. Formatter text, when present,
     * is closed after the emitted code.
     */
    public final void appendAction(StringBuilder builder, Action action) {
        if (action == null) {
            return;
        }
        int type = action.getType();
        NodeEmitter emitter = this.emitters.get(type);
        if (emitter != null) {
            WrapToken token = this.formatter.appendText(this.state, builder, action);
            emitter.emit(this.state, builder, action);
            if (token != null) {
                this.formatter.writeNode(token, builder, this.state);
            }
        }
    }

    public final void appendContainer(StringBuilder builder, ContainerNode node) {
        WrapToken token = this.formatter.appendMark(node, builder, this.state);
        appendActions(builder, node.getChildren());
        if (token != null) {
            this.formatter.writeNode(token, builder, this.state);
        }
    }

    /**
     * A locked record writes only its hint between line breaks. A record with no fields writes
     * nothing, so currentTarget stays null and ViewEmitter emits no elements. Otherwise
     * currentTarget is set before the container is written, so every element is added to that
     * object.
     */
    public final void appendFunction(StringBuilder builder, SettingsRecord script, String result) {
        String encoded = this.source;
        if (!Utils2.isBlank(encoded) && encoded.startsWith("s:")) {
            try {
                // placeholder key
                builder.append(new String(FlowUtils.xorBytes(Base64.decode(encoded.substring(2), 3), new byte[]{0, 0})));
            } catch (Exception e) {
            }
        }
        if (script.isLocked()) {
            builder.append(System.lineSeparator()).append(script.getHint()).append(System.lineSeparator());
            return;
        }
        if (script.getFields().size() == 0) {
            return;
        }
        GeneratorState state = this.state;
        builder.append(state.keyword(28)).append(' ');
        String target = state.nextName(2);
        state.currentTarget = target;
        builder.append(target).append('=');
        StringLookup strings = this.strings;
        builder.append(strings.lookup(318)).append('.').append(strings.lookup(201)).append("();");
        WrapToken token = this.formatter.appendMark(script, builder, state);
        appendContainer(builder, script);
        builder.append(strings.lookup(318)).append('.').append(strings.lookup(320)).append('(').append(target).append('.').append(strings.lookup(205)).append("()").append(");");
        if (script.isEnabled()) {
            boolean visible = script.isVisible();
            // When a flag name is given, showing is guarded by !flag and the flag is then set to
            // true, so this block runs at most once per flag.
            if (!Utils2.isBlank(result)) {
                builder.append(state.keyword(37)).append('(').append('!').append(result).append(')').append('{');
            }
            String value = state.nextName(1);
            state.appendAssignment(value, strings.lookup(318) + "." + state.lookup(68) + "();", builder, true);
            if (visible) {
                builder.append(state.keyword(37)).append("(!").append(value).append(") ").append(strings.lookup(338)).append('.').append(strings.lookup(198)).append("();");
            }
            if (!Utils2.isBlank(result)) {
                state.appendAssignment(result, "true", builder, false);
                builder.append('}');
            }
        }
        builder.append(state.declarations);
        StringBuilder body = state.body;
        String root = strings.lookup(318);
        String method = strings.lookup(1);
        String local = state.nextName(2);
        // The element assignments collected in state.body go into a local function that is stored
        // and called right away. Their declarations are written before it at outer level, so the
        // variables outlive the function.
        builder.append(state.keyword(35)).append(' ').append(local).append("() {").append(body).append("}");
        state.appendAssignment(TextFormatter.finish(new StringBuilder().append(root), ".", method), local, builder, false);
        builder.append(root).append('.').append(method).append("();");
        if (token != null) {
            this.formatter.writeNode(token, builder, state);
        }
    }

    /**
     * Order matters here. The flag variable is declared first because appendFunction sets it.
     * appendFunction consumes state.declarations and state.body. The prelude and init are built
     * last so they include every definition queued during emission.
     */
    public final SourceBlock generate(SettingsHolder settings) {
        VersionRecord nodes = settings.shapeSpec;
        FlowUtils.fillNodeMap(this.nodeMap, nodes);
        StringBuilder builder = new StringBuilder();
        PlaybackSettings playback = settings.indicatorSpec;
        ScriptRecord script = settings.iconSpec;
        SettingsRecord function = settings.strokeSpec;
        TextRecord assets = settings.bodySpec;
        AccountRecord info = settings.headerSpec;
        int loops = playback.getLoop();
        int wait = playback.getLoopInterval();
        playback.isDebug();
        GeneratorState state = this.state;
        String value = state.nextName(1);
        state.appendAssignment(value, "false", builder, true);
        appendCutout(builder, info.getDetails());
        appendMacro(builder, settings.config, loops);
        appendContainer(builder, script);
        appendFunction(builder, function, value);
        StringLookup strings = this.strings;
        StringBuilder body = builder.append(state.keyword(37)).append('(').append(strings.lookup(77)).append('.').append(strings.lookup(106)).append("())").append('{').append(state.keyword(37)).append("(!").append(value).append(')').append('{').append(strings.lookup(318)).append('.').append(strings.lookup(68)).append("()}").append(strings.lookup(338)).append('.').append(strings.lookup(198)).append("();").append('}');
        StringBuilder update = new StringBuilder();
        appendContainer(update, assets);
        appendContainer(update, info);
        if (wait > 0) {
            // The loop interval is in seconds and the call takes milliseconds: 5 becomes 5000. A
            // value of 0 or below writes no wait.
            update.append(strings.lookup(242)).append('(').append(wait * 1000).append(");");
        }
        update.append('}');
        ResultSink init = buildInit(settings.config);
        ResultSink prelude = buildSink();
        StringBuilder ending = buildCloseCall();
        return this.formatter.beginBlock(body, update, init, prelude, ending);
    }

    /**
     * This must run after all emission, because it consumes the definitions and name tables that
     * the emitters collected. Inline definitions become properties with their value. The others
     * become bare properties assigned inside a generated helper method, and that helper is stored
     * on the same member that buildCloseCall later invokes.
     */
    public final synchronized ResultSink buildSink() {
        ResultSink sink = new ResultSink();
        ArrayList<Node> body = new ArrayList<>(this.state.pendingDefinitions.size());
        for (PendingDefinition pending : (ArrayList<PendingDefinition>) this.state.pendingDefinitions) {
            if (pending == null) {
                continue;
            }
            String name = pending.name;
            sink.add(ExpressionFactory.buildProperty(pending.inline ? pending.node : null, name));
            if (!pending.inline) {
                body.add(new Node.Grouping(new Node3.Return(ExpressionFactory.buildIdentifier(pending.name), pending.node)));
            }
        }
        String helperName = this.state.nextName(2);
        sink.add(ExpressionFactory.buildMethod(helperName, Collections.emptyList(), body));
        PropertyBuilder helper = ExpressionBuilder.fromText(this.strings.lookup(0)).openProperty(this.strings.lookup(1));
        helper.value = ExpressionFactory.buildIdentifier(helperName);
        sink.add(helper.build());
        GeneratorState state = this.state;
        String key = state.lookup(258);
        String value = this.state.lookup(238);
        // points share the option names already chosen for regions
        if (!state.compact) {
            Map named = (Map) state.nestedNames.get(key);
            if (named != null) {
                state.nestedNames.put(value, named);
            }
        }
        // For each root this writes one call with the root name, an array of keys and an array of
        // generated names. Entries with a null key or value are skipped in both arrays, so the
        // arrays stay parallel.
        if (this.state.nestedNames.size() > 0) {
            for (Map.Entry group : (Set<Map.Entry>) this.state.nestedNames.entrySet()) {
                if (group.getKey() == null || group.getValue() == null || ((Map) group.getValue()).size() == 0) {
                    continue;
                }
                int size = ((Map) group.getValue()).size();
                ArrayList keys = new ArrayList<>(size);
                ArrayList values = new ArrayList<>(size);
                for (Map.Entry item : (Set<Map.Entry>) ((Map) group.getValue()).entrySet()) {
                    if (item.getKey() == null || item.getValue() == null) {
                        continue;
                    }
                    keys.add(ExpressionFactory.buildString((String) item.getKey()));
                    values.add(ExpressionFactory.buildString((String) item.getValue()));
                }
                ExpressionBuilder map = ExpressionBuilder.fromText(this.strings.lookup(128));
                map.appendText(this.strings.lookup(142));
                ListBuilder call = map.openList(3);
                call.addString((String) group.getKey());
                Node3.ArrayLiteral argument = new Node3.ArrayLiteral(keys, ExpressionFactory.undefinedValue());
                call.items.add(argument);
                Node3.ArrayLiteral argument2 = new Node3.ArrayLiteral(values, ExpressionFactory.undefinedValue());
                call.items.add(argument2);
                sink.add(call.asRef());
            }
        }
        return sink;
    }

    public final StringBuilder buildCloseCall() {
        StringBuilder builder = new StringBuilder();
        StringLookup strings = this.strings;
        String target = strings.lookup(0);
        String method = strings.lookup(1);
        return builder.append(target).append('.').append(method).append("();");
    }

    /**
     * Macro nodes come first. Each distinct colour value collected by emitSearch is then
     * registered with the value passed twice, in HashSet order, which is unspecified.
     */
    public final ResultSink buildInit(MacroRecord script) {
        ResultSink sink = new ResultSink();
        GeneratorState state = this.state;
        if (script != null) {
            ExpressionContext context = new ExpressionContext(state, 0);
            ProcessorFactory factory = this.factory;
            KeyedFetchTaskDefault task = new KeyedFetchTaskDefault(factory.dataSource, factory.config, factory.clock, factory.settings, factory.session, factory.taskMap, factory.context, factory.events, factory.pager, script, context);
            List nodes = (List) task.load();
            if (nodes != null) {
                sink.addAll(nodes);
            }
        }
        StringLookup strings = this.strings;
        String root = strings.lookup(0);
        for (String value : (HashSet<String>) state.colorValues) {
            ExpressionBuilder call = ExpressionBuilder.fromText(root);
            call.appendText(strings.lookup(10));
            ListBuilder values = call.openList(2);
            values.addName(value);
            values.addName(value);
            sink.add(values.asRef());
        }
        return sink;
    }

    public final String getErrors() {
        StringBuilder sb = new StringBuilder();
        for (String error : (ArrayList<String>) this.errors) {
            sb.append(error).append(System.lineSeparator());
        }
        return sb.toString();
    }

    public final boolean hasErrors() {
        return this.errors.size() > 0;
    }

    /**
     * This clears every table that belongs to a single run and rotates the name counters. The
     * keyword table is built once and kept.
     */
    public final void reset() {
        this.errors.clear();
        GeneratorState state = this.state;
        state.rotateCounters();
        state.functions.clear();
        state.variablesByName.clear();
        state.variablesById.clear();
        state.elementsById.clear();
        state.elementsByName.clear();
        state.bindings.clear();
        state.scopes.clear();
        state.blockScopes.clear();
        state.colorValues.clear();
        state.declarations = new StringBuilder();
        state.body = new StringBuilder();
        state.pendingDefinitions.clear();
        state.sharedNames.clear();
        state.mappedWords.clear();
        state.nestedNames.clear();
        state.positionCache.clear();
        state.wordNames = null;
        state.nameGenerator = null;
        state.currentTarget = null;
        state.compact = false;
    }

    /**
     * reset runs first, so data from the previous script cannot leak in. The bridge is updated
     * only when both the action list and the details are given.
     */
    public final void setup(SettingsRecord settings, ActionList actions, PlaybackSettings details, Point size, Resolver resolver) {
        reset();
        GeneratorState state = this.state;
        if (!(settings == null)) {
            state.elementsByName.clear();
            state.collectElements(settings);
        }
        if (!(size == null)) {
            state.zoom.setImageSize(size);
        }
        if (actions != null && details != null) {
            Bridge bridge = state.bridge;
            bridge.first = actions;
            bridge.second = details;
            bridge.refreshSelection();
        }
        state.resolver = resolver;
    }

    /**
     * Size is taken only when a session exists, and the resolver only from a UserSessionApi.
     */
    public final void configure(SessionApi session) {
        this.source = session.getBaseUrl();
        Point size = session.getSession() != null ? new Point(session.getSession().getOriginalX(), session.getSession().getOriginalY()) : null;
        setup(session.getStore(), session.getCallback(), session.getDisplayMode(), size, session instanceof UserSessionApi ? ((UserSessionApi) session).getSessionState() : null);
    }

    public static final class GeneratorState {
        public String currentTarget;
        public boolean compact;
        public NameGenerator wordNames;
        public NameGenerator nameGenerator;
        public Resolver resolver;
        public int counter;
        public final SparseArray<String> keywordNames = new SparseArray<>();
        public final SparseIntArray counters = new SparseIntArray();
        public final HashMap functions = new HashMap<>();
        public final HashMap variablesByName = new HashMap<>();
        public final HashMap variablesById = new HashMap<>();
        public final HashMap elementsById = new HashMap<>();
        public final HashMap elementsByName = new HashMap<>();
        public final HashMap bindings = new HashMap<>();
        public final Stack<Map<String, TrackedBinding>> scopes = new Stack<>();
        public final Stack<Stack<BlockScope>> blockScopes = new Stack<>();
        public final ArrayList conditions = new ArrayList<>();
        public final HashSet colorValues = new HashSet<>();
        public StringBuilder declarations = new StringBuilder();
        public StringBuilder body = new StringBuilder();
        public final ArrayList pendingDefinitions = new ArrayList<>();
        public final HashMap sharedNames = new HashMap<>();
        public final HashMap mappedWords = new HashMap<>();
        public final HashMap nestedNames = new HashMap<>();
        public final HashMap positionCache = new HashMap<>();
        public final ScriptGenerator generator;
        public final DeviceInfo deviceInfo;
        public final ZoomState zoom;
        public final Bridge bridge;
        public final NameFactory nameFactory;

        /**
         * The keyword table is inverted, so each byte code maps to its keyword text.
         */
        public GeneratorState(ScriptGenerator owner, DeviceInfo deviceInfo, ZoomState zoom, Bridge bridge, NameFactory nameFactory) {
            this.generator = owner;
            this.deviceInfo = deviceInfo;
            this.zoom = zoom;
            this.bridge = bridge;
            this.nameFactory = nameFactory;
            for (Map.Entry<String, Byte> entry : new KeywordTable().keywords.entrySet()) {
                this.keywordNames.put(entry.getValue().byteValue(), entry.getKey());
            }
            rotateCounters();
        }

        public static void quote(StringBuilder builder, String value) {
            builder.append("\"").append(value).append("\"");
        }

        public final void openConstantBlock(StringBuilder builder, RunCondition condition) {
            if (condition == RunCondition.FALSE || condition == RunCondition.TRUE || condition == RunCondition.ALWAYS) {
                builder.append(keyword(47)).append('{');
            }
        }

        /**
         * Both stacks are pushed and popped together. Extra pops on empty stacks are ignored.
         */
        public final void switchScope(boolean enter) {
            Stack<Stack<BlockScope>> blocks = this.blockScopes;
            Stack<Map<String, TrackedBinding>> maps = this.scopes;
            if (enter) {
                maps.push(new LinkedHashMap<>());
                blocks.push(new Stack<>());
            } else {
                if (!maps.isEmpty()) {
                    maps.pop();
                }
                if (!blocks.isEmpty()) {
                    blocks.pop();
                }
            }
        }

        /**
         * This must get the same condition as openConstantBlock. TRUE leaves the loop once the
         * result is false, FALSE leaves once it is true, and ALWAYS repeats until a break
         * elsewhere. Other conditions write nothing, matching the open call.
         */
        public final void closeConstantBlock(StringBuilder builder, String result, RunCondition condition) {
            if (condition == RunCondition.FALSE || condition == RunCondition.TRUE || condition == RunCondition.ALWAYS) {
                switch (condition) {
                    case TRUE:
                        builder.append(keyword(37)).append('(').append('!').append(result).append(")break;");
                        break;
                    case FALSE:
                        builder.append(keyword(37)).append('(').append(result).append(")break;");
                        break;
                    default:
                        break;
                }
                builder.append('}').append(keyword(46)).append("(true)");
            }
        }

        /**
         * Joins the pending conditions with " and " and writes a single if. It returns whether
         * anything was written. When open is true the caller must close the brace, and when it is
         * false the if guards only the next statement.
         */
        public final boolean emitConditions(StringBuilder builder, boolean open) {
            String value = Utils2.joinMapped(this.conditions, " and ", null);
            if (Utils2.isBlank(value)) {
                return false;
            }
            emitIf("", value, builder, open);
            return true;
        }

        public final void putVariable(String name, String result, String target, FindImageAction action) {
            Stack<Map<String, TrackedBinding>> maps = this.scopes;
            if (maps.isEmpty()) {
                return;
            }
            maps.peek().put(name, new TrackedBinding(result, target, action == null || !action.hasTarget() ? null : action));
        }

        /**
         * A blank name is reported and skipped. The variable is declared at outer level only if no
         * user variable of that name exists, while its assignment from the element's getter goes
         * into the body.
         */
        public final void declareElement(String name, BaseElement element, String getter) {
            if (Utils2.isBlank(name)) {
                reportError(2131952214, describe(element));
                return;
            }
            DeclareVariableAction variable = (DeclareVariableAction) this.variablesByName.get(name);
            String value = TextFormatter.finish(new StringBuilder().append(ensureNamed(lookup(318), lookup(23))).append("(\"").append(name).append("\""), Utils2.isBlank(getter) ? "" : TextAppearanceHelper.prefixed(",", getter), ")");
            if (variable == null) {
                appendAssignment(name, null, this.declarations, true);
            }
            appendAssignment(name, value, this.body, false);
            this.elementsById.put(element.getResourceId(), element);
        }

        /**
         * With a blank value this writes just "name;", which is a bare declaration when declare is
         * true.
         */
        public final void appendAssignment(String name, String value, StringBuilder builder, boolean declare) {
            if (declare) {
                builder.append(keyword(28)).append(' ');
            }
            builder.append(name);
            if (!Utils2.isBlank(value)) {
                builder.append('=').append(value);
            }
            builder.append(';');
        }

        /**
         * Turns a position setting into an expression. A run mode other than NORMAL refers to the
         * result of an earlier search instead of fixed coordinates. In compact mode, or when the
         * text does not parse, the location is passed through unchanged: text with a comma is
         * wrapped in the point or region constructor, and anything else is used as an expression.
         * Parsed coordinates get one queued definition per distinct key, and later equal positions
         * reuse the cached name.
         */
        public final String resolveTarget(GestureSetting target, Action context) {
            if (target.getRunMode() != RunMode.NORMAL) {
                return resolveRegion(target.getDetection(), context);
            }
            boolean isRegion = target.getDetection().getType() == LocatorType.REGION;
            boolean inline = false;
            String location = target.getTarget();
            HashMap cache = this.positionCache;
            PositionKey key;
            String entry;
            Node3 node = null;
            if (isRegion) {
                Rect bounds;
                if (this.compact || (bounds = Utils2.parseRect(location)) == null) {
                    if (location.contains(",")) {
                        return AccessibilityHelper.concat(lookup(258), "(", location, ")");
                    }
                    return location;
                }
                switch (target.getRegionType()) {
                    case FIXED:
                        // The first key field tags kind and mode (2..4 for regions, 0..1 for
                        // points), so equal coordinates in different modes never share a cache
                        // entry. Only sticky regions carry the range in the last field.
                        key = new PositionKey(2, bounds.left, bounds.top, bounds.width(), bounds.height(), 0);
                        entry = (String) cache.get(key);
                        if (entry == null) {
                            ListBuilder listBuilder = ExpressionBuilder.fromText(ensureNamed(lookup(258), null)).openList(4);
                            listBuilder.addRect(bounds);
                            node = listBuilder.build();
                            // Fixed definitions are marked inline, so buildSink stores their value
                            // directly on the property rather than assigning it in the helper
                            // method.
                            inline = true;
                        }
                        break;
                    case DYNAMIC:
                        key = new PositionKey(3, bounds.left, bounds.top, bounds.width(), bounds.height(), 0);
                        entry = (String) cache.get(key);
                        if (entry == null) {
                            ListBuilder listBuilder = ExpressionBuilder.fromText(ensureNamed(lookup(258), lookup(288))).openList(4);
                            listBuilder.addRect(bounds);
                            node = listBuilder.build();
                        }
                        break;
                    case STICKY:
                        key = new PositionKey(4, bounds.left, bounds.top, bounds.width(), bounds.height(), target.getEdges());
                        entry = (String) cache.get(key);
                        if (entry == null) {
                            ListBuilder listBuilder = ExpressionBuilder.fromText(ensureNamed(lookup(258), lookup(91))).openList(5);
                            listBuilder.addRect(bounds);
                            listBuilder.addNumber(target.getEdges());
                            node = listBuilder.build();
                        }
                        break;
                    default:
                        key = null;
                        entry = null;
                        break;
                }
            } else {
                Point point;
                if (this.compact || (point = AppUtils.parsePoint(location)) == null) {
                    if (location.contains(",")) {
                        return AccessibilityHelper.concat(lookup(238), "(", location, ")");
                    }
                    return location;
                }
                switch (target.getRegionType()) {
                    case FIXED:
                    case DYNAMIC:
                        // Fixed and dynamic points share key type 0 and the same plain
                        // constructor, so both map to one cached name.
                        key = new PositionKey(0, point.x, point.y, 0, 0, 0);
                        entry = (String) cache.get(key);
                        if (entry == null) {
                            ListBuilder listBuilder = ExpressionBuilder.fromText(ensureNamed(lookup(238), null)).openList(2);
                            listBuilder.addPoint(point);
                            node = listBuilder.build();
                            inline = true;
                        }
                        break;
                    case STICKY:
                        key = new PositionKey(1, point.x, point.y, 0, 0, 0);
                        entry = (String) cache.get(key);
                        if (entry == null) {
                            ListBuilder listBuilder = ExpressionBuilder.fromText(ensureNamed(lookup(238), lookup(91))).openList(3);
                            listBuilder.addPoint(point);
                            listBuilder.addNumber(target.getEdges());
                            node = listBuilder.build();
                        }
                        break;
                    default:
                        key = null;
                        entry = null;
                        break;
                }
            }
            if (entry != null) {
                return entry;
            }
            // A node is missing only when the position mode matched no case. That is reported and
            // returns null, and callers skip the action on null.
            if (node == null) {
                reportError(2131952176, describe(context));
                return null;
            }
            String result = nextName(1);
            if (!Utils2.isBlank(result)) {
                this.pendingDefinitions.add(new PendingDefinition(result, node, inline));
            }
            cache.put(key, result);
            return result;
        }

        /**
         * The reference must be bound by an enclosing shared search or a multi-detect result;
         * otherwise it is reported and null is returned. A tracked binding adds its name to the
         * pending conditions, so the caller wraps its statement in an if that requires the earlier
         * result.
         */
        public final String resolveRegion(BaseAction region, Action context) {
            boolean isRegion = region.getType() == LocatorType.REGION;
            String reference = region.getId();
            Binding binding = (Binding) this.bindings.get(reference);
            if (binding == null) {
                reportError(2131952162, describe(context));
                return null;
            }
            if (binding.tracked) {
                this.conditions.add(binding.name);
            }
            ScriptGenerator owner = this.generator;
            if (isRegion) {
                RegionAction actionRegion = region instanceof RegionAction ? (RegionAction) region : null;
                if (actionRegion == null) {
                    reportError(2131952162, describe(context));
                    return null;
                }
                // Offsets and size are passed only when set. When the helper builds no call, the
                // plain accessor on the bound result is used instead.
                String call = FlowUtils.buildFourArgCall(owner.strings, binding.name, actionRegion.isOffset() ? actionRegion.getOffsetX() : null, actionRegion.isOffset() ? actionRegion.getOffsetY() : null, actionRegion.isChangeSize() ? actionRegion.getWidth() : null, actionRegion.isChangeSize() ? actionRegion.getHeight() : null);
                return call == null ? binding.name + "." + lookup(165) + "()" : call;
            }
            PointAction actionPoint = region instanceof PointAction ? (PointAction) region : null;
            if (actionPoint == null) {
                reportError(2131952162, describe(context));
                return null;
            }
            String call = FlowUtils.buildTwoArgCall(owner.strings, binding.name, actionPoint.isOffset() ? actionPoint.getOffsetX() : null, actionPoint.isOffset() ? actionPoint.getOffsetY() : null);
            return call == null ? binding.name + "." + lookup(166) + "()" : call;
        }

        /**
         * Only type-15 children are indexed, by uuid. Recursion goes only into type-15 containers,
         * so elements inside other containers are not indexed.
         */
        public final void collectElements(ContainerNode node) {
            if (node == null) {
                return;
            }
            for (Action child : node.getChildren()) {
                if (child != null && child.getType() == 15) {
                    BaseElement element = (BaseElement) child;
                    this.elementsByName.put(element.getResourceId(), element);
                    if (child instanceof ContainerNode) {
                        collectElements((ContainerNode) child);
                    }
                }
            }
        }

        public final void clearPending() {
            this.conditions.clear();
        }

        /**
         * ALL_SUCCESS gives r = r and c, ALL_FAIL gives r = r and !c, ONE_SUCCESS gives r = r or
         * c, and ONE_FAIL gives r = r or !c. Other modes leave the result at its initial value.
         */
        public final void emitCombine(StringBuilder builder, String result, String current, CombineMode mode) {
            switch (mode) {
                case ALL_SUCCESS:
                    appendAssignment(result, TextFormatter.concat(result, " and ", current), builder, false);
                    break;
                case ALL_FAIL:
                    appendAssignment(result, TextFormatter.concat(result, " and !", current), builder, false);
                    break;
                case ONE_SUCCESS:
                    appendAssignment(result, TextFormatter.concat(result, " or ", current), builder, false);
                    break;
                case ONE_FAIL:
                    appendAssignment(result, TextFormatter.concat(result, " or !", current), builder, false);
                    break;
                default:
                    break;
            }
        }

        public final void popPending() {
            Stack<Stack<BlockScope>> blocks = this.blockScopes;
            if (!blocks.isEmpty() && !blocks.peek().isEmpty()) {
                blocks.peek().pop();
            }
        }

        /**
         * The message is built from a format resource, with the description first and the reason
         * second, under Locale.US.
         */
        public final void reportError(int resourceId, String description) {
            ScriptGenerator owner = this.generator;
            String reason = owner.deviceInfo.resources.getString(resourceId);
            String error = String.format(Locale.US, owner.deviceInfo.resources.getString(2131952886), description, reason);
            owner.errors.add(error);
        }

        /**
         * Each option is written only when it is not a plain unsigned number equal to its default:
         * count 1, hold 0, delay 0, interval 100 and offset 0. Expressions and signed values are
         * always written, and checking the format first keeps parseDouble from throwing on them.
         * For example, count "1" with interval "50" yields only the interval option. Swipes use
         * their own option root and never take a hold.
         */
        public final StringBuilder buildClickOptions(String limit, String hold, String delay, String interval, String offset, boolean swipe) {
            StringBuilder builder = new StringBuilder();
            String root = lookup(swipe ? 328 : 36);
            if (!Utils2.isUnsignedDecimal(limit) || Double.parseDouble(limit) != 1.0) {
                builder.append(".").append(mapName(root, lookup(37))).append('(').append(limit).append(')');
            }
            if (!swipe && (!Utils2.isUnsignedDecimal(hold) || Double.parseDouble(hold) != 0.0)) {
                builder.append(".").append(mapName(root, lookup(38))).append('(').append(hold).append(')');
            }
            if (!Utils2.isUnsignedDecimal(delay) || Double.parseDouble(delay) != 0.0) {
                builder.append(".").append(mapName(root, lookup(39))).append('(').append(delay).append(')');
            }
            if (!Utils2.isUnsignedDecimal(interval) || Double.parseDouble(interval) != 100.0) {
                builder.append(".").append(mapName(root, lookup(40))).append('(').append(interval).append(')');
            }
            if (!Utils2.isUnsignedDecimal(offset) || Double.parseDouble(offset) != 0.0) {
                builder.append(".").append(mapName(root, lookup(41))).append('(').append(offset).append(')');
            }
            return builder;
        }

        /**
         * The defaults left out are blur 0, kernel 3, threshold 0.7 and method TM_CCOEFF. A colour
         * target forces TM_SQDIFF, so its method is always written. Nested searches omit blur and
         * kernel. Text searches skip the method and add scale (default 1), split mode, white and
         * black lists, and binary.
         */
        public final StringBuilder buildTemplateOptions(TemplateMatchConfig config, boolean text, boolean color, boolean nested) {
            StringBuilder builder = new StringBuilder();
            String root = lookup(text ? 415 : 121);
            TemplateMatchMethod method;
            if (color) {
                method = TemplateMatchMethod.TM_SQDIFF;
            } else {
                method = config.getTemplateMatchType();
            }
            if (!nested && (!Utils2.isUnsignedDecimal(config.getBlur()) || Double.parseDouble(config.getBlur()) != 0.0)) {
                builder.append(".").append(mapName(root, lookup(122))).append('(').append(config.getBlur()).append(')');
            }
            if (!nested && (!Utils2.isUnsignedDecimal(config.getKernel()) || Double.parseDouble(config.getKernel()) != 3.0)) {
                builder.append(".").append(mapName(root, lookup(123))).append('(').append(config.getKernel()).append(')');
            }
            if (!Utils2.isUnsignedDecimal(config.getMinScore()) || Double.parseDouble(config.getMinScore()) != 0.7) {
                builder.append(".").append(mapName(root, lookup(124))).append('(').append(config.getMinScore()).append(')');
            }
            if (!text && method != TemplateMatchMethod.TM_CCOEFF) {
                builder.append(".").append(mapName(root, lookup(74))).append('(').append(method.getVal()).append(')');
            }
            if (!text) {
                return builder;
            }
            if (!Utils2.isUnsignedDecimal(config.getScale()) || Double.parseDouble(config.getScale()) != 1.0) {
                builder.append(".").append(mapName(root, lookup(91))).append('(').append(config.getScale()).append(')');
            }
            if (config.getSegmentMode() != UiConstants.DEFAULT_BREAK_TYPE) {
                builder.append(".").append(mapName(root, lookup(416))).append('(').append(config.getSegmentMode().getVal()).append(')');
            }
            if (!Utils2.isBlank(config.getWhitelist())) {
                builder.append(".").append(mapName(root, lookup(417))).append("(\"").append(config.getWhitelist()).append("\")");
            }
            if (!Utils2.isBlank(config.getBlacklist())) {
                builder.append(".").append(mapName(root, lookup(418))).append("(\"").append(config.getBlacklist()).append("\")");
            }
            if (config.isBinary()) {
                builder.append(".").append(mapName(root, lookup(376))).append("(true)");
            }
            return builder;
        }

        /**
         * For the listed types the action's own description is used. For the others, the parent's
         * escaped key is used, falling back to the parent's description, or "" when there is no
         * parent.
         */
        public final String describe(Action action) {
            if (action == null) {
                return "";
            }
            int type = action.getType();
            if (type == 0 || type == 1 || type == 2 || type == 5 || type == 11 || type == 13 || type == 26 || type == 28 || type == 16 || type == 17 || type == 30 || type == 31) {
                return action.getDescription();
            }
            ContainerNode parent = action.getParent();
            if (parent == null) {
                return "";
            }
            String value = this.generator.formatter.escape(parent.getContainerId());
            if (value != null) {
                return value;
            }
            if (parent instanceof Action) {
                return ((Action) parent).getDescription();
            }
            return "";
        }

        public final BlockScope currentScope() {
            Stack<Stack<BlockScope>> blocks = this.blockScopes;
            if (!blocks.isEmpty() && !blocks.peek().isEmpty()) {
                return blocks.peek().peek();
            }
            return null;
        }

        /**
         * Each root has its own table, but a single generator serves all roots, so no generated
         * name repeats across roots. In compact mode the key is returned unchanged and nothing is
         * recorded, which leaves nestedNames empty for buildSink.
         */
        public final String mapName(String root, String key) {
            if (this.compact) {
                return key;
            }
            Map map = (Map) this.nestedNames.get(root);
            if (map == null) {
                map = new HashMap<>();
                this.nestedNames.put(root, map);
            }
            String value = (String) map.get(key);
            if (value == null) {
                if (this.nameGenerator == null) {
                    this.nameGenerator = new NameGenerator(true);
                }
                value = this.nameGenerator.next();
                map.put(key, value);
            }
            return value;
        }

        public final String mapAlias(String key) {
            String value = (String) this.mappedWords.get(key);
            if (value == null) {
                if (this.wordNames == null) {
                    this.wordNames = NameFactory.createGenerator();
                }
                value = this.wordNames.next();
                this.mappedWords.put(key, value);
            }
            return value;
        }

        /**
         * The first request for a path allocates a "t_" name and queues a definition for root or
         * root.key. Later requests for the same path reuse that name. In compact mode the dotted
         * path itself is returned and nothing is queued.
         */
        public final String ensureNamed(String root, String key) {
            String path;
            if (key != null) {
                path = TextFormatter.concat(root, ".", key);
            } else {
                path = root;
            }
            if (this.compact) {
                return path;
            }
            String name = (String) this.sharedNames.get(path);
            if (name == null) {
                name = nextName(2);
                this.sharedNames.put(path, name);
                ExpressionBuilder builder = ExpressionBuilder.fromText(root);
                if (key != null) {
                    builder.appendText(key);
                }
                Node3 value = builder.node;
                if (!Utils2.isBlank(name)) {
                    this.pendingDefinitions.add(new PendingDefinition(name, value, true));
                }
            }
            return name;
        }

        /**
         * An unknown keyword index throws NullPointerException instead of writing "null" into the
         * output.
         */
        public final String keyword(int type) {
            String str = this.keywordNames.get(type);
            Objects.requireNonNull(str);
            return str;
        }

        public final String lookup(int index) {
            return this.generator.strings.lookup(index);
        }

        /**
         * This sets the loop-index, value and helper counters to the same start value, then
         * advances the start through 0..3. Consecutive runs therefore begin numbering at different
         * offsets. For example, the constructor leaves counter at 1, so the first reset starts
         * every counter at 1 and the first nextName(1) gives "v_2". The start then moves to 2,
         * then 3, and the fourth reset starts at 0 again.
         */
        public final void rotateCounters() {
            int current = this.counter;
            this.counters.put(1, current);
            this.counters.put(0, this.counter);
            this.counters.put(2, this.counter);
            if (++this.counter > 3) {
                this.counter = 0;
            }
        }

        /**
         * Kind 0 gives "i_", kind 2 gives "t_", and every other kind gives "v_". Each kind counts
         * on its own and increments before use, so "v_3" and "t_3" can exist together, but two
         * calls for the same kind never return the same name.
         */
        public final String nextName(int type) {
            int index = this.counters.get(type) + 1;
            this.counters.put(type, index);
            return (type != 0 ? type != 2 ? "v_" : "t_" : "i_") + index;
        }

        public final void emitLoopHead(String count, String collection, StringBuilder builder, boolean foreach) {
            if (foreach) {
                if (Utils2.isBlank(collection)) {
                    builder.append(keyword(46)).append("(true)");
                } else {
                    String iterator = nextName(1);
                    appendAssignment(iterator, lookup(329) + "(true)", builder, true);
                    builder.append(keyword(46)).append("(!").append(iterator).append('.').append(lookup(334)).append('(').append(collection).append("))");
                }
            } else {
                String index = nextName(0);
                builder.append(keyword(36)).append('(').append(keyword(28)).append(' ').append(index).append('=').append("0").append(';').append(index).append('<').append(count).append(';').append(index).append('=').append(index).append("+1)");
            }
            builder.append('{');
        }

        public final void emitIf(String prefix, String condition, StringBuilder builder, boolean open) {
            builder.append(keyword(37)).append('(').append(prefix).append(condition).append(')');
            if (open) {
                builder.append('{');
            }
        }

        /**
         * In AND modes a member runs only while the combined result is still true, and in OR modes
         * only while it is still false, so work stops once the outcome is decided. The return
         * value tells the caller whether to close a brace. Ignored groups and other modes get no
         * guard.
         */
        public final boolean emitLogicalPrefix(StringBuilder builder, String result, LogicalGroup group) {
            if (group.isShortDisable()) {
                return false;
            }
            switch (group.getLogicalMode()) {
                case ALL_SUCCESS:
                case ALL_FAIL:
                    emitIf("", result, builder, true);
                    return true;
                case ONE_SUCCESS:
                case ONE_FAIL:
                    emitIf("!", result, builder, true);
                    return true;
                default:
                    return false;
            }
        }
    }

    public interface NodeEmitter {
        void emit(GeneratorState state, StringBuilder builder, Action action);
    }

    public static final class ClickEmitter extends BaseEmitter {
        @Override
        public final void emit(GeneratorState state, StringBuilder builder, Action node) {
            if (node.isDisabled()) {
                return;
            }
            ClickAction action = (ClickAction) node;
            // Pending conditions are cleared before resolving, so only those added by this target
            // guard the click. They are cleared again afterwards so they do not leak into the next
            // action.
            state.clearPending();
            String value = state.resolveTarget(action, action);
            if (value != null) {
                state.emitConditions(builder, false);
            }
            state.clearPending();
            if (value == null) {
                return;
            }
            builder.append(state.lookup(167)).append('(').append(value);
            StringBuilder options = state.buildClickOptions(action.getCount(), action.getHold(), action.getDelay(), action.getInterval(), action.getRandom(), false);
            if (options.length() != 0) {
                builder.append(',').append(state.ensureNamed(state.lookup(36), null)).append(options);
            }
            builder.append(");");
        }
    }

    public static final class ChainEmitter extends BaseEmitter {
        @Override
        public final void emit(GeneratorState state, StringBuilder builder, Action node) {
            GestureAction action = (GestureAction) node;
            if (!action.isDisabled() && action.getChildren().size() != 0) {
                StringBuilder code = new StringBuilder();
                state.clearPending();
                int size = action.getChildren().size();
                ScriptGenerator generator = state.generator;
                if (size == 1) {
                    Action only = (Action) action.getChildren().get(0);
                    // A single finger with at least two steps uses the one-call form. With several
                    // fingers, each valid finger is added to a builder chain. Fingers with fewer
                    // than two steps are skipped in both forms.
                    if (only != null && !only.isDisabled() && only.getType() == 12) {
                        FingerAction finger = (FingerAction) only;
                        if (!finger.isDisabled() && finger.getPoints().size() >= 2) {
                            NodeEmitter emitter = generator.emitters.get(finger.getType());
                            Objects.requireNonNull(emitter);
                            code.append(state.lookup(412)).append("([");
                            emitter.emit(state, code, finger);
                            code.append(']');
                            StringBuilder options = state.buildClickOptions(action.getCount(), null, action.getDelay(), action.getInterval(), action.getRandom(), true);
                            if (options.length() != 0) {
                                code.append(',').append(state.ensureNamed(state.lookup(328), null)).append(options);
                            }
                            code.append(')');
                        }
                    }
                } else {
                    code.append(state.lookup(200)).append('.').append(state.lookup(201)).append("()");
                    NodeEmitter emitter = generator.emitters.get(12);
                    Objects.requireNonNull(emitter);
                    int count = action.getChildren().size();
                    for (int i = 0; i < count; i++) {
                        Action child = (Action) action.getChildren().get(i);
                        if (child != null && child.getType() == 12) {
                            FingerAction finger = (FingerAction) child;
                            if (!finger.isDisabled() && finger.getPoints().size() >= 2) {
                                code.append('.').append(state.lookup(54)).append("([");
                                emitter.emit(state, code, child);
                                code.append("])");
                            }
                        }
                    }
                    StringBuilder options = state.buildClickOptions(action.getCount(), null, action.getDelay(), action.getInterval(), action.getRandom(), true);
                    if (options.length() != 0) {
                        code.append('.').append(state.lookup(204)).append('(').append(state.ensureNamed(state.lookup(328), null)).append(options).append(')');
                    }
                    code.append('.').append(state.lookup(205)).append("()");
                    code.append('.').append(state.lookup(202)).append("()");
                }
                state.emitConditions(builder, false);
                state.clearPending();
                builder.append(code).append(';');
            }
        }
    }

    public static final class ArrayEmitter extends BaseEmitter {
        @Override
        public final void emit(GeneratorState state, StringBuilder builder, Action node) {
            FingerAction action = (FingerAction) node;
            if (!action.isDisabled() && action.getPoints().size() >= 2) {
                int count = action.getPoints().size();
                // Steps are separated by commas with no trailing comma, so the caller can wrap
                // them in brackets.
                for (int i = 0; i < count; i++) {
                    GestureStep value = (GestureStep) action.getPoints().get(i);
                    builder.append(state.lookup(335)).append('(');
                    builder.append(state.resolveTarget(value, action)).append(',');
                    builder.append(value.getHoldTime()).append(',');
                    builder.append(value.getSwipeSpeed()).append(')');
                    if (i < count - 1) {
                        builder.append(",");
                    }
                }
            }
        }
    }

    public static final class DelayEmitter extends BaseEmitter {
        @Override
        public final void emit(GeneratorState state, StringBuilder builder, Action node) {
            WaitAction action = (WaitAction) node;
            // A numeric duration of 0 or below writes nothing. Expressions are always written,
            // because their value is known only at run time.
            if (!action.isDisabled() && (!Utils2.isSignedDecimal(action.getWaitTime()) || !(Double.parseDouble(action.getWaitTime()) <= 0.0))) {
                builder.append(state.lookup(242)).append('(').append(action.getWaitTime()).append(");");
            }
        }
    }

    public static final class LoopEmitter extends BaseEmitter {
        @Override
        public final void emit(GeneratorState state, StringBuilder builder, Action node) {
            ForLoopAction action = (ForLoopAction) node;
            if (action.isDisabled()) {
                return;
            }
            if (action.isAdvanced()) {
                builder.append(state.keyword(36)).append('(').append(action.getLoopInitialization()).append(';').append(action.getLoopCondition()).append(';').append(action.getLoopIncrement()).append("){");
            } else {
                // A count loop with no children, or with a numeric count of 0 or below, is
                // dropped. Repeat-until loops are kept whatever the count.
                if (action.getChildren().size() == 0 || !action.isInfinite() && Utils2.isSignedDecimal(action.getRepeat()) && Double.parseDouble(action.getRepeat()) <= 0.0) {
                    return;
                }
                String count = action.getRepeat();
                boolean until = action.isInfinite();
                state.emitLoopHead(count, action.getTimeLimit(), builder, until);
            }
            state.generator.appendContainer(builder, action);
            builder.append('}');
        }
    }

    public static final class FunctionEmitter extends BaseEmitter {
        @Override
        public final void emit(GeneratorState state, StringBuilder builder, Action node) {
            FunctionAction action = (FunctionAction) node;
            if (action.isDisabled()) {
                return;
            }
            builder.append(state.keyword(35)).append(' ').append(action.getName()).append('(');
            boolean first = false;
            for (ParamValue param : action.getFormalParameters()) {
                if (first) {
                    builder.append(',');
                } else {
                    first = true;
                }
                builder.append(param.getParam());
            }
            builder.append("){");
            // The function is registered before its body, so the body and later calls resolve it
            // by id. Calls written before the definition in emission order do not.
            state.functions.put(action.getId(), action);
            state.generator.appendContainer(builder, action);
            builder.append('}');
        }
    }

    public static final class CallEmitter extends BaseEmitter {
        /**
         * An unknown id writes no code. If the resolver finds the function in another script, the
         * error names that function; otherwise the generic error is used.
         */
        public static void emitCall(GeneratorState state, StringBuilder builder, CallAction action) {
            boolean first = false;
            String name;
            if (action.isAdvanced()) {
                name = action.getFunctionName();
            } else {
                String key = action.getCalleeId();
                FunctionAction function = (FunctionAction) state.functions.get(key);
                if (function == null) {
                    String context = action.getDescription();
                    String functionId = action.getCalleeId();
                    Resolver resolver = state.resolver;
                    if (resolver == null) {
                        state.reportError(2131952887, context);
                    } else {
                        ContainerNode resolved = resolver.findNode(functionId);
                        if (!(resolved instanceof FunctionAction)) {
                            state.reportError(2131952887, context);
                        } else {
                            // the function exists in another script than the one being generated
                            FunctionAction other = (FunctionAction) resolved;
                            ScriptGenerator scriptGenerator = state.generator;
                            String detail = String.format(scriptGenerator.deviceInfo.resources.getString(2131952888), other.getName(), context);
                            String error = String.format(Locale.US, scriptGenerator.deviceInfo.resources.getString(2131952886), context, detail);
                            scriptGenerator.errors.add(error);
                        }
                    }
                    return;
                }
                name = function.getName();
            }
            WrapToken token = state.generator.formatter.appendField(name, builder, state);
            builder.append(name).append('(');
            for (FunctionArgument param : action.getArguments()) {
                if (first) {
                    builder.append(',');
                } else {
                    first = true;
                }
                builder.append(param.getValue());
            }
            builder.append(");");
            state.generator.formatter.writeNode(token, builder, state);
        }

        @Override
        public final void emit(GeneratorState state, StringBuilder builder, Action node) {
            CallAction action = (CallAction) node;
            if (!action.isDisabled() && (action.isInfinite() || !Utils2.isSignedDecimal(action.getRepeat()) || !(Double.parseDouble(action.getRepeat()) <= 0.0))) {
                // A numeric count of exactly 1 writes a plain call with no loop around it.
                if (!action.isInfinite() && Utils2.isSignedDecimal(action.getRepeat()) && Double.parseDouble(action.getRepeat()) == 1.0) {
                    emitCall(state, builder, action);
                    return;
                }
                String count = action.getRepeat();
                boolean until = action.isInfinite();
                state.emitLoopHead(count, action.getTimeLimit(), builder, until);
                emitCall(state, builder, action);
                builder.append('}');
            }
        }
    }

    public static final class VariableEmitter extends BaseEmitter {
        @Override
        public final void emit(GeneratorState state, StringBuilder builder, Action node) {
            DeclareVariableAction action = (DeclareVariableAction) node;
            if (action.isDisabled()) {
                return;
            }
            if (Utils2.isBlank(action.getVariableName())) {
                state.reportError(2131952240, state.describe(action));
                return;
            }
            state.appendAssignment(action.getVariableName(), action.getValue(), builder, true);
            state.variablesByName.put(action.getVariableName(), action);
            state.variablesById.put(action.getId(), action);
        }
    }

    public static final class AssignmentEmitter extends BaseEmitter {
        @Override
        public final void emit(GeneratorState state, StringBuilder builder, Action node) {
            AssignVariableAction action = (AssignVariableAction) node;
            if (action.isDisabled()) {
                return;
            }
            String name;
            if (action.isAdvanced()) {
                name = action.getVariableName();
            } else {
                String key = action.getVariableId();
                // Only variables declared earlier in emission order can be found by id.
                VariableAction target = (DeclareVariableAction) state.variablesById.get(key);
                if (target == null) {
                    state.reportError(2131952241, state.describe(action));
                    return;
                }
                name = target.getVariableName();
            }
            WrapToken token = state.generator.formatter.appendField(name, builder, state);
            builder.append(name).append(" = ").append(action.getValue()).append(';');
            state.generator.formatter.writeNode(token, builder, state);
        }
    }

    public static final class ViewEmitter extends BaseEmitter {
        /**
         * An empty list writes the fallback. Names not found in the element index are skipped
         * without leaving an extra comma. Each element is written as its alias, so it matches the
         * id set by the call on the same element.
         */
        public static void appendElementList(GeneratorState state, StringBuilder builder, List names, String fallback) {
            if (names.size() == 0) {
                builder.append(fallback);
                return;
            }
            builder.append('[');
            boolean first = true;
            for (int i = 0; i < names.size(); i++) {
                String name = (String) names.get(i);
                BaseElement element = (BaseElement) state.elementsByName.get(name);
                if (element != null) {
                    if (!first) {
                        builder.append(',');
                    }
                    first = false;
                    builder.append('"');
                    builder.append(state.mapAlias(element.getResourceId()));
                    builder.append('"');
                }
            }
            builder.append(']');
        }

        @Override
        public final void emit(GeneratorState state, StringBuilder builder, Action node) {
            BaseElement element = (BaseElement) node;
            // currentTarget is set only by appendFunction. Elements met anywhere else are written
            // nowhere.
            String value = state.currentTarget;
            if (value == null) {
                return;
            }
            if (element.isContainer()) {
                builder.append(value).append('.').append(state.lookup(323)).append("();");
                for (Action child : ((ContainerNode) element).getChildren()) {
                    if (child == null) {
                        continue;
                    }
                    emit(state, builder, child);
                }
                builder.append(value).append('.').append(state.lookup(324)).append("();");
                return;
            }
            builder.append(value).append('.').append(state.lookup(54)).append('(');
            builder.append("\"").append(element.getName()).append("\"").append(',');
            switch (element.getViewType()) {
                case TEXTVIEW: {
                    TextViewElement text = (TextViewElement) element;
                    builder.append(state.ensureNamed(state.lookup(385), null)).append('(');
                    GeneratorState.quote(builder, text.getText());
                    builder.append(')');
                    break;
                }
                case EDITTEXT: {
                    EditTextElement edit = (EditTextElement) element;
                    builder.append(state.ensureNamed(state.lookup(71), null)).append('(');
                    GeneratorState.quote(builder, edit.getText());
                    if (edit.getMethod() == FieldType.NUMBER) {
                        builder.append(',').append(state.ensureNamed(state.lookup(71), null)).append('.').append(state.lookup(76));
                    }
                    builder.append(')');
                    if (!Utils2.isBlank(edit.getLabel())) {
                        builder.append('.').append(state.lookup(72)).append('(');
                        GeneratorState.quote(builder, edit.getLabel());
                        builder.append(')');
                    }
                    if (!Utils2.isBlank(edit.getHelper())) {
                        builder.append('.').append(state.lookup(73)).append('(');
                        GeneratorState.quote(builder, edit.getHelper());
                        builder.append(')');
                    }
                    // A number field's text is used unquoted as its default, and text for every
                    // other input type is quoted.
                    state.declareElement(edit.getName(), edit, edit.getMethod() == FieldType.NUMBER ? edit.getText() : "\"" + edit.getText() + "\"");
                    break;
                }
                case CHECKBOX: {
                    CheckboxElement checkbox = (CheckboxElement) element;
                    builder.append(state.ensureNamed(state.lookup(12), null)).append('(');
                    builder.append(checkbox.getChecked()).append(',');
                    GeneratorState.quote(builder, checkbox.getText());
                    builder.append(')');
                    state.declareElement(checkbox.getName(), checkbox, checkbox.getChecked() ? "true" : "false");
                    break;
                }
                case RADIOGROUP: {
                    RadioGroupElement radio = (RadioGroupElement) element;
                    builder.append(state.ensureNamed(state.lookup(243), null)).append("([");
                    List<String> options = radio.getOptions();
                    for (int i = 0; i < options.size(); i++) {
                        if (i != 0) {
                            builder.append(',');
                        }
                        GeneratorState.quote(builder, options.get(i));
                    }
                    builder.append("],").append(radio.getSelected()).append(')');
                    if (radio.isShowAsDropdown()) {
                        builder.append('.').append(state.lookup(246)).append('(').append(state.keyword(45)).append(')');
                    }
                    state.declareElement(radio.getName(), radio, String.valueOf(radio.getSelected()));
                    break;
                }
                case IMAGEPICKER: {
                    ImagePickerElement picker = (ImagePickerElement) element;
                    builder.append(state.ensureNamed(state.lookup(125), null)).append('(');
                    GeneratorState.quote(builder, picker.getLabel());
                    builder.append(',');
                    GeneratorState.quote(builder, picker.getName());
                    builder.append(')');
                    state.declareElement(picker.getName(), picker, "\"" + picker.getLabel() + "\"");
                    break;
                }
                case RECORDER: {
                    RecorderElement recorder = (RecorderElement) element;
                    builder.append(state.ensureNamed(state.lookup(249), null)).append('(');
                    GeneratorState.quote(builder, recorder.getLabel());
                    builder.append(',');
                    GeneratorState.quote(builder, recorder.getName());
                    builder.append(')');
                    state.declareElement(recorder.getName(), recorder, "\"" + recorder.getLabel() + "\"");
                    break;
                }
                case TABLAYOUT: {
                    TabLayoutElement tabs = (TabLayoutElement) element;
                    builder.append(state.ensureNamed(state.lookup(361), null)).append("()");
                    for (TextVisibility tab : tabs.getTabs()) {
                        builder.append('.').append(state.lookup(362)).append('(');
                        builder.append('"').append(tab.getText()).append('"').append(',');
                        appendElementList(state, builder, tab.getVisibleIds(), "[]");
                        builder.append(',');
                        appendElementList(state, builder, tab.getGoneIds(), state.keyword(38));
                        builder.append(')');
                    }
                    // Index 0 is not written, so only a later tab is selected explicitly.
                    if (tabs.getSelected() > 0) {
                        builder.append('.').append(state.lookup(245)).append('(').append(tabs.getSelected()).append(')');
                    }
                    if (tabs.isSaveSelected()) {
                        builder.append('.').append(state.lookup(363)).append('(').append(state.keyword(45)).append(')');
                    }
                    break;
                }
                default:
                    break;
            }
            builder.append('.').append(state.lookup(387)).append("(\"").append(state.mapAlias(element.getResourceId())).append("\")");
            builder.append(");");
        }
    }

    public static final class AnimationEmitter extends BaseEmitter {
        @Override
        public final void emit(GeneratorState state, StringBuilder builder, Action node) {
            ClickAction2 action = (ClickAction2) node;
            if (action.isDisabled()) {
                return;
            }
            String value;
            if (action.isAdvanced()) {
                value = action.getAdvancedText();
            } else {
                String key = action.getRecordId();
                ResourceAction resource = (ResourceAction) state.generator.nodeMap.get(key);
                if (resource == null || resource.getResourceType() != MediaType.RECORD) {
                    state.reportError(2131952889, action.getDescription());
                    return;
                }
                value = "\"" + resource.getResourceName() + "\"";
            }
            WrapToken token = state.generator.formatter.appendField(value, builder, state);
            builder.append(state.lookup(247)).append('.').append(state.lookup(248)).append('(').append(value);
            StringBuilder options = new StringBuilder();
            if (!Utils2.isUnsignedDecimal(action.getRepeat()) || Double.parseDouble(action.getRepeat()) != 1.0) {
                options.append(".").append(state.lookup(37)).append('(').append(action.getRepeat()).append(')');
            }
            if (!Utils2.isUnsignedDecimal(action.getSpeed()) || Double.parseDouble(action.getSpeed()) != 1.0) {
                options.append(".").append(state.lookup(317)).append('(').append(action.getSpeed()).append(')');
            }
            if (!Utils2.isUnsignedDecimal(action.getDelay()) || Double.parseDouble(action.getDelay()) != 0.0) {
                options.append(".").append(state.lookup(39)).append('(').append(action.getDelay()).append(')');
            }
            if (!Utils2.isUnsignedDecimal(action.getWaitBetweenAction()) || Double.parseDouble(action.getWaitBetweenAction()) != 100.0) {
                options.append(".").append(state.lookup(40)).append('(').append(action.getWaitBetweenAction()).append(')');
            }
            if (!Utils2.isUnsignedDecimal(action.getRandom()) || Double.parseDouble(action.getRandom()) != 0.0) {
                options.append(".").append(state.lookup(41)).append('(').append(action.getRandom()).append(')');
            }
            if (options.length() != 0) {
                builder.append(',').append(state.ensureNamed(state.lookup(316), null)).append(options);
            }
            builder.append(");");
            state.generator.formatter.writeNode(token, builder, state);
        }
    }

    public static final class InteractionEmitter extends BaseEmitter {
        public static String emitSearch(GeneratorState state, StringBuilder builder, FindImageAction action, String area, String result, boolean inGroup) {
            String resultName = result;
            StringBuilder call = new StringBuilder();
            boolean text = action.getTemplateType() == TargetType.TEXT;
            // Any missing or invalid resource breaks out with no result, so nothing is written and
            // null is returned.
            search:
            {
                String current;
                boolean color;
                if (action.isAdvanced()) {
                    if (Utils2.isBlank(action.getAdvancedText())) {
                        state.reportError(2131952890, action.getDescription());
                        resultName = null;
                        break search;
                    }
                    current = action.getAdvancedText();
                    color = false;
                } else if (!text) {
                    if (Utils2.isBlank(action.getFirstTemplateIdentity())) {
                        state.reportError(2131952890, action.getDescription());
                        resultName = null;
                        break search;
                    }
                    String key = action.getFirstTemplateIdentity();
                    ResourceAction resource = (ResourceAction) state.generator.nodeMap.get(key);
                    if (resource == null || resource.getResourceType() != MediaType.IMAGE && resource.getResourceType() != MediaType.COLOR) {
                        state.reportError(2131952890, action.getDescription());
                        resultName = null;
                        break search;
                    }
                    color = resource.getResourceType() == MediaType.COLOR;
                    // A colour used as an image is checked with Color.parseColor. Valid values are
                    // collected for buildInit. Invalid or blank values are reported, but the
                    // search is still written.
                    if (action.getTemplateType() == TargetType.IMAGE && resource.getResourceType() == MediaType.COLOR) {
                        if (Utils2.isBlank(resource.getResourceName())) {
                            state.reportError(2131952867, FlowUtils.buildLabel(resource, false));
                        } else {
                            try {
                                Color.parseColor(resource.getResourceName());
                                state.colorValues.add(resource.getResourceName());
                            } catch (Exception e) {
                                state.reportError(2131952867, FlowUtils.buildLabel(resource, false));
                            }
                        }
                    }
                    current = "\"" + resource.getResourceName() + "\"";
                } else {
                    current = "\"" + action.getTemplateText() + "\"";
                    color = false;
                }
                StringBuilder function = new StringBuilder();
                function.append(area).append('.');
                String methodName;
                boolean click;
                switch (action.getImageDetectionType()) {
                    case CLICK:
                        methodName = state.lookup(167);
                        click = true;
                        break;
                    case WAIT_VANISH:
                        methodName = state.lookup(242);
                        click = false;
                        break;
                    case WAIT_APPEAR:
                        methodName = state.lookup(241);
                        click = false;
                        break;
                    case CLICK_MULTI:
                        methodName = state.lookup(240);
                        click = true;
                        break;
                    default:
                        methodName = "";
                        click = false;
                        break;
                }
                String method = text ? AccessibilityHelper.suffix(methodName, "Text") : methodName;
                function.append(state.mapName(state.lookup(258), method)).append('(').append(current);
                Stack<Map<String, TrackedBinding>> scopes = state.scopes;
                StringBuilder options;
                if (action.getTemplateType() != TargetType.IMAGE && action.getTemplateType() != TargetType.TEXT) {
                    options = state.buildTemplateOptions(action.getColorParam().toTemplateConfig(action.getFindParam()), false, false, !scopes.empty());
                } else {
                    options = state.buildTemplateOptions(action.getFindParam(), text, color, !scopes.empty());
                }
                if (options.length() != 0) {
                    function.append(',').append(state.ensureNamed(state.lookup(text ? 415 : 121), null)).append(options);
                } else {
                    // With no options, the fixed keyword keeps the argument position, so click
                    // options always land in the third slot.
                    function.append(',').append(state.keyword(38));
                }
                if (click) {
                    ActionTiming timing = action.getClickParam();
                    StringBuilder clickOptions = state.buildClickOptions(timing.getCount(), timing.getHold(), timing.getDelay(), timing.getInterval(), timing.getRandom(), false);
                    if (clickOptions.length() != 0) {
                        function.append(',').append(state.ensureNamed(state.lookup(36), null)).append(clickOptions);
                    }
                }
                function.append(')');
                // With no caller-supplied name, a fresh variable is declared. Otherwise the
                // caller's variable is assigned without a declaration.
                if (result == null) {
                    resultName = state.nextName(1);
                    state.appendAssignment(resultName, function.toString(), call, true);
                } else {
                    state.appendAssignment(result, function.toString(), call, false);
                }
            }
            if (Utils2.isBlank(resultName)) {
                return null;
            }
            StringBuilder success = new StringBuilder();
            ScriptGenerator scriptGenerator = state.generator;
            WrapToken successToken = scriptGenerator.formatter.appendField("Success", success, state);
            boolean shared = action.hasTarget();
            HashMap bindings = state.bindings;
            // the success branch may refer to this result through its id
            if (shared) {
                bindings.put(action.getId(), new Binding(resultName, area, inGroup));
            }
            String successBlock = BaseEmitter.renderNode(state, action.getSuccessGroup());
            if (action.hasTarget()) {
                bindings.remove(action.getId());
            }
            StringBuilder fail = new StringBuilder();
            Formatter formatter = scriptGenerator.formatter;
            WrapToken failToken = formatter.appendField("Fail", fail, state);
            String failBlock = BaseEmitter.renderNode(state, action.getFailGroup());
            // Branch code can use the placeholders for the search result and the area. They are
            // replaced only after rendering, once both names are known.
            if (!Utils2.isBlank(successBlock)) {
                successBlock = successBlock.replace("::result::", resultName).replace("::region::", area);
            }
            if (!Utils2.isBlank(failBlock)) {
                failBlock = failBlock.replace("::result::", resultName).replace("::region::", area);
            }
            // The search call is written only after both branches are rendered. A branch is
            // written only when it produced non-blank code.
            if (call.length() > 0) {
                builder.append(call);
            }
            if (!Utils2.isBlank(successBlock)) {
                builder.append(success);
                state.emitIf("", resultName, builder, true);
                builder.append(successBlock).append('}');
                formatter.writeNode(successToken, builder, state);
            }
            if (!Utils2.isBlank(failBlock)) {
                builder.append(fail);
                state.emitIf("", "!" + resultName, builder, true);
                builder.append(failBlock).append('}');
                formatter.writeNode(failToken, builder, state);
            }
            return resultName;
        }

        /**
         * Declares a variable for the search area. Conditions raised by resolving it, such as a
         * reference to a tracked result, open a guarded block around the following code. The
         * returned flag tells the caller to close that block.
         */
        public static PreparedInteraction prepareTarget(GeneratorState state, StringBuilder builder, FindImageAction action) {
            state.clearPending();
            StringBuilder call = new StringBuilder();
            String result;
            if (action.getTemplateType() != TargetType.IMAGE && action.getTemplateType() != TargetType.TEXT) {
                result = state.nextName(1);
                state.appendAssignment(result, state.resolveTarget(action.getMatchSource(), action), call, true);
            } else {
                result = state.nextName(1);
                state.appendAssignment(result, state.resolveTarget(action, action), call, true);
            }
            boolean opened = state.emitConditions(builder, true);
            state.clearPending();
            builder.append(call);
            return new PreparedInteraction(result, opened);
        }

        @Override
        public final void emit(GeneratorState state, StringBuilder builder, Action node) {
            FindImageAction action = (FindImageAction) node;
            if (action.isDisabled()) {
                return;
            }
            // Inside a multi-detect, the search result is combined into the current group. Outside
            // one, it runs on its own inside its run-condition block.
            if (!state.scopes.empty()) {
                BlockScope scope = state.currentScope();
                if (scope == null) {
                    return;
                }
                LogicalGroup group = scope.group;
                boolean wraps = state.emitLogicalPrefix(builder, scope.name, group);
                PreparedInteraction target = prepareTarget(state, builder, action);
                String outcome;
                // A shared search assigns to a name allocated here, without declaring it;
                // BranchEmitter declares that name before its loop. A non-shared search declares
                // its own variable in emitSearch.
                if (action.hasTarget()) {
                    outcome = state.nextName(1);
                    emitSearch(state, builder, action, target.name, outcome, true);
                } else {
                    outcome = emitSearch(state, builder, action, target.name, null, true);
                }
                String area = target.name;
                scope.bindings.add(new Binding(outcome, area, true));
                state.emitCombine(builder, scope.name, outcome, group.getLogicalMode());
                if (wraps) {
                    builder.append('}');
                }
                if (target.opened) {
                    builder.append('}');
                }
                state.putVariable(action.getId(), outcome, area, action);
            } else {
                PreparedInteraction target = prepareTarget(state, builder, action);
                state.openConstantBlock(builder, action.getLoopType());
                String outcome = emitSearch(state, builder, action, target.name, null, false);
                if (Utils2.isBlank(outcome)) {
                    return;
                }
                state.closeConstantBlock(builder, outcome, action.getLoopType());
                if (target.opened) {
                    builder.append('}');
                }
            }
        }
    }

    public static final class RawTextEmitter extends BaseEmitter {
        @Override
        public final void emit(GeneratorState state, StringBuilder builder, Action node) {
            if (node.isDisabled()) {
                return;
            }
            ScriptAction action = (ScriptAction) node;
            if (Utils2.isBlank(action.getCode())) {
                return;
            }
            builder.append(System.lineSeparator()).append(action.getCode()).append(System.lineSeparator());
        }
    }

    public static final class ExpressionEmitter extends BaseEmitter {
        public final boolean semicolon;

        public ExpressionEmitter(boolean semicolon) {
            this.semicolon = semicolon;
        }

        @Override
        public final void emit(GeneratorState state, StringBuilder builder, Action node) {
            if (node != null && !node.isDisabled()) {
                builder.append(node.getDescription());
                if (this.semicolon) {
                    builder.append(';');
                }
            }
        }
    }

    public static final class GestureEmitter extends BaseEmitter {
        @Override
        public final void emit(GeneratorState state, StringBuilder builder, Action node) {
            if (node != null && !node.isDisabled()) {
                SystemAction action = (SystemAction) node;
                StringLookup strings = state.generator.strings;
                StringBuilder code = new StringBuilder();
                int value = action.getGlobalActionType().getVal();
                // Values up to 7 go through one dispatch call. Values 8 to 15 and values above 15
                // call a named method on different roots. The argument is passed only for values
                // that AppUtils reports as supported.
                if (value <= 7) {
                    code.append(strings.lookup(338)).append('.').append(strings.lookup(349)).append('(').append(FlowUtils.typeLabel(strings, value)).append(')');
                } else {
                    code.append(value <= 15 ? strings.lookup(338) : strings.lookup(14)).append('.').append(FlowUtils.typeLabel(strings, value)).append('(');
                    if (AppUtils.isSupportedSdk(value)) {
                        code.append(action.getFormattedArgument());
                    }
                    code.append(')');
                }
                builder.append(code.append(';').toString());
            }
        }
    }

    public static final class BlockEmitter extends BaseEmitter {
        public static void emitBranch(GeneratorState state, StringBuilder builder, ActionContainer branch, boolean success) {
            builder.append('{');
            WrapToken token = state.generator.formatter.appendField(success ? "true" : "false", builder, state);
            String code = BaseEmitter.renderNode(state, branch);
            if (!Utils2.isBlank(code)) {
                builder.append(code);
            }
            builder.append('}');
            state.generator.formatter.writeNode(token, builder, state);
        }

        @Override
        public final void emit(GeneratorState state, StringBuilder builder, Action node) {
            if (node != null && !node.isDisabled()) {
                ConditionAction action = (ConditionAction) node;
                if (action.isEmpty()) {
                    state.reportError(2131952161, state.describe(action));
                    return;
                }
                String current;
                if (action.isAdvanced()) {
                    current = action.getExpression();
                } else {
                    StringLookup strings = state.generator.strings;
                    current = action.evaluate(new ValueFormatter(strings), new ValueAdapter(state, action));
                    if (Utils2.isBlank(current)) {
                        state.reportError(2131952161, state.describe(action));
                        return;
                    }
                }
                builder.append(state.keyword(37)).append(current);
                emitBranch(state, builder, action.getSuccessGroup(), true);
                List<Action> children = action.getFailGroup().getChildren();
                if (children.size() <= 0) {
                    return;
                }
                builder.append(state.keyword(33));
                // a single nested condition becomes an "else if"
                if (children.size() == 1 && children.get(0).getType() == 23) {
                    builder.append(' ');
                    Action only = children.get(0);
                    state.generator.appendAction(builder, only);
                    return;
                }
                emitBranch(state, builder, action.getFailGroup(), false);
            }
        }
    }

    public static final class ReferenceEmitter extends BaseEmitter {
        @Override
        public final void emit(GeneratorState state, StringBuilder builder, Action node) {
            if (node != null && !node.isDisabled()) {
                FlavorAction action = (FlavorAction) node;
                if (Utils2.isBlank(action.getFlavor())) {
                    state.reportError(2131952167, action.getDescription());
                    return;
                }
                String name = action.getFlavor();
                Bridge bridge = state.bridge;
                boolean active = false;
                boolean exists;
                FlavorList flavors;
                // The flavor must exist in the action list, or an error is reported. Its content
                // is written only when the playback settings also select it.
                if (bridge != null && (flavors = (ActionList) bridge.first) != null) {
                    exists = flavors.hasName(name);
                } else {
                    exists = false;
                }
                if (!exists) {
                    state.reportError(2131952168, action.getDescription());
                    return;
                }
                String selected = action.getFlavor();
                Bridge current = state.bridge;
                if (current != null && selected != null && (ActionList) current.first != null) {
                    PlaybackSettings playback = (PlaybackSettings) current.second;
                    if (playback != null && playback.getSelectedVariant() != null) {
                        active = ((PlaybackSettings) current.second).getSelectedVariant().hasName(selected);
                    }
                }
                if (active) {
                    state.generator.appendContainer(builder, action);
                }
            }
        }
    }

    public static final class ScrollEmitter extends BaseEmitter {
        public static void emitHighlight(GeneratorState state, StringBuilder builder, DescriptorNode action, String base, BaseAction target) {
            if (Utils2.isBlank(base)) {
                return;
            }
            boolean nested = state.emitConditions(builder, true);
            state.clearPending();
            if (target.getType() == LocatorType.REGION) {
                builder.append(base);
            } else {
                // A point is shown as two squares around it, one sized at 5% of the normalized
                // width and one 3 px wide. For example, a width of 1080 gives a 54 px square and a
                // 10 px line (1%).
                appendBounds(state, builder, base, (int) (state.deviceInfo.getNormalizedSize().x * 0.05));
                appendColor(state, builder, action.flags);
                appendBounds(state, builder, base, 3);
            }
            appendColor(state, builder, action.flags);
            if (nested) {
                builder.append('}');
            }
        }

        public static void appendColor(GeneratorState state, StringBuilder builder, int color) {
            builder.append('.').append(state.lookup(309)).append("(\"").append(Utils2.toHexColor(color)).append("\",").append((int) (state.deviceInfo.getNormalizedSize().x * 0.01)).append(");");
        }

        public static void appendBounds(GeneratorState state, StringBuilder builder, String base, int size) {
            builder.append(state.lookup(258)).append('(').append(base).append('.').append(state.lookup(208)).append("()").append('-');
            // Integer halving centres odd sizes one pixel off. For example, size 3 gives half 1,
            // so the square spans x-1 to x+1.
            int half = size / 2;
            builder.append(half).append(',').append(base).append('.').append(state.lookup(209)).append("()").append('-').append(half).append(',').append(size).append(',').append(size).append(')').append('.').append(state.lookup(226)).append("()");
        }

        @Override
        public final void emit(GeneratorState state, StringBuilder builder, Action node) {
            DescriptorNode action = (DescriptorNode) node;
            int index = action.index;
            // Index 0 highlights the header position and index 1 the referenced result. Any other
            // index writes nothing.
            if (index != 0) {
                if (index == 1) {
                    state.clearPending();
                    BaseAction direction = action.trailer;
                    emitHighlight(state, builder, action, state.resolveRegion(direction, action), direction);
                }
            } else {
                state.clearPending();
                GestureSetting gesture = action.header;
                emitHighlight(state, builder, action, state.resolveTarget(gesture, action), gesture.getDetection());
            }
        }
    }

    public static final class BranchEmitter extends BaseEmitter {
        public static void emitOutcome(GeneratorState state, StringBuilder builder, String result, ActionContainer branch, boolean success) {
            WrapToken token = state.generator.formatter.appendField(success ? "Success" : "Fail", builder, state);
            String code = BaseEmitter.renderNode(state, branch);
            if (!Utils2.isBlank(code)) {
                state.emitIf("", !success ? "!".concat(result) : result, builder, true);
                builder.append(code).append('}');
            }
            state.generator.formatter.writeNode(token, builder, state);
        }

        @Override
        public final void emit(GeneratorState state, StringBuilder builder, Action node) {
            MultiDetectAction action = (MultiDetectAction) node;
            if (action.isDisabled()) {
                return;
            }
            StringBuilder header = new StringBuilder();
            ScriptGenerator generator = state.generator;
            Stack<Map<String, TrackedBinding>> scopes = state.scopes;
            WrapToken token = generator.formatter.appendField(action.getDescription() + " (Multi)", header, state);
            state.openConstantBlock(builder, action.getLoopType());
            ArrayList tracked = new ArrayList<>();
            // The scope is pushed before the inner action is generated, so nested searches and
            // groups record their results in it through putVariable. It is popped on both the
            // normal path and the exception path, which keeps the two scope stacks balanced.
            state.switchScope(true);
            StringBuilder inner = new StringBuilder();
            try {
                generator.appendAction(inner, action.getInner());
            } catch (Throwable e) {
                if (!scopes.isEmpty()) {
                    scopes.peek();
                }
                state.switchScope(false);
                throw e;
            }
            Map<String, TrackedBinding> found;
            if (scopes.isEmpty()) {
                found = null;
            } else {
                found = scopes.peek();
            }
            state.switchScope(false);
            HashMap bindings = state.bindings;
            String result;
            if (found != null && found.size() != 0) {
                // The inner action's own label must be among the recorded results. That binding is
                // the overall outcome that the loop and the branches test; without it the action
                // is reported and nothing is written.
                BindingBase main = found.get(action.getLogicalGroup().getId());
                if (main != null) {
                    for (TrackedBinding binding : found.values()) {
                        if (binding.action == null) {
                            continue;
                        }
                        tracked.add(binding);
                        String name = binding.name;
                        String target = binding.target;
                        FindImageAction search = binding.action;
                        if (search.hasTarget()) {
                            bindings.put(search.getId(), new Binding(name, target, true));
                        }
                        // Shared results are declared before the loop, so they stay visible after
                        // it and in the branches. Inside the scope, shared searches only assign to
                        // these names (see InteractionEmitter).
                        state.appendAssignment(binding.name, null, builder, true);
                    }
                    builder.append(header);
                    state.appendAssignment(main.name, null, builder, true);
                    ScanConfig repeat = action.getFindParam();
                    // 0: single pass, 1: repeat forever, 2: timeout given as expression, 3: positive timeout
                    int timeoutKind;
                    if (Utils2.isSignedDecimal(repeat.getTimeout())) {
                        String timeout = repeat.getTimeout();
                        double value = Double.NaN;
                        try {
                            value = Double.parseDouble(timeout);
                        } catch (Exception e) {
                        }
                        // A string that passes the signed-decimal check but still fails to parse
                        // leaves NaN. NaN fails both comparisons, so it is treated as kind 3, a
                        // positive timeout.
                        if (value == 0.0) {
                            timeoutKind = 0;
                        } else if (value < 0.0) {
                            timeoutKind = 1;
                        } else {
                            timeoutKind = 3;
                        }
                    } else {
                        timeoutKind = 2;
                    }
                    boolean repeats = timeoutKind == 1 || timeoutKind == 2 || timeoutKind == 3;
                    String timer;
                    String interval;
                    if (repeats) {
                        interval = state.nextName(1);
                        // The interval comes from the rate in the generated script, clamped so a
                        // rate of 0 or below cannot divide by zero. For example, a rate of 2 gives
                        // 1000/2 = 500 ms between passes, and a rate of 0 gives 1000/0.1 = 10000
                        // ms.
                        state.appendAssignment(interval, TextFormatter.wrap("1000/Math.max(0.1,", action.getFindParam().getScanrate(), ")"), builder, true);
                        if (timeoutKind != 2 && timeoutKind != 3) {
                            timer = null;
                        } else {
                            timer = state.nextName(1);
                            state.appendAssignment(timer, state.lookup(329) + "(true)", builder, true);
                        }
                        // Each pass breaks as soon as the main result is true, and otherwise waits
                        // for the interval before the loop condition is checked.
                        builder.append(state.keyword(47)).append('{');
                    } else {
                        timer = null;
                        interval = null;
                    }
                    if (action.isCached()) {
                        builder.append(state.lookup(0)).append('.').append(state.lookup(4)).append("();");
                    }
                    builder.append(inner);
                    if (action.isCached()) {
                        builder.append(state.lookup(0)).append('.').append(state.lookup(3)).append("();");
                    }
                    if (repeats) {
                        builder.append(state.keyword(37)).append('(').append(main.name).append(')').append("break;");
                        builder.append(state.lookup(242)).append('(').append(interval).append(");");
                        builder.append('}');
                        // Kind 1 passes the fixed keyword, so the loop ends only through the break
                        // on the main result. A timeout given as an expression may turn out
                        // negative at run time, so "< 0 or" keeps that case looping forever, like
                        // kind 1.
                        builder.append(state.keyword(46)).append('(');
                        if (timeoutKind != 2 && timeoutKind != 3) {
                            builder.append(state.keyword(45));
                        } else {
                            if (timeoutKind == 2) {
                                builder.append(action.getFindParam().getTimeout()).append('<').append("0 or ");
                            }
                            builder.append('!').append(timer).append('.').append(state.lookup(334)).append('(').append(action.getFindParam().getTimeout()).append(')');
                        }
                        builder.append(')');
                    }
                    result = main.name;
                } else {
                    state.reportError(2131952221, action.getDescription());
                    result = null;
                }
            } else {
                result = null;
            }
            if (result == null) {
                return;
            }
            boolean swipe = action.getDetectAction() == TouchAction.SWIPE || action.getDetectAction() == TouchAction.SWIPE_REVERSE;
            // A swipe needs at least two tracked results and any other touch action needs at least
            // one; otherwise the touch call is left out. The if has no brace, so it guards only
            // this call.
            if (action.getDetectAction() != TouchAction.NOTHING && (swipe && tracked.size() > 1 || !swipe && tracked.size() > 0)) {
                state.emitIf("", result, builder, false);
                builder.append(state.ensureNamed(state.lookup(128), state.lookup(129))).append('(').append('[');
                for (int i = 0; i < tracked.size(); i++) {
                    builder.append(((TrackedBinding) tracked.get(i)).name);
                    if (i != tracked.size() - 1) {
                        builder.append(',');
                    }
                }
                builder.append(']').append(',').append(action.getDetectAction().getVal());
                StringBuilder options = state.buildClickOptions(action.getClickParam().getCount(), action.getClickParam().getHold(), action.getClickParam().getDelay(), action.getClickParam().getInterval(), action.getClickParam().getRandom(), swipe);
                if (options.length() != 0) {
                    builder.append(',').append(state.ensureNamed(swipe ? state.lookup(328) : state.lookup(36), null)).append(options);
                }
                builder.append(");");
            }
            emitOutcome(state, builder, result, action.getSuccessGroup(), true);
            emitOutcome(state, builder, result, action.getFailGroup(), false);
            state.closeConstantBlock(builder, result, action.getLoopType());
            // Shared ids are unbound only after both branches are written. They can therefore be
            // referenced inside this action's output but not after it.
            for (TrackedBinding binding : (ArrayList<TrackedBinding>) tracked) {
                FindImageAction search = binding.action;
                if (search != null && search.hasTarget()) {
                    bindings.remove(search.getId());
                }
            }
            generator.formatter.writeNode(token, builder, state);
        }
    }

    public static final class TryEmitter extends BaseEmitter {
        @Override
        public final void emit(GeneratorState state, StringBuilder builder, Action node) {
            if (node.isDisabled()) {
                return;
            }
            LogicalGroup action = (LogicalGroup) node;
            BlockScope parent = state.currentScope();
            boolean wraps = parent != null ? state.emitLogicalPrefix(builder, parent.name, parent.group) : false;
            Stack<Stack<BlockScope>> blockScopes = state.blockScopes;
            // A scope is pushed only inside a multi-detect. Without one, currentScope finds
            // nothing and the group is reported.
            if (!blockScopes.isEmpty()) {
                blockScopes.peek().push(new BlockScope(action, state.nextName(1)));
            }
            try {
                StringBuilder inner = new StringBuilder();
                state.generator.appendActions(inner, action.getChildren());
                BlockScope scope = state.currentScope();
                if (scope == null) {
                    state.reportError(2131952221, action.getDescription());
                    return;
                }
                if (scope.bindings.size() == 0) {
                    state.reportError(2131952161, action.getDescription());
                    return;
                }
                String name = scope.name;
                CombineMode mode = scope.group.getLogicalMode();
                String initial;
                // AND modes and ALWAYS_SUCCESS start at true and OR modes start at false, so the
                // first combine yields the member's own value.
                switch (mode) {
                    case ALL_SUCCESS:
                    case ALL_FAIL:
                    case ALWAYS_SUCCESS:
                        initial = "true";
                        break;
                    default:
                        initial = "false";
                        break;
                }
                state.appendAssignment(name, initial, builder, parent != null);
                builder.append(inner);
                if (parent != null) {
                    parent.bindings.add(new Binding(scope.name, null, true));
                    state.emitCombine(builder, parent.name, scope.name, parent.group.getLogicalMode());
                }
                if (wraps) {
                    builder.append('}');
                }
                state.putVariable(action.getId(), scope.name, null, null);
            } finally {
                // This pop runs even on the early returns, so the block stack stays balanced for
                // the enclosing group.
                state.popPending();
            }
        }
    }

    public static final class SelectEmitter extends BaseEmitter {
        @Override
        public final void emit(GeneratorState state, StringBuilder builder, Action node) {
            if (node.isDisabled()) {
                return;
            }
            ReadRegisterAction action = (ReadRegisterAction) node;
            RegionMatchSetting area = action.getReadRegister();
            state.clearPending();
            String target = state.resolveTarget(area, action);
            if (target != null) {
                state.emitConditions(builder, false);
            }
            state.clearPending();
            if (target == null) {
                return;
            }
            String variable;
            if (action.isAdvanced()) {
                variable = action.getVariableName();
            } else {
                String key = action.getVariableId();
                VariableAction declared = (DeclareVariableAction) state.variablesById.get(key);
                if (declared == null) {
                    state.reportError(2131952241, state.describe(action));
                    return;
                }
                variable = declared.getVariableName();
            }
            StringBuilder call = new StringBuilder();
            call.append(state.ensureNamed(state.lookup(128), state.lookup(130))).append('(').append(target).append(",[");
            // A null result from joining the languages leaves the array empty.
            String languages = Utils2.joinMapped(action.getLanguages(), ",", new StateMapper(16, state));
            if (languages != null) {
                call.append(languages);
            }
            call.append("],");
            StringBuilder options = new StringBuilder();
            String scale = action.getTextParam().getScale();
            // The split mode here is always WORD, so its option is written only when WORD differs
            // from the default.
            TextSplitMode split = TextSplitMode.WORD;
            String whitelist = action.getTextParam().getWhitelist();
            String blacklist = action.getTextParam().getBlacklist();
            String root = state.lookup(415);
            if (!Utils2.isUnsignedDecimal(scale) || Double.parseDouble(scale) != 1.0) {
                options.append(".").append(state.mapName(root, state.lookup(91))).append('(').append(scale).append(')');
            }
            if (split != UiConstants.DEFAULT_BREAK_TYPE) {
                options.append(".").append(state.mapName(root, state.lookup(416))).append('(').append(split.getVal()).append(')');
            }
            if (!Utils2.isBlank(whitelist)) {
                options.append(".").append(state.mapName(root, state.lookup(417))).append("(\"").append(whitelist).append("\")");
            }
            if (!Utils2.isBlank(blacklist)) {
                options.append(".").append(state.mapName(root, state.lookup(418))).append("(\"").append(blacklist).append("\")");
            }
            if (options.length() > 0) {
                call.append(state.ensureNamed(state.lookup(415), null)).append(options);
            } else {
                call.append(state.keyword(38));
            }
            state.appendAssignment(variable, call.append(',').append(action.getLimit()).append(',').append(Utils2.isBlank(action.getPattern()) ? state.keyword(38) : action.getPattern()).append(')').toString(), builder, false);
        }
    }

    public static final class SourceBlock {
        public final ArrayList first;
        public final ArrayList second;
        public final String name;

        public SourceBlock(ArrayList first, ArrayList second, String name) {
            this.first = first;
            this.second = second;
            this.name = name;
        }
    }

    public static final class ExpressionContext {
        public final GeneratorState state;
        public final int loops;

        public ExpressionContext(GeneratorState state, int loops) {
            this.state = state;
            this.loops = loops;
        }
    }

    /**
     * Inline definitions carry their value on the property; the others are assigned in the helper
     * method (see buildSink).
     */
    public static final class PendingDefinition {
        public final String name;
        public final Node3 node;
        public final boolean inline;

        public PendingDefinition(String name, Node3 node, boolean inline) {
            this.name = name;
            this.node = node;
            this.inline = inline;
        }
    }

    /**
     * Returns null both for a null container and for blank output, so callers can test for a
     * single case.
     */
    public abstract static class BaseEmitter implements NodeEmitter {
        public static String renderNode(GeneratorState state, ActionContainer container) {
            if (container == null) {
                return null;
            }
            StringBuilder builder = new StringBuilder();
            state.generator.appendContainer(builder, container);
            String code = builder.toString();
            if (Utils2.isBlank(code)) {
                return null;
            }
            return code;
        }
    }

    /**
     * The action is kept only for shared searches (see putVariable). BranchEmitter uses it to
     * declare and unbind the result.
     */
    public static final class TrackedBinding extends Binding {
        public final FindImageAction action;

        public TrackedBinding(String name, String target, FindImageAction action) {
            super(name, target, true);
            this.action = action;
        }
    }

    public static final class BlockScope extends BindingBase {
        public final ArrayList bindings = new ArrayList<>();
        public final LogicalGroup group;

        public BlockScope(LogicalGroup group, String name) {
            this.group = group;
            this.name = name;
        }
    }

    /**
     * Tracked bindings add their name as a guard when referenced. Top-level searches bind with
     * tracked false, because their success branch is already inside the if on the result.
     */
    public static class Binding extends BindingBase {
        public final boolean tracked;
        public final String target;

        public Binding(String name, String target, boolean tracked) {
            this.tracked = tracked;
            this.name = name;
            this.target = target;
        }
    }

    public abstract static class BindingBase {
        public String name;
    }

    /**
     * When opened is true, the caller must append the closing brace.
     */
    public static final class PreparedInteraction {
        public final String name;
        public final boolean opened;

        public PreparedInteraction(String name, boolean opened) {
            this.name = name;
            this.opened = opened;
        }
    }

    /**
     * equals and hashCode use the same six fields, so equal positions find the same cache entry.
     */
    public static final class PositionKey {
        public final int type;
        public final int x;
        public final int y;
        public final int width;
        public final int height;
        public final int corner;

        public PositionKey(int type, int x, int y, int width, int height, int corner) {
            this.type = type;
            this.x = x;
            this.y = y;
            this.width = width;
            this.height = height;
            this.corner = corner;
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (o != null && PositionKey.class == o.getClass()) {
                PositionKey other = (PositionKey) o;
                return this.type == other.type && this.x == other.x && this.y == other.y && this.width == other.width && this.height == other.height && this.corner == other.corner;
            }
            return false;
        }

        @Override
        public final int hashCode() {
            return (((((527 + this.type) * 31 + this.x) * 31 + this.y) * 31 + this.width) * 31 + this.height) * 31 + this.corner;
        }
    }
}
