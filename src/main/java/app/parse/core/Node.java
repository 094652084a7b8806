package app.parse.core;

import java.util.List;

/** The base type for statement nodes. */
public abstract class Node {

  /**
   * Dispatches to the matching visitor method.
   */
  public abstract <T> T accept(NodeVisitor<T> visitor);

  /**
   * Visitor for statement nodes.
   */
  public interface NodeVisitor<T> {
    /**
     * Visitor method names do not follow the node types. LoopNode calls visitLoopBody, NotNode
     * visitNot, ConditionalNode visitOrElse, VarNode declareVariable and Grouping visitWrapped.
     */
    T visitTry(Node.TryNode node);
    T visitDeclaration(Node.DeclNode node);
    T visitGuarded(Node.Guarded node);
    T visitReturn(Node.ReturnNode node);
    T visitBlock(Node.Block node);
    T visitFunction(Node.FunctionNode node);
    T visitOrElse(Node.ConditionalNode node);
    T visitNot(Node.NotNode node);
    T visitContinue(Node.ContinueNode node);
    T visitBreak(Node.BreakNode node);
    T visitLoopBody(Node.LoopNode node);
    T declareVariable(Node.VarNode node);
    T visitWrapped(Node.Grouping node);
  }

  /**
   * Loop with an operand, a body and an optional update statement.
   */
  public static final class LoopNode extends UnaryNode {
    public final Node body;

    // May be null.
    public Node update;

    /**
     * The update is not a constructor argument. It is assigned afterwards and stays null
     * otherwise.
     */
    public LoopNode(final Node3 operand, final Node body) {
      super(operand);
      this.body = body;
    }

    @Override public <T> T accept(final NodeVisitor<T> visitor) {
      return visitor.visitLoopBody(this);
    }
  }

  /**
   * An operand followed by a body in which jump statements are allowed.
   */
  public static final class NotNode extends UnaryNode {
    public final Node body;

    public NotNode(final Node3 operand, final Node body) {
      super(operand);
      this.body = body;
    }

    @Override public <T> T accept(final NodeVisitor<T> visitor) { return visitor.visitNot(this); }
  }

  /**
   * A left operand, a branch and an optional fallback.
   */
  public static final class ConditionalNode extends Node {
    public final Node3 left;
    /**
     * The branch is a statement, while left is an expression. The resolver visits left, right and
     * fallback in order and stops at the first failure.
     */
    public final Node right;

    /** May be null. */
    public final Node fallback;
    public ConditionalNode(final Node3 left, final Node right, final Node fallback) {
      this.left = left;
      this.right = right;
      this.fallback = fallback;
    }
    @Override public <T> T accept(final NodeVisitor<T> visitor) { return visitor.visitOrElse(this); }
  }

  /**
   * Return statement with an optional value.
   */
  public static final class ReturnNode extends Node {
    /**
     * When null, the resolver resolves nothing and only checks where the return stands.
     */
    public final Node3 value;
    /**
     * This token is the position of the report for a return at the top level.
     */
    public final Token token;

    public ReturnNode(Node3 operand, final Token token) {
      this.value = operand;
      this.token = token;
    }

    @Override public <T> T accept(final NodeVisitor<T> visitor) {
      return visitor.visitReturn(this);
    }
  }

  public static final class ContinueNode extends Node {

    /**
     * The token supplies the position and text of the report when the statement stands outside a
     * loop.
     */
    public final Token token;

    public ContinueNode(final Token token) {
      this.token = token;
    }

    @Override public <T> T accept(final NodeVisitor<T> visitor) { return visitor.visitContinue(this); }
  }

  public static final class BreakNode extends Node {

    public final Token token;

    public BreakNode(final Token token) {
      this.token = token;
    }

    @Override public <T> T accept(final NodeVisitor<T> visitor) { return visitor.visitBreak(this); }
  }

  /** Wraps a single expression. */
  public static final class Grouping extends Node {
    public final Node3 expr;

    public Grouping(final Node3 expr) {
      this.expr = expr;
    }

    @Override public <T> T accept(
        final NodeVisitor<T> visitor) { return visitor.visitWrapped(this); }
  }

