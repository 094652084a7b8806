/*
 * Draws rounded backgrounds behind runs of list rows that carry an ItemTag, plus tree connector
 * lines for nested rows. install reads sizes and colors from resources, adds the decoration and
 * removes the list's item animator. getItemOffsets leaves a top gap above rows marked first and
 * indents other rows by their level. onDraw gathers consecutive tagged children into one rounded
 * rectangle and one line path, and draws both when it reaches a row marked last or the final
 * visible child. setCornerFlags sets the shared radii array that the rectangle uses.
 */
package app.decoration;

import com.obrimex.mobile.R;
import androidx.core.content.ContextCompat;

import app.listitem.ItemTag;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Manual simple grouped divider implementation
 */
public final class GroupedItemDecoration extends RecyclerView.ItemDecoration {

    public final Rect tmpRect = new Rect();
    public final RectF tmpRectF = new RectF();
    public final Paint backgroundPaint;
    public final Paint dividerPaint;
    public final float cornerRadius;
    public final float insetTop;
    public final float dividerCenter;
    public final float insetStep;
    public final float lineOffset;

    public static void install(Context context, RecyclerView list) {
        float cornerRadius = context.getResources().getDimension(R.dimen.card_corner_radius);
        float insetTop = context.getResources().getDimension(R.dimen.margin_micro);
        float lineWidth = context.getResources().getDimension(R.dimen.divider_size);
        int bgColor = ContextCompat.getColor(context, R.color.bg_list_item);
        int lineColor = ContextCompat.getColor(context, R.color.line);
        list.addItemDecoration(new GroupedItemDecoration(cornerRadius, insetTop, lineWidth, bgColor, lineColor));
        list.setItemAnimator(null);
    }

    /**
     * Derived values, with insetTop 4 and lineWidth 2: dividerCenter is 5, insetStep is 5 - 4 +
     * 0.5 = 1.5, and lineOffset is 5 - 1.5 = 3.5. lineOffset always works out to 3.5 whatever the
     * inputs.
     */
    public GroupedItemDecoration(float cornerRadius, float insetTop, float lineWidth, int bgColor, int lineColor) {
        this.cornerRadius = cornerRadius;
        this.insetTop = insetTop;
        this.dividerCenter = insetTop + lineWidth / 2;
        this.insetStep = dividerCenter - 4 + 0.5f;
        this.lineOffset = dividerCenter - insetStep;
        backgroundPaint = new Paint();
        backgroundPaint.setColor(bgColor);
        backgroundPaint.setStyle(Paint.Style.FILL);
        dividerPaint = new Paint();
        dividerPaint.setColor(lineColor);
        dividerPaint.setStyle(Paint.Style.STROKE);
        // The stroke width follows lineWidth, which also enters dividerCenter.
        dividerPaint.setStrokeWidth(lineWidth);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        ItemTag tag = (ItemTag) view.getTag(R.id.attr_tag);
        if (tag == null) {
            super.getItemOffsets(outRect, view, parent, state);
            return;
        }
        // Offsets are truncated after adding 0.5, which rounds non-negative values. For example,
        // level 2 with insetStep 1.5 gives 3.5, stored as 3.
        if (tag.first) {
            outRect.set(0, (int) (insetTop + 0.5f), 0, 0);
        } else {
            outRect.set((int) (tag.level * insetStep + 0.5f), 0, 0, 0);
        }
    }

    public final Path backgroundPath = new Path();
    public final Path dividerPath = new Path();
    /**
     * Path.addRoundRect reads x/y pairs clockwise from top-left. Indices 0 to 3 are the top
     * corners and 4 to 7 are the bottom corners.
     */
    public final float[] radii = new float[8];
    /**
     * Built on first use and shared by all instances.
     */
    public static long[] bitMasks;

