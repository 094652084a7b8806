package app.parse.core;

import app.billing.StringTable;
import app.binding.Slot;
import app.parse.core.Errors.ScriptError;
import app.registry.BaseRegistry;
import app.runtime.Pool;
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

public class Interpreter extends Interpreter2 {

    public long x;

    public Interpreter(Reporter errors, BaseRegistry symbolTable, DefaultTypeRegistry outputDevice) {

        // typeInfo is built first because every array literal passes it to its ArrayValue as the
        // member table.
        this.typeInfo = new ArrayValue.ArrayFactory("Array", null, null);
        ArrayValue.ArrayFactory at = (ArrayValue.ArrayFactory) this.typeInfo;

        IteratorFunctionNode.EmptyStep  it = new IteratorFunctionNode.EmptyStep("Iterator", null, null);
        it.mark = new HashMap<>();
        it.mark.put("hasNext",new IteratorFunctionNode.HasNextStep("hasNext", null));
        it.mark.put("next",new IteratorFunctionNode.NextStep("next", null));
        it.mark.put("remove",new IteratorFunctionNode.PreviousStep("remove", null));

        // Built-in members of the Array type
        at.members = new HashMap<>();
        // The iterator member is built around the Iterator type set up above, so array iteration
        // goes through its hasNext and next steps.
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
        at.members.put("map", new ArrayValue.ArrayMap2("map", null));
        at.members.put("uniq", new ArrayValue.ArrayUnique("uniq", null));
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

        this.lock = new Object();
        // The interpreter starts in the stopped state; runScript sets it back to stopped when it
        // finishes.
        this.stopRequested = true;
        this.errors = errors;
        this.pool = new Pool(errors);
        this.scheduler = new StringChannel();

        this.timer = new CallStats();
        this.timer.maxTime = 1.0;
        this.timer.lastTime = 1.0;
        this.timer.startLine = 3;
        this.timer.tags = new HashMap<>();

        this.lexer = new Lexer(errors);
        this.parser = new Parser(errors);

        this.evaluator = new ScopeResolver();
        this.evaluator.frames = new Stack<>();
        this.evaluator.scopes = new Stack<>();
        // The resolver reports into the same Reporter as the lexer, parser and pool.
        this.evaluator.reporter = errors;

        this.executor = new ScopeResolver2();
        this.symbolTable =symbolTable;
        this.output = outputDevice;
        new LinkedHashSet<>();
    }

    /**
     * null equals only null. Everything else uses the left operand's equals, so the Double 1.0 and
     * the String "1" are unequal.
     */
    public static boolean looseEquals(Object v1, Object v2) {
        if(v1 == null && v2 == null) return true;
        if(v1 == null) return false;

        return v1.equals(v2);
    }

    /**
     * Only null and false are falsy; 0.0, "" and empty arrays are truthy.
     */
    public static boolean isTruthy(Object value) {
        if(value == null) return false;
        if(value instanceof Boolean) return(boolean) value;

        return true;
    }

