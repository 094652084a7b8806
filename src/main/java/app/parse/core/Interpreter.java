/*
 * Runs parsed scripts by walking the expression and statement trees, returning each expression's
 * value and signalling loop and function control flow through returned marker objects. The
 * constructor builds the built-in Array and Iterator method tables and the lexer, parser, resolver
 * and frame stack that the visitors share. Expression visitors call evaluate, statement visitors
 * call execute, and runScript wraps a whole run and turns its outcome into a status code.
 * Variables live in the frame stack pool: blocks and loops enter a frame on the way in and pop it
 * in a finally, and slot lookups use the depth and index resolved earlier.
 */
package app.parse.core;

import app.billing.StringTable;
import app.resolve.Slot;
import app.parse.core.ErrorLog.ScriptError;
import app.output.ScriptOutput;
import runtime.FrameStack;
import app.script.ArrayValue;
import app.script.ArrayLike;
import app.script.DefaultTypeRegistry;
import app.script.IteratorFunctionNode;
import app.script.StringLibrary;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Stack;

/**
 * Tree-walking visitor whose expression methods return script values (Double, String, Boolean,
 * arrays, classes, callables or null) and whose statement methods return null or a flow marker.
 */
public class Interpreter extends Interpreter2 {

    /**
     * Wall-clock time of the last runScript call in milliseconds; it is written in a finally
     * block, so it is set even when the script fails or is aborted.
     */
    public long x;

    public Interpreter(Reporter errors, ScriptOutput symbolTable, DefaultTypeRegistry outputDevice) {

        // The Array type object is kept in typeInfo so that every ArrayValue built by visitArray
        // shares this one member table.
        this.typeInfo = new ArrayValue.ArrayFactory("Array", null, null);
        ArrayValue.ArrayFactory at = (ArrayValue.ArrayFactory) this.typeInfo;

        // Iterator type handed to the Array iterator member, so that for-each loops over arrays
        // find hasNext and next on the object it returns.
        IteratorFunctionNode.EmptyStep  it = new IteratorFunctionNode.EmptyStep("Iterator", null, null);
        it.members = new HashMap<>();
        it.members.put("hasNext",new IteratorFunctionNode.HasNextStep("hasNext", null));
        it.members.put("next",new IteratorFunctionNode.NextStep("next", null));
        it.members.put("remove",new IteratorFunctionNode.PreviousStep("remove", null));

        // Built-in members of the Array type
        at.members = new HashMap<>();
        at.members.put("iterator", new ArrayValue.ArrayEntries(at.name, null, it));
        at.members.put("push", new ArrayValue.ArrayPush("push", null));
        at.members.put("pop", new ArrayValue.ArrayPop("pop", null));

        at.members.put("shift", new ArrayValue.ArrayShift("shift", null));
        at.members.put("unshift", new ArrayValue.ArrayUnshift("unshift", null));
        at.members.put("insertAt", new ArrayValue.ArrayInsert("insertAt", null));
        at.members.put("insertRange", new ArrayValue.ArrayInsertAll("insertRange", null));
        at.members.put("removeAt", new ArrayValue.ArrayRemoveAt("removeAt", null));
        at.members.put("removeRange", new ArrayValue.ArraySplice("removeRange", null));

        at.members.put("slice", new ArrayValue.ArraySlice("slice", null));
        at.members.put("concat", new ArrayValue.ArrayConcat("concat", null));

        at.members.put("find", new ArrayValue.ArrayFind("find", null));
        at.members.put("findIndex", new ArrayValue.ArrayFindIndex("findIndex", null));
        at.members.put("findLast", new ArrayValue.ArrayFindLast("findLast", null));
        at.members.put("findLastIndex", new ArrayValue.ArrayFindLastIndex("findLastIndex", null));

        at.members.put("first", new ArrayValue.ArrayFirst("first", null));
        at.members.put("last", new ArrayValue.ArrayLast("last", null));
        at.members.put("filter", new ArrayValue.ArrayFilter("filter", null));
        at.members.put("all", new ArrayValue.ArrayEvery("all", null));
        at.members.put("any", new ArrayValue.ArraySome("any", null));
        at.members.put("has", new ArrayValue.ArrayIncludes("has", null));
        at.members.put("indexOf", new ArrayValue.ArrayIndexOf("indexOf", null));
        at.members.put("lastIndexOf", new ArrayValue.ArrayLastIndexOf("lastIndexOf", null));
        at.members.put("map", new ArrayValue.ArrayMap("map", null));
        at.members.put("uniq", new ArrayValue.ArrayDistinct("uniq", null));
        at.members.put("group", new ArrayValue.ArrayGroupBy("group", null));
        at.members.put("each", new ArrayValue.ArrayForEach("each", null));
        at.members.put("reduce", new ArrayValue.ArrayReduce("reduce", null));
        at.members.put("reduceRight", new ArrayValue.ArrayReduceRight("reduceRight", null));

        at.members.put("sort", new ArrayValue.ArraySort("sort", null));
        at.members.put("reverse", new ArrayValue.ArrayReverse("reverse", null));
        at.members.put("join", new ArrayValue.ArrayJoin("join", null));

        at.members.put("clear",  new ArrayValue.ArrayClear("clear", null));
        at.members.put("fill", new ArrayValue.ArrayFill("fill", null));
        at.members.put("clone", new ArrayValue.ArrayCopy("clone", null));
        at.members.put("eq", new ArrayValue.ArrayEquals("eq", null));

        // The fields below hold state shared by all visitors, so the interpreter must be fully
        // built before any script runs.
        this.lock = new Object();
        this.stopRequested = true;
        this.errors = errors;
        this.pool = new FrameStack(errors);
        this.scheduler = new StringChannel();

        this.stats = new CallStats();
        this.stats.maxTime = 1.0;
        this.stats.lastTime = 1.0;
        this.stats.startLine = 3;
        this.stats.tags = new HashMap<>();

        this.lexer = new Lexer(errors);
        this.parser = new Parser(errors);

        this.evaluator = new ScopeResolver();
        this.evaluator.loopFlags = new Stack<>();
        this.evaluator.scopes = new Stack<>();
        this.evaluator.reporter = errors;

        this.executor = new ScopeResolver2();
        // The DefaultTypeRegistry argument goes into symbolTable, and the ScriptOutput argument
        // goes into output, which getRegistry returns.
        this.symbolTable =outputDevice;
        this.output = symbolTable;
        new LinkedHashSet<>();
    }

