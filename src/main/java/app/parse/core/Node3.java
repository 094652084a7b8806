/*
 * A syntax tree in which each concrete node stores its child nodes and usually a token, and accept
 * double-dispatches to exactly one ExprVisitor method. The visitor method names differ from the
 * node class names, so the call in each accept is the only mapping. For example, Index goes to
 * visitBinary and BinaryOp goes to visitMemberCall. Every field is final except NamedNode.resolved
 * and Program.lineCount, which the constructors leave unset.
 */
package app.parse.core;

import app.resolve.Slot;

import java.util.ArrayList;
import java.util.List;

public abstract class Node3 {

    /**
     * Has one method per concrete node, seventeen in all; adding a node class means adding a
     * method here and implementing it in every visitor.
     */
    public interface ExprVisitor<T> {
        T visitProgram(Node3.Program n);

        T visitLocal(Node3.NamedNode n);

        T visitGlobal(Node3.Identifier n);

        T visitAssign(Node3.Return n);

        T visitIdentifierCall(Node3.Assignment n);

        T visitParen(Node3.Grouping n);

        T visitMemberCall(Node3.BinaryOp n);

        T visitBinary(Node3.Index n);

        T visitLogical(Node3.Conditional n);

        T visitIndexCall(Node3.Loop n);

        T visitArray(ArrayLiteral n);

        T visitMember(Node3.Unary n);

        T visitTernary(Node3.Ternary n);

        T visitMethodCall(Node3.Slice n);

        T visitCall(Node3.Call n);

        T visitConstant(Node3.Literal n);

        T visitUnary(Node3.Member n);
    }

    /**
     * Each subclass returns whatever its visitor method returns, with T chosen per call.
     */
    public abstract <T> T accept(ExprVisitor<T> v);

    // --- Nodes ---

    // =================== Program ===================
    public static final class Program extends Node3 {
        /**
         * The root node: statements are Declarations and imports are Node values, not Node3;
         * lineCount stays 0 until it is assigned.
         */
        public final Token source;
        public final List<Declaration> statements;
        public final List<Node> imports;
        public int lineCount;

        public Program(Token source, List<Declaration> stms, List<Node> imports) {
            this.source = source;
            this.statements = stms;
            this.imports = imports;
        }

        @Override
        public <T> T accept(ExprVisitor<T> v) {
            return v.visitProgram(this);
        }
    }

    /**
     * Dispatches to visitLocal. Identifier and Assignment override accept, so only a plain
     * NamedNode, or a subclass that does not override accept, reaches visitLocal.
     */
    public static class NamedNode extends Node3 {
        public final Token token;
        /**
         * This field is null after construction, so code that reads it must not assume it has been
         * set.
         */
        public Slot resolved;

        public NamedNode(Token token) {
            this.token = token;
        }

        @Override
        public <T> T accept(ExprVisitor<T> v) {
            return v.visitLocal(this);
        }
    }

    /**
     * A NamedNode subclass sent to visitGlobal; it carries only the inherited token and resolved
     * slot.
     */
    public static final class Identifier extends NamedNode {
        public Identifier(Token t) {
            super(t);
        }

        @Override
        public <T> T accept(ExprVisitor<T> v) {
            return v.visitGlobal(this);
        }
    }

    /**
     * Holds two tokens, the inherited name token and a second value token, and goes to
     * visitIdentifierCall.
     */
    public static final class Assignment extends NamedNode {
        public final Token value;

        public Assignment(Token n, Token v) {
            super(n);
            this.value = v;
        }

        @Override
        public <T> T accept(ExprVisitor<T> v) {
            return v.visitIdentifierCall(this);
        }
    }

    /**
     * The given list is stored as it is, not copied, so later changes to the caller's list show up
     * here; the node goes to visitArray.
     */
    public static final class ArrayLiteral extends Node3 {
        public final ArrayList<Node3> elements;
        public final Token token;

        public ArrayLiteral(ArrayList l, Token token) {
            elements = l;
            this.token = token;
        }

        @Override
        public <T> T accept(ExprVisitor<T> v) {
            return v.visitArray(this);
        }
    }

    /**
     * Wraps one inner node and carries no token; it goes to visitParen.
     */
    public static final class Grouping extends Node3 {
        public final Node3 inner;

        public Grouping(Node3 expr) {
            this.inner = expr;
        }

        @Override
        public <T> T accept(ExprVisitor<T> v) {
            return v.visitParen(this);
        }
    }

    /**
     * Holds a NamedNode target, which may also be an Identifier or Assignment, plus a value node;
     * visitAssign receives it.
     */
    public static final class Return extends Node3 {
        public final NamedNode target;
        public final Node3 value;

