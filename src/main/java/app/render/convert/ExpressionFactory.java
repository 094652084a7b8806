/*
 * Builds syntax-tree nodes for generated script code: Node3 expressions, Node statements and the
 * Tokens inside them, taking names from the config's QueryState fields and strings from its
 * StringLookup. The small helpers wrap a Token made by createToken. The larger methods chain
 * ExpressionBuilder and ListBuilder to form member accesses and argument lists. sendRequest adds
 * one conditional statement to a ResultSink, and its body is a call made by buildBounds.
 * buildQuery wraps a loaded node in a size comparison made by buildCompare. All methods are static
 * and keep no state between calls.
 */
package app.render.convert;

import android.graphics.Point;

import app.data2.NumberNode;
import app.data2.TouchPoint;
import imagefilter2.ResultSink;
import app.loader2.TempFileFetchTask;
import app.model5.OffsetAction;
import app.parse.core.Declaration;
import app.parse.core.Node;
import app.parse.core.Node3;
import app.parse.core.Token;
import app.query.builder.ConfigLoader;
import app.query.builder.QueryState;
import app.query.builder.TripleRequest;
import app.strings.StringLookup;
import app.style.ExpressionBuilder;
import app.style.ListBuilder;
import app.util2.UiConstants;


import java.util.ArrayList;
import java.util.List;

public final class ExpressionFactory {
    /**
     * Builds a call on the root name whose list is opened with lookup index 166. It adds an offset
     * only when the offset point is not the origin, then adds one ConditionalNode to the sink. It
     * returns the root name so the caller can refer to the same identifier.
     */
    public static String sendRequest(ConfigLoader config, ResultSink sink, Node3 value, OffsetAction offsetAction) {
        String str = config.iconState.rootName;
        ExpressionBuilder exprBuilder = ExpressionBuilder.fromText(str);
        StringLookup lookup = config.store;
        ListBuilder listBuilder = ListBuilder.open(lookup, 166, exprBuilder, 0);
        Point point = offsetAction.getOffset().getPoint();
        // Offset (0,0) adds nothing. Offset (5,0) opens a size-1 list holding 5. Offset (5,7)
        // opens a size-2 list holding 5 and then 7. Once y is nonzero, x is added even when it is
        // 0.
        if (point.x != 0 || point.y != 0) {
            ExpressionBuilder exprBuilder2 = listBuilder.toBuilder();
            exprBuilder2.appendText(lookup.lookup(239));
            listBuilder = exprBuilder2.openList(point.y != 0 ? 2 : 1);
            listBuilder.addNumber(point.x);
            if (point.y != 0) {
                listBuilder.addNumber(point.y);
            }
        }
        // Pairs the root name with the caller's value. This node becomes the first part of the
        // conditional, and the grouped bounds call becomes the second.
        Node3.Return returnNode = new Node3.Return(buildIdentifier(str), value);
        // The offset node's before and after ints and the clock's mode and amount become the x, y,
        // mode and duration of buildBounds, which clamps and defaults them.
        Node3.Call call = buildBounds(config, listBuilder.build(), offsetAction.getNode().getBeforeInt(), offsetAction.getNode().getAfterInt(), offsetAction.getClock().getMode(), offsetAction.getClock().getAmount());
        Node.Grouping grouping = new Node.Grouping(call);
        sink.add(new Node.ConditionalNode(returnNode, grouping, null));
        return str;
    }

    /**
     * Runs the source task for index with args attached. A null load gives a null literal instead
     * of a wrapped template, so the caller always receives a node.
     */
    public static Node3 buildQuery(ConfigLoader config, int index, Object[] args, NumberNode numberNode) {
        TempFileFetchTask task = config.sourceProvider.newTask(config, index);
        task.args = args;
        Node3 result = (Node3) task.load();
        return result == null ? buildNull() : wrapEnclosedTemplate(config, numberNode, result);
    }

    private static Node3 wrapEnclosedTemplate(ConfigLoader config, NumberNode numberNode, Node3 result) {
        QueryState queryState = config.iconState;
        ExpressionBuilder exprBuilder = ExpressionBuilder.fromText(queryState.sourceName);
        // The cast expects the builder made from the plain source name to hold a Node3.NamedNode.
        exprBuilder.node = new Node3.Return((Node3.NamedNode) exprBuilder.node, result);
        String str = queryState.sourceName;
        ExpressionBuilder exprBuilder2 = ExpressionBuilder.fromText(str);
        exprBuilder2.appendText("size");
        // The wrappers are applied in order: first the comparison of sourceName.size with
        // numberNode, then, only when wrapResults is set, the wrapped source-name identifier.
        exprBuilder.wrapWithNode(buildCompare(exprBuilder2.node, numberNode));
        if (config.wrapResults) {
            exprBuilder.wrapWithNode(wrapIfNeeded(config, buildIdentifier(str)));
        }
        return exprBuilder.node;
    }

