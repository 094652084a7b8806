package app.scripting;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

import org.opencv.core.Mat;

import app.parse.core.Bindable;
import app.parse.core.Frame;
import app.parse.core.Interpreter;
import app.parse.core.MessageFormat;
import app.parse.core.Token;
import app.bridge.ScriptValues;
import app.registry.AppRegistry;
import app.capture.listener.BitmapIo;
import app.capture.listener.OverlayItemStore;
import app.capture.listener.OverlayView;
import app.model7.SearchTarget;
import app.ui2.ImageIndex;
import app.action.ResourceAction;
import app.strings.StringLookup;
import cv.geometry.Rect2;
import gesture.GestureCommand;
import imagefilter2.MatSource;
import imagefilter2.Template;

/**
 * Scriptable on-screen text overlay element.
 */
public final class TextOverlayElement extends ScriptElement
{
/**
 * Passed on to the overlay item; set once at construction.
 */
public final      boolean absolute;

/**
 * Overlay item id; assigned on the first show.
 */
public String         uuid;

/**
 * Selects which coordinate mapping is applied to the geometry before it is pushed.
 */
public boolean relative;
/**
 * A negative width or height selects corner-only mapping in applyStyle.
 */
public int     left;
public int     top;
public int     width;
public int     height;

/**
 * Passed to the overlay item on every push, but not part of the change mask.
 */
public boolean bold;
public boolean italic;
public boolean underline;
public boolean visible;

public String text;

/**
 * ARGB text color; {@code null} falls back to the view's current text color.
 */
public Integer textColor;

/**
 * ARGB background color; {@code null} falls back to the view's background color.
 */
public Integer      bgColor;
/**
 * A String file name or what SetSourceFn converts; applyStyle decodes String and Template sources
 * into a drawable.
 */
public Object       source;
public double alpha;

// State last pushed to the overlay store, used to build the change mask.
public int       lastX;
public int       lastY;
public int       lastWidth;
public int       lastHeight;
public Integer   lastTextColor;
public Integer   lastBgColor;
public Object    lastSource;
public double    lastAlpha;
public String    lastText;
/**
 * Reused by captureBounds; created on the first successful call.
 */
public Shape cachedBounds;

/**
 * Read and cleared by TakePendingFlagFn.
 */
public boolean animating;

/**
 * Read and cleared by TakePendingClickFn.
 */
public boolean pendingClick;

/**
 * TakeModeFn reports 1 and 2; other values read as 0.
 */
public int mode             = 0;
public TextOverlayElement(int x, int y, int width, int height,
    boolean absolute, boolean relative)
{
    // reset only touches the last* fields, so calling it before the geometry is set is harmless.
    this.reset(true);
    this.left = x;
    this.top = y;
    this.width = width;
    this.height = height;
    this.absolute = absolute;
    this.relative = relative;
    // Same -1 that reset(true) stores in lastAlpha, so an alpha that was never set is not reported
    // as changed on the first push.
    this.alpha = -1;
}

/** Forgets the last pushed geometry, and with {@code alsoContent} the last pushed content too. */
public final void reset(boolean alsoContent)
{
    // MIN_VALUE makes the next push flag position and size as changed for any realistic
    // coordinates.
    this.lastX = Integer.MIN_VALUE;
    this.lastY = Integer.MIN_VALUE;
    this.lastWidth = Integer.MIN_VALUE;
    this.lastHeight = Integer.MIN_VALUE;

    if (alsoContent)
    {
        this.lastTextColor = null;
        this.lastBgColor = null;
        this.lastSource = null;
        // Matches the constructor's alpha of -1. Null colors and null text also equal their reset
        // values, so unset content is not flagged on the first push.
        this.lastAlpha = -1d;
        this.lastText = null;
    }
}

/**
 * May return null when no text is set.
 */
@Override
public final String toString()
{
    return this.text;
}

/**
 * On-screen bounds of the attached overlay view, from {@link View#getLocationOnScreen} and the
 * view's laid-out size. One cached instance is reused. {@code null} without an attached view.
 */
public final Shape captureBounds(Interpreter i)
{
    // No uuid means the element was never pushed, so there is no view to measure.
    if (this.uuid == null) return null;
    try
    {
        View v = this.findView(i);
        // A detached view has no meaningful screen position.
        if (v == null || !v.isAttachedToWindow()) return null;
        int[] z = new int[2];
        v.getLocationOnScreen(z);
        // The same instance is mutated on every call; a caller that kept an earlier result sees it
        // change.
        if (this.cachedBounds == null) {
            this.cachedBounds = ((AppRegistry) i.getContext()).newRectRequest(z[0], z[1], v.getWidth(), v.getHeight());
            // ElementFactory copies scaled into the new element's relative flag, so an element
            // made from these bounds uses the relative mapping.
            this.cachedBounds.scaled = true;
        } else {
            this.cachedBounds.x = z[0];
            this.cachedBounds.y = z[1];
            this.cachedBounds.width = v.getWidth();
            this.cachedBounds.height = v.getHeight();
         }
         return this.cachedBounds;
    }
    catch (Exception e)
    {
        return null;
    }
}

/** The overlay view keyed by {@link #uuid}, or {@code null}. */
public final View findView(Interpreter i)
{
    OverlayView entry = ((AppRegistry) i.getContext()).session.getItem(SearchTarget.TEXT, this.uuid);
    return entry == null ? null : entry.getView();
}

/**
 * With {@code clearMask}, pushes the current attributes to the overlay store as a text item,
 * with a per-field change mask against the last pushed state. Otherwise removes the overlay
 * item, if there is one, and forgets the last pushed state.
 */
public final void applyStyle(Interpreter i, boolean clearMask)
{
    // Scale factor for the corner-only branch; for example, a width of 33 with a factor of 1.5
    // gives 49.5, which the int cast truncates to 49.
    double latency = i.stats.minTime;
    Rect2 geom;
    // Only when both dimensions are non-negative is the whole rectangle mapped. The factory
    // default of -1 by -1 takes the corner-only branch and sends -2 for both.
    if (this.width >= 0 && this.height >= 0)
    {
        if (this.relative)
        {
            geom = ((AppRegistry)i.getContext()).ioExecutor.clipRect(this.left, this.top, this.width, this.height);
        }
        else
        {
            geom = ((AppRegistry)i.getContext()).ioExecutor.mapRegion(this.left, this.top, this.width, this.height);
        }
    }
    else
    {
        // Only the corner is mapped; a negative dimension is passed on as -2, others are scaled.
        Point target = new Point(this.left, this.top);
        if (this.relative)
        {
            ((AppRegistry)i.getContext()).ioExecutor.clampPoint(target);
        }
        else
        {
            ((AppRegistry)i.getContext()).ioExecutor.toImageCoords(target);
        }
        // Each dimension is handled on its own: width -1 with height 20 and factor 2 gives -2 and
        // 40.
        geom = new Rect2(target.x, target.y,
            this.width < 0 ? -2 : (int) (this.width * latency),
            this.height >= 0 ? (int) (this.height * latency) : -2);
    }
    if (clearMask)
    {
        // Assigned once and reused, so later pushes replace the same store entry.
        if (this.uuid == null)
        {
            this.uuid = UUID.randomUUID().toString();
        }
        // Computed before lastSource is updated at the end of this branch.
        boolean changedSource = !Objects.equals(this.source, this.lastSource);
        // A new image source is decoded into a drawable; otherwise no drawable is passed.
        BitmapDrawable drawable = null;
        // A source that is unchanged passes a null drawable with its change flag false. Sources
        // that are neither String nor Template always pass null.
        if (this.source instanceof String filename)
        {
            if (changedSource)
            {
                // An empty or whitespace-only name counts as blank; it is not decoded, and the
                // push carries a changed source with no drawable.
                boolean blank = true;
                for (int c = 0; c < filename.length(); c++)
                {
                    if (!Character.isWhitespace(filename.charAt(c)))
                    {
                        blank = false;
                        break;
                    }
                }
                if (!blank)
                {
                    BitmapIo io = ((AppRegistry) this.session).events;
                    try
                    {
                        String perline = null;
                        ImageIndex cache = ((AppRegistry) this.session).cache;
                        // The image cache may be absent; then the decode gets a null per-ref.
                        ResourceAction action = cache == null ? null : cache.findImage(filename);
                        if (action != null)
                        {
                            perline = action.getPerRef();
                        }
                        Bitmap bm = io.decodeBitmap(i.stats.label, filename, perline);
                        if (bm != null)
                        {
                            drawable = new BitmapDrawable(((AppRegistry) this.session).network.resources, bm);
                        }
                    }
                    catch (Exception e)
                    {
                        // shown without an image
                    }
                }
            }
        }
        else if (this.source instanceof Template && changedSource)
        {
            MatSource matSource = (Template) this.source;
            try
            {
                Mat mat = matSource.load(i.stats.label, false);
                // An empty Mat gives no drawable, like a failed load.
                if (mat != null && !mat.empty())
                {
                    Bitmap bm = ((AppRegistry) this.session).events.toBitmap(mat);
                    drawable = new BitmapDrawable(((AppRegistry) this.session).network.resources, bm);
                }
            }
            catch (Exception e)
            {
                // shown without an image
            }
        }
        // Flags compare the raw left/top/width/height, not the mapped geom, so a change of mapping
        // alone is not reported; ShowFn resets the last geometry for that reason.
        boolean moved       = this.left != this.lastX || this.top != this.lastY;
        boolean resized     = this.width != this.lastWidth || this.height != this.lastHeight;
        boolean retext      = !Objects.equals(this.text, this.lastText);
        boolean recolorText = !Objects.equals(this.textColor, this.lastTextColor);
        boolean recolorBg   = !Objects.equals(this.bgColor, this.lastBgColor);
        // Plain double comparison; a NaN alpha is reported as changed on every push.
        boolean realpha     = this.alpha != this.lastAlpha;
        OverlayItemStore.TextItem item = new OverlayItemStore.TextItem(geom.x, geom.y, geom.width, geom.height, this.text, this.textColor, this.bgColor, drawable, this.alpha, this.bold, this.italic, this.underline, this.visible);
        // The mask is positional: moved, resized, text, text color, background, source, alpha.
        // Reordering it changes which field each flag describes.
        item.changed = new boolean[]{moved, resized, retext, recolorText, recolorBg, changedSource, realpha};
        item.absolute = this.absolute;
        item.dropElement   = this;
        item.rotateElement = this;
        item.clickElement  = this;
        item.dragElement   = this;
        ((AppRegistry) this.session).session.setItem(this.uuid, item);
        // Updated only after the item is stored, so the next push diffs against what was just
        // sent.
        this.lastX = this.left;
        this.lastY = this.top;
        this.lastWidth = this.width;
        this.lastHeight = this.height;
        this.lastText = this.text;
        this.lastTextColor = this.textColor;
        this.lastBgColor = this.bgColor;
        // Recorded even when decoding failed above, so a file that fails to load is not tried
        // again until the source changes.
        this.lastSource = this.source;
        this.lastAlpha = this.alpha;
    }
    else if (this.uuid != null)
    {
        // Remove the overlay item and forget all last pushed state.
        ((AppRegistry) this.session).session.putItem(SearchTarget.TEXT, this.uuid);
        // A later show then pushes every field as changed.
        this.reset(true);
    }
}

/** Creates text overlay elements; the no-arg form uses the default geometry. */
public static final class ElementFactory extends NamedFunctionBase
{
    public ElementFactory(String name, StringLookup names)
    {
        super(name, names);
    }

