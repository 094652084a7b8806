/*
 * Builds, in its constructor, the lookup tables and text sections that query building reads. The
 * constructor stores its collaborators and computes the cyclic-node token set from the auth
 * state's style spec. It then pulls strings in strict order from two token sources: reader
 * supplies section strings, and readToken draws decoder tokens for each section, skipping any
 * token equal to the section string. These fill seven state objects. Last, it registers element
 * converters and predicate builders by integer id, and getBehavior and getState fall back to fixed
 * defaults for ids that are missing.
 */
package app.query.builder;

import app.api2.AccountState;
import app.style.BitmapSizer;
import app.config2.AppConfig;
import app.data2.GestureConfig;
import app.loader2.ProcessorFactory;
import app.parse.QueryParser;
import app.model4.MacroRecord;
import app.model5.Action;
import app.render.convert.ElementConverter;
import app.render.convert.PathConverter;
import app.render.convert.MiscConverter;
import app.render.convert.ShapeConverter;
import app.render.convert.TextConverter;
import app.render.convert.StringConverter;
import app.render.convert.BooleanConverter;
import app.render.convert.CodeConverter;
import app.render.convert.ImageElementConverter;
import app.render.convert.ExpressionConverter;
import app.render.convert.ContainerItemConverter;
import app.render.convert.NamedConverter;
import app.render.convert.ListConverter;
import app.render.convert.ListHandler;
import app.render.convert.PredicateBuilder;
import app.render.convert.FieldPredicateBuilder;
import app.render.convert.RangePredicateBuilder;
import app.render.convert.ListPredicateBuilder;
import app.render.convert.CompositePredicateBuilder;
import app.render.convert.DirectionPredicateBuilder;
import app.render.convert.StringFieldPredicateBuilder;
import app.render.convert.RatioPredicateBuilder;
import app.render.convert.ComparisonPredicateBuilder;
import app.strings.StringLookup;
import app.style.AttributeMap;
import app.style.ListKeyCache;
import app.style.PointKeyCache;
import app.style.ResourceRegistry;
import app.loader2.ResultCache;
import app.style.StyleCache;
import app.util2.NodeUtils;
import imagefilter2.ResultSink;
import imagefilter2.TokenSource;

import android.graphics.Point;
import android.util.ArrayMap;
import android.util.SparseArray;

import java.util.Collections;
import java.util.Set;

public final class ConfigLoader {

    public final AppConfig crypto;
    public final StringLookup store;
    public final AccountState settings;
    public final ProcessorFactory sourceProvider;
    public final QueryParser backend;
    public final ResourceRegistry executor;

    public final BitmapSizer policy;
    public final ListKeyCache disk;
    public final PointKeyCache network;
    public final ResultCache dispatcher;
    public final StyleCache scheduler;
    public final AttributeMap provider;

    /**
     * Seven state objects built in the constructor; each holds one section string followed by the
     * tokens drawn for it, in drawing order.
     */
    public final IconState iconState;
    public final QueryTemplates headerState;
    public final FooterState footerState;
    public final QuadRequest dividerState;
    public final FieldNames titleState;
    public final PairRequest subtitleState;
    public final TripleRequest actionState;

    /**
     * Maps element ids to converters; it is filled once in the constructor and read through
     * getBehavior, which replaces a missing id with defaultBehavior.
     */
    public final SparseArray<ElementConverter> behaviors = new SparseArray<>();
    /**
     * Maps predicate ids to builders; it is read through getState, which replaces a missing id
     * with defaultState.
     */
    public final SparseArray<PredicateBuilder> states = new SparseArray<>();
    /**
     * Starts empty, and nothing in this class adds entries to it.
     */
    public final ArrayMap<Action, NamedValue> listeners = new ArrayMap<>();

    /**
     * Fallback for getBehavior; the same instance is also registered under id 1, so id 1 and every
     * unknown id return one shared object.
     */
    public final TextConverter defaultBehavior = new TextConverter(1);
    /**
     * Fallback for getState; unlike defaultBehavior it is not registered under any id, and it is
     * the only FieldPredicateBuilder created with argument 2.
     */
    public final FieldPredicateBuilder defaultState = new FieldPredicateBuilder(2);

    public final GestureConfig logger;
    public final TokenSource reader;
    public final TokenSource decoder;
    public final MacroRecord metrics;
    public final Point screenSize;

    /**
     * When the style spec is absent this is Collections.emptySet(), which rejects additions with
     * UnsupportedOperationException.
     */
    public final Set<String> tokens;

