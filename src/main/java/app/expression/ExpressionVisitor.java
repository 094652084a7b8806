package app.expression;

import app.match.CustomExpression;
import app.match.DetectionExpression;
import app.match.FunctionExpression;
import app.match.FunctionParameterExpression;
import app.match.GroupExpression;
import app.match.SettingBuilderExpression;
import app.match.VariableExpression;

/**
 * Visits the nodes of a condition expression; each node's accept calls the short name, which is
 * the same visit as the long one its implementers write.
 */
public interface ExpressionVisitor {

    Object visitCustomExpression(CustomExpression node, Object context);

    Object visitDetectionExpression(DetectionExpression node, Object context);

    Object visitFunctionExpression(FunctionExpression node, Object context);

    Object visitFunctionParameterExpression(FunctionParameterExpression node, Object context);

    Object visitGroupExpression(GroupExpression node, Object context);

    Object visitSettingBuilderExpression(SettingBuilderExpression node, Object context);

    Object visitVariableExpression(VariableExpression node, Object context);

    default Object visitCustom(CustomExpression node, Object context) {
        return visitCustomExpression(node, context);
    }

    default Object visitDetection(DetectionExpression node, Object context) {
        return visitDetectionExpression(node, context);
    }

    default Object visitFunction(FunctionExpression node, Object context) {
        return visitFunctionExpression(node, context);
    }

    default Object visitFunctionParameter(FunctionParameterExpression node, Object context) {
        return visitFunctionParameterExpression(node, context);
    }

    default Object visitGroup(GroupExpression node, Object context) {
        return visitGroupExpression(node, context);
    }

    default Object visitSettingBuilder(SettingBuilderExpression node, Object context) {
        return visitSettingBuilderExpression(node, context);
    }

    default Object visitVariable(VariableExpression node, Object context) {
        return visitVariableExpression(node, context);
    }
}
