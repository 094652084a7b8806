/*
 * Turns an expression tree into Android views by visiting each node. Leaf expressions become a row
 * with a bold clickable label and a delete icon. Group expressions become a card holding their
 * children, an AND/OR radio selector between consecutive children, and an add icon. Label text
 * comes from visiting the same node with the ExpressionTextVisitor in stateHolder. The listeners
 * work through the SettingsController in the ViewContext: edit and add set its mode and post
 * navigation with opcode 72, delete removes the node from its item, and the operator buttons write
 * the chosen LogicOperator straight into the node.
 */
package app.ui.condition;

import app.action.ConditionAction;
import app.attributes.AttributeBundle;
import app.detail.SettingsController;
import app.event.CaptureEvent;
import app.match.CustomExpression;
import app.match.DetectionExpression;
import app.match.ExpressionNode;
import app.match.FunctionExpression;
import app.match.FunctionParameterExpression;
import app.match.GroupExpression;
import app.match.SettingBuilderExpression;
import app.match.VariableExpression;
import app.model7.LogicOperator;
import app.render.ExpressionTextVisitor;
import app.compat.ColorResources;
import app.util.AppUtils;
import app.expression.ExpressionVisitor;
import androidx.core.widget.ImageViewCompat;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.material.card.MaterialCardView;

import java.util.List;

public final class ConditionViewBuilder implements ExpressionVisitor {
    /**
     * This text visitor is used only to compute label strings, and one instance serves every leaf
     * row built by this builder.
     */
    public final ExpressionTextVisitor stateHolder = new ExpressionTextVisitor();

    /**
     * Clicking the label opens the editor for node, and clicking the trailing icon deletes node;
     * both listeners capture context.controller as it is at build time.
     */
    public static LinearLayoutCompat buildConditionRow(ViewContext context, ExpressionNode node, String text) {
        LinearLayoutCompat layout = new LinearLayoutCompat(context.getContext2());
        layout.setLayoutParams(new LinearLayoutCompat.LayoutParams(-1, -2));
        // Orientation 0 is horizontal, so the label and the icon sit side by side.
        layout.setOrientation(0);

        AppCompatTextView label = new AppCompatTextView(context.getContext2(), null);
        LinearLayout.LayoutParams labelParams = new LinearLayoutCompat.LayoutParams(-1, -2);
        // Weight 1 lets the label take the width the fixed-size icon leaves over.
        labelParams.weight = 1;
        label.setLayoutParams(labelParams);
        label.setText(text);
        // Alignment 4 centers the text, and style 1 on the next line makes it bold.
        label.setTextAlignment(4);
        label.setTypeface(label.getTypeface(), 1);
        label.setOnClickListener(new ConditionClickListener(context.controller, node));
        AppUtils.applyRippleBackground(context.getContext2(), label);

        AppCompatImageView deleteBtn = createIconButton(context.getContext2(), 2131230969, 2131099712, 2131166015, 0);
        deleteBtn.setOnClickListener(new DeleteClickListener(context.controller, node));

        layout.addView(label);
        layout.addView(deleteBtn);
        return layout;
    }

    /**
     * The icon is square, with a side equal to the pixel size of sizeRes, horizontally centered
     * (gravity 1), tinted with colorRes and offset by topMargin pixels. It has no click listener,
     * so each caller sets its own.
     */
    public static AppCompatImageView createIconButton(Context context, int iconRes, int colorRes, int sizeRes, int topMargin) {
        AppCompatImageView button = new AppCompatImageView(context, null);
        int size = context.getResources().getDimensionPixelSize(sizeRes);
        LinearLayout.LayoutParams params = new LinearLayoutCompat.LayoutParams(size, size);
        params.gravity = 1;
        params.topMargin = topMargin;

        button.setImageResource(iconRes);
        ImageViewCompat.setImageTintList(button, ColorStateList.valueOf(ColorResources.getColor(context, colorRes)));
        button.setLayoutParams(params);
        AppUtils.applyRippleBackground(context, button);
        return button;
    }