    public boolean loaded;
    public boolean closed;
    public boolean dirty;
    /** Set once a query build has taken the loader. */
    public boolean locked;
    /** Whether predicates are wrapped in the report call (QueryBuilder.BuildResult.applyOptions). */
    public boolean wrapResults;
    /**
     * Counter checked by isIdle; nothing in this class changes it.
     */
    public int lockCount = 0;

    public final ResultSink buffer = new ResultSink();

    /**
     * The order of the reader and decoder calls below matters: each next() consumes one token, so
     * inserting, removing or reordering a call shifts every later value.
     */
    public ConfigLoader(
            AccountState settings,
            StringLookup stringLookup,
            ProcessorFactory sourceProvider,
            QueryParser backend,
            ResourceRegistry executor,
            StyleCache resolver,
            ListKeyCache disk,
            PointKeyCache network,
            ResultCache dispatcher,
            BitmapSizer scheduler,
            AttributeMap provider,
            AppConfig crypto,
            GestureConfig logger,
            TokenSource reader,
            TokenSource decoder,
            MacroRecord metrics,
            Point screenSize) {
        this.settings = settings;
        this.store = stringLookup;
        this.sourceProvider = sourceProvider;
        this.backend = backend;
        this.executor = executor;
        // The StyleCache parameter named resolver goes into the field scheduler, and the
        // BitmapSizer parameter named scheduler goes into the field policy, so match by type when
        // editing these assignments.
        this.scheduler = resolver;
        this.disk = disk;
        this.network = network;
        this.dispatcher = dispatcher;
        this.policy = scheduler;
        this.provider = provider;
        this.crypto = crypto;
        this.logger = logger;
        this.reader = reader;
        this.decoder = decoder;
        this.metrics = metrics;
        this.screenSize = screenSize;

        // Cycle search runs only when the auth state has a config; otherwise tokens is the
        // immutable empty set.
        if (settings.getAuthState().styleSpec != null) {
            this.tokens = NodeUtils.findCyclicNodes(
                    settings.getAuthState().styleSpec.getUpdates());
        } else {
            this.tokens = Collections.emptySet();
        }

        // Twenty-two reader tokens are read here, and twenty-one of them become IconState
        // arguments in order.
        String section1 = reader.next();
        String section2 = reader.next();
        String section3 = reader.next();
        String section4 = reader.next();
        String section5 = reader.next();
        String section6 = reader.next();
        String section7 = reader.next();
        String section8 = reader.next();
        String section9 = reader.next();
        // The tenth reader token is read and dropped, so section10 holds the eleventh.
        reader.next();
        String section10 = reader.next();
        String section11 = reader.next();
        String section12 = reader.next();
        String section13 = reader.next();
        String section14 = reader.next();
        String section15 = reader.next();
        String section16 = reader.next();
        String section17 = reader.next();
        String section18 = reader.next();
        String section19 = reader.next();
        String section20 = reader.next();
        String section21 = reader.next();
        this.iconState = new IconState(section1, section2, section3, section4,
                section5, section6, section7, section8, section9, section10, section11, section12, section13,
                section14, section15, section16, section17, section18, section19, section20, section21);

        // Consumes one more reader token and moves the decoder, after a reset, past any tokens
        // equal to it; the returned decoder token is discarded, so only the positions of both
        // sources change.
        readToken(reader.next(), true);
        // Each following group reads one section string from reader and then draws its values with
        // readToken. The first call resets the decoder state and the rest continue from there,
        // each skipping decoder tokens equal to the section string.
        String section22 = reader.next();
        // Thirteen decoder values are drawn for this section, and QueryTemplates receives the
        // section string followed by them in order.
        String topLeftIcon = readToken(section22, true);
        String topRightIcon = readToken(section22, false);
        String reviewIcon = readToken(section22, false);
        String infoIcon = readToken(section22, false);
        String historyIcon = readToken(section22, false);
        String launchesIcon = readToken(section22, false);
        String favoritesIcon = readToken(section22, false);
        String thumbIcon = readToken(section22, false);
        String reviewsCountIcon = readToken(section22, false);
        String historyCountIcon = readToken(section22, false);
        String launchesCountIcon = readToken(section22, false);
        String favoritesCountIcon = readToken(section22, false);
        String thumbCountIcon = readToken(section22, false);
        this.headerState = new QueryTemplates(section22, topLeftIcon, topRightIcon,
                reviewIcon, infoIcon, historyIcon, launchesIcon, favoritesIcon, thumbIcon,
                reviewsCountIcon, historyCountIcon, launchesCountIcon, favoritesCountIcon,
                thumbCountIcon);

        // Fifteen decoder values are drawn for FooterState, the first one after a reset.
        String section23 = reader.next();
        String leftIcon = readToken(section23, true);
        String date1Icon = readToken(section23, false);
        String date2Icon = readToken(section23, false);
        String date3Icon = readToken(section23, false);
        String date4Icon = readToken(section23, false);
        String date5Icon = readToken(section23, false);
        String costIcon = readToken(section23, false);
        String categoryIcon = readToken(section23, false);
        String projectIcon = readToken(section23, false);
        String sheetIcon = readToken(section23, false);
        String pageIcon = readToken(section23, false);
        String expenseIcon = readToken(section23, false);
        String bodyIcon = readToken(section23, false);
        String possibilitiesIcon = readToken(section23, false);
        String rateIcon = readToken(section23, false);
        this.footerState = new FooterState(section23, leftIcon, date1Icon, date2Icon, date3Icon,
                date4Icon, date5Icon, costIcon, categoryIcon, projectIcon, sheetIcon, pageIcon, expenseIcon,
                bodyIcon, possibilitiesIcon, rateIcon);

        // this.reader is the same object as the reader parameter assigned above, so the sequence
        // continues unbroken.
        String section24 = this.reader.next();
        String imageSize1_1 = readToken(section24, true);
        String imageSize1_2 = readToken(section24, false);
        String imageSize1_3 = readToken(section24, false);
        String imageSize1_4 = readToken(section24, false);
        // A fifth decoder value is drawn and dropped, which moves the decoder as if the section
        // had five values; QuadRequest keeps only four.
        readToken(section24, false);
        this.dividerState = new QuadRequest(section24, imageSize1_1, imageSize1_2, imageSize1_3, imageSize1_4);

        // Nine decoder values are drawn for FieldNames.
        String section25 = this.reader.next();
        String imageSize2_1 = readToken(section25, true);
        String imageSize2_2 = readToken(section25, false);
        String imageSize2_3 = readToken(section25, false);
        String imageSize2_4 = readToken(section25, false);
        String imageSize2_5 = readToken(section25, false);
        String imageSize2_6 = readToken(section25, false);
        String imageSize2_7 = readToken(section25, false);
        String imageSize2_8 = readToken(section25, false);
        String imageSize2_9 = readToken(section25, false);
        this.titleState = new FieldNames(section25, imageSize2_1, imageSize2_2, imageSize2_3,
                imageSize2_4, imageSize2_5, imageSize2_6, imageSize2_7, imageSize2_8, imageSize2_9);

        // The two values for PairRequest and the three for TripleRequest below are the last token
        // reads in the constructor.
        String section26 = this.reader.next();
        String imageSize3_1 = readToken(section26, true);
        String imageSize3_2 = readToken(section26, false);
        this.subtitleState = new PairRequest(section26, imageSize3_1, imageSize3_2);

        String section27 = this.reader.next();
        String textColor = readToken(section27, true);
        String textSize = readToken(section27, false);
        String layoutGravity = readToken(section27, false);
        this.actionState = new TripleRequest(section27, textColor, textSize, layoutGravity);

        // Converter ids fall into bands: the 100s, 200, the 300s, 400s, 600s, 700s and 800s, 850
        // to 852, and ids of 10000 and above. Each put creates its own instance, even where the
        // class and argument repeat, as with 700 and 701, which both get MiscConverter(2).
        SparseArray<ElementConverter> behaviors = this.behaviors;
        // Id 1 maps to the fallback instance itself, not a copy.
        behaviors.put(1, this.defaultBehavior);
        behaviors.put(100, new PathConverter());
        behaviors.put(101, new MiscConverter(0));
        behaviors.put(102, new ShapeConverter(0));
        behaviors.put(103, new TextConverter(0));
        behaviors.put(200, new ShapeConverter(3));
        behaviors.put(300, new StringConverter());
        behaviors.put(301, new BooleanConverter(true));
        behaviors.put(302, new BooleanConverter(false));
        // Ids 400 to 403 pass 0 to 3, but 404 passes 6, 405 passes 4 and 406 passes 7.
        behaviors.put(400, new CodeConverter(0));
        behaviors.put(401, new CodeConverter(1));
        behaviors.put(402, new CodeConverter(2));
        behaviors.put(403, new CodeConverter(3));
        behaviors.put(404, new CodeConverter(6));
        behaviors.put(405, new CodeConverter(4));
        behaviors.put(406, new CodeConverter(7));
        behaviors.put(600, new ShapeConverter(1));
        behaviors.put(601, new MiscConverter(1));
        behaviors.put(700, new MiscConverter(2));
        behaviors.put(701, new MiscConverter(2));
        behaviors.put(702, new ShapeConverter(2));
        // Ids 800 to 802 each get a separate ImageElementConverter, and ids 850 to 852 each get a
        // separate ExpressionConverter.
        behaviors.put(800, new ImageElementConverter());
        behaviors.put(801, new ImageElementConverter());
        behaviors.put(802, new ImageElementConverter());
        behaviors.put(850, new ExpressionConverter());
        behaviors.put(851, new ExpressionConverter());
        behaviors.put(852, new ExpressionConverter());
        // SparseArray keeps its keys sorted and looks them up by key, so large ids placed beside
        // small ones and the order of the put calls do not affect lookups.
        behaviors.put(10000, new MiscConverter(4));
        behaviors.put(100000, new ContainerItemConverter());
        behaviors.put(100001, new NamedConverter());
        behaviors.put(100002, new ListHandler());
        behaviors.put(900000, new MiscConverter(3));
        behaviors.put(900001, new ListConverter());

        // Predicate ids are put out of numeric order, with 100000 first and 104 before 102 and
        // 103; only the pairs of key and builder matter.
        CompositePredicateBuilder compositePredicateBuilder = new CompositePredicateBuilder();
        SparseArray<PredicateBuilder> states = this.states;
        states.put(100000, compositePredicateBuilder);
        // FieldPredicateBuilder is created with 1 here and with 0 at id 401, while the fallback
        // defaultState uses 2.
        states.put(100, new FieldPredicateBuilder(1));
        // Range builders take 0 at id 101 and 1 at id 102; list builders take 0 at id 104, 1 at id
        // 103 and 2 at id 300.
        states.put(101, new RangePredicateBuilder(0));
        states.put(104, new ListPredicateBuilder(0));
        states.put(102, new RangePredicateBuilder(1));
        states.put(103, new ListPredicateBuilder(1));
        states.put(400, new StringFieldPredicateBuilder());
        states.put(401, new FieldPredicateBuilder(0));
        states.put(420, new RatioPredicateBuilder());
        states.put(421, new DirectionPredicateBuilder());
        // Ids 200, 201 and 202 each get their own ComparisonPredicateBuilder.
        states.put(200, new ComparisonPredicateBuilder());
        states.put(201, new ComparisonPredicateBuilder());
        states.put(202, new ComparisonPredicateBuilder());
        states.put(300, new ListPredicateBuilder(2));
    }