        public Return(NamedNode target, Node3 value) {
            this.target = target;
            this.value = value;
        }

        @Override
        public <T> T accept(ExprVisitor<T> v) {
            return v.visitAssign(this);
        }
    }

    /**
     * A condition and a single branch, with no field for a second branch; it is dispatched to
     * visitLogical.
     */
    public static final class Conditional extends Node3 {

        public final Node3 condition, branch;
        public final Token token;

        public Conditional(Node3 condition, Node3 branch, Token token) {
            this.token = token;
            this.condition = condition;
            this.branch = branch;
        }

        @Override
        public <T> T accept(ExprVisitor<T> v) {
            return v.visitLogical(this);
        }
    }

    /**
     * Three child nodes in constructor order plus a token; the node goes to visitIndexCall.
     */
    public static final class Loop extends Node3 {

        public final Node3 first, second, third;
        public final Token token;

        public Loop(Node3 arg1, Node3 arg2, Node3 arg3, Token token) {
            this.first = arg1;
            this.second = arg2;
            this.third = arg3;
            this.token = token;
        }

        @Override
        public <T> T accept(ExprVisitor<T> v) {
            return v.visitIndexCall(this);
        }

    }

    /**
     * One operand and its token. It goes to visitMember, while Member goes to visitUnary.
     */
    public static final class Unary extends Node3 {
        public final Node3 operand;
        public final Token token;

        public Unary(Node3 operand, Token token) {
            this.operand = operand;
            this.token = token;
        }

        @Override
        public <T> T accept(ExprVisitor<T> v) {
            return v.visitMember(this);
        }
    }

    /**
     * A target node plus the op token passed to the constructor; it is dispatched to visitUnary.
     */
    public static final class Member extends Node3 {

        public final Node3 target;

        public final Token token;

        public Member(Node3 target, Token op) {
            this.token = op;
            this.target = target;
        }

        @Override
        public <T> T accept(ExprVisitor<T> v) {
            return v.visitUnary(this);
        }
    }

    /**
     * The constructor order is target, index, token; the node is dispatched to visitBinary.
     */
    public static final class Index extends Node3 {
        public final Token token;
        public final Node3 target;
        public final Node3 index;

        public Index(Node3 arg0, Node3 arg1, Token token) {
            this.target = arg0;
            this.token = token;
            this.index = arg1;
        }

        @Override
        public <T> T accept(ExprVisitor<T> v) {
            return v.visitBinary(this);
        }
    }

    /**
     * The callee, the argument nodes in order, and the token passed as paren; the argument list is
     * stored as given, and the node goes to visitCall.
     */
    public static final class Call extends Node3 {
        public final Node3 callee;
        public final List<Node3> arguments;
        public final Token token;

        public Call(Node3 callee, List<Node3> arguments, Token paren) {
            this.callee = callee;
            this.arguments = arguments;
            this.token = paren;
        }

        @Override
        public <T> T accept(ExprVisitor<T> v) {
            return v.visitCall(this);
        }
    }

    /**
     * Left, right and an operator token; the node is dispatched to visitMemberCall, not
     * visitBinary.
     */
    public static final class BinaryOp extends Node3 {

        public final Node3 left;

        public final Node3 right;

        public final Token token;

        public BinaryOp(Node3 left, Node3 right, Token op) {
            this.left = left;
            this.right = right;
            this.token = op;
        }

        @Override
        public <T> T accept(ExprVisitor<T> v) {
            return v.visitMemberCall(this);
        }
    }

    /**
     * Three children and, unlike the other multi-child nodes, no token of its own.
     */
    public static final class Ternary extends Node3 {

        public final Node3 first, second, third;

        public Ternary(Node3 arg0, Node3 arg1, Node3 arg2) {
            this.first = arg0;
            this.second = arg1;
            this.third = arg2;
        }

        @Override
        public <T> T accept(ExprVisitor<T> v) {
            return v.visitTernary(this);
        }

    }

    /**
     * Start and end nodes with a token; the node goes to visitMethodCall.
     */
    public static final class Slice extends Node3 {

        public final Node3 start, end;
        public final Token token;

        public Slice(Node3 arg0, Node3 arg1, Token token) {
            this.start = arg0;
            this.token = token;
            this.end = arg1;
        }

        @Override
        public <T> T accept(ExprVisitor<T> v) {
            return v.visitMethodCall(this);
        }
    }

    /**
     * Holds only a token; visitConstant receives it.
     */
    public static final class Literal extends Node3 {

        public final Token token;

        public Literal(Token token) {
            this.token = token;
        }

        @Override
        public <T> T accept(ExprVisitor<T> v) {
            return v.visitConstant(this);
        }
    }
}
