/*
 * Walks the syntax tree over a Scope tree that already exists. Each variable reference becomes a
 * slot index plus the number of scopes to climb. Each scope's variable count is stored on the node
 * that opened it. restoreScope steps into a child scope and exitScope climbs back out, remembering
 * the scope just left, so the order of these calls decides which scope every node is resolved in.
 * Expression visits only recurse into their children.
 */
package app.parse.core;

import java.util.LinkedHashMap;
import java.util.List;

public final class ScopeResolver2 implements
	Node3.ExprVisitor<Object>, Node.NodeVisitor {
		/**
		 * currentScope is where names are looked up; previousScope is the scope just exited, and
		 * restoreScope continues from its child.
		 */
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
			resolveExpr(expr.target);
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
		public final Object declareVariable(Node.VarNode arg) {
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
			// Parameter defaults, body variable initializers and nested declarations are resolved
			// before any scope of this function is entered, so they see the enclosing scope.
			for (Node.VarNode p:func.vars) {
				if (p.initializer != null)
					p.initializer.accept(this);
			}
			for (Node stmt : func.body) {
				if (stmt instanceof Node.VarNode) {
					Node3 ini=((Node.VarNode)stmt).initializer;
					if (ini!=null)
						ini.accept(this);
				}		
				if (stmt instanceof Node.DeclNode)
				((Node.DeclNode)stmt).accept(this); 
			}
			if (func.base != null) {
				func.base.accept(this);
				// a named function gets its own scope for the name
				restoreScope();
			}
			// Enters the function's main scope, where its declarations and super call resolve; the
			// one or two exits below match the one or two entries made here.
			restoreScope();
			for (Node.DeclNode fd : func.decls) {
				fd.accept(this);
			}
			if (func.superCall!=null)
			func.superCall.accept(this);
			exitScope();
			if (func.base != null)
				exitScope();
			return null;
		}

		@Override
		public final Object visitDeclaration(Node.DeclNode func){
			// Each declaration body gets its own scope, and that scope's variable count becomes
			// func.index, which NamedFunction uses as the frame size.
			restoreScope();
			resolveStmts(func.body);
			func.index=currentScope.variables.size();
			exitScope();
			return null;
		}
		@Override
		public final Object visitTry(Node.TryNode stmt) {
			restoreScope();
			if (stmt.handler != null)
				stmt.handler.accept(this);
			if (stmt.operand != null)
				stmt.operand.accept(this);
			if (stmt.fallback != null) {
				stmt.fallback.accept(this);
			}

			stmt.body.accept(this);
			stmt.index=currentScope.variables.size();
			exitScope();

			return null;
		}

		@Override
		public final Object visitGuarded(Node.Guarded stmt) {
			restoreScope();
			stmt.operand.accept(this);
			stmt.guard.accept(this);		
			stmt.body.accept(this);
			stmt.index=currentScope.variables.size();
			exitScope();
			return null;
		}

		@Override
		public final Object visitBreak(Node.BreakNode stmt) {
			return null;
		}

		@Override
		public final Object visitProgram(Node3.Program p) {
				restoreScope();
				resolveStmts(p.imports);		
				// The top-level scope's variable count is stored in p.lineCount.
				p.lineCount=currentScope.variables.size();
				exitScope();
				return null;
		}

		/**
		 * Enters a scope. Right after an exit, the exited scope's child is taken and previousScope
		 * is cleared; otherwise the first entry of the current scope is used. For example, leaving
		 * scope A sets previousScope to A, so the next entry moves to A.child if that is set.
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
		 * Leaves the current scope and keeps it in previousScope, so the next restoreScope can
		 * continue from its child.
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
		public final Object visitWrapped(Node.Grouping expr) {
			resolveExpr(expr.expr);
			return null;
		}

		@Override
		public final Object visitLoopBody(Node.LoopNode stmt) {
			// Loops open no scope of their own here; a block body opens one through visitBlock.
			resolveExpr(stmt.operand);
			resolveStmt(stmt.body);
			if (stmt.update!=null)
				resolveStmt(stmt.update);
			return null;
		}

		@Override
		public final Object visitOrElse(Node.ConditionalNode stmt) {
			resolveExpr(stmt.left);
			resolveStmt(stmt.right);
			if (stmt.fallback != null)
				resolveStmt(stmt.fallback);
			return null;
		}

		@Override
		public final Object visitBlock(Node.Block stmt) {
			restoreScope();
			resolveStmts(stmt.statements);
			stmt.index=currentScope.variables.size();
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
		public final Object visitNot(Node.NotNode stmt) {
			stmt.body.accept(this);
			stmt.operand.accept(this);
			return null;
		}

		@Override
		public final Object visitContinue(Node.ContinueNode stmt) {
			return null;
		}

		@Override
		public final Object visitIndexCall(Node3.Loop expr) {
			expr.first.accept(this);
			expr.second.accept(this);
			expr.third.accept(this);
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
			// Scopes are searched innermost first, and up counts the steps taken. Names found in
			// no scope leave expr.resolved untouched.
			String name = expr.token.text;
			Scope scope=currentScope;
			int up=0,index=0;
			while (scope!=null) {
				LinkedHashMap<String, Symbol> locals=scope.variables;
				Symbol variable =locals.get(name);
				if (variable!=null) {		
					// The index is the name's position in the scope's LinkedHashMap insertion
					// order, e.g. with variables a, b, c, resolving c counts a and b and gives
					// index 2.
					for(Symbol value:locals.values()) {
							if (value.name.equals(name))
					 			break;							 	  
						 index++;
					}	
					
					Scope parent=scope.parent;
					while (parent!=null) {
						parent=parent.parent;			
					}
					app.resolve.Slot r=new app.resolve.Slot();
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
