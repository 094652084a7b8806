/*
 * Groups unrelated helpers: argument checks, a cursor column lookup, construction of a
 * text-recognition session from the ML Kit context, parsing of a pipe-separated rule string into
 * EditText validators, a breadth-first validity check over a view tree, rotated-box geometry, and
 * mapping of a recognized block to a Text.TextBlock. createValidators relies on parseRange for its
 * range and length tokens, and the types let resolveBoundingBox's box feed getCornerPoints, whose
 * points suit getBoundingRect. The instance side pairs createCollection with many write*Fields
 * methods. Each of these appends a fixed call sequence to the passed E_2, so the order of calls
 * inside them is the output order.
 */
package app.util3;

import L0.E_2;

import Z1.H7_2;
import Z1.StatefulBinding;
import Z1.c7_2;
import Z1.j7_2;
import Z1.x7_2;

import android.database.Cursor;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.C5_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.I4_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.d2_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.l4_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.q_2;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.ConcurrentSkipListMap;
import java.util.concurrent.Executor;

import androidx.navigation.NavOptions;
import androidx.navigation.NavOptionsBuilderKt;

import com.google.mlkit.common.sdkinternal.MlKitContext;
import com.google.mlkit.vision.text.Text;

import app.scan.DecoderPair;
import collections.CollectionFactory;
import app.scan.SessionBackend;
import app.scan.TextSession;
import app.scanconfig.SessionConfig;

import stackops.SubtractFoldOp;
import stackops.LowerCaseFoldOp;
import stackops.NegatedStackRelativeOp;

/**
 * kind is read only by createCollection, and the static helpers do not depend on it. Each
 * write*Fields method appends a fixed op sequence to E_2, and several of them embed others.
 */
public final class ObjectHelper implements ObjectSource, CollectionFactory, H7_2 {
    /**
     * Read only by createCollection: 1 selects an insertion-ordered map, 2 an insertion-ordered
     * set, and any other value a sorted concurrent map. It is final and fixed by the constructor.
     */
    public final int kind;

    public ObjectHelper(int kind) {
        this.kind = kind;
    }