    /**
     * Each button is bound to one node and one operator. Its left and right margins use the same
     * dimension that visitGroupExpression uses for padding.
     */
    public static AppCompatRadioButton createOperatorButton(ViewContext context, ExpressionNode node, int textRes, RadioGroup group, LogicOperator operator) {
        int margin = context.getContext2().getResources().getDimensionPixelSize(2131165734);
        AppCompatRadioButton button = new AppCompatRadioButton(context.getContext2(), null);
        RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(-2, -2);
        params.rightMargin = margin;
        params.leftMargin = margin;
        button.setLayoutParams(params);
        button.setText(textRes);
        button.setOnClickListener(new OperatorClickListener(node, group, operator));
        // A generated id lets the RadioGroup check this button by id, both at setup and from
        // OperatorClickListener.
        button.setId(View.generateViewId());
        return button;
    }

    public static RadioGroup createOperatorGroup(ViewContext context, ExpressionNode node) {
        RadioGroup group = new RadioGroup(context.getContext2());
        group.setLayoutParams(new LinearLayoutCompat.LayoutParams(-1, -2));
        group.setGravity(1);
        group.setOrientation(0);
        
        // AND is added at index 0 and OR at index 1, and the initial check below depends on that
        // order. For example, a node whose getVal returns 1 starts with the OR button checked.
        group.addView(createOperatorButton(context, node, 2131952947, group, LogicOperator.AND));
        group.addView(createOperatorButton(context, node, 2131953105, group, LogicOperator.OR));
        
        // The operator's value is the index of its button in the group
        group.check(group.getChildAt(node.getLogicalType().getVal()).getId());
        return group;
    }

    /**
     * Opens the editor for one existing condition, which is passed under key 4 of the bundle.
     */
    public static final class ConditionClickListener implements View.OnClickListener {
        public final SettingsController controller;
        public final ExpressionNode condition;

        public ConditionClickListener(SettingsController controller, ExpressionNode condition) {
            this.controller = controller;
            this.condition = condition;
        }

        @Override
        public final void onClick(View view) {
            // Nothing happens without a controller or an item, or while the host is already at
            // position 72, so a tap there posts no second navigation.
            if (controller != null && controller.item != null && controller.host.getPosition() != 72) {
                // Mode 2 sets this path apart from ActionClickListener, which sets mode 1 and a
                // target group instead of passing a condition.
                controller.mode = 2;
                AttributeBundle bundle = AttributeBundle.ofOpcode(72, controller.item, null);
                bundle.put(4, condition);
                controller.postNavigation(72, bundle);
            }
        }
    }

    /**
     * Stores the operator on the node and checks the clicked button. The two null checks are
     * independent, so either step can run without the other.
     */
    public static final class OperatorClickListener implements View.OnClickListener {
        public final ExpressionNode condition;
        public final RadioGroup group;
        public final LogicOperator operator;

        public OperatorClickListener(ExpressionNode condition, RadioGroup group, LogicOperator operator) {
            this.condition = condition;
            this.group = group;
            this.operator = operator;
        }

        @Override
        public final void onClick(View view) {
            if (condition != null) {
                condition.setLogicalType(operator);
            }
            if (group != null) {
                // Checking by the clicked view's id keeps the group's selection in step with the
                // operator just stored.
                group.check(view.getId());
            }
        }
    }

    public static final class DeleteClickListener implements View.OnClickListener {
        public final SettingsController controller;
        public final ExpressionNode condition;

        public DeleteClickListener(SettingsController controller, ExpressionNode condition) {
            this.controller = controller;
            this.condition = condition;
        }

        @Override
        public final void onClick(View view) {
            if (controller != null) {
                ConditionAction action = controller.item;
                if (action != null) {
                    action.removeItem(condition);
                    // A fresh CaptureEvent is set on enabledState after the removal. This listener
                    // does not remove or rebuild any view itself.
                    controller.enabledState.setValue(CaptureEvent.create());
                }
            }
        }
    }

    /**
     * Starts adding to a group: it stores item as the controller's group with mode 1 and navigates
     * to 72 with a bundle that carries no condition.
     */
    public static final class ActionClickListener implements View.OnClickListener {
        public final SettingsController controller;
        public final GroupExpression item;

        public ActionClickListener(SettingsController controller, GroupExpression item) {
            this.controller = controller;
            this.item = item;
        }

        @Override
        public final void onClick(View view) {
            if (controller != null && controller.item != null && controller.host.getPosition() != 72) {
                controller.mode = 1;
                controller.group = item;
                AttributeBundle bundle = AttributeBundle.ofOpcode(72, controller.item, null);
                controller.postNavigation(72, bundle);
            }
        }
    }