    /**
     * Two nulls are equal and null never equals a non-null value; otherwise the left value's
     * equals decides. There is no coercion between types, so Double 1.0 and String "1" are
     * unequal.
     */
    public static boolean looseEquals(Object v1, Object v2) {
        if(v1 == null && v2 == null) return true;
        if(v1 == null) return false;

        return v1.equals(v2);
    }

    /**
     * Only null and Boolean false are falsy; every other value, including 0.0 and an empty string,
     * is truthy.
     */
    public static boolean isTruthy(Object value) {
        if(value == null) return false;
        if(value instanceof Boolean) return(boolean) value;

        return true;
    }

    @Override
    public final Object visitBinary(Node3.Index expr) {
        // Both operands are evaluated left to right before the operator is checked, so there is no
        // short-circuiting here; that is done in visitLogical.
        Object left = evaluate(expr.target);
        Object right = evaluate(expr.index);

        Token operator = expr.token;
        switch(operator.type) {
            case 16: return !looseEquals(left,right);
            case 19: return looseEquals(left,right);

            // type test: either a type name or a class
            case 17: {
                // A string on the right is read as a type name, for example value 2.0 tested
                // against "number" gives true; an unknown name gives false rather than an error.
                if(right instanceof String) {
                    String type = (String) right;
                    switch(type)
                    {
                        case "number": return left instanceof Double;
                        case "string": return left instanceof String;
                        case "boolean": return left instanceof Boolean;

                        case "array": return left instanceof ArrayLike;
                        case "class": return left instanceof Environment;
                        case "function": return left instanceof Callable2;

                        default: return false;
                    }
                }
                else {
                    // A class on the right matches only when the left value is an instance Frame
                    // and the class's isDefinedIn accepts it; any other pairing falls through to
                    // false.
                    if(right instanceof Environment) {
                        if(left instanceof Frame) {
                            return ((Environment) right).isDefinedIn((Frame) left);
                        }
                    }
                }
                return false;
            }

            case 11: {
                checkNumericOperands(operator, left, right);
                return (double) left - (double) right;
            }
            case 13: {
                // Division and remainder use their own operand check, separate from the numeric
                // check used by the other arithmetic operators.
                checkDivisionOperands(operator, left, right);
                return (double) left / (double) right;
            }
            case 14: {
                checkDivisionOperands(operator, left, right);
                return (double) left % (double) right;
            }
            case 12: {
                checkNumericOperands(operator, left, right);
                return (double) left * (double) right;
            }
            // Two Doubles are added; otherwise, if either side is a String, both sides are
            // stringified and concatenated, so "n=" with 2.0 joins the two stringified parts; any
            // other mix reports error 19.
            case 10: {
                if (left instanceof Double && right instanceof Double) {
                    return (double) left + (double) right;
                }

                if (left instanceof String || right instanceof String) {
                    return MessageFormat.stringify("null", left) + MessageFormat.stringify("null", right);
                }
                errors.throwCoded(19, operator);
            }

            case 22: {
                checkNumericOperands(operator, left, right);
                return (double) left > (double) right;
            }
            case 23: {
                checkNumericOperands(operator, left, right);
                return (double) left >= (double) right;
            }
            case 20: {
                checkNumericOperands(operator, left, right);
                return (double) left < (double) right;
            }
            case 21: {
                checkNumericOperands(operator, left, right);
                return (double) left <= (double) right;
            }
        }

        // Operator types not handled above give null.
        return null;
    }

