package format;

import app.expression.ExpressionVisitor;
import app.match.ConditionNode;
import app.match.CustomExpression;
import app.match.DetectionExpression;
import app.match.ExpressionNode;
import app.match.FunctionArgument;
import app.match.FunctionExpression;
import app.match.FunctionParameterExpression;
import app.match.GroupExpression;
import app.match.SettingBuilderExpression;
import app.match.VariableExpression;
import app.model7.LogicOperator;
import app.model7.ResultStatus;

import java.util.List;

/**
 * Writes a condition's expression tree as the text its row in the editor shows, with a
 * RichFormatter as the context that names what the expressions refer to: "Image Detection: Found",
 * "count is greater than 3 and (name equals "a" or f_1(2) equals 1)".
 */
public class FormatState implements ExpressionVisitor {

    /** The left side, the operator in words and the node's value. */
    public static String compare(String left, ConditionNode node, RichFormatter context) {
        return left + " " + context.operator(node.getOp()) + " " + node.getValueLiteral();
    }

    @Override
    public Object visitCustomExpression(CustomExpression node, Object context) {
        return "(" + node.getExpression() + ")";
    }

    @Override
    public Object visitDetectionExpression(DetectionExpression node, Object context) {
        RichFormatter names = (RichFormatter) context;
        String status = names.getString(node.getOp() == ResultStatus.FAIL ? 2131953028 : 2131953185);
        return names.actionName(node.getDetection().getId()) + ": " + status;
    }

    @Override
    public Object visitFunctionExpression(FunctionExpression node, Object context) {
        RichFormatter names = (RichFormatter) context;
        StringBuilder call = new StringBuilder(names.functionName(node.getId())).append('(');
        List<FunctionArgument> arguments = node.getArgumentList();
        for (int i = 0; i < arguments.size(); i++) {
            if (i > 0) {
                call.append(", ");
            }
            call.append(arguments.get(i).toQuotedString());
        }
        return compare(call.append(')').toString(), node, names);
    }

    @Override
    public Object visitFunctionParameterExpression(FunctionParameterExpression node, Object context) {
        return compare(node.getId(), node, (RichFormatter) context);
    }

    @Override
    public Object visitGroupExpression(GroupExpression node, Object context) {
        StringBuilder text = new StringBuilder();
        for (ExpressionNode child : node.getExpressions()) {
            if (child == null) {
                continue;
            }
            Object part = child.accept(this, context);
            if (text.length() > 0) {
                text.append(child.getLogicalType() == LogicOperator.OR ? " or " : " and ");
            }
            text.append(child instanceof GroupExpression ? "(" + part + ")" : part);
        }
        return text.toString();
    }

    @Override
    public Object visitSettingBuilderExpression(SettingBuilderExpression node, Object context) {
        RichFormatter names = (RichFormatter) context;
        return compare(names.elementName(node.getId()), node, names);
    }

    @Override
    public Object visitVariableExpression(VariableExpression node, Object context) {
        RichFormatter names = (RichFormatter) context;
        return compare(names.variableName(node.getId()), node, names);
    }
}