    /**
     * The message comes first and the condition second. A false condition throws
     * IllegalArgumentException carrying str.
     */
    public static void checkArgumentWithMessage(String str, boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException(str);
        }
    }

    public static void checkArgument(boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException();
        }
    }

    /**
     * Delegates with a fixed message, so every NullPointerException raised through this overload
     * carries the same text.
     */
    public static void checkNotNull(Object obj) {
        checkNotNullWithMessage("Argument must not be null", obj);
    }

    public static void checkNotNullWithMessage(String str, Object obj) {
        if (obj == null) {
            throw new NullPointerException(str);
        }
    }

    /**
     * Resolves the shared DecoderPair from the ML Kit context singleton. It asks its service for a
     * backend built from the config and takes the executor from its options. The session is then
     * built from those two, a value derived from sessionConfig.a(), and the config itself.
     */
    public static TextSession newCallTask(SessionConfig sessionConfig) {
        DecoderPair decoderPair = MlKitContext.getInstance().get(DecoderPair.class);
        SessionBackend backend = (SessionBackend) decoderPair.service.b(sessionConfig);
        Executor executor = (Executor) decoderPair.options.a.get();
        c7_2 configValue = j7_2.d(sessionConfig.a());
        return new TextSession(backend, executor, configValue, sessionConfig);
    }

    /**
     * The plain name is tried first. Only on a miss (-1) is the name retried wrapped in backticks,
     * e.g. "id" then "`id`". If neither exists, getColumnIndexOrThrow raises
     * IllegalArgumentException.
     */
    public static int getColumnIndexSafe(Cursor cursor, String columnName) {
        int idx = cursor.getColumnIndex(columnName);
        if (idx >= 0) return idx;

        return cursor.getColumnIndexOrThrow("`".concat(columnName) + "`");
    }

    /**
     * builderAction fills the navigation options builder before they are built.
     */
    public static final NavOptions buildOptions(kotlin.jvm.functions.Function1 builderAction) {
        return NavOptionsBuilderKt.navOptions(builderAction);
    }

    /**
     * Returns {low, high}, falling back to Integer.MIN_VALUE and Integer.MAX_VALUE where a part is
     * absent or fails isSignedDecimal. "range:1:10" gives {1, 10}, "length::20" gives {MIN_VALUE,
     * 20}, and a bare "range" gives {MIN_VALUE, MAX_VALUE}; split[0], the prefix, is ignored.
     */
    public static int[] parseRange(String str) {
        String[] split = str.split(":");
        int blockHash = split.length > 1 && app.util2.Utils2.isSignedDecimal(split[1]) ? Integer.parseInt(split[1]) : Integer.MIN_VALUE;
        int blockSize = split.length > 2 && app.util2.Utils2.isSignedDecimal(split[2]) ? Integer.parseInt(split[2]) : Integer.MAX_VALUE;
        return new int[]{blockHash, blockSize};
    }

    /**
     * A null str yields an empty list. Validators are added in token order, so a repeated token
     * adds a repeated validator, and tokens matching no name or prefix add nothing.
     */
    public static ArrayList createValidators(EditText editText, String str) {
        ArrayList arrayList = new ArrayList();
        if (str != null) {
            String[] split = str.split("\\|");
            if (split.length > 0) {
                for (String str2 : split) {
                    // -1 marks a token that is not an exact validator name; only such tokens, plus
                    // "version", go on to the range/length prefix checks below.
                    int validatorType = -1;
                    switch (str2) {
                        case "numeric":
                            validatorType = 0;
                            break;
                        case "variable":
                            validatorType = 1;
                            break;
                        case "alphanumeric":
                            validatorType = 2;
                            break;
                        case "required":
                            validatorType = 3;
                            break;
                        case "email":
                            validatorType = 4;
                            break;
                        case "version":
                            validatorType = 5;
                            break;
                        case "positive":
                            validatorType = 6;
                            break;
                        default:
                            break;
                    }
                    // Cases that end in continue skip the prefix checks. The version case ends in
                    // break and reaches them, but "version" starts with neither prefix, so it adds
                    // only its own rule.
                    switch (validatorType) {
                        case 0: {
                            validation.TextRule validator = new validation.TextRule(1);
                            // instanceof is false for null, so these cases turn a null editText
                            // into this NullPointerException. Cases 2 and 4 hand editText to the
                            // constructor without the check.
                            if (!(editText instanceof EditText)) {
                                throw new NullPointerException("Pass in object must be an instance of EditText");
                            }
                            validator.field = editText;
                            arrayList.add(validator);
                            continue;
                        }
                        case 1: {
                            validation.VariableNameRule validator = new validation.VariableNameRule();
                            if (!(editText instanceof EditText)) {
                                throw new NullPointerException("Pass in object must be an instance of EditText");
                            }
                            validator.field = editText;
                            arrayList.add(validator);
                            continue;
                        }
                        case 2: {
                            arrayList.add(new validation.TextRule(editText));
                            continue;
                        }
                        case 3: {
                            validation.TextRule validator = new validation.TextRule(2);
                            if (!(editText instanceof EditText)) {
                                throw new NullPointerException("Pass in object must be an instance of EditText");
                            }
                            validator.field = editText;
                            arrayList.add(validator);
                            continue;
                        }
                        case 4: {
                            arrayList.add(new validation.EmailOrPositiveNumberRule(editText));
                            continue;
                        }
                        case 5: {
                            validation.TextRule validator = new validation.TextRule(3);
                            if (!(editText instanceof EditText)) {
                                throw new NullPointerException("Pass in object must be an instance of EditText");
                            }
                            validator.field = editText;
                            arrayList.add(validator);
                            break;
                        }
                        case 6: {
                            validation.EmailOrPositiveNumberRule validator = new validation.EmailOrPositiveNumberRule();
                            if (!(editText instanceof EditText)) {
                                throw new NullPointerException("Pass in object must be an instance of EditText");
                            }
                            validator.field = editText;
                            arrayList.add(validator);
                            continue;
                        }
                        default:
                            break;
                    }
                    // The match is by prefix, so "rangeMax:5" also counts. The last BoundsRule
                    // argument is 1 for range tokens and 0 for length tokens; the bounds come from
                    // parseRange.
                    if (str2.startsWith("range")) {
                        int[] parseRange = parseRange(str2);
                        arrayList.add(new validation.BoundsRule(editText, parseRange[0], parseRange[1], 1));
                    } else if (str2.startsWith("length")) {
                        int[] parseRange2 = parseRange(str2);
                        arrayList.add(new validation.BoundsRule(editText, parseRange2[0], parseRange2[1], 0));
                    }
                }
            }
        }
        return arrayList;
    }

    public static final void setTagValue(View view, androidx.savedstate.SavedStateRegistryOwner tagValue) {
        // The value replaces whatever was stored under this key, and readers must call getTag with
        // the same key to get it back.
        view.setTag(2131298091, tagValue);
    }

    /**
     * Only these three error types propagate. Any other Throwable, and null, makes the method
     * return normally, leaving the caller to handle it.
     */
    public static void rethrowFatal(Throwable th) {
        if (th instanceof VirtualMachineError) {
            throw ((VirtualMachineError) th);
        } else if (th instanceof ThreadDeath) {
            throw ((ThreadDeath) th);
        } else if (th instanceof LinkageError) {
            throw ((LinkageError) th);
        }
    }

    /**
     * This is a breadth-first walk. A view that is not VISIBLE is skipped together with its whole
     * subtree, so an invisible root returns true. Null entries pass every check and are dropped.
     * The walk returns false at the first Validatable whose validate() is false.
     */
    public static boolean areViewsValid(View view) {
        // Used as a FIFO queue with children appended in index order, so views are checked level
        // by level. Views queued after the first failing one never have validate() called.
        LinkedList linkedList = new LinkedList();
        linkedList.add(view);
        while (linkedList.size() > 0) {
            View view2 = (View) linkedList.poll();
            // 0 is View.VISIBLE, so both INVISIBLE and GONE views prune their subtree here.
            if (view2 != null && view2.getVisibility() != 0) {
                continue;
            } else if ((view2 instanceof validation.Validatable) && !((validation.Validatable) view2).validate()) {
                return false;
            } else if (view2 instanceof ViewGroup) {
                ViewGroup viewGroup = (ViewGroup) view2;
                int childCount = viewGroup.getChildCount();
                if (childCount != 0) {
                    for (int i = 0; i < childCount; i++) {
                        linkedList.add(viewGroup.getChildAt(i));
                    }
                }
            }
        }
        return true;
    }

    /**
     * Takes the axis-aligned extremes first, e.g. points (1,2), (5,0), (3,7) give left 1, top 0,
     * right 5, bottom 7. An empty list leaves the sentinels, giving an inverted rect with left
     * MAX_VALUE and right MIN_VALUE.
     */
    public static Rect getBoundingRect(List<Point> list, Matrix matrix) {
        int right = Integer.MIN_VALUE;
        int bottom = Integer.MIN_VALUE;
        int left = Integer.MAX_VALUE;
        int top = Integer.MAX_VALUE;
        for (Point point : list) {
            left = Math.min(left, point.x);
            right = Math.max(right, point.x);
            top = Math.min(top, point.y);
            bottom = Math.max(bottom, point.y);
        }
        RectF rectF = new RectF(left, top, right, bottom);
        // mapRect replaces rectF with the bounds of the transformed box, so a rotating matrix
        // enlarges it. Rounding to integers happens only after the mapping.
        if (matrix != null) {
            matrix.mapRect(rectF);
        }
        Rect bounds = new Rect();
        rectF.round(bounds);
        return bounds;
    }

    public static C5_2 toImageFrame(ByteBuffer byteBuffer, l4_2 frameInfo) {
        // array() exposes the whole backing array regardless of position or limit. It throws for
        // buffers without an accessible array, such as direct or read-only ones.
        byte[] array = byteBuffer.array();
        int format = frameInfo.k;
        // Maps the frame's format code k: 1 gives 4, 2 gives 3, 3 gives 2, and any other value
        // gives 1.
        int rowHash = format != 1 ? format != 2 ? format != 3 ? 1 : 2 : 3 : 4;
        d2_2 size = new d2_2(frameInfo.i, frameInfo.j);
        // The multiplication is done in long arithmetic, so l = 5 gives 5000 without int overflow.
        long rotation = 1000L * frameInfo.l;
        return new C5_2(array, rotation, size, rowHash);
    }

    /**
     * A() is checked before v(), so when both hold the w() branch wins. x() is the fallback when
     * neither does.
     */
    public static I4_2 resolveBoundingBox(q_2 textLineItem) {
        if (textLineItem.A()) {
            return textLineItem.w().w();
        }
        if (textLineItem.v()) {
            return textLineItem.y().v();
        }
        return textLineItem.x();
    }

    /**
     * The angle is v() in degrees, and z() and w() are the two side lengths measured from corner
     * (x, y). Corner 1 is corner 0 plus z along (cos, sin), and corner 2 is corner 1 plus w along
     * (-sin, cos). With angle 0, x 10, y 20, z 30 and w 40 the corners are (10,20), (40,20),
     * (40,60), (10,60). Casts truncate toward zero, so tiny floating errors can shift a coordinate
     * by one. The list is fixed-size.
     */
    public static List getCornerPoints(I4_2 box) {
        Point[] pointArr = new Point[4];
        double sin = Math.sin(Math.toRadians(box.v()));
        double cos = Math.cos(Math.toRadians(box.v()));
        pointArr[0] = new Point(box.x(), box.y());
        double originX = box.x();
        double widthX = box.z() * cos;
        pointArr[1] = new Point((int) (originX + widthX), (int) ((sin * box.z()) + box.y()));
        double secondX = pointArr[1].x;
        double heightX = box.w() * sin;
        Point second = pointArr[1];
        pointArr[2] = new Point((int) (secondX - heightX), (int) ((box.w() * cos) + second.y));
        Point first = pointArr[0];
        int firstX = first.x;
        Point third = pointArr[2];
        int thirdX = third.x;
        Point secondCorner = pointArr[1];
        int fourthX = (thirdX - secondCorner.x) + firstX;
        int firstY = first.y;
        // The fourth corner completes the parallelogram spanned by the first three.
        pointArr[3] = new Point(fourthX, (third.y - secondCorner.y) + firstY);
        return Arrays.asList(pointArr);
    }

    /**
     * The children become the block's lines. A null children list is replaced by an empty one.
     */
    @Override
    public Object mapResult(Object o) {
        // Any other input type fails this cast with ClassCastException.
        x7_2 block = (x7_2) o;
        String text = block.h;
        ArrayList parts = block.j;
        String label = block.k;
        Rect bounds = block.i;
        ArrayList children = block.n;
        return new Text.TextBlock(text, bounds, parts, label, null,
                StatefulBinding.a(children == null ? new ArrayList<>() : children, new Z6.d_2(26)));
    }

    public void writeHeaderFields(E_2 ops) {
        ops.c(22);
        ops.d(19);
        ops.m(1);
        ops.d(4);
        ops.c(24);
        ops.k(5);
    }

    /**
     * Embeds writeColumnFields, which itself embeds writeRowFields. A change to either helper
     * therefore shifts this output between q/n and the closing k(3).
     */
    public void writeLabelFields(E_2 ops) {
        ops.c(16);
        ops.s(10);
        ops.t();
        ops.q(5);
        ops.q(9);
        ops.n(1);
        writeColumnFields(ops);
        ops.k(3);
    }

    public void writeLongFormFields(E_2 ops) {
        ops.c(10);
        ops.c(3);
        ops.r(5);
        ops.t();
        ops.d(13);
        ops.r(3);
        ops.d(13);
        ops.c(27);
        ops.t();
        ops.c(3);
        ops.r(5);
        ops.t();
        ops.c(10);
        ops.t();
        ops.d(2);
        ops.t();
        ops.k(8);
    }

    /**
     * Shares its first three calls, c(28), q(11) and o(), with writeIndexFields. They are written
     * out in each method, so editing one copy leaves the other unchanged.
     */
    public void writeShortFields(E_2 ops) {
        ops.c(28);
        ops.q(11);
        ops.o();
        ops.c(24);
        ops.k(2);
    }

    public void writeIndexFields(E_2 ops) {
        ops.c(28);
        ops.q(11);
        ops.o();
        ops.d(19);
        ops.p(0);
        ops.p(4);
        ops.c(6);
        ops.d(25);
        ops.k(6);
    }

    public void writeGroupFields(E_2 ops) {
        ops.c(21);
        ops.c(14);
        ops.r(1);
        ops.t();
        ops.d(13);
        ops.c(13);
        ops.r(2);
        ops.t();
        ops.k(4);
    }

    public void writeStyleFields(E_2 ops) {
        ops.d(21);
        ops.c(6);
        ops.t();
        ops.d(1);
        ops.s(1);
        ops.m(1);
        ops.s(3);
        ops.c(23);
        ops.k(5);
    }

    public void writeBoundsFields(E_2 ops) {
        ops.d(21);
        ops.e(2);
        ops.s(1);
        ops.c(7);
        ops.t();
        ops.c(28);
        ops.s(3);
        ops.c(19);
        ops.k(5);
    }

    public void writeMetaFields(E_2 ops) {
        ops.d(20);
        ops.c(24);
        ops.r(1);
        ops.t();
        ops.c(20);
        ops.c(17);
        ops.s(16);
        ops.k(4);
    }

    public void writeTextFields(E_2 ops) {
        ops.c(20);
        ops.d(21);
        ops.d(11);
        ops.e(6);
        ops.q(7);
        ops.o();
        ops.k(4);
    }

    public void writeFlagFields(E_2 ops) {
        ops.c(20);
        ops.c(2);
        ops.c(6);
        ops.e(21);
        ops.k(4);
    }

    public void writeCountFields(E_2 ops) {
        ops.c(19);
        ops.c(8);
        ops.c(17);
        ops.k(3);
    }

    public void writeTrailerFields(E_2 ops) {
        ops.d(19);
        ops.d(13);
        ops.d(24);
        ops.k(3);
    }

    public void writeRangeFields(E_2 ops) {
        ops.d(2);
        ops.e(2);
        ops.s(1);
        ops.d(4);
        ops.s(1);
        ops.c(27);
        ops.s(18);
        ops.c(6);
        ops.r(6);
        ops.t();
        ops.c(25);
        ops.r(2);
        ops.k(6);
    }

    /**
     * Unlike most of these methods, it ends with t() after its k call rather than with k.
     */
    public void writeSpacingFields(E_2 ops) {
        ops.c(18);
        ops.c(7);
        ops.s(4);
        ops.c(4);
        ops.k(3);
        ops.t();
    }

    public void writeColorFields(E_2 ops) {
        ops.c(3);
        ops.r(6);
        ops.t();
        ops.c(20);
        ops.c(28);
        ops.r(1);
        ops.t();
        ops.d(2);
        ops.k(4);
    }

    public void writeOffsetFields(E_2 ops) {
        ops.c(9);
        ops.c(23);
        ops.r(1);
        ops.e(14);
        ops.k(3);
    }

    /**
     * q(117) also opens the middle of writeDetailFields. The stack op object is built fresh on
     * every call, so no instance is shared between sequences.
     */
    public void writeSymbolFields(E_2 ops) {
        ops.q(117);
        ops.c(19);
        ops.a(new NegatedStackRelativeOp(2, 3));
        ops.c(15);
        ops.t();
        ops.c(22);
        ops.k(5);
    }

    public void writeResetFields(E_2 ops) {
        ops.c(1);
        ops.t();
        ops.d(20);
        ops.k(2);
    }

    public void writeSummaryFields(E_2 ops) {
        ops.c(25);
        ops.u(0);
        ops.c(1);
        ops.s(4);
        ops.u(0);
        ops.t();
        ops.k(2);
    }

    /**
     * writeTrailerFields' four calls land right after d(2). The sequence ends with three u calls
     * instead of a k.
     */
    public void writeFooterFields(E_2 ops) {
        ops.d(13);
        ops.d(2);
        writeTrailerFields(ops);
        ops.c(13);
        ops.t();
        ops.d(3);
        ops.k(3);
        ops.k(3);
        ops.u(0);
        ops.u(2);
        ops.u(6);
    }

    public void writeDetailFields(E_2 ops) {
        ops.c(27);
        ops.c(12);
        ops.q(117);
        ops.c(3);
        ops.k(4);
    }

    public void writeNoteFields(E_2 ops) {
        ops.c(28);
        ops.s(7);
        ops.t();
        ops.d(11);
        ops.k(2);
    }

    public void writeHeadFields(E_2 ops) {
        ops.c(15);
        ops.p(14);
        ops.k(2);
    }

    /**
     * Appends writeHeadFields' three calls first, so this output always starts with the head
     * sequence.
     */
    public void writeBodyFields(E_2 ops) {
        writeHeadFields(ops);
        ops.c(26);
        ops.k(2);
    }

    /**
     * Uses the same SubtractFoldOp(1, 0) that writeClosingFields and writeRowFields build; each
     * call creates its own instance.
     */
    public void writeExtraFields(E_2 ops) {
        ops.q(5);
        ops.q(2);
        ops.q(10);
        ops.n(2);
        ops.q(3);
        ops.a(new SubtractFoldOp(1, 0));
        ops.p(15);
        ops.a(new NegatedStackRelativeOp(1, 7));
        ops.k(3);
    }

    public void writeClosingFields(E_2 ops) {
        ops.c(28);
        ops.q(3);
        ops.a(new SubtractFoldOp(1, 0));
        ops.c(27);
        ops.q(10);
        ops.o();
        ops.t();
        ops.e(2);
        ops.q(1);
        ops.o();
        ops.d(21);
        ops.d(19);
        ops.k(5);
    }

    @Override
    public Object createCollection() {
        // Any kind other than 1 or 2, including 0 and negatives, falls to ConcurrentSkipListMap.
        // That map orders keys naturally and so needs mutually comparable, non-null keys.
        switch (this.kind) {
            case 1:
                return new LinkedHashMap();
            case 2:
                return new LinkedHashSet();
            default:
                return new ConcurrentSkipListMap();
        }
    }

    public void writeSizeFields(E_2 ops) {
        ops.c(17);
        ops.c(15);
        ops.c(24);
        ops.c(11);
        ops.d(24);
        ops.d(2);
        ops.k(6);
    }

    public void writePrefixFields(E_2 ops) {
        ops.c(27);
        ops.s(11);
        ops.t();
        ops.c(24);
        ops.s(2);
        ops.c(3);
        ops.k(3);
    }

    /**
     * The prefix sequence plus q(10), q(10), n(1), r(5) also starts writeNamedExtraFields, and the
     * same four-call run appears inside writeLayoutFields. Only the tail after r(5) differs: here,
     * writeSegmentFields and one k(3).
     */
    public void writeNamedFields(E_2 ops) {
        writePrefixFields(ops);
        ops.q(10);
        ops.q(10);
        ops.n(1);
        ops.r(5);
        writeSegmentFields(ops);
        ops.k(3);
    }

    /**
     * Differs from writeNamedFields only after r(5), where it writes its own calls and a double
     * k(3) instead of the segment sequence.
     */
    public void writeNamedExtraFields(E_2 ops) {
        writePrefixFields(ops);
        ops.q(10);
        ops.q(10);
        ops.n(1);
        ops.r(5);
        ops.c(19);
        ops.c(7);
        ops.c(18);
        ops.t();
        ops.k(3);
        ops.k(3);
    }

    public void writeAnchorFields(E_2 ops) {
        ops.d(17);
        ops.c(16);
        ops.c(22);
        ops.c(3);
        ops.k(4);
        ops.d(2);
        ops.k(2);
    }

    public void writeOptionFields(E_2 ops) {
        ops.d(7);
        ops.c(16);
        ops.c(10);
        ops.q(2);
        ops.o();
        ops.c(14);
        ops.t();
        ops.c(3);
        ops.k(5);
    }

    public void writeBorderFields(E_2 ops) {
        ops.c(25);
        ops.c(1);
        ops.t();
        ops.c(11);
        ops.c(21);
        ops.d(20);
        ops.k(5);
    }

    public void writeMarginFields(E_2 ops) {
        ops.c(12);
        ops.s(1);
        ops.c(13);
        ops.s(14);
        ops.c(11);
        ops.c(28);
        ops.r(1);
        ops.t();
        ops.k(4);
    }

    public void writePaddingFields(E_2 ops) {
        ops.d(23);
        ops.c(28);
        ops.q(4);
        ops.o();
        ops.c(22);
        ops.k(3);
        ops.t();
    }

    public void writeAlignFields(E_2 ops) {
        ops.c(7);
        ops.q(3);
        ops.o();
        ops.c(16);
        ops.k(2);
    }

    public void writeLayoutFields(E_2 ops) {
        ops.d(24);
        ops.c(8);
        ops.t();
        ops.c(3);
        ops.k(3);
        ops.q(10);
        ops.q(10);
        ops.n(1);
        ops.r(5);
        ops.c(2);
        ops.s(6);
        ops.t();
        ops.c(21);
        ops.k(2);
        ops.k(3);
    }

    /**
     * Emits no k call, so anything a caller appends after it follows the fold op directly, as
     * writeNamedFields does with k(3).
     */
    public void writeSegmentFields(E_2 ops) {
        ops.c(26);
        ops.a(new LowerCaseFoldOp(0, 2));
    }

    /**
     * writeNoteFields' five calls are placed after c(13) and c(2), before the q/n run.
     */
    public void writeWrapFields(E_2 ops) {
        ops.c(13);
        ops.c(2);
        writeNoteFields(ops);
        ops.q(3);
        ops.q(15);
        ops.n(1);
        ops.c(2);
        ops.c(4);
        ops.e(2);
        ops.s(1);
        ops.d(2);
        ops.k(8);
    }

    public void writeSpanFields(E_2 ops) {
        ops.d(11);
        ops.d(13);
        ops.c(23);
        ops.r(1);
        ops.k(3);
    }

    /**
     * writeColumnFields embeds this whole sequence, so changes here reach writeColumnFields and
     * writeLabelFields as well.
     */
    public void writeRowFields(E_2 ops) {
        ops.e(16);
        ops.c(27);
        ops.c(9);
        ops.q(2);
        ops.a(new SubtractFoldOp(1, 0));
        ops.k(3);
    }

    /**
     * The row sequence comes first and is followed by d(2) and k(2).
     */
    public void writeColumnFields(E_2 ops) {
        writeRowFields(ops);
        ops.d(2);
        ops.k(2);
    }
}