    /**
     * When wrapResults is false, the node is returned unchanged. Otherwise it becomes the only
     * item of a list opened with lookup indexes 443 and 440, and the built list is returned
     * instead.
     */
    public static Node3 wrapIfNeeded(ConfigLoader config, Node3 node) {
        if (config.wrapResults) {
            StringLookup lookup = config.store;
            ListBuilder listBuilder = ListBuilder.open(lookup, 443, ExpressionBuilder.fromText(lookup.lookup(440)), 1);
            listBuilder.items.add(node);
            node = listBuilder.build();
        }
        return node;
    }

    /**
     * Builds a call on the bounds name with the arguments in a fixed order: node, x, y, mode,
     * duration. Negative x and y are clamped to 0, so x=-3 and y=12 become 0 and 12.
     */
    public static Node3.Call buildBounds(ConfigLoader config, Node3 node, int x, int y, int mode, int duration) {
        ExpressionBuilder exprBuilder = ExpressionBuilder.fromText(config.iconState.boundsName);
        StringLookup lookup = config.store;
        ListBuilder listBuilder = ListBuilder.open(lookup, 133, exprBuilder, 5);
        listBuilder.items.add(node);
        listBuilder.addNumber(Math.max(x, 0));
        listBuilder.addNumber(Math.max(y, 0));
        listBuilder.addNumber(mode);
        // a non-positive duration falls back to the default
        listBuilder.addNumber(duration <= 0 ? (double) UiConstants.DEFAULT_LIMIT : duration);
        return (Node3.Call) listBuilder.build();
    }

    /**
     * Maps the NumberNode kind to an operator token code: 1→16, 2→22, 3→20, 4→23, 5→21, and any
     * other kind, including 0 or a negative kind, →19. For example, kind 4 with value 10 yields
     * Index(node, number literal 10.0, token 23).
     */
    public static Node3.Index buildCompare(Node3 node, NumberNode numberNode) {
        int op;
        switch (numberNode.getKind()) {
            case 1:
                op = 16;
                break;
            case 2:
                op = 22;
                break;
            case 3:
                op = 20;
                break;
            case 4:
                op = 23;
                break;
            case 5:
                op = 21;
                break;
            default:
                op = 19;
                break;
        }
        return new Node3.Index(node, buildNumber(numberNode.getValue()), createToken((byte) op, "", null));
    }

    /**
     * Builds a call on head.firstValue.dividerHead with the callName.textValue member and the node
     * as arguments, plus true when flag is set. It returns the ListBuilder still open, so the
     * caller decides when to build.
     */
    public static ListBuilder buildCall(ConfigLoader config, Node3 node, boolean flag) {
        TripleRequest tripleRequest = config.actionState;
        ExpressionBuilder exprBuilder = ExpressionBuilder.fromText(tripleRequest.head);
        exprBuilder.appendText(tripleRequest.firstValue);
        exprBuilder.appendText(config.dividerState.head);
        // The size given to openList matches the item count below: 3 with the boolean, 2 without.
        ListBuilder listBuilder = exprBuilder.openList(flag ? 3 : 2);
        ExpressionBuilder exprBuilder2 = ExpressionBuilder.fromText(config.iconState.callName);
        exprBuilder2.appendText(config.headerState.textValue);
        Node3 callNode = exprBuilder2.node;
        List<Node3> list = listBuilder.items;
        list.add(callNode);
        list.add(node);
        if (flag) {
            listBuilder.addBoolean(true);
        }
        return listBuilder;
    }

    /**
     * Returns null when the touch point has no point. Code 15 opens a size-2 list holding only the
     * point. Any other code opens size 3 and also adds the code.
     */
    public static Node3.Call buildPosition(ConfigLoader config, TouchPoint touchPoint) {
        Point point = touchPoint.getPoint();
        if (point == null) {
            return null;
        }
        int value = touchPoint.getCode().getCode();
        StringLookup lookup = config.store;
        ExpressionBuilder exprBuilder = ExpressionBuilder.fromText(lookup.lookup(238));
        exprBuilder.appendText(lookup.lookup(91));
        ListBuilder listBuilder = exprBuilder.openList(value == 15 ? 2 : 3);
        listBuilder.addPoint(point);
        if (value != 15) {
            listBuilder.addNumber(value);
        }
        return (Node3.Call) listBuilder.build();
    }

