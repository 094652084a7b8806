/*
 * A script library that registers named screen-matching sources and answers lookups against them,
 * caching answers by name. RegisterFunction stores a PatternSource or RegionSource under a name.
 * Each match function then looks the name up, picks a matcher by the kind of the source's first
 * template, runs it, and stores the outcome in matchResults (single overlays) or imageResults (hit
 * arrays). Cached entries, including nulls, are returned without rerunning until
 * ClearCacheFunction empties both maps. Bound function copies share one library instance, and with
 * it the caches, regionFinder and defaultMatcher.
 */
package app.scripting;

import android.util.ArrayMap;

import app.capture.listener.MatchStrategy;
import app.check.AppHelpers;
import app.data.Mapper;
import app.parse.core.Bindable;
import app.parse.core.Frame;
import app.parse.core.Interpreter;
import app.parse.core.Token;
import app.registry.AppRegistry;
import app.script.ArrayValue;
import app.script.NativeSymbol;
import app.strings.StringLookup;
import app.ui2.RetryingFrameSource;

import com.obrimex.mobile.core.viewmodels.floatVM.misc.ImageHelpers;

import cv.geometry.Rect2;

import imagefilter2.MatchOptions;
import imagefilter2.MatchState;
import imagefilter2.SizeOptions;
import imagefilter2.SolidColorSource;
import imagefilter2.Template;
import imagefilter2.WordCountSource;

import app.model7.TemplateMatchMethod;

public final class TemplateMatchLibrary extends ScriptElement {
    /**
     * The kind-1 lookups attach this one MatchState to the shape on each call, so those calls
     * reuse it.
     */
    public final MatchState regionFinder = new MatchState();
    public ArrayMap<String, PatternSource> patternSources;
    public ArrayMap<String, RegionSource> regionSources;

    /**
     * A single-overlay cache shared by ProcessedMatchFunction, PatternMatchFunction,
     * PatternMatchFastFunction and RegionMatchFunction; keys are registered names, so an overlay
     * cached by one is returned by the others for the same name.
     */
    public final ArrayMap<String, OffsetOverlay> matchResults = new ArrayMap<>();
    /**
     * A hit-array cache for the two PatternResult functions, kept apart from matchResults, so one
     * name can hold both a single hit and a hit list.
     */
    public final ArrayMap<String, ArrayValue> imageResults = new ArrayMap<>();
    public final SizeOptions sqDiffMatcher;
    public final MatchOptions defaultMatcher = new MatchOptions();
    public final MatchStrategy context;
    public final ArrayMap<String, PatternSource> patternSourceAlias;
    public final ArrayMap<String, RegionSource> regionSourceAlias;
    public ArrayMap referenceCache;
    public ArrayMap handlerCache;
    
    public TemplateMatchLibrary(MatchStrategy evaluator) {
        // use squared difference for region matching
        sqDiffMatcher = new SizeOptions();
        sqDiffMatcher.size = ImageHelpers.toMethodCode(TemplateMatchMethod.TM_SQDIFF);

        this.context = evaluator;
        this.patternSources = new ArrayMap<>();
        this.regionSources = new ArrayMap<>();
    
        // The alias fields start out referring to the same map objects as patternSources and
        // regionSources, so entries put through one field are seen through the other while neither
        // is reassigned.
        this.patternSourceAlias = patternSources;
        this.regionSourceAlias = regionSources;
    }
    
    public static abstract class BaseMatchFunction extends NativeSymbol {
        public final TemplateMatchLibrary owner;
        public BaseMatchFunction(String name, TemplateMatchLibrary owner) {
            super(name);
            this.owner = owner;
        }
    }
    
    public static final class MatchLibraryFactory extends NamedFunctionBase {
        public MatchLibraryFactory(String name, StringLookup names) {
            super(name, names); }
        