    @Override
    public final Object visitLogical(Node3.Conditional expr) {
        Object left = evaluate(expr.condition);

        // 39 short-circuits on a truthy left side, the other operator on a falsy one
        if(expr.token.type == 39) {
            if(isTruthy(left)) return left;
        }
        else if(!isTruthy(left)) {
            return left;
        }

        return evaluate(expr.branch);
    }

    @Override
    public final Object visitMethodCall(Node3.Slice statement) {
        // Property assignment: the receiver is evaluated before the right-hand value, and it must
        // be a Scope2, which stores the value under the token's text through setValue.
        Object caller = evaluate(statement.start);

        if(!(caller instanceof Scope2)) {
            errors.throwCoded(1, statement.token);
            return null;
        }

        Scope2 scope = (Scope2) caller;

        Token index = statement.token;
        String name = index.text;

        Object result = evaluate(statement.end);
        return scope.setValue(this, index, result, name);
    }

    @Override
    public final Object visitIndexCall(Node3.Loop expr) {
        // Indexed assignment evaluates receiver, index, then value, in that order; the index must
        // convert to an exact int through MessageFormat.toExactInt before setItem is called.
        Object caller = evaluate(expr.first);
        if(!(caller instanceof ArrayLike)) {
            errors.throwCoded(7, expr.token);
        }

        Object index = evaluate(expr.second);
        int intIndex = MessageFormat.toExactInt(this,expr.token, index);

        Object result = evaluate(expr.third);

        return ((ArrayLike) caller).setItem(intIndex, this, expr.token, result);
    }

    @Override
    public final Object visitMemberCall(Node3.BinaryOp statement) {
        // Indexed read: the receiver must be ArrayLike, and the index is converted to an exact int
        // before getItem handles the lookup.
        Object caller = evaluate(statement.left);
        if(!(caller instanceof ArrayLike)) {
            errors.throwCoded(7, statement.token);
        }

        Object index = evaluate(statement.right);
        int intIndex = MessageFormat.toExactInt(this,statement.token, index);

        return ((ArrayLike) caller).getItem(intIndex, this, statement.token );
    }

    @Override
    public final Object visitIdentifierCall(Node3.Assignment expr) {

        // The resolved slot gives the class object at its own depth and the bound instance one
        // depth closer, at the same index, so the member found by name is bound to that instance.
        Slot slot = expr.resolved;

        Environment scope = (Environment) pool.get(slot.depth, slot.index);
        Frame frame = (Frame) pool.get(slot.depth - 1, slot.index);

        Token index = expr.value;
        String name = index.text;
        Bindable result  = scope.lookup(name);

        // A missing member reports error 3 with the member name as its format argument.
        if (result == null) {
            Object[] parameters = new Object[]{name};
            errors.recordFormattedAndThrow(index, 3, parameters);
        }

        return result.bind(frame);
    }