    @Override
    public Object call(Interpreter i, Object[] vs, Token t)
    {
        Object element;
        // Defaults with no arguments: corner at 0,0, size -1 by -1 (corner-only mapping), not
        // absolute, not relative.
        int x = 0, y = 0, width = -1, height = -1;
        boolean absolute = false;
        boolean scaled = false;
        if (vs.length > 0)
        {
            // With a Shape, the absolute flag is the second argument, and relative comes from the
            // shape's scaled flag.
            if (vs[0] instanceof Shape r)
            {
                x = r.x;
                y = r.y;
                width = r.width;
                height = r.height;
                absolute = vs.length > 1 && MessageFormat.toBool(vs[1], t, 2, i);
                scaled = r.scaled;
            }
            else
            {
                // Numeric form: x, y, width, height, absolute in positions 1 to 5; omitted
                // trailing arguments keep the defaults.
                x = MessageFormat.toInt(vs[0], t, 1, i);
                if (vs.length > 1) y = MessageFormat.toInt(vs[1], t, 2, i);
                if (vs.length > 2) width = MessageFormat.toInt(vs[2], t, 3, i);
                if (vs.length > 3) height = MessageFormat.toInt(vs[3], t, 4, i);
                if (vs.length > 4) absolute = MessageFormat.toBool(vs[4], t, 5, i);
            }
        }
        element = new TextOverlayElement(x, y, width, height, absolute, scaled);
        ((ScriptElement)element).session = (AppRegistry)i.getContext();
        ((ScriptElement)element).defaults = ((AppRegistry)((ScriptElement)element).session).defaults;
        ((ScriptElement)element).handler = ((AppRegistry)((ScriptElement)element).session).getHandler(ElementFactory.class);

        return element;
    }