    /**
     * Builds callName.textKey(str, node), adding str through addName and node as the second item.
     */
    public static Node3.Call buildStringCall(ConfigLoader config, String str, Node3 node) {
        ExpressionBuilder exprBuilder = ExpressionBuilder.fromText(config.iconState.callName);
        exprBuilder.appendText(config.headerState.textKey);
        ListBuilder listBuilder = exprBuilder.openList(2);
        listBuilder.addName(str);
        listBuilder.items.add(node);
        return (Node3.Call) listBuilder.build();
    }

    /**
     * A token of type 0 with an empty lexeme and no literal. buildArray and buildSpread use it as
     * the trailing token of their nodes.
     */
    public static Token undefinedValue() {
        return createToken((byte) 0, "", null);
    }

    public static Node3.NamedNode buildIdentifier(String value) {
        return new Node3.NamedNode(buildIdentifierToken(value));
    }

    /**
     * The number is boxed as a Double in the literal slot of a type-26 token.
     */
    public static Node3.Literal buildNumber(double value) {
        return new Node3.Literal(createToken((byte) 26, "", Double.valueOf(value)));
    }

    public static Node3.Literal buildString(String value) {
        return new Node3.Literal(createToken((byte) 27, "", value));
    }

    public static Node3.Literal buildBoolean(boolean value) {
        // True and false get different token types, 45 and 34, and the boolean is also kept as the
        // literal.
        return new Node3.Literal(createToken(value ? (byte) 45 : (byte) 34, "", value));
    }

    public static Node3.Literal buildNull() {
        return new Node3.Literal(createToken((byte) 38, "", null));
    }

    /**
     * Any object is stored as the literal of a type-53 token.
     */
    public static Node3.Literal buildValue(Object value) {
        return new Node3.Literal(createToken((byte) 53, "", value));
    }

    public static Node3.Member buildGroup(Node3 base) {
        return new Node3.Member(base, createToken((byte) 15, "", null));
    }

    /**
     * Gives one Declaration per name, in argument order, each with a null first part. No names
     * gives an empty list.
     */
    public static ArrayList buildNames(String... values) {
        ArrayList arrayList = new ArrayList(values.length);
        for (String name : values) {
            arrayList.add(new Declaration(null, buildIdentifierToken(name)));
        }
        return arrayList;
    }

    public static Node.Block buildArray(List<Node> bodyList) {
        return new Node.Block(bodyList, undefinedValue());
    }

    public static Node.FunctionNode buildFunction(String name, ArrayList params, ArrayList body, Node.DeclNode decl, List extra) {
        return new Node.FunctionNode(buildIdentifierToken(name), null, params, body, decl, extra);
    }

    public static Node.DeclNode buildMethod(String value, List<Declaration> list, List<Node> list2) {
        return new Node.DeclNode(buildIdentifierToken(value), list, list2);
    }

    /**
     * Uses a type-32 token with the fixed lexeme "init" instead of an identifier token.
     */
    public static Node.DeclNode buildInit(List list, ArrayList list2) {
        return new Node.DeclNode(createToken((byte) 32, "init", null), list, list2);
    }

    /**
     * A null node is replaced by a null literal, so the VarNode always has a target.
     */
    public static Node.VarNode buildProperty(Node3 node3, String value) {
        Token token = buildIdentifierToken(value);
        Node3 target = node3;
        if (node3 == null) {
            target = buildNull();
        }
        return new Node.VarNode(target, token);
    }

    public static Node.ReturnNode buildSpread(Node3 node3) {
        return new Node.ReturnNode(node3, undefinedValue());
    }

    /**
     * Every token made here has 0 for its last two Token arguments.
     */
    public static Token createToken(byte value, String lexeme, Object literal) {
        return new Token(value, lexeme, literal, 0, 0);
    }

    /**
     * Identifier tokens are type 25, carry the name as lexeme and have no literal.
     */
    public static Token buildIdentifierToken(String value) {
        return createToken((byte) 25, value, null);
    }

    /**
     * Index 0 gives the nullName builder alone. Any other index, including a negative one, gives
     * callName.iconKey.
     */
    public static ExpressionBuilder selectBuilder(ConfigLoader config, int index) {
        ExpressionBuilder exprBuilder;
        QueryState queryState = config.iconState;
        if (index == 0) {
            exprBuilder = ExpressionBuilder.fromText(queryState.nullName);
        } else {
            exprBuilder = ExpressionBuilder.fromText(queryState.callName);
            exprBuilder.appendText(config.headerState.iconKey);
        }
        return exprBuilder;
    }
}