    @Override
    public final Object visitSettingBuilderExpression(SettingBuilderExpression node, Object context) {
        // A null context yields null, and visitGroupExpression skips a child that yields null.
        ViewContext viewCtx = (ViewContext) context;
        // String.valueOf turns a null text result into the literal text "null" rather than
        // failing.
        return viewCtx == null ? null : buildConditionRow(viewCtx, node, String.valueOf(node.accept(stateHolder, context)));
    }

    @Override
    public final Object visitCustomExpression(CustomExpression node, Object context) {
        ViewContext viewCtx = (ViewContext) context;
        return viewCtx == null ? null : buildConditionRow(viewCtx, node, String.valueOf(node.accept(stateHolder, context)));
    }

    @Override
    public final Object visitGroupExpression(GroupExpression node, Object context) {
        ViewContext viewCtx = (ViewContext) context;
        if (viewCtx == null) return null;

        // One dimension serves as the padding on all four sides and as the add icon's top margin.
        int margin = viewCtx.getContext2().getResources().getDimensionPixelSize(2131165734);
        LinearLayoutCompat layout = new LinearLayoutCompat(viewCtx.getContext2());
        LinearLayoutCompat.LayoutParams layoutParams = new LinearLayoutCompat.LayoutParams(-1, -2);
        
        // Orientation 1 is vertical, so children, selectors and the add icon stack downward.
        layout.setOrientation(1);
        layout.setPadding(margin, margin, margin, margin);
        layout.setLayoutParams(layoutParams);

        MaterialCardView card = new MaterialCardView(viewCtx.getContext2(), null);
        card.setLayoutParams(new LinearLayoutCompat.LayoutParams(-1, -2));
        // The card is what gets returned, so a nested group shows up in its parent as a card
        // within a card.
        card.addView(layout);

        List<ExpressionNode> expressions = node.getExpressions();
        // Null children, and children whose visit returns null, are skipped, but i still counts
        // them. For example, children [null, A, B] give a selector before A as well as before B,
        // because A sits at index 1.
        for (int i = 0; i < expressions.size(); i++) {
            ExpressionNode child = expressions.get(i);
            if (child != null) {
                View childView = (View) child.accept(this, context);
                if (childView != null) {
                    // Every child after the first is preceded by its AND/OR selector
                    if (i != 0) {
                        // The selector is bound to child, not to the group, so the operator stored
                        // on each child is what appears between it and the entry before it.
                        layout.addView(createOperatorGroup(viewCtx, child));
                    }
                    layout.addView(childView);
                }
            }
        }

        // The add icon always comes last, even for an empty group, and its listener targets this
        // group node.
        AppCompatImageView addBtn = createIconButton(viewCtx.getContext2(), 2131230904, 2131099714, 2131166016, margin);
        addBtn.setOnClickListener(new ActionClickListener(viewCtx.controller, node));
        layout.addView(addBtn);
        return card;
    }

    @Override
    public final Object visitFunctionParameterExpression(FunctionParameterExpression node, Object context) {
        ViewContext viewCtx = (ViewContext) context;
        // Function parameters get the same label-and-delete row as every other leaf kind.
        return viewCtx == null ? null : buildConditionRow(viewCtx, node, String.valueOf(node.accept(stateHolder, context)));
    }

    @Override
    public final Object visitDetectionExpression(DetectionExpression node, Object context) {
        ViewContext viewCtx = (ViewContext) context;
        return viewCtx == null ? null : buildConditionRow(viewCtx, node, String.valueOf(node.accept(stateHolder, context)));
    }

    @Override
    public final Object visitVariableExpression(VariableExpression node, Object context) {
        ViewContext viewCtx = (ViewContext) context;
        return viewCtx == null ? null : buildConditionRow(viewCtx, node, String.valueOf(node.accept(stateHolder, context)));
    }

    @Override
    public final Object visitFunctionExpression(FunctionExpression node, Object context) {
        ViewContext viewCtx = (ViewContext) context;
        // The function's whole display text goes into one label, and its parts are not shown as
        // separate views.
        return viewCtx == null ? null : buildConditionRow(viewCtx, node, String.valueOf(node.accept(stateHolder, context)));
    }
}