    public final void registerFunctions()
    {
        // Entries carry a null owner; bind(Frame) returns a copy tied to an element, and call
        // reads that owner.
        this.functions = new HashMap<>();
        StringLookup i = this.names;
        this.functions.put(i.lookup(208), new GetXFn       (i.lookup(208), null));
        this.functions.put(i.lookup(209), new GetYFn       (i.lookup(209), null));
        this.functions.put(i.lookup(210), new GetWidthFn   (i.lookup(210), null));
        this.functions.put(i.lookup(211), new GetHeightFn  (i.lookup(211), null));
        this.functions.put(i.lookup(169), new GetTextFn    (i.lookup(169), null));
        this.functions.put(i.lookup(212), new GetTextColorFn(i.lookup(212), null));
        this.functions.put(i.lookup(213), new GetBgColorFn (i.lookup(213), null));
        this.functions.put(i.lookup(165), new GetBoundsFn  (i.lookup(165), null));
        this.functions.put(i.lookup(214), new TakePendingFlagFn(i.lookup(214), null));
        this.functions.put(i.lookup(215), new TakeModeFn(i.lookup(215), null));
        this.functions.put(i.lookup(216), new TakePendingClickFn(i.lookup(216), null));
        this.functions.put(i.lookup(217), new SetXFn       (i.lookup(217), null));
        this.functions.put(i.lookup(218), new SetYFn       (i.lookup(218), null));
        this.functions.put(i.lookup(219), new SetWidthFn   (i.lookup(219), null));
        this.functions.put(i.lookup(220), new SetHeightFn  (i.lookup(220), null));
        this.functions.put(i.lookup(221), new SetTextFn    (i.lookup(221), null));
        this.functions.put(i.lookup(222), new SetTextColorFn(i.lookup(222), null));
        this.functions.put(i.lookup(223), new SetBgColorFn (i.lookup(223), null));
        this.functions.put(i.lookup(224), new SetSourceFn  (i.lookup(224), null));
        this.functions.put(i.lookup(225), new SetAlphaFn   (i.lookup(225), null));
        this.functions.put(i.lookup(226), new ShowFn       (i.lookup(226), null));
        this.functions.put(i.lookup(68), new RenderAndCommitFn(i.lookup(68), null));
        this.functions.put(i.lookup(227), new RenderFn(i.lookup(227), null));
        this.functions.put(i.lookup(228), new SetBoldFn(i.lookup(228), null));
        this.functions.put(i.lookup(229), new SetItalicFn(i.lookup(229), null));
        this.functions.put(i.lookup(230), new SetUnderlineFn(i.lookup(230), null));
        this.functions.put(i.lookup(231), new SetVisibleFn(i.lookup(231), null));
    }