    @Override
    public final Object visitConstant(Node3.Literal expr) { return expr.token.value; }

    @Override
    public final Object visitParen(Node3.Grouping expr) { return evaluate(expr.inner);  }

    @Override
    public final Object visitUnary(Node3.Member statement) {
        Object right = evaluate(statement.target);
        Token operator = statement.token;
        switch (operator.type) {
            case 11:
                if(!(right instanceof Double)) errors.throwCoded(18, operator);
                return -((double) right);

            case 15: return !isTruthy(right);
        }

        return null;
    }

    @Override
    public final Object visitTernary(Node3.Ternary statement) {
        // Only the chosen branch is evaluated, and the choice uses isTruthy, so a condition of 0.0
        // picks the second branch.
        return evaluate(isTruthy(evaluate(statement.first)) ? statement.second : statement.third);
    }

    @Override
    public final Object visitLocal(Node3.NamedNode expr) {
        // Reads the variable straight from the frame stack at the depth and index the resolver
        // stored on the node; no name lookup takes place at run time.
        Slot slot = expr.resolved;
        Object value = pool.get(slot.depth, slot.index);
        return value;
    }

    @Override
    public final Object visitGlobal(Node3.Identifier expr) {
        Slot slot = expr.resolved;
        return pool.get(slot.depth, slot.index);
    }

    @Override
    public final Object visitArray(Node3.ArrayLiteral expr) {
        // The element count is tracked while the elements are evaluated left to right, and it
        // sizes the backing array below.
        int dimension = 0;
        List<Object> list = new ArrayList<>();
        for(Node3 statement: expr.elements) {
            Object node = evaluate(statement);
            list.add(node);

            dimension++;
        }

        // Arrays get at least 16 slots of backing capacity. For example, 3 elements give a 16-slot
        // array with length 3; from 16 elements up, the capacity comes from
        // MessageFormat.nextPowerOfTwo.
        if(dimension >= 16) {
            dimension = MessageFormat.nextPowerOfTwo(dimension);
        }
        else dimension = 16;

        Object[] values = new Object[dimension];


        // Only the evaluated elements are copied; the slots after them stay null, and the
        // ArrayValue length is the element count, not the capacity.
        for(int i = 0; i < list.size(); i++) {

            Object node = list.get(i);
            values[i] = node;
        }

        return new ArrayValue(list.size(), values, this.typeInfo);
    }

    @Override
    public final Object visitMember(Node3.Unary expr) {
        // Scope2 receivers answer property reads themselves; String receivers are served by the
        // StringLibrary from the built-in item list, so string methods work on plain Java strings.
        Object caller = evaluate(expr.operand);
        if(caller instanceof Scope2) {
            Scope2 s = (Scope2) caller;
            return s.getValue(this, expr.token, caller, expr.token.text);
        }
        if(caller instanceof String) {
            StringLibrary st = (StringLibrary) reset().getOrCreateItems().get(1);
            return st.getValue(this, expr.token, caller, expr.token.text);
        }
        errors.throwCoded(2, expr.token);
        return null;
    }

    @Override
    public final Object visitTry(Node.TryNode entry) {

        // Three-part loop: handler runs once inside a new frame, operand is the test (a null
        // operand loops until a flow marker stops it), and fallback runs after each pass,
        // including passes ended by a leaf flow value.
        pool.enter(entry.index, entry.token);

        try {
            if(entry.handler != null) {
                execute(entry.handler);
            }

            boolean step = entry.fallback != null;

            while(entry.operand == null || isTruthy(entry.operand.accept(this))){

                Object result = execute(entry.body);
                // A flow marker whose isLeaf is true moves on to the next pass; a BoxedValue is
                // passed up to the caller, and any other marker ends the loop.
                if(result instanceof Node2) {

                    Node2 flow = (Node2) result;
                    if(flow.isLeaf()) {
                        if(step) {
                            execute(entry.fallback);
                        }
                        continue;
                    }
                    else {

                        if(flow instanceof BoxedValue) {

                            return result;
                        }

                        break;
                    }
                }

                if(step)
                {
                    execute(entry.fallback);
                }
            }
        } finally {
            // The loop frame is popped even when the body throws, keeping the frame stack in step
            // with entered scopes.
            pool.pop();
        }

        return null;
    }