    /**
     * Returns the converter registered for id, or defaultBehavior when SparseArray.get gives null;
     * getBehavior(1) and getBehavior(999) both return the same TextConverter(1).
     */
    public final ElementConverter getBehavior(int id) {
        ElementConverter behavior = this.behaviors.get(id);
        if (behavior == null) {
            return this.defaultBehavior;
        }
        return behavior;
    }

    /**
     * Same lookup for predicates: getState(999) returns defaultState, a FieldPredicateBuilder(2),
     * while getState(100) returns the registered FieldPredicateBuilder(1).
     */
    public final PredicateBuilder getState(int id) {
        PredicateBuilder state = this.states.get(id);
        if (state == null) {
            return this.defaultState;
        }
        return state;
    }

    /**
     * True only while lockCount is exactly zero; any positive or negative count reads as busy.
     */
    public final boolean isIdle() {
        return this.lockCount == 0;
    }

    /**
     * Reads the next token from the decoder that differs from the given term, optionally resetting its state first.
     */
    public final String readToken(String term, boolean reset) {
        String token;
        TokenSource reader1 = this.decoder;
        if (reset) {
            // A reset requires the decoder's buffer to be an int[] of at least four elements: slot
            // 0 is set to 0 and slots 1 to 3 are set to -1. Any other buffer type throws
            // ClassCastException.
            int[] ints = (int[]) reader1.buffer;
            ints[0] = 0;
            ints[3] = -1;
            ints[2] = -1;
            ints[1] = -1;
        }
        // Draws decoder tokens until one differs from term; for term "a" and the tokens "a", "a",
        // "b" it returns "b". next() must not return null, since equals is called on its result.
        while (true) {
            token = reader1.next();
            if (!token.equals(term)) {
                return token;
            }
        }
    }
}
