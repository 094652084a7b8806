package expression;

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
import app.model7.OperandType;
import app.model7.ResultStatus;
import app.strings.StringLookup;

import java.util.List;

/**
 * Writes a condition's expression tree as script text, with a ValueAdapter as the context that
 * resolves what the expressions refer to. A part that can't be resolved makes the whole text
 * null.
 */
public final class ValueFormatter implements ExpressionVisitor {
    public final StringLookup strings;

    public ValueFormatter(StringLookup strings) {
        this.strings = strings;
    }

    /**
     * Compares the left side with the node's value: ==, !=, <, >, <= and >= as operators, the
     * text tests as the string methods of the same name. Case-insensitive text compares both
     * sides in lower case.
     */
    public static String compare(String left, ConditionNode node) {
        if (left == null) {
            return null;
        }
        String value = node.getValueLiteral();
        if (node.isCaseInsensitive() && node.getParamType() == OperandType.STRING) {
            left = left + ".toLowerCase()";
            value = value + ".toLowerCase()";
        }
        switch (node.getOp()) {
            case CONTAINS:
                return left + ".contains(" + value + ")";
            case STARTWITHS:
                return left + ".startsWith(" + value + ")";
            case ENDWITHS:
                return left + ".endsWith(" + value + ")";
            case REGEX:
                return left + ".matches(" + value + ")";
            default:
                return left + " " + node.getOp().getCode() + " " + value;
        }
    }

    @Override
    public Object visitCustomExpression(CustomExpression node, Object context) {
        return "(" + node.getExpression() + ")";
    }

    @Override
    public Object visitDetectionExpression(DetectionExpression node, Object context) {
        String name = ((ValueAdapter) context).resultName(node.getDetection().getId());
        if (name == null) {
            return null;
        }
        return node.getOp() == ResultStatus.FAIL ? "!" + name : name;
    }

    @Override
    public Object visitFunctionExpression(FunctionExpression node, Object context) {
        String name = ((ValueAdapter) context).functionName(node.getId());
        if (name == null) {
            return null;
        }
        StringBuilder call = new StringBuilder(name).append('(');
        List<FunctionArgument> arguments = node.getArgumentList();
        for (int i = 0; i < arguments.size(); i++) {
            if (i > 0) {
                call.append(',');
            }
            call.append(arguments.get(i).getValue());
        }
        return compare(call.append(')').toString(), node);
    }

    @Override
    public Object visitFunctionParameterExpression(FunctionParameterExpression node, Object context) {
        return compare(node.getId(), node);
    }

    @Override
    public Object visitGroupExpression(GroupExpression node, Object context) {
        StringBuilder text = new StringBuilder();
        for (ExpressionNode child : node.getExpressions()) {
            if (child == null) {
                continue;
            }
            Object part = child.accept(this, context);
            if (part == null) {
                return null;
            }
            if (text.length() > 0) {
                text.append(child.getLogicalType() == LogicOperator.OR ? " or " : " and ");
            }
            text.append(child instanceof GroupExpression ? "(" + part + ")" : part);
        }
        return text.toString();
    }

    @Override
    public Object visitSettingBuilderExpression(SettingBuilderExpression node, Object context) {
        return compare(((ValueAdapter) context).elementName(node.getId()), node);
    }

    @Override
    public Object visitVariableExpression(VariableExpression node, Object context) {
        return compare(((ValueAdapter) context).variableName(node.getId()), node);
    }
}