    @Override
    public final Object visitOrElse(Node.ConditionalNode entry) {
        // Exactly one of the two branches runs; a null branch is allowed, because execute returns
        // null for it.
        boolean result = isTruthy(evaluate(entry.left));

        if(result) {
            return execute(entry.right);
        }
        else {
            return execute(entry.fallback);
        }
    }

    @Override
    public final Object visitNot(Node.NotNode entry) {
        // The body runs before the first test, so it always runs at least once; flow markers are
        // handled as in the other loops before the operand is re-evaluated.
        while(true) {
            Object result = execute(entry.body);

            if(result instanceof Node2) {

                Node2 flow = (Node2) result;

                if(!flow.isLeaf()) {

                    if(flow instanceof BoxedValue) {

                        return result;
                    }

                    break;
                }
            }

            if(!isTruthy(evaluate(entry.operand))) break;
        }

        return null;
    }

    @Override
    public final Object visitLoopBody(Node.LoopNode entry) {
        // Here the update step runs only before a continue triggered by a leaf flow value.
        boolean step = entry.update != null;
        while(isTruthy(evaluate(entry.operand))) {

            Object result = execute(entry.body);
            if(result instanceof Node2) {

                Node2 flow = (Node2) result;
                if(flow.isLeaf()) {

                    if(step) {execute(entry.update);}
                    continue;
                }
                else {

                    if(flow instanceof BoxedValue) {

                        return result;
                    }

                    break;
                }
            }

        }

        return null;
    }

    @Override
    public final Object visitBlock(Node.Block entry) {
        Object result = null;
        // Each block gets its own frame, and the result of executeAll is passed up so that break,
        // continue and return markers reach the enclosing loop or function.
        pool.enter(entry.index, entry.token);
        try {
            result = executeAll(entry.statements);
        }
        finally {
            pool.pop();
        }
        return result;
    }

    @Override
    public final Object visitBreak(Node.BreakNode entry) {
        // Break, continue and return are signalled by returning marker objects, not by Java
        // exceptions; loops check these with instanceof.
        return new EmptyNode();
    }

    @Override
    public final Object visitContinue(Node.ContinueNode entry) {
        return new Node2();
    }

    @Override
    public final Object visitReturn(Node.ReturnNode entry) {
        // A bare return still yields a BoxedValue, so callers can tell a return of null apart from
        // falling off the end of a block.
        return entry.value == null
                ? new BoxedValue(null)
                : new BoxedValue(evaluate(entry.value));
    }

    @Override
    public final Object declareVariable(Node.VarNode entry) {

        // The initializer is evaluated before the slot is taken, so an initializer that declares
        // variables itself gets its slots first.
        Object argument = evaluate(entry.initializer);

        // append the value to the current frame
        StringTable table = ((StringTable[]) pool.frames)[pool.depth];
        // Slots are filled in declaration order by bumping the frame's count, so the resolved
        // indices rely on declarations running in source order.
        int index = table.count++;
        ((Object[]) table.strings)[index] = argument;

        return null;
    }

    @Override
    public final Object visitFunction(Node.FunctionNode entry) {
        Node3.NamedNode parent = null;
        Object source = null;
        // A base class expression must evaluate to an Environment, otherwise error 4 is reported
        // at the base's token.
        if(entry.base != null) {
            parent = entry.base;
            source = evaluate(entry.base);

            if(!(source instanceof Environment)) {
                errors.throwCoded(4, parent.token);
                return null;
            }
        }



        ClassType clazz = new ClassType(entry.token.text, (Environment) source, entry.vars);
        // The new class is pushed onto the frame stack before its members are built.
        pool.push(clazz);

        // methods close over an extra frame holding the parent class, if there is one
        StringTable closure = clazz.slots;
        if(clazz.superType != null) {
            closure = new StringTable(1, closure);
            int slot = closure.count++;
            ((Object[]) closure.strings)[slot] = clazz.superType;
        }


        clazz.members = new HashMap<>();
        for(Node.DeclNode stmt : entry.decls) {
            // Methods in decls share the closure frame, so with a parent class they see the parent
            // as one extra enclosing level.
            clazz.members.put(stmt.token.text, new ScopedFunction(stmt, closure));
        }

        if(entry.superCall != null) {
            clazz.initializer = new ScopedFunction(entry.superCall, closure);
        }

        // Field initializers in the body run once, when the class is defined, and their values are
        // stored by name in the class's values map.
        if(entry.body != null && entry.body.size() > 0) {
            if(clazz.values == null) {
                clazz.values = new HashMap<>();
            }

            for(Node stmt : entry.body) {
                if(stmt instanceof Node.VarNode) {
                    Node.VarNode var = (Node.VarNode) stmt;
                    Object value = evaluate(var.initializer);
                    clazz.values.put(var.token.text, value);
                }

                if(stmt instanceof Node.DeclNode) {
                    Node.DeclNode decl = (Node.DeclNode) stmt;

                    // Functions in the body capture the frame that is current when the class is
                    // defined.
                    AbstractFunction function = new NamedFunction(decl);
                    function.parentFrame = ((StringTable[]) pool.frames)[pool.depth];
                    clazz.values.put(decl.token.text, function);
                }
            }
        }

        return null;
    }