    public final void registerBindings(Interpreter interpreter, List list)
    {
        this.methods = new HashMap<>();
        StringLookup i = this.names;
        // Index 227 names both RenderFn in functions and ClearTextFn here.
        this.methods.put(i.lookup(227), new ClearTextFn(i.lookup(227)));
    }
}

/** The element's x. */
public static final class GetXFn extends OwnerFn
{
    public GetXFn(String name, TextOverlayElement owner)
    {
        super(name, owner);
    }

    @Override
    public Object call(Interpreter i, Object[] vs, Token t)
    {
        // Getters return numbers as doubles.
        return (double) this.owner.left;
    }

    @Override
    public Bindable bind(Frame closure)
    {
        TextOverlayElement element = (TextOverlayElement) closure;
        return new GetXFn(this.name, element);
    }
}

/** The element's y. */
public static final class GetYFn extends OwnerFn
{
    public GetYFn(String name, TextOverlayElement owner)
    {
        super(name, owner);
    }

    @Override
    public Object call(Interpreter i, Object[] vs, Token t)
    {
        return (double) this.owner.top;
    }

    @Override
    public Bindable bind(Frame closure)
    {
        TextOverlayElement element = (TextOverlayElement) closure;
        return new GetYFn(this.name, element);
    }
}

/** The element's width. */
public static final class GetWidthFn  extends OwnerFn
{
    public GetWidthFn(String name, TextOverlayElement owner)
    {
        super(name, owner);
    }

    @Override
    public Object call(Interpreter i, Object[] vs, Token t)
    {
        return (double) this.owner.width;
    }

