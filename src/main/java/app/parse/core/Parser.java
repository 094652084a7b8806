/*
 * Recursive-descent parser that turns a token list into statement nodes (Node) and expression
 * nodes (Node3). Precedence climbs from parseConditional (and, or, ternary, assignment) through
 * parseEquality, parseComparison, parseAdditive and parseMultiplicative down to parseUnary, which
 * handles prefix operators, literals, names, lambdas, base access and postfix member, index and
 * call chains. The comparison, additive, multiplicative and unary levels fold operations on
 * numeric or boolean literals into one literal at parse time. Callers set tokens and position
 * before parseProgram. Errors are recorded in the Reporter and raised as ParseError, which
 * parseProgram catches.
 */
package app.parse.core;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Parser {
    /**
     * Must end with a type-50 token; peek, isAtEnd and isNext index into it without bounds checks.
     */
    public List<Token> tokens;
    public final Reporter errors;
    /**
     * Index of the next unread token; previous() reads the one before it.
     */
    public int position;
    
    public static final class ParseError extends RuntimeException {}

    public Parser(Reporter errors) {
        this.errors = errors;
    }

    public final Node3 parseAdditive() {
        // Left-associative loop over types 10 and 11. Two numeric literals fold into one literal
        // at the left operand's position: 1 + 2 - 4 becomes 3, then -1. Once a non-literal appears
        // nothing more folds, so x + 1 + 2 stays Index(Index(x, 1), 2).
        Node3 left = parseMultiplicative();
        while (matchAny((byte)10, (byte)11)) {
            Token op = previous();
            Node3 right = parseMultiplicative();
            if (left instanceof Node3.Literal && right instanceof Node3.Literal) {
                Object l = ((Node3.Literal)left).token.value,
                        r = ((Node3.Literal)right).token.value;
                if (l instanceof Double && r instanceof Double) {
                    double a = (Double)l;
                    double b = (Double)r;
                    byte type = op.type;
                    Token opToken = ((Node3.Literal)left).token;
                    if (type == 10) {
                        left = new Node3.Literal(Token.ofNull(a + b, opToken.line, opToken.column));
                    } else if (type == 11) {
                        left = new Node3.Literal(Token.ofNull(a - b, opToken.line, opToken.column));
                    }
                    continue;
                }
            }
            // Any pair that cannot fold becomes an Index node carrying the operator token.
            left = new Node3.Index(left, right, op);
        }
        return left;
    }

    public final void skip() {
        this.position++;
        previous();
    }

    public final Node3 parseConditional() {
        Node3 expr = parseEquality();
        // Types 29 and 39 are what KeywordTable gives "and" and "or". Leading "and" operators
        // chain left first; each "or" then takes a right side that absorbs the "and" operators
        // after it, so a and b or c and d becomes (a and b) or (c and d).
        while (matchAny((byte)29)) {
            Token op = previous();
            Node3 right = parseEquality();
            expr = new Node3.Conditional(expr, right, op);
        }
        while (matchAny((byte)39)) {
            Token op = previous();
            Node3 right = parseEquality();
            while (matchAny((byte)29)) {
                Token innerOp = previous();
                Node3 innerRight = parseEquality();
                right = new Node3.Conditional(right, innerRight, innerOp);
            }
            expr = new Node3.Conditional(expr, right, op);
        }
        // Ternary: type 51, then type 9 between the branches; both branches recurse, so nested
        // ternaries group to the right.
        if (matchAny((byte)51)) {
            Node3 then = parseConditional();
            expect((byte)9, 9);
            Node3 else_ = parseConditional();
            expr = new Node3.Ternary(expr, then, else_);
        }
        // Type 18 also introduces var initializers and parameter defaults. The right side
        // recurses, so a = b = c nests to the right. The target's kind picks the node: a name
        // gives Return, a member access Slice, an index Loop; any other target reports code 12.
        if (matchAny((byte)18)) {
            Token op = previous();
            Node3 right = parseConditional();
            if (expr instanceof Node3.NamedNode) return new Node3.Return((Node3.NamedNode)expr, right);
            if (expr instanceof Node3.Unary) return new Node3.Slice(((Node3.Unary)expr).operand, right, ((Node3.Unary)expr).token);
            if (expr instanceof Node3.BinaryOp) {
                return new Node3.Loop(((Node3.BinaryOp)expr).left,
                        ((Node3.BinaryOp)expr).right, right, op);
            }
            error(12, op);
        }
        return expr;
    }

    public final ArrayList parseBlock() {
        ArrayList body = new ArrayList();
        skipSeparators();
        // Called after the opening type-2 token; reads statements up to type 3, and code 2 is
        // reported if the tokens run out first.
        while (!isAtEnd() && !isCurrent((byte)3)) {
            body.add(this.parseStatement());
        }
        expect((byte)3, 2);
        return body;
    }

    public final void parseParameterList(ArrayList params) {
        // Stops at type 1 without consuming it. Defaults are parsed by parseUnary, so in x = 1 + 2
        // the default is 1 and the + then fails the comma check with code 17. A trailing comma is
        // accepted.
        while (!isCurrent((byte)1) && !isAtEnd()) {
            Token name = expect((byte)25, 20);
            Node3 default_ = matchAny((byte)18) ? parseUnary() : null;
            params.add(new Declaration(default_, name));
            if (!isCurrent((byte)1)) expect((byte)6, 17);
        }
    }

    public final boolean isCurrent(byte type) {
        if (isAtEnd()) return false;
        return peek().type == type;
    }

    public final boolean isNext(byte type) {
        // The end check keeps position + 1 in range, because the type-50 token still lies ahead.
        if (isAtEnd()) return false;
        return this.tokens.get(this.position + 1).type == type;
    }

    public final Node3 parseComparison() {
        // Only types 20 to 23 fold, e.g. 3 > 2 becomes a true literal; type 17 never folds.
        // Folding stops after one step in a chain: 1 < 2 < 3 folds to true, and true < 3 becomes
        // an Index node because true is not a Double.
        Node3 left = parseAdditive();
        while (matchAny((byte)20, (byte)21, (byte)22, (byte)23, (byte)17)) {
            Token op = previous();
            Node3 right = parseAdditive();
            if (left instanceof Node3.Literal && right instanceof Node3.Literal) {
                Object l = ((Node3.Literal)left).token.value,
                        r = ((Node3.Literal)right).token.value;
                if (l instanceof Double && r instanceof Double) {
                    double a = (Double)l;
                    double b = (Double)r;
                    byte type = op.type;
                    Token t = ((Node3.Literal)left).token;
                    if (type == 22) {
                        left = new Node3.Literal(Token.ofBoolean(t.line, t.column, (a > b)));
                        continue;
                    } else if (type == 23) {
                        left = new Node3.Literal(Token.ofBoolean(t.line, t.column, (a >= b)));
                        continue;
                    } else if (type == 20) {
                        left = new Node3.Literal(Token.ofBoolean(t.line, t.column, (a < b)));
                        continue;
                    } else if (type == 21) {
                        left = new Node3.Literal(Token.ofBoolean(t.line, t.column, (a <= b)));
                        continue;
                    }
                }
            }
            left = new Node3.Index(left, right, op);
        }
        return left;
    }

    public final Token expect(byte type, int code) {
        // Consumes and returns the matching token; otherwise records the code against the current
        // token and throws.
        if (matchAny(type)) return previous();
        throw error(code, peek());
    }

    public final void skipSeparators() {
        while (isCurrent((byte)49)) skip();
    }

    /**
     * Also consumes type-8 tokens, so a statement may end with either kind.
     */
    public final void skipTrailingSeparators() {
        while (isCurrent((byte)49) || isCurrent((byte)8)) skip();
    }

    public final Node parseStatement() {
        skipSeparators();
        // Type 28 (var in KeywordTable) is consumed here, so parseVarDeclaration starts at the
        // name.
        Node node = matchAny((byte)28) ? parseVarDeclaration() : parseStatementBody();
        skipTrailingSeparators();
        return node;
    }

    public final Node3 parseEquality() {
        Node3 expr = parseComparison();
        // Types 19 and 16, left-associative and never folded.
        while (matchAny((byte)19) || matchAny((byte)16)) {
            Token op = previous();
            Node3 right = parseComparison();
            expr = new Node3.Index(expr, right, op);
        }
        return expr;
    }

    public final ParseError error(int code, Token token) {
        // Records position, code and token text, then returns the exception instead of throwing
        // it, so each caller decides whether to throw.
        errors.addRuntimeError(token.line, token.column, code, token.text);
        return new ParseError();
    }

    public final Node.DeclNode parseFunction(boolean init) {
        // An init method must be named by type 32, any other by a type-25 name; both failures
        // report code 19. Separators may sit between the parameter list and the body's type-2
        // token.
        Token name = expect(init ? (byte)32 : (byte)25, 19);
        expect((byte)0, 13);
        ArrayList params = new ArrayList();
        parseParameterList(params);
        expect((byte)1, 14);
        skipSeparators();
        expect((byte)2, 1);
        ArrayList body = parseBlock();
        return new Node.DeclNode(name, params, body);
    }

    public final boolean isAtEnd() {
        return peek().type == 50;
    }

    public final Node3.Program parseLambda(List params, Token openBrace) {
        // After a type-2 token the body is a block; otherwise a single expression becomes the body
        // as a ReturnNode. Every caller passes the type-24 token it has just consumed.
        List body = matchAny((byte)2) ? parseBlock() : Collections.singletonList(new Node.ReturnNode(parseConditional(), openBrace));
        return new Node3.Program(openBrace, params, body);
    }

    public final boolean matchAny(byte ... types) {
        // Tries the types in order and consumes at most one token.
        for (byte type : types) {
            if (!isCurrent(type)) continue;
            skip();
            return true;
        }
        return false;
    }

    public final Node3 parseMultiplicative() {
        Node3 left = parseUnary();
        // Types 12, 13 and 14 fold as product, quotient and remainder of numeric literals, e.g. 7
        // % 3 becomes 1. A zero divisor is not folded: 6 / 0 and 6 % 0 fall through to an Index
        // node.
        while (matchAny((byte)13, (byte)12, (byte)14)) {
            Token op = previous();
            Node3 right = parseUnary();
            if (left instanceof Node3.Literal && right instanceof Node3.Literal) {
                Object l = ((Node3.Literal)left).token.value,
                        r = ((Node3.Literal)right).token.value;
                if (l instanceof Double && r instanceof Double) {
                    double a = (Double)l;
                    double b = (Double)r;
                    byte type = op.type;
                    Token opToken = ((Node3.Literal)left).token;
                    if (type == 12) {
                        left = new Node3.Literal(Token.ofNull(a * b, opToken.line, opToken.column));
                        continue;
                    } else if (type == 13) {
                        if (b != 0) {
                            left = new Node3.Literal(Token.ofNull(a / b, opToken.line, opToken.column));
                            continue;
                        }
                    } else if (type == 14 && b != 0) {
                        left = new Node3.Literal(Token.ofNull(a % b, opToken.line, opToken.column));
                        continue;
                    }
                }
            }
            left = new Node3.Index(left, right, op);
        }
        return left;
    }

    public final ArrayList parseProgram() {
        try {
            ArrayList<Node> statements = new ArrayList<>();
            while (!isAtEnd()) {
                statements.add(parseStatement());
            }
            return statements;
        }
        catch (ParseError e) {
            // Recovery moves position to the next type-49 token (consumed) or to a token that can
            // start a statement, but every path returns null, so one syntax error discards the
            // whole program.
            while (!isAtEnd()) {
                if (matchAny((byte)49)) return null;
                byte type = this.peek().type;
                if (type == 2 || type == 31 || type == 46 || type == 47) return null;
                switch (this.peek().type) {
                    case 35:
                    case 36:
                    case 37: {
                        return null;
                    }
                }
                switch (this.peek().type) {
                    case 40:
                    case 41:
                    case 42: {
                        return null;
                    }
                }
                skip();
            }
            return null;
        }
    }

    public final Token peek() {
        return this.tokens.get(this.position);
    }

    public final Token previous() {
        return this.tokens.get(this.position - 1);
    }

    public final Node parseStatementBody() {
        Node node;
        // Type 37 (if): condition in parentheses, then the branch. After a block branch only
        // type-49 separators are skipped; after any other branch type-8 tokens are skipped too, so
        // the else keyword (33) can follow either.
        if (matchAny((byte)37)) {
            expect((byte)0, 13);
            Node3 condition = parseConditional();
            expect((byte)1, 14);
            skipSeparators();
            node = parseStatementBody();
            if (node instanceof Node.Block) skipSeparators();
            else skipTrailingSeparators();
            Node thenBranch = node;
            Node elseBranch = null;
            if (matchAny((byte)33)) {
                skipSeparators();
                elseBranch = parseStatementBody();
            }
            return new Node.ConditionalNode(condition, thenBranch, elseBranch);
        }
        if (matchAny((byte)46)) {
            expect((byte)0, 13);
            Node3 condition = parseConditional();
            expect((byte)1, 14);
            skipSeparators();
            node = parseStatementBody();
            return new Node.LoopNode(condition, node);
        }
        // Type 47 (do): the body comes first, then type 46 and the parenthesised condition, built
        // as a NotNode.
        if (matchAny((byte)47)) {
            skipSeparators();
            node = parseStatementBody();
            skipSeparators();
            expect((byte)46, 15);
            expect((byte)0, 13);
            Node3 condition = parseConditional();
            expect((byte)1, 14);
            return new Node.NotNode(condition, node);
        }
        // Type 36 (for). The first clause is empty (a type-8 token), a var declaration or an
        // expression, and one type-8 token after it is consumed if present.
        if (matchAny((byte)36)) {
            Token token = previous();
            expect((byte)0, 13);
            if (matchAny((byte)8)) {
                node = null;
            } else if (matchAny((byte)28)) {
                node = parseVarDeclaration();
                matchAny((byte)8);
            } else {
                node = new Node.Grouping(parseConditional());
                matchAny((byte)8);
            }
            // A var declaration followed by type 9 selects the for-each form; with no type-18
            // initializer the variable holds the synthesized null literal.
            if (node instanceof Node.VarNode && matchAny((byte)9)) { // for-each form
                Node3 iterable = parseConditional();
                expect((byte)1, 14);
                skipSeparators();
                Node body = parseStatementBody();
                return new Node.Guarded(token, node, iterable, body);
            }
            // Condition and increment are each optional: for (;;) yields a null initializer, a
            // null condition and no increment.
            Node3 condition = !isCurrent((byte)8) ? parseConditional() : null;
            Node increment = null;
            matchAny((byte)8);
            if (!isCurrent((byte)1)) {
                Node3 incExpr = parseConditional();
                increment = new Node.Grouping(incExpr);
            }
            expect((byte)1, 14);
            skipSeparators();
            Node body = parseStatementBody();
            return new Node.TryNode(token, node, condition, increment, body);
        }
        if (matchAny((byte)2)) {
            Token brace = previous();
            ArrayList statements = parseBlock();
            return new Node.Block(statements, brace);
        }
        if (matchAny((byte)35)) {
            return parseFunction(false);
        }
        // Type 31 (class): a name (code 21 if missing), an optional type-9 superclass, then
        // members until type 3.
        if (matchAny((byte)31)) {
            Token name = expect((byte)25, 21);
            Node3.NamedNode superclass = null;
            if (matchAny((byte)9)) {
                Token superName = expect((byte)25, 6);
                superclass = new Node3.NamedNode(superName);
            }
            expect((byte)2, 1);
            skipSeparators();
            ArrayList fields = new ArrayList();
            ArrayList methods = new ArrayList();
            ArrayList staticMembers = new ArrayList();
            Node.DeclNode init = null;
            while (!isCurrent((byte)3) && !isAtEnd()) {
                boolean isStatic = false;
                // static must be followed by a name, so static init is rejected with code 6.
                if (isCurrent((byte)48)) {
                    if (!isNext((byte)25)) throw error(6, peek());
                    skip();
                    isStatic = true;
                }
                // A name not followed by type 0 is a field, parsed like a var declaration without
                // its keyword; a name followed by type 0 goes to the method branch.
                if (isCurrent((byte)25) && !isNext((byte)0)) {
                    Token before = peek();
                    Node.VarNode var = parseVarDeclaration();
                    if (isStatic) staticMembers.add((Node)var);
                    else fields.add((Node)var);
                } else if (isCurrent((byte)32)) {
                    Token before = peek();
                    // One init per class; a second reports code 23.
                    if (init != null) throw error(23, before);
                    init = parseFunction(true);
                } else {
                    peek();
                    // Anything else is parsed as a method, so a token other than a name fails
                    // there with code 19.
                    Node.DeclNode method = parseFunction(false);
                    if (isStatic) staticMembers.add((Node)method);
                    else methods.add((Node)method);
                }
                skipTrailingSeparators();
            }
            expect((byte)3, 2);
            return new Node.FunctionNode(name, superclass, fields, methods, init, staticMembers);
        }
        if (matchAny((byte)40)) {
            Token keyword = previous();
            // A value is parsed unless the next token is type 8 or 49, which is consumed, or type
            // 3, which is left for the enclosing block; so return followed by } has a null value.
            Node.ReturnNode value = !matchAny((byte)8, (byte)49) && !isCurrent((byte)3) ? new Node.ReturnNode(parseConditional(), keyword) : new Node.ReturnNode(null, keyword);
            return value;
        }
        if (matchAny((byte)41)) {
            node = new Node.ContinueNode(previous());
            return node;
        }
        if (matchAny((byte)42)) {
            node = new Node.BreakNode(previous());
            return node;
        }
        // Anything else is an expression statement wrapped in Grouping.
        Node3 expr = parseConditional();
        return new Node.Grouping(expr);
    }

    public final Node3 parseUnary() {
        // Prefix types 15 and 11 recurse, so they apply to the whole postfix chain: -a.b negates
        // the member access. Folded literals take the operator's position, e.g. --3 folds to -3
        // and then to 3.
        if (matchAny((byte)15, (byte)11)) {
            Token operator = previous();
            Node3 operand = parseUnary();
            if (operand instanceof Node3.Literal) {
                Object operandValue = ((Node3.Literal)operand).token.value;
                byte opType = operator.type;
                int line = operator.line,
                        column = operator.column;
                if (opType == 11 && operandValue instanceof Double) {
                    return new Node3.Literal(Token.ofNull(-(Double)operandValue, line, column));
                }
                if (opType == 15 && operandValue instanceof Boolean) {
                    return new Node3.Literal(Token.ofBoolean(line, column, !((Boolean)operandValue).booleanValue()));
                }
            }
            // Operands that cannot fold become a Member node holding the operator.
            return new Node3.Member(operand, operator);
        }
        Node3 expr = null;
        // Array literal: type-6 tokens are skipped wherever they occur, so [1,,2] and [1 2] both
        // give two elements. It returns before the postfix loop, so it takes no member, index or
        // call suffix.
        if (matchAny((byte)4)) {
            Token openBracket = previous();
            ArrayList elements = new ArrayList();
            while (!isCurrent((byte)5) && !isAtEnd()) {
                if (matchAny((byte)6)) continue;
                elements.add(parseConditional());
            }
            expect((byte)5, 4);
            return new Node3.ArrayLiteral(elements, openBracket);
        }
        // An optional type-30 token (new in KeywordTable) is dropped, and the node is the same
        // with or without it.
        matchAny((byte)30);
        // token starts as the primary's first token and is replaced by each member name; calls
        // record it, so obj.run() records run.
        Token token = peek();
        // Types 34, 45 and 38 are false, true and null in KeywordTable; 26 and 27 are also taken
        // as literals.
        if (matchAny((byte)34, (byte)45, (byte)38, (byte)26, (byte)27)) {
            expr = new Node3.Literal(previous());
        } else if (matchAny((byte)25)) {
            // A name directly followed by type 24 is a one-parameter lambda.
            expr = isCurrent((byte)24) ? parseLambda(Collections.singletonList(new Declaration(null, previous())), expect((byte)24, 11)) : new Node3.NamedNode(previous());
        } else if (matchAny((byte)44)) {
            expr = new Node3.Identifier(previous());
        } else if (matchAny((byte)0)) {
            // An empty pair of parentheses followed by type 24 is a lambda with no parameters.
            if (isCurrent((byte)1) && isNext((byte)24)) {
                expect((byte)1, 14);
                expect((byte)24, 11);
                expr = parseLambda(Collections.emptyList(), previous());
            } else {
                int savedPos = this.position;
                expr = parseConditional();
                if (isCurrent((byte)1) && !isNext((byte)24)) {
                    expect((byte)1, 14);
                    // A literal is left unwrapped so outer levels can still fold it: (1 + 2) * 3
                    // becomes 9.
                    if (!(expr instanceof Node3.Literal)) {
                        expr = new Node3.Grouping(expr);
                    }
                } else {
                    // Only a name, possibly with a default value, may begin a parenthesised
                    // parameter list.
                    if (!(expr instanceof Node3.NamedNode) && !(expr instanceof Node3.Return)) throw error(6, previous());
                    // Rewinds and reparses the same tokens as a parameter list; (a, b) followed by
                    // type 24 reaches here because a is followed by a comma, not type 1. Without
                    // the type-24 token afterwards code 11 is reported.
                    this.position = savedPos;
                    ArrayList params = new ArrayList();
                    this.parseParameterList(params);
                    this.expect((byte)1, 14);
                    this.expect((byte)24, 11);
                    expr = this.parseLambda(params, this.previous());
                }
            }
        } else if (matchAny((byte)43)) {
            // Type 43 (base) must be followed by type 7 and a name.
            Token baseToken = this.previous();
            this.expect((byte)7, 18);
            Token methodName = this.expect((byte)25, 6);
            expr = new Node3.Assignment(baseToken, methodName);
        } else {
            // No primary expression can start at this token, so code 5 is reported.
            throw this.error(5, peek());
        }
        // Postfix loop: member (type 7), index (type 4) and call (type 0) suffixes nest left to
        // right, so a.b[0](x) calls the indexed member.
        do {
            if (matchAny((byte)7)) {
                token = this.expect((byte)25, 6);
                expr = new Node3.Unary(expr, token);
                continue;
            }
            if (matchAny((byte)4)) {
                Token openBracket = this.previous();
                expr = new Node3.BinaryOp(expr, parseConditional(), openBracket);
                this.expect((byte)5, 4);
                continue;
            }
            if (matchAny((byte)0)) {
                ArrayList arguments = new ArrayList();
                // Commas between arguments are optional.
                while (!isCurrent((byte)1) && !isAtEnd()) {
                    arguments.add(parseConditional());
                    matchAny((byte)6);
                }
                Token paren = expect((byte)1, 14);
                Token call = token != null ? token : paren;
                expr = new Node3.Call(expr, arguments, call);
                continue;
            }
            break;
        } while (true);
        return expr;
    }

    public final Node.VarNode parseVarDeclaration() {
        Token name = this.expect((byte)25, 6);
        // Without type 18 the initializer is a synthesized null literal at the name's position, so
        // a VarNode always has an initializer.
        Node3 defaultIfNull = this.matchAny((byte)18) ? this.parseConditional() : new Node3.Literal(new Token((byte)38, "null", null, name.line, name.column));
        return new Node.VarNode(defaultIfNull, name);
    }
}