    @Override
    public void onDraw(@NonNull Canvas canvas, RecyclerView list) {
        int count = list.getChildCount();

        if (list.getAdapter() == null) {
            return;
        }
        list.getAdapter().getItemCount();

        // The outer and inner loops share i. The inner loop breaks on a group's closing row, and
        // the outer i++ then starts the next group after it. Untagged rows at a group's start push
        // group forward.
        for (int i = 0; i < count; i++) {
            int group = i;
            for (i = group; i < count; i++) {
                View v = list.getChildAt(i);
                ItemTag tag = (ItemTag) v.getTag(R.id.attr_tag);
                if (tag == null) {
                    if (i == group) {
                        group++;
                    }
                    continue;
                }
                Path path = backgroundPath;
                Path dividerPath = this.dividerPath;
                RectF rect = tmpRectF;
                // At each group's first tagged row, the corner flags, rectangle and both paths are
                // reset.
                if (i == group) {
                    setCornerFlags(0, 0);
                    rect.set(0, 0, 0, 0);
                    path.reset();
                    dividerPath.reset();
                }
                // A row marked first rounds only the top corners, and a row marked last rounds
                // only the bottom corners. A row that is both keeps all four corners rounded.
                if (tag.first) {
                    setCornerFlags(+1, -1);
                }
                if (tag.last) {
                    setCornerFlags(-1, +1);
                }
                RecyclerView.LayoutManager lm = list.getLayoutManager();
                Rect out = tmpRect;
                lm.getDecoratedBoundsWithMargins(v, out);
                boolean firstInGroup = (i == group);
                float gap = insetTop;
                // The rectangle starts from the first row's bounds, including decorations and
                // margins. Each later row only extends its bottom. The top gap from getItemOffsets
                // is skipped so the background starts below it.
                if (firstInGroup) {
                    rect.set(out);
                    if (tag.first) {
                        rect.top += gap;
                    }
                } else {
                    rect.bottom = out.bottom;
                }
                if (!tag.first || !tag.last) {
                    int level = tag.level;
                    int top = v.getTop();
                    int bottom = v.getBottom();
                    int left = v.getLeft();
                    // The elbow height sits 2 or 3.25 gaps above the row's bottom. For example,
                    // bottom 100 with gap 4 and no compact flag gives 87.
                    float dividerBottom = bottom - (tag.compact ? 2.0f : 3.25f) * gap;
                    float xLine = left + lineOffset;
                    float xBend = left + dividerCenter;
                    if (tag.level > 0 && tag.count > 0) {
                        dividerPath.moveTo(xLine, top);
                        dividerPath.lineTo(xLine, dividerBottom);
                        dividerPath.lineTo(xBend, dividerBottom);
                    }
                    // Because && binds tighter than ||, the line below the elbow continues for any
                    // nested sibling except the last, or for a continued row that is not last.
                    if (tag.level > 0 && tag.count > 0 && tag.index < tag.count - 1 || tag.continued && !tag.last) {
                        dividerPath.moveTo(xLine, dividerBottom);
                        dividerPath.lineTo(xLine, bottom);
                    }
                    if (tag.rightUp) {
                        dividerPath.moveTo(xBend, dividerBottom);
                        dividerPath.lineTo(xBend, top);
                    }
                    if (tag.rightDown) {
                        dividerPath.moveTo(xBend, dividerBottom);
                        dividerPath.lineTo(xBend, bottom);
                    }
                    // For each ancestor level j from 1 to level - 1, a full-height line is drawn
                    // when bit j - 1 of mask is set. For example, with mask 2 and level 3, only j
                    // = 2 draws, at x = 1 × insetStep + gap + dividerCenter.
                    if (tag.mask != 0 && level <= 64) {
                        if (bitMasks == null) {
                            // masks[n] holds bit n - 1
                            long[] masks = new long[64];
                            // Fills masks[1] to masks[63] with bits 0 to 62; masks[0] stays 0.
                            for (int j = 0; j < 63; j++) {
                                masks[j + 1] = 1L << j;
                            }
                            bitMasks = masks;
                        }

                        long[] masks = bitMasks;
                        for (int j = 1; j < level; j++) {
                            long mask = masks[j];
                            if ((tag.mask & mask) != mask) {
                                continue;
                            }
                            float xVert = (j - 1) * insetStep + (gap + dividerCenter);
                            dividerPath.moveTo(xVert, top);
                            dividerPath.lineTo(xVert, bottom);
                        }
                    }
                }
                // A group ends at a row marked last or at the final visible child. An empty
                // rectangle or empty path is skipped rather than drawn.
                if (i == count - 1 || tag.last) {
                    if (!rect.isEmpty()) {
                        path.addRoundRect(rect, radii, Path.Direction.CW);
                        canvas.drawPath(path, backgroundPaint);
                    }
                    if (!dividerPath.isEmpty()) {
                        canvas.drawPath(dividerPath, dividerPaint);
                    }
                    break;
                }
            }
        }
    }

    /**
     * A positive argument rounds those corners, zero squares them, and a negative value leaves
     * them unchanged.
     */
    public final void setCornerFlags(int top, int bottom) {
        float r = cornerRadius;
        float[] rr = radii;
        if (top >= 0) {
            if (top == 0) {
                rr[3] = 0;
                rr[2] = 0;
                rr[1] = 0;
                rr[0] = 0;
            } else {
                rr[3] = r;
                rr[2] = r;
                rr[1] = r;
                rr[0] = r;
            }
        }
        if (bottom >= 0) {
            if (bottom == 0) {
                rr[7] = 0;
                rr[6] = 0;
                rr[5] = 0;
                rr[4] = 0;
            } else {
                rr[7] = r;
                rr[6] = r;
                rr[5] = r;
                rr[4] = r;
            }
        }
    }
}