    @Override
    public Bindable bind(Frame closure)
    {
        TextOverlayElement element = (TextOverlayElement) closure;
        return new GetWidthFn(this.name, element);
    }
}

/** The element's height. */
public static final class GetHeightFn extends OwnerFn
{
    public GetHeightFn(String name, TextOverlayElement owner)
    {
        super(name, owner);
    }

    @Override
    public Object call(Interpreter i, Object[] vs, Token t)
    {
        return (double) this.owner.height;
    }

    @Override
    public Bindable bind(Frame closure)
    {
        TextOverlayElement element = (TextOverlayElement) closure;
        return new GetHeightFn(this.name, element);
    }
}

/** The element's text. */
public static final class GetTextFn extends OwnerFn
{
    public GetTextFn(String name, TextOverlayElement owner)
    {
        super(name, owner);
    }

    @Override
    public Object call(Interpreter i, Object[] vs, Token t)
    {
        return this.owner.text;
    }

    @Override
    public Bindable bind(Frame closure)
    {
        TextOverlayElement element = (TextOverlayElement) closure;
        return new GetTextFn(this.name, element);
    }
}

/** The text color, or the view's current text color when none is set. */
public static final class GetTextColorFn extends OwnerFn
{
    public GetTextColorFn(String name, TextOverlayElement owner)
    {
        super(name, owner);
    }

    @Override
    public Object call(Interpreter i, Object[] vs, Token t)
    {
        // Without a set color, read the view's; 0 without a text view.
        if (this.owner.textColor == null)
        {
            View v = this.owner.findView(i);
            // The color is the int ARGB value as a double, so opaque colors are negative; opaque
            // black gives -16777216.0.
            return v instanceof TextView tv ? (double) tv.getCurrentTextColor() : 0d;
        }
        return (double) this.owner.textColor;
    }

    @Override
    public Bindable bind(Frame closure)
    {
        TextOverlayElement element = (TextOverlayElement) closure;
        return new GetTextColorFn(this.name, element);
    }
}

/** The background color, or the view's background color when none is set. */
public static final class GetBgColorFn extends OwnerFn
{
    public GetBgColorFn(String name, TextOverlayElement owner)
    {
        super(name, owner);
    }

    @Override
    public Object call(Interpreter i, Object[] vs, Token t)
    {
        // Without a set color, read the view's; 0 without a view or a plain color background.
        if (this.owner.bgColor == null)
        {
            View v = this.owner.findView(i);
            if (v == null) return 0d;
            Drawable   d = v.getBackground();
            // Only a plain ColorDrawable background yields a color; image or gradient backgrounds
            // read as 0.
            return d instanceof ColorDrawable cd ? (double) cd.getColor() : 0d;
        }
        return (double) this.owner.bgColor;
    }

    @Override
    public Bindable bind(Frame closure)
    {
        TextOverlayElement element = (TextOverlayElement) closure;
        return new GetBgColorFn(this.name, element);
    }
}

/** On-screen bounds of the overlay view. */
public static final class GetBoundsFn extends OwnerFn
{
    public GetBoundsFn(String name, TextOverlayElement owner)
    {
        super(name, owner);
    }

    @Override
    public Object call(Interpreter i, Object[] vs, Token t)
    {
        return this.owner.captureBounds(i);
    }

    @Override
    public Bindable bind(Frame closure)
    {
        TextOverlayElement element = (TextOverlayElement) closure;
        return new GetBoundsFn(this.name, element);
    }
}

/** Returns 1 if {@code animating} was set, else 0, and clears it. */
public static final class TakePendingFlagFn extends OwnerFn
{
    public TakePendingFlagFn(String name, TextOverlayElement owner)
    {
        super(name, owner);
    }

    @Override
    public Object call(Interpreter i, Object[] vs, Token t)
    {
        // Read and clear, so each set flag is reported once.
        double flag = this.owner.animating ? 1d : 0d;
        this.owner.animating = false;
        return flag;
    }

    @Override
    public Bindable bind(Frame closure)
    {
        TextOverlayElement element = (TextOverlayElement) closure;
        return new TakePendingFlagFn(this.name, element);
    }
}

/** Returns the mode (0, 1 or 2); mode 2 is reset to 0 when read. */
public static final class TakeModeFn extends OwnerFn
{
    public TakeModeFn(String name, TextOverlayElement owner)
    {
        super(name, owner);
    }

