package app.parse.core;

import java.util.LinkedHashMap;
import java.util.List;

/**
 * Replays a scope tree recorded earlier. Each scoped node enters the next recorded scope and
 * leaves it afterwards, and each variable reference gets a slot index and a scope distance.
 */
public final class ScopeResolver2 implements
	Node3.ExprVisitor<Object>, Node.NodeVisitor {
		public Scope currentScope;
		public Scope previousScope;
		@Override
		public final Object visitLogical(Node3.Conditional expr) {
			resolveExpr(expr.condition);
			resolveExpr(expr.branch);
			return null;
		}

		@Override
		public final Object visitUnary(Node3.Member expr) {
			resolveExpr(expr.object);
			return null;
		}

		@Override
		public final Object visitCall(Node3.Call expr) {
			resolveExpr(expr.callee);
			for (Node3 argument : expr.arguments)
				resolveExpr(argument);
			return null;
		}


		@Override
		public final Object visitArg(Node.VarNode arg) {
			resolveExpr(arg.initializer);
			return null;
		}

		@Override
		public final Object visitAssign(Node3.Return expr) {

			resolveExpr(expr.target);
			resolveExpr(expr.value);
			return null;
		}

		@Override
		public final Object visitMemberCall(Node3.BinaryOp mc) {
			mc.left.accept(this);
			mc.right.accept(this);
			return null;
		}

		@Override
		public final Object visitBinary(Node3.Index expr) {
			resolveExpr(expr.target);
			resolveExpr(expr.index);
			return null;
		}

		@Override
		public final Object visitParen(Node3.Grouping expr) {
			resolveExpr(expr.inner);
			return null;
		}

		@Override
		public final Object visitFunction(Node.FunctionNode func) {
			for (Node.VarNode p:func.parameters) {
				if (p.initializer != null)
					p.initializer.accept(this);
			}
			for (Node stmt : func.declarations) {
				if (stmt instanceof Node.VarNode) {
					Node3 ini=((Node.VarNode)stmt).initializer;
					if (ini!=null)
						ini.accept(this);
				}		
				if (stmt instanceof Node.DeclNode)
				((Node.DeclNode)stmt).accept(this); 
			}
			// A named function has two scopes, one for its name and one for its body. Both are
			// left at the end.
			if (func.name != null) {
				func.name.accept(this);
				// a named function gets its own scope for the name
				restoreScope();
			}
			restoreScope();
			for (Node.DeclNode fd : func.nestedFunctions) {
				fd.accept(this);
			}
			if (func.body!=null)
			func.body.accept(this);
			exitScope();
			if (func.name != null)
				exitScope();
			return null;
		}

		@Override
		public final Object visitFunctionDecl(Node.DeclNode func){
			restoreScope();
			resolveStmts(func.statements);
			// scopeSize is this scope's variable count after resolution. NamedFunction uses it as
			// its frame size.
			func.scopeSize=currentScope.variables.size();
			exitScope();
			return null;
		}
		@Override
		public final Object visitFor(Node.TryNode stmt) {
			restoreScope();
			if (stmt.init != null)
				stmt.init.accept(this);
			if (stmt.condition != null)
				stmt.condition.accept(this);
			if (stmt.update != null) {
				stmt.update.accept(this);
			}

			stmt.body.accept(this);
			stmt.scopeSize=currentScope.variables.size();
			exitScope();

			return null;
		}

		@Override
		public final Object visitForOf(Node.Guarded stmt) {
			restoreScope();
			stmt.iterable.accept(this);
			stmt.variable.accept(this);		
			stmt.body.accept(this);
			stmt.scopeSize=currentScope.variables.size();
			exitScope();
			return null;
		}

		@Override
		public final Object visitObject(Node.BreakNode stmt) {
			return null;
		}

		@Override
		public final Object visitProgram(Node3.Program p) {
				restoreScope();
				resolveStmts(p.imports);		
				// lineCount receives the number of top-level variables.
				p.lineCount=currentScope.variables.size();
				exitScope();
				return null;
		}

		/**
		 * After exitScope, the next entry follows the exited scope's child link; otherwise the
		 * current scope's first entry is taken. Enters and exits must pair up in the order the
		 * scopes were recorded.
		 */
		public final void restoreScope() {
			if (previousScope!=null && previousScope.child!=null) {
				currentScope=previousScope.child;
				previousScope=null;
			}
			else
				currentScope=currentScope.entries.get(0);
		}
		/**
		 * Remembers the scope just left so the next restoreScope continues from it.
		 */
		public final void exitScope() {
			previousScope=currentScope;
			currentScope=currentScope.parent;
		}

		@Override
		public final Object visitGlobal(Node3.Identifier expr) {
			resolveVariable(expr);
			return null;
		}
		
		@Override
		public final Object visitIdentifierCall(Node3.Assignment expr) {
			resolveVariable(expr);
			return null;
		}

		@Override
		public final Object visitLocal(Node3.NamedNode expr) {
			resolveVariable(expr);
			return null;
		}

		@Override
		public final Object visitMember(Node3.Unary expr) {
			resolveExpr(expr.operand);
			return null;
		}
		@Override
		public final Object visitTernary(Node3.Ternary expr) {
			resolveExpr(expr.first);
			resolveExpr(expr.second);
			resolveExpr(expr.third);
			return null;
		}

		@Override
		public final Object visitArray(Node3.ArrayLiteral expr) {
			for(Node3 v:expr.elements) {
				v.accept(this);
			}
			return null;
		}

		@Override
		public final Object visitConstant(Node3.Literal expr) {
			return null;
		}
		@Override
		public final Object visitExprStatement(Node.Grouping expr) {
			resolveExpr(expr.expression);
			return null;
		}

		@Override
		public final Object visitWhile(Node.LoopNode stmt) {
			resolveExpr(stmt.condition);
			resolveStmt(stmt.body);
			if (stmt.increment!=null)
				resolveStmt(stmt.increment);
			return null;
		}

		@Override
		public final Object visitIf(Node.ConditionalNode stmt) {
			resolveExpr(stmt.condition);
			resolveStmt(stmt.thenBranch);
			if (stmt.elseBranch != null)
				resolveStmt(stmt.elseBranch);
			return null;
		}

		@Override
		public final Object visitBlock(Node.Block stmt) {
			restoreScope();
			resolveStmts(stmt.statements);
			stmt.scopeSize=currentScope.variables.size();
			exitScope();
			return null;
		}

		@Override
		public final Object visitReturn(Node.ReturnNode stmt) {
		Node3 value=stmt.value;
			if (value != null)
				resolveExpr(value);
			return null;
		}

		@Override
		public final Object visitDoWhile(Node.NotNode stmt) {
			stmt.body.accept(this);
			stmt.condition.accept(this);
			return null;
		}

		@Override
		public final Object visitRegExp(Node.ContinueNode stmt) {
			return null;
		}

		@Override
		public final Object visitIndexCall(Node3.Loop expr) {
			expr.target.accept(this);
			expr.start.accept(this);
			expr.end.accept(this);
			return null;
		}

		@Override
		public final Object visitMethodCall(Node3.Slice expr) {
			resolveExpr(expr.start);
			resolveExpr(expr.end);
			return null;
		}

		public final void resolveExpr(Node3 expr) {
			expr.accept(this);
		}
		public final void resolveStmt(Node stmt) {
			stmt.accept(this);
		}
		public final void resolveStmts(List<Node> statements) {
			for (Node stmt : statements)
				resolveStmt(stmt);

		}

		// records the slot index inside the declaring scope and how many scopes up it lies
		public final void resolveVariable(Node3.NamedNode expr) {
			String name = expr.token.text;
			Scope scope=currentScope;
			// up counts scopes walked outward, with 0 meaning the current scope.
			int up=0,index=0;
			// A name found in no scope leaves expr.resolved unchanged.
			while (scope!=null) {
				LinkedHashMap<String, Symbol> locals=scope.variables;
				Symbol variable =locals.get(name);
				if (variable!=null) {		
					// index is the name's position in declaration order. With a, b and c declared,
					// c gets index 2.
					for(Symbol value:locals.values()) {
							if (value.name.equals(name))
					 			break;							 	  
						 index++;
					}	
					
					Scope parent=scope.parent;
					while (parent!=null) {
						parent=parent.parent;			
					}
					Resolution.ResolvedVariable r=new Resolution.ResolvedVariable();
					r.index=index;
					r.depth=up;
					expr.resolved=r;
					break;
				}
				up++;
				scope=scope.parent;
			}
			
		}
}