        @Override public Object call(Interpreter i, Object[] args, Token line) {
            AppRegistry core = (AppRegistry) i.getEnvironment();
            
            // Each call builds a new library from the environment's primary strategy and wires in
            // its session, defaults and handler, so every library starts with empty caches of its
            // own.
            TemplateMatchLibrary lib = new TemplateMatchLibrary(core.primary);
            lib.session = core;
            lib.defaults = core.defaults;
            lib.handler = core.getHandler(MatchLibraryFactory.class);
            
            return lib;
        }
    }
    
    // source type codes: 1 marks a WordCountSource, 2 a SolidColorSource
    public static final class ProcessedMatchFunction extends BaseMatchFunction {
        public ProcessedMatchFunction(String name, TemplateMatchLibrary manager) {
            super(name, manager); }

        @Override public Object call(Interpreter i, Object[] arg, Token line) {
            String sub = ((String)arg[0]);
            // Uses containsKey rather than a null check, so a stored null is returned as it is,
            // without redoing the screen match.
            if (owner.matchResults.containsKey(sub)) return owner.matchResults.get(sub);
            
            PatternSource template = owner.patternSources.get(sub);
            // Only sources whose first template is of kind 2 take this path; a missing name or
            // another kind returns null without caching, so a later call tries again.
            if (template != null && template.arguments[0].getKind() == 2) {
                RetryingFrameSource screen = ((AppRegistry) i.getEnvironment()).state;
                // Screen-capture permission is ensured before any region is read from the screen.
                screen.ensurePermission(i, line);
        
                SolidColorSource shader = (SolidColorSource) template.arguments[0];
                int color = shader.color;
                double threshold = shader.threshold;
        
                Rect2 rect = template.pattern.currentRegion();
                // End coordinates are origin plus size, so x=10 with width=50 gives end_x=60; they
                // become the callback's right and bottom.
                int start_x = rect.x, end_x = start_x + rect.width;
                int start_y = rect.y, end_y = start_y + rect.height;
                
                // An empty region caches null, so the name keeps answering null until the caches
                // are cleared.
                if (rect.width == 0 || rect.height == 0) {
                    owner.matchResults.put(sub, null);
                    return null;
                }
                
                try {
                    // The solid color and threshold go into MatchPointCallback, which
                    // applyToMatrix runs against the current screen matrix.
                    Mapper op = new MatchPointCallback(this, rect, end_x, end_y, color, threshold);
                    OffsetOverlay result = (OffsetOverlay)
                    AppHelpers.applyToMatrix(screen, op);
                    
                    owner.matchResults.put(sub, result);
                    return result;
                } catch (Throwable exc)
                {
                    // Any failure also caches null before rethrowing, so a failed name is not
                    // retried until ClearCacheFunction runs.
                    owner.matchResults.put(sub, null);
                    throw exc;
                }
            }
            return null;
        }

        @Override public Bindable bind(Frame instance) {
            TemplateMatchLibrary tool = (TemplateMatchLibrary) instance;
            return new ProcessedMatchFunction(name, tool);
        }
    }
    
    // mode 3 fills the shape's hits, mode 0 its last hit
    public static final class PatternResultFunction extends BaseMatchFunction {
        public PatternResultFunction(String name, TemplateMatchLibrary evaluator) {
            super(name, evaluator); }

        @Override public Object call(Interpreter i, Object[] args, Token line) {
            String sub = (String) args[0];
            if (owner.imageResults.containsKey(sub)) return owner.imageResults.get(sub);
            
            PatternSource template = owner.patternSources.get(sub);
            if (template == null || template.arguments[0].getKind() != 1) return null;
            
            Shape matcher = template.pattern;
            MatchState tool = owner.regionFinder;
            matcher.useGroupTool(tool);
            matcher.mode = 3;
            // runLoop fills the shape's hits, and that same array object is cached and returned.
            matcher.runLoop(i, line, template.arguments, tool);
            
            ArrayValue matches = matcher.hits;
            
            owner.imageResults.put(sub, matches);
            return matches;
        }

        @Override public Bindable bind(Frame instance) {
            TemplateMatchLibrary tool = (TemplateMatchLibrary) instance;
            return new PatternResultFunction(name, tool);
        }
    }
    