    @Override
    public Object call(Interpreter i, Object[] vs, Token t)
    {
        double result = 0d;
        // Mode 2 is returned once and then cleared; mode 1 stays set; any other value reads as 0
        // and is left as it is.
        if (this.owner.mode == 2)
        {
            result = 2d;
            this.owner.mode = 0;
        }
        else if (this.owner.mode == 1)
        {
            result = 1d;
        }
        return result;
    }

    @Override
    public Bindable bind(Frame closure)
    {
        TextOverlayElement element = (TextOverlayElement) closure;
        return new TakeModeFn(this.name, element);
    }
}

/** Returns 1 if {@code pendingClick} was set, else 0, and clears it. */
public static final class TakePendingClickFn extends OwnerFn
{
    public TakePendingClickFn(String name, TextOverlayElement owner)
    {
        super(name, owner);
    }

    @Override
    public Object call(Interpreter i, Object[] vs, Token t)
    {
        double flag = this.owner.pendingClick ? 1d : 0d;
        this.owner.pendingClick = false;
        return flag;
    }

    @Override
    public Bindable bind(Frame closure)
    {
        TextOverlayElement element = (TextOverlayElement) closure;
        return new TakePendingClickFn(this.name, element);
    }
}

/** Sets x. */
public static final class SetXFn   extends OwnerFn
{
    public SetXFn(String name, TextOverlayElement owner)
    {
        super(name, owner);
    }

    @Override
    public Object call(Interpreter i, Object[] vs, Token t)
    {
        if (vs.length == 0)
        {
            ScriptValues.throwFirstIndex(i, t);
            // throwMissingArgument is expected to throw. If it returns, throw null raises
            // NullPointerException, and the compiler treats the branch as ending either way.
            throw null;
        }

        this.owner.left = MessageFormat.toInt(vs[0], t, 1, i);
        return this.owner;
    }

    @Override
    public Bindable bind(Frame closure)
    {
        TextOverlayElement element = (TextOverlayElement) closure;
        return new SetXFn(this.name, element);
    }
}

/** Sets y. */
public static final class SetYFn   extends OwnerFn
{
    public SetYFn(String name, TextOverlayElement owner)
    {
        super(name, owner);
    }

    @Override
    public Object call(Interpreter i, Object[] vs, Token t)
    {
        if (vs.length == 0)
        {
            ScriptValues.throwFirstIndex(i, t);
            throw null;
        }

        this.owner.top = MessageFormat.toInt(vs[0], t, 1, i);
        return this.owner;
    }

    @Override
    public Bindable bind(Frame closure)
    {
        TextOverlayElement element = (TextOverlayElement) closure;
        return new SetYFn(this.name, element);
    }
}

/** Sets the width. */
public static final class SetWidthFn extends OwnerFn
{
    public SetWidthFn(String name, TextOverlayElement owner)
    {
        super(name, owner);
    }

    @Override
    public Object call(Interpreter i, Object[] vs, Token t)
    {
        if (vs.length == 0)
        {
            ScriptValues.throwFirstIndex(i, t);
            throw null;
        }

        this.owner.width = MessageFormat.toInt(vs[0], t, 1, i);
        return this.owner;
    }

    @Override
    public Bindable bind(Frame closure)
    {
        TextOverlayElement element = (TextOverlayElement) closure;
        return new SetWidthFn(this.name, element);
    }
}

/** Sets the height. */
public static final class SetHeightFn extends OwnerFn
{
    public SetHeightFn(String name, TextOverlayElement owner)
    {
        super(name, owner);
    }

    @Override
    public Object call(Interpreter i, Object[] vs, Token t)
    {
        if (vs.length == 0)
        {
            ScriptValues.throwFirstIndex(i, t);
            throw null;
        }

        this.owner.height = MessageFormat.toInt(vs[0], t, 1, i);
        return this.owner;
    }

    @Override
    public Bindable bind(Frame closure)
    {
        TextOverlayElement element = (TextOverlayElement) closure;
        return new SetHeightFn(this.name, element);
    }
}

/** Sets the text; {@code null} clears it. */
public static final class SetTextFn  extends OwnerFn
{
    public SetTextFn(String name, TextOverlayElement owner)
    {
        super(name, owner);
    }

    @Override
    public Object call(Interpreter i, Object[] vs, Token t)
    {
        if (vs.length == 0)
        {
            ScriptValues.throwFirstIndex(i, t);
            throw null;
        }

        // Null is checked before conversion so that it clears the text rather than being
        // converted.
        if (vs[0] == null)
        {
            this.owner.text = null;

            return this.owner;
        }
        this.owner.text = MessageFormat.toStringValue(vs[0], t, 1, i);
        return this.owner;
    }