    @Override
    public final Object visitBinary(Node3.Binary expr) {
        // Both operands are evaluated, left first, before the operator is looked at, even for
        // equality and type tests.
        Object left = evaluate(expr.left);
        Object right = evaluate(expr.right);

        Token operator = expr.operator;
        switch(operator.type) {
            case 16: return !looseEquals(left,right);
            case 19: return looseEquals(left,right);

            // type test: either a type name or a class
            case 17: {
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
                    // A class test is true only when the left side is a Frame defined by that
                    // Environment; any other left value gives false.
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
                // Division and remainder use their own operand check instead of the plain numeric
                // one.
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
            case 10: {
                // Two numbers add. If either side is a string, both are stringified and
                // concatenated. Any other mix raises error 19.
                if (left instanceof Double && right instanceof Double) {
                    return (double) left + (double) right;
                }

                if (left instanceof String || right instanceof String) {
                    return ScriptUtils.stringify("null", left) + ScriptUtils.stringify("null", right);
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

        // Operator types not listed yield null.
        return null;
    }

    @Override
    public final Object visitLogical(Node3.Logical expr) {
        Object left = evaluate(expr.left);

        // 39 short-circuits on a truthy left side, the other operator on a falsy one
        if(expr.operator.type == 39) {
            // Returns the operand itself, not a boolean, so the result keeps the left value's
            // type.
            if(isTruthy(left)) return left;
        }
        else if(!isTruthy(left)) {
            return left;
        }

        return evaluate(expr.right);
    }

    @Override
    public final Object visitMethodCall(Node3.PropertySet statement) {
        Object caller = evaluate(statement.callee);

        if(!(caller instanceof Scope2)) {
            errors.throwCoded(1, statement.token);
            return null;
        }

        Scope2 scope = (Scope2) caller;

        Token index = statement.token;
        String name = index.lexeme;

        Object result = evaluate(statement.value);
        return scope.setValue(this, index, result, name);
    }

    @Override
    public final Object visitIndexCall(Node3.Index expr) {
        Object caller = evaluate(expr.target);
        if(!(caller instanceof ArrayLike)) {
            errors.throwCoded(7, expr.token);
        }

        Object index = evaluate(expr.index);
        // The index must convert to an exact int through toExactInt; only then are the assigned
        // value and the store evaluated.
        int intIndex = ScriptUtils.toExactInt(this,expr.token, index);

        Object result = evaluate(expr.value);

        return ((ArrayLike) caller).setItem(intIndex, this, expr.token, result);
    }

    @Override
    public final Object visitMemberCall(Node3.BinaryOp statement) {
        Object caller = evaluate(statement.left);
        if(!(caller instanceof ArrayLike)) {
            errors.throwCoded(7, statement.token);
        }

        Object index = evaluate(statement.right);
        int intIndex = ScriptUtils.toExactInt(this,statement.token, index);

        return ((ArrayLike) caller).getItem(intIndex, this, statement.token );
    }

    @Override
    public final Object visitIdentifierCall(Node3.Identifier expr) {

        Slot slot = expr.resolved;

        Environment scope = (Environment) pool.get(slot.depth, slot.index);
        Frame frame = (Frame) pool.get(slot.depth - 1, slot.index);

        Token index = expr.token;
        String name = index.lexeme;
        Bindable result  = scope.lookup(name);

        if (result == null) {
            Object[] parameters = new Object[]{name};
            // An unknown name raises error 3 with the name as its only parameter.
            errors.recordAndThrow(index, 3, parameters);
        }

        // The looked-up member is bound to the frame read from the pool before it is returned.
        return result.bind(frame);
    }

    @Override
    public final Object visitConstant(Node3.Literal expr) { return expr.token.value; }

    @Override
    public final Object visitParen(Node3.Grouping expr) { return evaluate(expr.inner);  }

    @Override
    public final Object visitUnary(Node3.Unary statement) {
        Object right = evaluate(statement.operand);
        Token operator = statement.token;
        switch (operator.type) {
            // Negation uses the same token type as binary subtraction and accepts only Double
            // operands.
            case 11:
                if(!(right instanceof Double)) errors.throwCoded(18, operator);
                return -((double) right);

            case 15: return !isTruthy(right);
        }

        return null;
    }

    @Override
    public final Object visitTernary(Node3.Ternary statement) {
        // Only the chosen branch is evaluated.
        return evaluate(isTruthy(evaluate(statement.first)) ? statement.second : statement.third);
    }

    @Override
    public final Object visitLocal(Node3.NamedNode expr) {
        Slot slot = expr.resolved;
        Object value = pool.get(slot.depth, slot.index);
        return value;
    }

    @Override
    public final Object visitSlotRef(Node3.SlotRef expr) {
        Slot slot = expr.resolved;
        return pool.get(slot.depth, slot.index);
    }

    @Override
    public final Object visitArray(Node3.ArrayLiteral expr) {
        int dimension = 0;
        List<Object> list = new ArrayList<>();
        for(Node3 statement: expr.elements) {
            Object node = evaluate(statement);
            list.add(node);

            dimension++;
        }

        // Arrays get at least 16 slots of backing capacity. For example, 3 elements give a 16-slot
        // array with length 3; from 16 elements up, the capacity comes from
        // ScriptUtils.nextPowerOfTwo.
        if(dimension >= 16) {
            dimension = ScriptUtils.nextPowerOfTwo(dimension);
        }
        else dimension = 16;

        Object[] values = new Object[dimension];


        for(int i = 0; i < list.size(); i++) {

            Object node = list.get(i);
            values[i] = node;
        }

        // The length passed is the element count, not the capacity, so slots past list.size() stay
        // null.
        return new ArrayValue(list.size(), values, this.typeInfo);
    }

    @Override
    public final Object visitMember(Node3.Member expr) {
        Object caller = evaluate(expr.operand);
        if(caller instanceof Scope2) {
            Scope2 s = (Scope2) caller;
            return s.getValue(this, expr.token, caller, expr.token.lexeme);
        }
        if(caller instanceof String) {
            // Strings have no members of their own. Lookups go to the StringLibrary from reset(),
            // with the string passed as the receiver.
            StringLibrary st = (StringLibrary) reset().library;
            return st.getValue(this, expr.token, caller, expr.token.lexeme);
        }
        errors.throwCoded(2, expr.token);
        return null;
    }

    @Override
    public final Object visitFor(Node.TryNode entry) {

        pool.enter(entry.scope, entry.token);

        try {
            if(entry.init != null) {
                execute(entry.init);
            }

            boolean step = entry.update != null;

            // A missing condition loops until the body breaks or returns.
            while(entry.condition == null || isTruthy(entry.condition.accept(this))){

                Object result = execute(entry.body);
                // A Node2 result carries control flow. A leaf continues, still running the update.
                // A non-leaf BoxedValue is a return and is handed up unchanged. Any other non-leaf
                // ends the loop.
                if(result instanceof Node2) {

                    Node2 flow = (Node2) result;
                    if(flow.isLeaf()) {
                        if(step) {
                            execute(entry.update);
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
                    execute(entry.update);
                }
            }
        } finally {
            // This exit pairs with the enter above on every path: normal end, break, return or
            // exception.
            pool.exit();
        }

        return null;
    }

    @Override
    public final Object visitIf(Node.ConditionalNode entry) {
        boolean result = isTruthy(evaluate(entry.condition));

        if(result) {
            return execute(entry.thenBranch);
        }
        else {
            return execute(entry.elseBranch);
        }
    }

    @Override
    public final Object visitDoWhile(Node.NotNode entry) {
        // The body always runs once before the condition is first tested. A leaf result falls
        // through to that test.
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

            if(!isTruthy(evaluate(entry.condition))) break;
        }

        return null;
    }

    @Override
    public final Object visitWhile(Node.LoopNode entry) {
        boolean step = entry.increment != null;
        while(isTruthy(evaluate(entry.condition))) {

            Object result = execute(entry.body);
            if(result instanceof Node2) {

                Node2 flow = (Node2) result;
                // Here the increment runs only when the body yields a leaf, not after an iteration
                // that ends normally.
                if(flow.isLeaf()) {

                    if(step) {execute(entry.increment);}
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
        pool.enter(entry.scope, entry.token);
        try {
            result = executeAll(entry.statements);
        }
        finally {
            pool.exit();
        }
        return result;
    }

    @Override
    public final Object visitObject(Node.ObjectNode entry) {
        return new EmptyNode();
    }

    @Override
    public final Object visitRegExp(Node.RegExpNode entry) {
        return new Node2();
    }

    /**
     * A return is wrapped in BoxedValue so loops and blocks can tell it from break or continue and
     * pass it up. A bare return carries null.
     */
    @Override
    public final Object visitReturn(Node.ReturnNode entry) {
        return entry.value == null
                ? new BoxedValue(null)
                : new BoxedValue(evaluate(entry.value));
    }

    @Override
    public final Object visitArg(Node.VarNode entry) {

        Object argument = evaluate(entry.value);

        // append the value to the current frame
        StringTable table = ((StringTable[]) pool.frames)[pool.current];
        // Frames are append-only. count is the next free slot and is post-incremented, so the
        // first value goes to slot 0. The frame's strings array must already have room for it.
        int index = table.count++;
        ((Object[]) table.strings)[index] = argument;

        return null;
    }

    @Override
    public final Object visitFunction(Node.FunctionNode entry) {
        Node3.NamedNode parent = null;
        Object source = null;
        if(entry.superClass != null) {
            parent = entry.superClass;
            source = evaluate(entry.superClass);

            if(!(source instanceof Environment)) {
                errors.throwCoded(4, parent.token);
                return null;
            }
        }



        ClassType clazz = new ClassType(entry.name.lexeme, (Environment) source, entry.outer);
        // The class is pushed before its members, initializer and fields are filled in; those are
        // attached to the same object afterwards.
        pool.push(clazz);

        // methods close over an extra frame holding the parent class, if there is one
        StringTable closure = clazz.scope;
        if(clazz.outer != null) {
            closure = new StringTable(1, closure);
            int slot = closure.count++;
            ((Object[]) closure.strings)[slot] = clazz.outer;
        }


        clazz.members = new HashMap<>();
        for(Node.DeclNode stmt : entry.methods) {
            // Every method shares this one closure, so all of them see the same frame chain,
            // including the outer slot when there is one.
            clazz.members.put(stmt.name.lexeme, new ScopedFunction(stmt, closure));
        }

        if(entry.initializer != null) {
            // The initializer closes over the same frame as the methods.
            clazz.initializer = new ScopedFunction(entry.initializer, closure);
        }

        if(entry.fields != null && entry.fields.size() > 0) {
            // Any values map that already exists on the class is kept and added to, not replaced.
            if(clazz.values == null) {
                clazz.values = new HashMap<>();
            }

            // Field initializers are evaluated once, here, when the class is declared. Field
            // functions capture the current frame rather than the method closure.
            for(Node stmt : entry.fields) {
                if(stmt instanceof Node.VarNode) {
                    Node.VarNode var = (Node.VarNode) stmt;
                    Object value = evaluate(var.value);
                    clazz.values.put(var.name.lexeme, value);
                }

                if(stmt instanceof Node.DeclNode) {
                    Node.DeclNode decl = (Node.DeclNode) stmt;

                    AbstractFunction function = new NamedFunction(decl);
                    function.parentFrame = ((StringTable[]) pool.frames)[pool.current];
                    clazz.values.put(decl.name.lexeme, function);
                }
            }
        }

        return null;
    }

    @Override
    public final Object visitAssign(Node3.Return expr) {

        Slot slot = expr.target.resolved;
        Object result = evaluate(expr.value);

        // walk up the enclosing frames to the slot's depth
        int depth = slot.depth;
        int index = slot.index;
        // Depth 0 is the current frame; depth n follows parent n times. For example, depth 2
        // starts at current.parent, and the loop steps once more to current.parent.parent.
        if(depth == 0) {
            ((Object[]) ((StringTable[]) pool.frames)[pool.current].strings)[index] = result;
        }
        else {
            StringTable table = (StringTable) ((StringTable[]) pool.frames)[pool.current].parent;
            while(--depth > 0) {
                table = (StringTable) table.parent;
            }
            ((Object[]) table.strings)[index] = result;
        }
        return result;
    }

    @Override
    public final Object visitGuarded(Node.Guarded entry) {
        Token token = entry.token;
        pool.enter(entry.scope, token);
        try {
            Object iterable = evaluate(entry.target);

            // This one empty argument array is reused for every protocol call.
            Object[] parameters = new Object[0];

            if(!(iterable instanceof Scope2)) {
                errors.throwCoded(2, token);
                return null;
            }

            Scope2 scope = (Scope2) iterable;
            // The iteration protocol requires a Scope2 target with a callable "iterator" member.
            // That call must return a Scope2 with callable "hasNext" and "next".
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
            StringTable table = ((StringTable[]) this.pool.frames)[this.pool.current];
            // The slot index is read before the declaration runs, so it names the slot that the
            // declaration appends to the current frame, the same slot visitArg fills via count++.
            int index = table.count;

            // The loop variable is declared once, before the first hasNext; each iteration
            // overwrites that one slot instead of declaring it again.
            execute(entry.declaration);
            while(isTruthy(hasNext.call(this, parameters, token))) {
                value = nextItem.call(this, parameters, token);

                // the loop variable is the slot declared just before the loop
                ((Object[]) table.strings)[index] = value;
                value = execute(entry.body);
                if(value instanceof Node2) {

                    Node2 flow = (Node2) value;
                    // A leaf just moves on to the next hasNext call; this loop has no update step.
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
            pool.exit();
        }

        return null;
    }

    @Override
    public final Object visitProgram(Node3.Program expr) {
        // A program is turned into a function value and not run here. Its frame size comes from
        // lineCount, and it captures the current frame as its parent.
        AnonymousFunction function = new AnonymousFunction();
        function.decl = expr;
        if(expr != null) {
            function.frameSize = expr.lineCount;
            function.callSite = expr.source;
        }
        function.parentFrame = ((StringTable[]) pool.frames)[pool.current];
        return function;
    }

    @Override
    public final Object visitCall(Node3.Call expr) {
        Object callable = evaluate(expr.callee);

        if(!(callable instanceof Callable2)) {
            Token index = expr.token;
            errors.throwCoded(14, index);
        }

        Callable2 function = (Callable2) callable;
        Token index = expr.token;

        List<Node3> arguments = expr.arguments;

        // Arguments are evaluated left to right, all before the call.
        Object[] parameters = new Object[arguments.size()];
        for (int i = 0; i < parameters.length; i++) {
            parameters[i] = evaluate(arguments.get(i));
        }

        Object result = function.call(this, parameters, index);

        return result;
    }

    @Override
    public final Object visitExprStatement(Node.ExprStatement stmt) { return evaluate(stmt.expression);  }

    @Override
    public final Object visitFunctionDecl(Node.DeclNode stmt)     {

        AbstractFunction method = new NamedFunction(stmt);
        pool.push(method);

        return null;
    }

    public final Object evaluate(Node3 expression) {
        if(expression == null) return null;

        return expression.accept(this);
    }

    public final Object execute(Node operation) {
        // Pausing is checked once per statement. evaluate never pauses, so a long expression runs
        // through without stopping.
        waitIfPaused();

        return operation != null ? operation.accept(this) : null;
    }

    public Object executeAll(List<Node> expressions)
    {
        // Stops at the first control-flow result and returns it. Otherwise a block yields null,
        // whatever its last statement produced.
        for(Node expression: expressions) {

            Object result = execute(expression);
            if(result instanceof Node2) {
                return result;
            }
        }

        return null;
    }

    /**
     * The result code is 1 on normal completion, 0 on a script error or any other exception, and 2
     * on abort. stopRequested is set to true on every path.
     */
    public int runScript(MainFunction script) {
        int result = 1;

        long i = System.nanoTime();
        try {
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
            // Other exceptions are reported as a generic ScriptError, and the original exception
            // is not attached.
            ScriptError scriptError = new ScriptError(null, "Unknown Error!");
            result = 0;
            this.stopRequested = true;

            if(this.listener != null) {
                listener.onBreakpoint(scriptError);
            }
        }
        finally {
            long j = System.nanoTime();
            // elapsed run time in milliseconds
            this.x = (j - i)/1000000;
        }

        return result;
    }
}