    public static final class PatternResultFastFunction extends BaseMatchFunction {
        public PatternResultFastFunction(String name, TemplateMatchLibrary evaluator) {
            super(name, evaluator); }

        @Override public Object call(Interpreter i, Object[] args, Token line) {
            String sub = (String) args[0];
            if (owner.imageResults.containsKey(sub)) return owner.imageResults.get(sub);
            
            PatternSource template = owner.patternSources.get(sub);
            // The fast variant accepts only kind-0 sources. It sets the interpreter's default tool
            // on the shape and passes the library's defaultMatcher to runLoop.
            if (template == null || template.arguments[0].getKind() != 0) return null;
            
            Shape matcher = template.pattern;
            MatchOptions tool = owner.defaultMatcher;
            matcher.useDefaultTool(i);
            matcher.mode = 3;
            matcher.runLoop(i, line, template.arguments, tool);
            
            ArrayValue matches = matcher.hits;
            
            owner.imageResults.put(sub, matches);
            return matches;
        }

        @Override public Bindable bind(Frame instance) {
            TemplateMatchLibrary tool = (TemplateMatchLibrary) instance;
            return new PatternResultFastFunction(name, tool);
        }
    }
    
    public static final class PatternMatchFunction extends BaseMatchFunction {
        public PatternMatchFunction(String name, TemplateMatchLibrary manager) {
            super(name, manager); }

        @Override public Object call(Interpreter i, Object[] arg, Token line) {
            String sub = (String)arg[0];
            if (owner.matchResults.containsKey(sub)) return owner.matchResults.get(sub);
            
            PatternSource template = owner.patternSources.get(sub);
            if (template == null || template.arguments[0].getKind() != 1) return null;
            
            Shape matcher = template.pattern;
            MatchState tool = owner.regionFinder;
            matcher.useGroupTool(tool);
            // Takes the same kind-1 path as PatternResultFunction, but reads the single lastHit
            // and caches it in matchResults instead.
            matcher.mode = 0;
            matcher.runLoop(i, line, template.arguments, tool);
            
            OffsetOverlay matches = matcher.lastHit;
            
            owner.matchResults.put(sub, matches); 
            return matches;
        }

        @Override public Bindable bind(Frame instance) {
            TemplateMatchLibrary tool = (TemplateMatchLibrary) instance;
            return new PatternMatchFunction(name, tool);
        }
    }
    
    public static final class PatternMatchFastFunction extends BaseMatchFunction {
        public PatternMatchFastFunction(String name, TemplateMatchLibrary manager) {
            super(name, manager); }

        @Override public Object call(Interpreter i, Object[] arg, Token line) {
            String sub = (String)arg[0];
            if (owner.matchResults.containsKey(sub)) return owner.matchResults.get(sub);
            
            PatternSource template = owner.patternSources.get(sub);
            // The kind-0 counterpart of PatternMatchFunction, using the default tool and
            // defaultMatcher.
            if (template == null || template.arguments[0].getKind() != 0) return null;
            
            Shape matcher = template.pattern;
            MatchOptions tool = owner.defaultMatcher;
            matcher.useDefaultTool(i);
            matcher.mode = 0;
            matcher.runLoop(i, line, template.arguments, tool);
            
            OffsetOverlay matches = matcher.lastHit;
            
            owner.matchResults.put(sub, matches); 
            return matches;
        }

        @Override public Bindable bind(Frame instance) {
            TemplateMatchLibrary tool = (TemplateMatchLibrary) instance;
            return new PatternMatchFastFunction(name, tool);
        }
    }
    
    public static final class RegionMatchFunction extends BaseMatchFunction {
        public RegionMatchFunction(String name, TemplateMatchLibrary manager) {
            super(name, manager); }