    @Override
    public Bindable bind(Frame closure)
    {
        TextOverlayElement element = (TextOverlayElement) closure;
        return new SetTextFn(this.name, element);
    }
}

/** Sets the text color; no argument or {@code null} clears it. */
public static final class SetTextColorFn extends OwnerFn
{
    public SetTextColorFn(String name, TextOverlayElement owner)
    {
        super(name, owner);
    }

    @Override
    public Object call(Interpreter i, Object[] vs, Token t)
    {
        if (vs.length > 0 && vs[0] != null)
        {
            this.owner.textColor = ScriptValues.toColor(i, t, vs[0]);
        }
        else
        {
            this.owner.textColor = null;
        }
        return this.owner;
    }

    @Override
    public Bindable bind(Frame closure)
    {
        TextOverlayElement element = (TextOverlayElement) closure;

        return new SetTextColorFn(this.name, element);
    }
}

/** Sets the background color and restores the last pushed source. */
public static final class SetBgColorFn extends OwnerFn
{
    public SetBgColorFn(String name, TextOverlayElement owner)
    {
        super(name, owner);
    }

    @Override
    public Object call(Interpreter i, Object[] vs, Token t)
    {
        if (vs.length > 0 && vs[0] != null)
        {
            this.owner.bgColor = ScriptValues.toColor(i, t, vs[0]);
        }
        else
        {
            this.owner.bgColor = null;
        }
        // Restoring source from lastSource drops any source set since the last push, so between
        // two pushes only one of background color and source keeps a pending change; SetSourceFn
        // does the reverse.
        this.owner.source = this.owner.lastSource;
        return this.owner;
    }

    @Override
    public Bindable bind(Frame closure)
    {
        TextOverlayElement element = (TextOverlayElement) closure;
        return new SetBgColorFn(this.name, element);
    }
}

/** Sets the image source and restores the last pushed background color. */
public static final class SetSourceFn extends OwnerFn
{
    public SetSourceFn(String name, TextOverlayElement owner)
    {
        super(name, owner);
    }

    @Override
    public Object call(Interpreter i, Object[] vs, Token t)
    {
        Object source = null;
        if (vs.length > 0 && vs[0] != null)
        {
            source = vs[0];
            // A String stays a file name and is decoded only at push time.
            if (!(source instanceof String))
            {
                // Anything but a file name is converted to an image source.
                source = ScriptValues.toFeatureV(source, 0.7d, 5, i, t);
            }
        }
        this.owner.source = source;
        // Restoring bgColor from lastBgColor drops any background color set since the last push;
        // SetBgColorFn does the same to the source.
        this.owner.bgColor = this.owner.lastBgColor;
        return this.owner;
    }

    @Override
    public Bindable bind(Frame closure)
    {
        TextOverlayElement element = (TextOverlayElement) closure;
        return new SetSourceFn(this.name, element);
    }

}

/** Sets the alpha. */
public static final class SetAlphaFn extends OwnerFn
{
    public SetAlphaFn(String name, TextOverlayElement owner)
    {
        super(name, owner);
    }

    @Override
    public Object call(Interpreter i, Object[] vs, Token t)
    {
        if (vs.length == 0)
        {
            ScriptValues.throwFirstIndex(i, t);
            throw null;
        }

        // No range check; the value is passed to the overlay item as it is.
        double alpha = MessageFormat.toNumber(vs[0], t, 1, i);
        this.owner.alpha = alpha;
        return this.owner;
    }

    @Override
    public Bindable bind(Frame closure)
    {
        TextOverlayElement element = (TextOverlayElement) closure;
        return new SetAlphaFn(this.name, element);
    }
}

/** Switches the element to the relative mapping. */
public static final class ShowFn extends OwnerFn
{
    public ShowFn(String name, TextOverlayElement owner)
    {
        super(name, owner);
    }

    @Override
    public Object call(Interpreter i, Object[] vs, Token t)
    {
        // Forgetting the last geometry makes the next push report it as changed.
        if (!this.owner.relative)
        {
            this.owner.relative = true;
            this.owner.reset(false);
        }
        return this.owner;
    }

    @Override
    public Bindable bind(Frame closure)
    {
        TextOverlayElement element = (TextOverlayElement) closure;

        return new ShowFn(this.name, element);
    }
}

/** Pushes the current state to the overlay. */
public static final class RenderAndCommitFn extends OwnerFn
{
    public RenderAndCommitFn(String name, TextOverlayElement owner)
    {
        super(name, owner);
    }