    @Override
    public final Object visitAssign(Node3.Return expr) {

        // The right-hand side is evaluated first and then written into the slot; the assigned
        // value is also the result of the expression.
        Slot slot = expr.target.resolved;
        Object result = evaluate(expr.value);

        // walk up the enclosing frames to the slot's depth
        int depth = slot.depth;
        int index = slot.index;
        if(depth == 0) {
            ((Object[]) ((StringTable[]) pool.frames)[pool.depth].strings)[index] = result;
        }
        else {
            // Each depth step follows one buffer link; for depth 2 the first step is taken here
            // and the loop takes one more, since --depth goes from 2 to 1 and then stops at 0.
            StringTable table = (StringTable) ((StringTable[]) pool.frames)[pool.depth].buffer;
            while(--depth > 0) {
                table = (StringTable) table.buffer;
            }
            ((Object[]) table.strings)[index] = result;
        }
        return result;
    }

    @Override
    public final Object visitGuarded(Node.Guarded entry) {
        Token token = entry.token;
        pool.enter(entry.index, token);
        try {
            // For-each protocol: the operand's iterator member is called with no arguments, and
            // the object it returns must expose callable hasNext and next; failures report errors
            // 2 or 14.
            Object iterable = evaluate(entry.operand);

            Object[] parameters = new Object[0];

            if(!(iterable instanceof Scope2)) {
                errors.throwCoded(2, token);
                return null;
            }

            Scope2 scope = (Scope2) iterable;
            Object value = scope.getValue(this, token, null, "iterator");
            if(!(value instanceof Callable2)) {
                errors.throwCoded(14, token);
                return null;
            }

            Callable2 callable = (Callable2) value;

            Object iterator = callable.call(this, parameters, token);
            if(!(iterator instanceof Scope2)) {
                errors.throwCoded(2, token);
                return null;
            }

            Scope2 iter = (Scope2) iterator;

            value = iter.getValue(this, token,null, "hasNext");
            Object nextValue = iter.getValue(this, token,null, "next");
            if(!(value instanceof Callable2) || !(nextValue instanceof Callable2)) {
                errors.throwCoded(14, token);
                return null;
            }

            Callable2 hasNext = (Callable2) value;
            Callable2 nextItem = (Callable2) nextValue;
            StringTable table = ((StringTable[]) this.pool.frames)[this.pool.depth];
            // The slot index is captured before guard runs, so the variable that guard declares
            // lands in this slot, which every iteration overwrites with the next item.
            int index = table.count;

            execute(entry.guard);
            while(isTruthy(hasNext.call(this, parameters, token))) {
                value = nextItem.call(this, parameters, token);

                // the loop variable is the slot declared just before the loop
                ((Object[]) table.strings)[index] = value;
                value = execute(entry.body);
                if(value instanceof Node2) {

                    Node2 flow = (Node2) value;
                    if(flow.isLeaf()) {
                        continue;
                    }
                    else {

                        if(flow instanceof BoxedValue) {

                            return value;
                        }

                        break;
                    }
                }
            }
        } finally
        {
            pool.pop();
        }

        return null;
    }