        @Override public Object call(Interpreter i, Object[] arg, Token line) {
            String sub = (String)arg[0];
            if (owner.matchResults.containsKey(sub)) return owner.matchResults.get(sub);
            
            RegionSource template = owner.regionSources.get(sub);
            // Region lookups read regionSources, not patternSources, and need a kind-2 first
            // template.
            if (template == null || template.arguments[0].getKind() != 2) return null;
            
            SolidColorSource shader = (SolidColorSource) template.arguments[0];
            // findResult receives the solid color, its threshold and the squared-difference
            // options set up in the constructor.
            OffsetOverlay matches = template.region.findResult(i, line, shader.color, shader.threshold, owner.sqDiffMatcher);
    
            owner.matchResults.put(sub, matches);
            return matches;
        }

        @Override public Bindable bind(Frame instance) {
            TemplateMatchLibrary tool = (TemplateMatchLibrary) instance;
            return new RegionMatchFunction(name, tool);
        }
    }
    
    public static final class ClearCacheFunction extends BaseMatchFunction {
        public ClearCacheFunction(String name, TemplateMatchLibrary manager) {
            super(name, manager); }

        @Override public Object call(Interpreter i, Object[] arg, Token line) {
            // Empties both caches and resets the session environment; registered sources are kept,
            // so the next lookup reruns its match.
            owner.matchResults.clear();
            owner.imageResults.clear();
            ((AppRegistry) owner.session).environment.reset();
    
            return null;
        }

        @Override public Bindable bind(Frame instance) {
            TemplateMatchLibrary tool = (TemplateMatchLibrary) instance;
            return new ClearCacheFunction(name, tool);
        }
    }
    
    public static final class RegisterFunction extends BaseMatchFunction {
        /**
         * Mode 0 registers a pattern source with arg[1] as a Shape, and mode 1 a region source
         * with arg[1] as a ScreenPoint; any other mode registers nothing.
         */
        public final int mode;

        public RegisterFunction(String name, TemplateMatchLibrary manager, int mode) {
            super(name, manager); this.mode = mode; }

        @Override public Object call(Interpreter i, Object[] arg, Token line) {
            String sub = (String)arg[0];
            // arg[2] is read as an ImageHandle in both modes, and arg[0] is the name the lookups
            // use later.
            ImageHandle image = (ImageHandle) arg[2];
    
            switch (mode) {
                case 0:
                    Shape matcher = (Shape) arg[1];
                    // A kind-1 template is cast to WordCountSource and put in a WordCountSource
                    // array; other kinds go in a plain Template array.
                    Template[] sources = (image.handle.getKind() == 1)
                            ? new WordCountSource[] { (WordCountSource) image.handle }
                            : new Template[] { image.handle };
                    PatternSource matchSource = new PatternSource(matcher, sources);
                    // Re-registering a name leaves the caches alone, so a result already cached
                    // for it is still returned until ClearCacheFunction runs.
                    owner.patternSources.put(sub, matchSource);
                    break;
                case 1:
                    ScreenPoint region = (ScreenPoint) arg[1];
                    RegionSource regionSource = new RegionSource(region, new Template[] { image.handle });
                    owner.regionSources.put(sub, regionSource);
                    break;
            }
            return null;
    
        }

        @Override public Bindable bind(Frame instance) {
            TemplateMatchLibrary tool = (TemplateMatchLibrary) instance;
            return new RegisterFunction(name, tool, mode);
        }
    }
    
    /**
     * The lookups choose their path from arguments[0].getKind(); the pattern paths also pass the
     * whole array to runLoop.
     */
    public static class ArgumentHolder {
        public final Template[] arguments;
        
        public ArgumentHolder(Template[] arguments) {
            this.arguments = arguments; }
    }
    
    public static final class PatternSource extends ArgumentHolder {
        public final Shape pattern;
        
        public PatternSource(Shape pattern, Template[] arguments) {
            super(arguments); this.pattern = pattern; }
    }
    
    public static final class RegionSource extends ArgumentHolder {
        public final ScreenPoint region;
        
        public RegionSource(ScreenPoint region, Template[] arguments) {
            super(arguments); this.region = region; }
    }
}
