/*
 * Walks statement and expression trees as a visitor, keeping a stack of scopes that map names to
 * symbols and a stack of loop flags that says whether break and continue are legal. Each visit
 * returns a Result, and its done flag tells the caller that an error has already been sent to the
 * reporter. Constructs push a scope before resolving their parts and pop it afterwards, and
 * popScope records each closed scope in its parent's entries. Names are entered as undefined first
 * and marked defined only after their initializers are resolved. The depth values on scopes let
 * the base and this checks search the parent chain.
 */
package app.parse.core;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Stack;

import util.ListAccess;

/**
 * Name resolver: validates that every variable is declared before use,
 * no name is declared twice in the same scope, and break/continue
 * statements are inside loops.
 */
public final class ScopeResolver implements Node.NodeVisitor<Object>,
                                            Node3.ExprVisitor<Object> {

    /**
     * The result object tells the caller whether it is safe to continue
     * walking this subtree.
     */
    public static final class Result {

        /** Set to true when the node introduced an error and callers should stop. */
        public boolean done;

        /** The symbol produced by a successful check, when one exists. */
        public Symbol symbol;

        /**
         * Both constructors leave done false and symbol null; the int argument is not used.
         */
        public Result() {}

        public Result(int ignored) {}
    }

    /**
     * Returns a result that marks an error.
     */
    public static Result stopResult() {
        // Creating a Result with the int constructor and setting done gives callers one uniform
        // failure value, with no symbol.
        Result r = new Result(0);
        r.done = true;
        return r;
    }

    /**
     * Returns the first duplicate token name in the provided list.
     */
    public static Token findDuplicate(ArrayList<Token> tokens) {
        // Names are compared by text, and the token returned is the second occurrence; for a, b, a
        // it is the token at index 2. An empty list returns null.
        final var seen = new HashSet<String>();
        for (final var t : tokens)
            if (!seen.add(t.text)) return t;
        return null;
    }

    /**
     * Receives every error message, each identified by a numeric code and its arguments.
     */
    public Reporter reporter;

    /**
     * Index 0 is the outermost scope, and resolveName searches from the top of the stack down.
     * pushScope peeks at it, so the stack must already hold a scope before the first visit.
     */
    public Stack<Scope> scopes;
    public Scope currentScope;

    /**
     * When set, return statements are also accepted at the top level.
     */
    public boolean strict;

    /**
     * Tracks whether jump statements are currently legal.
     * Loop bodies push TRUE for as long as they are being resolved.
     */
    public Stack<Boolean> loopFlags;

    // ── Scope helpers ────────────────────────────────────────────────────

    public Scope currentScope() { return scopes.peek(); }

    public void pushScope() {
        final var s = new Scope();
        // The parent link is what the base and this checks follow when they search outwards.
        s.parent = this.currentScope();
        scopes.add(s);
    }

    public void popScope() {
        final var finished = scopes.pop();
        // When the outermost scope is popped, there is no parent, so that scope is not recorded
        // anywhere.
        if (scopes.size() <= 0) return;

        final var parent = scopes.peek();
        final var children = parent.entries;

        // The entry from ListAccess.fromEnd is cast to Scope, so a parent's entries must only ever
        // hold scopes.
        if (children.size() > 0) {
            // Link the previously closed sibling to the scope just closed.
            final var prev = (Scope) ListAccess.fromEnd(children, 1);
            prev.child = finished;
        }
        children.add(finished);
    }

    public void popLoopFlag() {
        // Popping an empty flag stack is tolerated rather than throwing.
        if (loopFlags.empty()) return;
        loopFlags.pop();
    }

    // -- Statement visitors ------------------------------------------------

    /**
     * A function expression: its parameters and body live in a new
     * function scope.
     */
    @Override public Object visitProgram(Node3.Program expr) {
        pushScope();
        try {
            // A function expression uses the same depth as a plain function, so base and this are
            // rejected directly inside it.
            currentScope().depth = 3;
            final var result = declareParams("Function", expr.statements);
            // The early return still pops the scope through the finally block.
            if (result.done) return result;
            visitAll(expr.imports);
        } finally { popScope(); }
        return new Result();
    }

    /**
     * Handler, operand and fallback are resolved in a scope of their own,
     * then the body is resolved with jump statements allowed.
     */
    @Override public Object visitTry(Node.TryNode node) {
        pushScope();
        try {
            if (node.handler != null) {
                final var result = (Result) node.handler.accept(this);
                if (result.done) return result;
            }
            if (node.operand != null) {
                final var result = (Result) node.operand.accept(this);
                if (result.done) return result;
            }
            if (node.fallback != null) {
                final var result = (Result) node.fallback.accept(this);
                if (result.done) return result;
            }
            // visitBreak only checks whether the stack is empty, so any pushed value allows jump
            // statements.
            loopFlags.push(true);
            final var result = (Result) node.body.accept(this);
            popLoopFlag();
            return result;
        } finally {
            popScope();
        }
    }

    /**
     * Guard, operand and body share one new scope so their locals are not
     * visible after the statement. Jump statements are allowed in the body.
     */
    @Override public Object visitGuarded(Node.Guarded node) {
        pushScope();
        try {
            // The guard is resolved first, so the locals it declares are visible to the operand
            // and the body.
            var result = (Result) node.guard.accept(this);
            if (result.done) return result;

            result = (Result) node.operand.accept(this);
            if (result.done) return result;

            loopFlags.push(true);
            result = (Result) node.body.accept(this);
            popLoopFlag();
            return result;
        } finally {
            popScope();
        }
    }

    /**
     * A block gets its own scope so names declared inside it are not visible
     * after it closes.
     */
    @Override public Object visitBlock(Node.Block node) {
        pushScope();
        // Results of the statements are discarded, so errors inside a block are reported but the
        // block itself still returns a result that is not done.
        visitAll(node.statements);
        popScope();
        return new Result();
    }

    @Override public Object visitBreak(Node.BreakNode node) {
        // A loop or body anywhere up the walk leaves an entry on the stack, so this check passes
        // at any nesting depth inside one.
        if (loopFlags.size() > 0) return new Result();
        // Jump statements must stay inside a loop body.
        reporter.logFormatted(
            node.token,
            19,
            node.token.text
        );
        return stopResult();
    }

    @Override public Object visitContinue(Node.ContinueNode node) {
        if (loopFlags.size() > 0) return new Result();
        reporter.logFormatted(
            node.token,
            19,
            node.token.text
        );
        return stopResult();
    }

    @Override public Object visitDeclaration(Node.DeclNode node) {
        final var cur = currentScope();
        // Depth 4 or 5 means the current scope is the body of a declaration, so this node is a
        // method of it.
        final var insideFunction = cur.depth == 4 || cur.depth == 5;

        final var t = node.token;
        final var name = t.text;
        Result result;

        // Only the current scope is searched, so a name declared in an outer scope may be shadowed
        // here without error.
        if (currentScope().variables.containsKey(name)) {
            reporter.logFormatted(t, insideFunction ? 7 : 6, name);
            result = stopResult();
        } else {
            final var symbol = new Symbol.ClassSymbol(name, node.params);
            // Inside a class body the method is not bound by name in the scope.
            if (!insideFunction) currentScope().variables.put(name, symbol);
            result = new Result(0);
            result.symbol = symbol;
        }

        if (result.done) return result;
        final var symbol = result.symbol;

        try {
            // Methods get depth 6, plain functions depth 3.
            final var depth = insideFunction ? 6 : 3;
            pushScope();
            // Marking the symbol defined before the body is resolved lets the body refer to its
            // own name recursively.
            symbol.defined = true;
            currentScope().depth = depth;
            // The symbol's members are the node's params, so the parameters are bound in the new
            // scope. The label passed in only changes the duplicate message.
            result = declareParams(depth == 6 ? "Method" : "Function", ((Symbol.ClassSymbol) symbol).members);
            if (!result.done) {
                result = new Result(0);
                result.symbol = symbol;
            }
            if (result.done) return result;

            this.visitAll(node.body);
        } finally {
            popScope();
        }

        return new Result();
    }

    @Override public Object visitFunction(Node.FunctionNode node) {
        final var base = node.base;
        var hasError = false;
        Result result;

        final var fn = currentScope();
        var t = node.token;
        final var name = t.text;
        // The name itself is declared in the enclosing scope.
        if (fn.variables.containsKey(name)) {
            reporter.logFormatted(t, 3, name);
            hasError = true;
        }
        if (base != null) {
            hasError |= resolveName(base).done;
            if (name.equals(base.token.text)) {
                // A declaration cannot name itself as its base.
                reporter.logFormatted(t, 4, name);
                hasError = true;
            }
        }

        if (hasError) return stopResult();

        // Declared but not yet defined, so initializers cannot refer to it.
        final Symbol symbol = new Symbol.ParamSymbol(name, 0);
        // If an initializer refers to the declaration's own name, resolveName finds it undefined
        // and reports that.
        symbol.defined = false;
        currentScope().variables.put(name, symbol);

        // Variables and declarations of the signature share one namespace,
        // those of the body another one.
        final var all = new ArrayList<Token>();
        final var body = new ArrayList<Token>();

        // Example: vars a, b and a declared method a give all = [a, b, a], so the second a is
        // reported together with the declaration's name.
        for (final var v : node.vars) all.add(v.token);
        for (final var n : node.decls) all.add(n.token);

        for (final var n : node.body) {
            if (n instanceof Node.VarNode) body.add(((Node.VarNode)n).token);
            if (n instanceof Node.DeclNode) body.add(((Node.DeclNode)n).token);
        }

        var dup = findDuplicate(all);
        if (dup != null) {
            reporter.logFormatted(dup, 5, dup.text, name);
            // The name is marked defined even on this error, so later references to it do not
            // cause further messages.
            symbol.defined = true;
            return stopResult();
        }
        dup = findDuplicate(body);
        if (dup != null) {
            reporter.logFormatted(dup, 5, dup.text, name);
            symbol.defined = true;
            return stopResult();
        }

        // A failed initializer must not prevent later ones from being
        // checked, so failures are recorded and the walk goes on.
        for (final var v : node.vars) {
            // Variable initializers are resolved in the enclosing scope, and the variable names
            // themselves are not entered there.
            if (v.initializer == null) continue;
            result = (Result) v.initializer.accept(this);
            if (result != null) hasError |= result.done;
        }

        // From here on the name may be referenced.
        symbol.defined = true;

        for (final var stmt : node.body) {
            if (stmt instanceof Node.VarNode) {
                Node3 init = ((Node.VarNode)stmt).initializer;
                if (init == null) continue;
                result = (Result) init.accept(this);
                if (result != null) hasError |= result.done;
            }
            if (stmt instanceof Node.DeclNode) {
                final var n = ((Node.DeclNode)stmt);
                // This scope has no finally block, so it is popped only when the parameters and
                // the body resolve without throwing.
                pushScope();
                result = declareParams("Method", n.params);
                hasError |= result.done;
                this.visitAll(n.body);
                popScope();
            }
        }

        if (base != null) {
            // The extra scope that binds base sits between the enclosing scope and the this scope.
            // Methods find base by the ordinary search outwards.
            pushScope();
            final var cap = currentScope();
            final var baseSym = new Symbol.VarSymbol(0, "base");
            cap.variables.put("base", baseSym);
        }

        pushScope();

        // Depth 5 marks a scope whose declaration has a base, 4 one without.
        currentScope().depth = node.base == null? 4 : 5;
        final var thisSym = new Symbol.VarSymbol(0, "this");
        currentScope().variables.put("this", thisSym);

        // Calling visitDeclaration while the current depth is 4 or 5 makes each method get depth
        // 6, and leaves its name unbound.
        for (final var n : node.decls) hasError |= ((Result) visitDeclaration(n)).done;
        if (node.superCall != null) {
            // Its result is not checked, so a failure there does not set hasError.
            node.superCall.accept(this);
        }

        popScope();
        // Scopes are popped in reverse order of pushing, first the this scope and then the base
        // scope.
        if (base != null) popScope();

        result = new Result();
        return hasError? stopResult() : result;
    }

    // -- Expression visitors -------------------------------------------------

    @Override public Object visitParen(Node3.Grouping node) {
        return visitOperand(node.inner);
    }

    @Override public Object visitWrapped(Node.Grouping node) {
        return this.visitOperand(node.expr);
    }

    @Override public Object visitUnary(Node3.Member node) {
        return this.visitOperand(node.target);
    }

    @Override public Object visitCall(Node3.Call node) {
        final var result = (Result) node.callee.accept(this);
        // When the callee fails, the arguments are not resolved, so one error is reported per
        // call.
        if (result.done) return stopResult();
        for (final var c : node.arguments)
            this.visitOperand(c);
        return new Result();
    }

    @Override public Object visitArray(Node3.ArrayLiteral node) {
        var done = false;

        // Every element is resolved even after a failure, so all errors in the literal are
        // reported.
        for (final var val : node.elements)
            done |= ((Result) val.accept(this)).done;

        return done? stopResult() : new Result();
    }

    @Override public Object visitMember(Node3.Unary node) {
        final var result = (Result) node.operand.accept(this);
        // On success a fresh Result is returned, dropping the operand's symbol.
        if (!result.done) return new Result();
        return result;
    }

    @Override public Object visitLocal(Node3.NamedNode expr) {
        final var result = resolveName(expr);
        return result;
    }

    /**
     * The variable is declared before its initializer is resolved but only
     * marked defined afterwards, so the initializer cannot refer to it.
     */
    @Override public Object declareVariable(Node.VarNode node) {
        final var t = node.token;
        final var fn = currentScope();
        final var name = t.text;
        Result result;

        // As in visitDeclaration, only the current scope counts as a duplicate.
        if (fn.variables.containsKey(name)) {
            reporter.logFormatted(t, 2, name);
            result = stopResult();
        }
        else {
          final var symbol = new Symbol.VarSymbol(name);
          currentScope().variables.put(name, symbol);
          result = new Result(0);
          result.symbol = symbol;
        }

        if (result.done) return result;
        // Example: in an inner scope, declaring x with initializer x finds the inner x first,
        // still undefined, and reports it even if an outer x exists.
        result = node.initializer != null ? (Result) node.initializer.accept(this) : null;

        // The lookup goes by name in the current scope, so resolving the initializer must leave
        // the same scope on top of the stack.
        final var symbol = (Symbol) currentScope().variables.get(node.token.text);
        // The variable becomes defined even when its initializer failed, so later uses are not
        // reported again.
        symbol.defined = true;

        if (result == null || !result.done) result = new Result();
        return result;
    }

    @Override public Object visitConstant(Node3.Literal expr) {
        // The literal marker is what declareParams uses to accept a default value.
        final var symbol = new Symbol.LiteralSymbol("Literal");
        var result = new Result(0);
        result.symbol = symbol;
        return result;
    }

    /**
     * All three operands are resolved even after a failure.
     */
    @Override public Object visitTernary(Node3.Ternary node) {
        var done = ((Result) node.first.accept(this)).done;
        done = ((Result) node.second.accept(this)).done || done;
        final var result = (Result) node.third.accept(this);
        done = result.done || done;
        // On success the third operand's result is returned, so its symbol passes up to the
        // caller.
        return done? stopResult() : result;
    }

    @Override public Object visitIndexCall(Node3.Loop node) {
        var done = ((Result) node.first.accept(this)).done;
        done = ((Result) node.second.accept(this)).done || done;
        final var result = (Result) node.third.accept(this);
        done = result.done || done;
        return done? stopResult() : result;
    }

    @Override public Object visitMethodCall(Node3.Slice node) {
        final var result = (Result) node.start.accept(this);
        // Both operands are always resolved, and the start operand's result is returned on
        // success.
        final var done = ((Result) node.end.accept(this)).done || result.done;
        return done? stopResult() : result;
    }

    @Override public Object visitNot(Node.NotNode node) {
        final var result = (Result) node.operand.accept(this);
        // The operand is resolved before the flag is pushed, so a jump statement inside it is
        // checked against the enclosing loops.
        if (result.done) return result;

        // Jump statements are allowed inside the body.
        loopFlags.push(true);
        final var body = (Result) node.body.accept(this);
        popLoopFlag();
        return body;
    }

    @Override public Object visitLoopBody(Node.LoopNode node) {
        var result = (Result) node.operand.accept(this);
        if (result.done) return result;

        loopFlags.push(true);
        try {
            result = (Result) node.body.accept(this);
            // The update is resolved only when the body succeeded, and its own result is ignored.
            if (!result.done) {
                if (node.update != null) {
                    node.update.accept(this);
                }
            }
        } finally {
            // The finally block keeps the flag stack balanced even if the body throws.
            popLoopFlag();
        }
        return result;
    }

    @Override public Object visitIdentifierCall(Node3.Assignment expr) {
        // "base" is only valid in a method (depth 6) of a declaration
        // that has a base (depth 5).
        var cur = currentScope();
        var inMethod = false;

        // The first search needs an enclosing scope at depth 6, which is a method scope.
        while (cur != null) {
            if (cur.depth == 6) {
                inMethod = true;
                break;
            }
            cur = cur.parent;
        }

        if (!inMethod) {
            reporter.logFormatted(expr.token, 20, "base");
            return stopResult();
        }

        cur = currentScope();
        inMethod = false;

        // The second search starts again at the current scope and needs a depth 5 ancestor. For a
        // method, that is its declaration's scope, which exists only when that declaration has a
        // base.
        while (cur != null) {
            if (cur.depth == 5) {
                inMethod = true;
                break;
            }
            cur = cur.parent;
        }

        if (!inMethod) {
            var t = expr.token;
            // This error goes through addMessage with the token's line, text and column instead of
            // a numeric code.
            reporter.addMessage(t.line, t.text, t.column);
            return stopResult();
        }

        return new Result();
    }

    @Override public Object visitGlobal(Node3.Identifier expr) {
        Scope cur = currentScope();
        var inMethod = false;

        // Unlike base, this only needs an enclosing method, because the this scope is created
        // whether or not there is a base.
        while (cur != null) {
            if (cur.depth == 6) {
                inMethod = true;
                break;
            }
            cur = cur.parent;
        }

        if (!inMethod) {
            reporter.logFormatted(expr.token, 20, "this");
            return stopResult();
        }

        return new Result();
    }

    @Override public Object visitMemberCall(Node3.BinaryOp expr) {
        // The left operand's result is ignored, so only the right operand decides success.
        this.visitOperand(expr.left);
        return expr.right.accept(this);
    }

    @Override public Object visitOrElse(Node.ConditionalNode node) {
        var result = (Result) node.left.accept(this);
        // Resolution stops at the first failing part, so later parts are not checked.
        if (result.done) return result;

        result = (Result) node.right.accept(this);
        if (result.done) return result;

        if (node.fallback != null) {
            result = (Result) node.fallback.accept(this);
            if (result.done) return result;
        }

        return new Result();
    }

    @Override public Object visitBinary(Node3.Index expr) {
        final var done = ((Result) expr.target.accept(this)).done;
        final var result = (Result) expr.index.accept(this);
        // Both sides are resolved before the failure is combined.
        if (result.done || done) return stopResult();
        return result;
    }

    @Override public Object visitLogical(Node3.Conditional expr) {
        var done = ((Result) expr.condition.accept(this)).done;
        final var result = (Result) expr.branch.accept(this);
        done = result.done || done;
        return done? stopResult() : result;
    }

    @Override public Object visitAssign(Node3.Return expr) {
        var done = ((Result) expr.target.accept(this)).done;
        final var result = (Result) expr.value.accept(this);
        done = result.done || done;
        return done? stopResult() : result;
    }

    @Override public Object visitReturn(Node.ReturnNode node) {
        // The check counts scopes, not functions: with only the outermost scope on the stack this
        // is an error, while any pushed scope, such as a block's, lifts it.
        if (!strict && scopes.size() <= 1) {
            reporter.logFormatted(node.token, 11, node.token.text);
            return stopResult();
        }

        Node3 expr = node.value;
        Result result = expr != null? (Result) expr.accept(this) : null;
        if (result == null || !result.done) result = new Result();
        return result;
    }

    // -- Helpers -------------------------------------------------------------

    public Result visitOperand(Node3 n) {
        // Every visit in this class returns a Result, so the cast holds for the nodes resolved
        // here.
        return (Result) n.accept(this);
    }

    public void visitAll(List<Node> nodes) {
        for (final var n : nodes) {
            // Results are discarded, and each statement reports its own errors.
            n.accept(this);
        }
    }

    public Result declareParams(String context, List<Declaration> nodes) {
        // A null or empty list declares nothing and succeeds.
        if (nodes != null && nodes.size() > 0) {
            final var tokens = new ArrayList<Token>();
            for (final var node : nodes) {
                final var t = node.token;
                // Defaults are resolved before any parameter is bound, in the scope that is
                // current when this runs.
                if (node.initializer != null) {
                    final var result = (Result) node.initializer.accept(this);
                    // Default values must be literals.
                    if (result == null || !(result.symbol instanceof Symbol.LiteralSymbol)) {
                        reporter.logFormatted(t, 15, t.text);
                        return stopResult();
                    }
                }
                tokens.add(t);
            }

            final var t = findDuplicate(tokens);

            if (t != null) {
                // Example: parameters a, b, a report the second a, with the context word naming
                // what owns them.
                reporter.logFormatted(t, 14, context, t.text);
                return stopResult();
            }

            // Parameters are bound only after every check passes, and are marked defined at once.
            for (final var node : nodes) {
                final var symbol = new Symbol.VarSymbol(node.token.text);
                currentScope().variables.put(symbol.name, symbol);
                symbol.defined = true;
            }
        }

        return new Result();
    }

    public Result resolveName(Node3.NamedNode expr) {
        final var name = expr.token;

        // Search from the innermost scope outwards.
        for (int i = scopes.size() - 1; i >= 0; --i) {
            final var scope = scopes.get(i);
            // The innermost scope that has the name decides the result, so an undefined inner name
            // hides a defined outer one.
            if (!scope.variables.containsKey(name.text)) continue;

            final var symbol = (Symbol) scopes.get(i).variables.get(name.text);

            if (!symbol.defined) {
                reporter.logFormatted(name, 1, name.text);
                return stopResult();
            }
            // The result carries the symbol found, so callers can inspect what the name refers to.
            final var result = new Result(0);
            result.symbol = symbol;
            return result;
        }
        reporter.logFormatted(name, 8, name.text);
        return stopResult();
    }
}