    @Override
    public Object call(Interpreter i, Object[] vs, Token t)
    {
        this.owner.applyStyle(i, true);

        return null;
    }

    @Override
    public Bindable bind(Frame closure)
    {
        TextOverlayElement element = (TextOverlayElement) closure;

        return new RenderAndCommitFn(this.name, element);
    }
}

/** Removes the element's overlay item. */
public static final class RenderFn extends OwnerFn
{
    public RenderFn(String name, TextOverlayElement owner)
    {
        super(name, owner);
    }

    @Override
    public Object call(Interpreter i, Object[] vs, Token t)
    {
        this.owner.applyStyle(i, false);

        return null;
    }

    @Override
    public Bindable bind(Frame closure)
    {
        TextOverlayElement element = (TextOverlayElement) closure;

        return new RenderFn(this.name, element);
    }
}

/** Sets bold. */
public static final class SetBoldFn  extends OwnerFn
{
    public SetBoldFn(String name, TextOverlayElement owner)
    {
        super(name, owner);
    }

    @Override
    public Object call(Interpreter i, Object[] vs, Token t)
    {
        if (vs.length == 0)
        {
            ScriptValues.throwFirstIndex(i, t);
            throw null;
        }

        this.owner.bold = MessageFormat.toBool(vs[0], t, 1, i);
        return this.owner;
    }

    @Override
    public Bindable bind(Frame closure)
    {
        TextOverlayElement element = (TextOverlayElement) closure;
        return new SetBoldFn(this.name, element);
    }
}

/** Sets italic. */
public static final class SetItalicFn  extends OwnerFn
{
    public SetItalicFn(String name, TextOverlayElement owner)
    {
        super(name, owner);
    }

    @Override
    public Object call(Interpreter i, Object[] vs, Token t)
    {
        if (vs.length == 0)
        {
            ScriptValues.throwFirstIndex(i, t);
            throw null;
        }

        this.owner.italic = MessageFormat.toBool(vs[0], t, 1, i);
        return this.owner;
    }

    @Override
    public Bindable bind(Frame closure)
    {
        TextOverlayElement element = (TextOverlayElement) closure;
        return new SetItalicFn(this.name, element);
    }
}

/** Sets underline. */
public static final class SetUnderlineFn  extends OwnerFn
{
    public SetUnderlineFn(String name, TextOverlayElement owner)
    {
        super(name, owner);
    }

    @Override
    public Object call(Interpreter i, Object[] vs, Token t)
    {
        if (vs.length == 0)
        {
            ScriptValues.throwFirstIndex(i, t);
            throw null;
        }

        this.owner.underline = MessageFormat.toBool(vs[0], t, 1, i);
        return this.owner;
    }

    @Override
    public Bindable bind(Frame closure)
    {
        TextOverlayElement element = (TextOverlayElement) closure;
        return new SetUnderlineFn(this.name, element);
    }
}

/** Sets visible. */
public static final class SetVisibleFn  extends OwnerFn
{
    public SetVisibleFn(String name, TextOverlayElement owner)
    {
        super(name, owner);
    }

    @Override
    public Object call(Interpreter i, Object[] vs, Token t)
    {
        if (vs.length == 0)
        {
            ScriptValues.throwFirstIndex(i, t);
            throw null;
        }

        this.owner.visible = MessageFormat.toBool(vs[0], t, 1, i);
        return this.owner;
    }

    @Override
    public Bindable bind(Frame closure)
    {
        TextOverlayElement element = (TextOverlayElement) closure;
        return new SetVisibleFn(this.name, element);
    }
}

/** Removes all text overlay items. */
public static final class ClearTextFn extends GestureCommand
{
    public ClearTextFn(String name)
    {
        super(name);
    }

    @Override
    public Object call(Interpreter i, Object[] vs, Token t)
    {
        ((AppRegistry) i.getContext()).session.removeItem(SearchTarget.TEXT);

        return null;
    }
}

/**
 * Member function bound to a {@link TextOverlayElement}; {@link #bind(Frame)} creates a copy
 * bound to the given element.
 */
public abstract static class OwnerFn extends BaseFunction
{
    /** The element this function works on. */
    public final TextOverlayElement owner;
    public OwnerFn(String name, TextOverlayElement owner)
    {
        super(name);
        // Null for the unbound entries made in registerFunctions.
        this.owner = owner;
    }
}
}