    @Override
    public final Object visitProgram(Node3.Program expr) {
        // Function expressions capture the current frame as their parent, so they close over the
        // variables in scope where they are created.
        AnonymousFunction function = new AnonymousFunction();
        function.decl = expr;
        // A null declaration still yields a function object, with frameSize and callSite left at
        // their defaults.
        if(expr != null) {
            function.frameSize = expr.lineCount;
            function.callSite = expr.source;
        }
        function.parentFrame = ((StringTable[]) pool.frames)[pool.depth];
        return function;
    }

    @Override
    public final Object visitCall(Node3.Call expr) {
        // The callee is evaluated before the arguments, and the arguments go left to right into a
        // fresh array passed to call along with the call token.
        Object callable = evaluate(expr.callee);

        if(!(callable instanceof Callable2)) {
            Token index = expr.token;
            errors.throwCoded(14, index);
        }

        Callable2 function = (Callable2) callable;
        Token index = expr.token;

        List<Node3> arguments = expr.arguments;

        Object[] parameters = new Object[arguments.size()];
        for (int i = 0; i < parameters.length; i++) {
            parameters[i] = evaluate(arguments.get(i));
        }

        Object result = function.call(this, parameters, index);

        return result;
    }

    @Override
    public final Object visitWrapped(Node.Grouping stmt) { return evaluate(stmt.expr);  }

    @Override
    public final Object visitDeclaration(Node.DeclNode stmt)     {

        // Named declarations are pushed onto the frame stack rather than stored through a slot.
        AbstractFunction method = new NamedFunction(stmt);
        pool.push(method);

        return null;
    }

    /** The registry of built-ins this interpreter runs with; the built-ins read it under these names. */
    @SuppressWarnings("unchecked")
    public <T> T getRegistry() { return (T) output; }
    /**
     * These aliases all return the same object as getRegistry; the unchecked cast means the
     * caller's chosen type is only checked where the result is used.
     */
    public final <T> T getEnvironment() { return getRegistry(); }
    public final <T> T getEventHandler() { return getRegistry(); }
    public final <T> T getHost() { return getRegistry(); }
    public final <T> T getContext() { return getRegistry(); }

    /**
     * A null expression evaluates to null, so optional parts such as a missing initializer need no
     * check by the caller.
     */
    public final Object evaluate(Node3 expression) {
        if(expression == null) return null;

        return expression.accept(this);
    }

    public final Object execute(Node operation) {
        // Every statement first goes through waitIfPaused, so pausing takes effect between
        // statements; expressions do not check it.
        waitIfPaused();

        return operation != null ? operation.accept(this) : null;
    }

    /**
     * Statements run in order until one returns a flow marker, which is returned at once so that
     * the enclosing construct can act on it; ordinary statement results are dropped and the method
     * returns null.
     */
    public Object executeAll(List<Node> expressions)
    {
        for(Node expression: expressions) {

            Object result = execute(expression);
            if(result instanceof Node2) {
                return result;
            }
        }

        return null;
    }

    public int runScript(MainFunction script) {
        // Result codes: 1 for a normal finish, 0 for a script error or any other Exception, 2 for
        // an abort.
        int result = 1;

        long i = System.nanoTime();
        try {
            // The listener, when set, is notified through onError before the script starts and
            // through onStep once it returns normally.
            if(this.listener != null) {
                listener.onError();
            }
            script.call(this, new Object[0],  null);

            result = 1;
            this.stopRequested = true;

            if(this.listener != null) {
                listener.onStep();
            }
        }
        catch(ScriptError ex) {
            result = 0;
            this.stopRequested = true;

            if(this.listener != null) {
                listener.onBreakpoint(ex);
            }
        }
        catch (AbortException ex) {
            result = 2;
            this.stopRequested = true;

            if(this.listener != null) {
                listener.onFinish();
            }
        }

        catch(Exception ex) {
            ScriptError scriptError = new ScriptError(null, "Unknown Error!");
            result = 0;
            this.stopRequested = true;

            if(this.listener != null) {
                listener.onBreakpoint(scriptError);
            }
        }
        finally {
            // The timing is taken in finally, so x is updated whichever path ended the run.
            long j = System.nanoTime();
            // elapsed run time in milliseconds
            this.x = (j - i)/1000000;
        }

        return result;
    }
}