  /**
   * A statement with a handler, an operand, a fallback and a body; handler,
   * operand and fallback may be null.
   */
  public static final class TryNode extends NamedNode {

    public final Node handler;

    public final Node fallback;

    /**
     * Operand and body go to NamedNode. The resolver skips a null handler, operand or fallback,
     * but always accepts the body, so the body must be non-null.
     */
    public TryNode(final Token token, final Node handler, final Node3 operand, final Node fallback, final Node body) {
      super(token, operand, body);

      this.handler = handler;
      this.fallback = fallback;
    }

    @Override public <T> T accept(final NodeVisitor<T> visitor) { return visitor.visitTry(this); }
  }

  /**
   * A guarded loop with a guard statement, an operand and a body.
   */
  public static final class Guarded extends NamedNode {

    public final Node guard;

    /**
     * Guard, operand and body must all be non-null, because the resolver visits each without a
     * check.
     */
    public Guarded(final Token token, final Node guard, final Node3 operand, final Node body) {
      super(token, operand,  body);
      this.guard = guard;
    }

    @Override public <T> T accept(final NodeVisitor<T> visitor) { return visitor.visitGuarded(this); }
  }

  /**
   * Base shape for statements that carry one expression operand.
   */
  public static abstract class UnaryNode extends Node {

    public final Node3 operand;

    public UnaryNode(final Node3 operand) {
      this.operand = operand;
    }
  }

  /**
   * Base shape for statements that also carry a token and a body.
   */
  public static abstract class NamedNode extends UnaryNode {

    public final Token token;
    public final Node body;
    public int index;

    public NamedNode(final Token token, final Node3 operand, final Node body) {
      super(operand);
      this.token = token;
      this.body = body;
    }

  }

  /** Declaration with an optional base, its members and a body. */
  public static final class FunctionNode extends Node {

    public final Node3.NamedNode base;   // null when there is no base
    /**
     * These lists are iterated without null checks, so each must be non-null, though it may be
     * empty.
     */
    public final List<VarNode> vars;
    public final Token token;
    /**
     * VarNode and DeclNode entries here are checked for duplicate names separately from vars and
     * decls.
     */
    public final List<Node> body;
    /**
     * May be null. When present, it is resolved as a method.
     */
    public final DeclNode superCall;
    public final List<Node.DeclNode> decls;

    public FunctionNode(
        final Token token,
        final Node3.NamedNode base,
        final List<VarNode> vars,
        final List<DeclNode> decls,
        final DeclNode superCall,
        final List<Node> body) {
      this.token = token;
      this.base = base;
      this.vars = vars;
      this.decls = decls;
      this.superCall = superCall;
      this.body = body;
    }

    @Override public <T> T accept(
        final NodeVisitor<T> visitor) { return visitor.visitFunction(this); }
  }

  /** A named declaration with parameters and a body. */
  public static final class DeclNode extends Node {
    public final Token token;
    /**
     * May be null; declareParams treats null like an empty list.
     */
    public final List<Declaration> params;
    /**
     * Must be non-null, because visitAll iterates it.
     */
    public final List<Node> body;
    public int index;

    public DeclNode(final Token token, final List<Declaration> params, final List<Node> body) {
      this.token = token;
      this.params = params;
      this.body = body;
    }

    @Override public <T> T accept(final NodeVisitor<T> visitor) {
      return visitor.visitDeclaration(this);
    }
  }

  public static final class VarNode extends Node {
    public final Token token;

    // May be null.
    public final Node3 initializer;

    /**
     * The argument order is initializer first, then the token.
     */
    public VarNode(final Node3 initializer, final Token token) {
      this.token = token;
      this.initializer = initializer;
    }

    @Override public <T> T accept(final NodeVisitor<T> visitor) {
      return visitor.declareVariable(this);
    }
  }

  /**
   * A block is the general container for braced code.
   */
  public static final class Block extends Node {
    /**
     * Must be non-null. Each statement is resolved in the block's own scope.
     */
    public final List<Node> statements;
    public final Token token;
    public int index;

    public Block(final List<Node> statements, final Token token) {
      this.statements = statements;
      this.token = token;
    }

    @Override public <T> T accept(final NodeVisitor<T> visitor) {
      return visitor.visitBlock(this);
    }
  }
}
