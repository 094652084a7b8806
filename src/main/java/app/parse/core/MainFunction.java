/*
 * Runs a whole program. It resets the shared frame stack to one root frame of frameSize2 slots and
 * pushes any initializers. It then executes the top-level body and pops in finally. It always
 * reports an empty parameter list, and the arguments passed to call are not used.
 */
package app.parse.core;

import app.billing.StringTable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import runtime.FrameStack;

public final class MainFunction extends NamedFunction{
	public List<Node> body;
	public List<Callable2> initializers;
	public int frameSize2;
	public MainFunction(Node.DeclNode d) {
		super(d);
	}
	
	@Override
	public final List<Declaration> getParameters(){
		return new ArrayList<>();
	}
	@Override
	public final String toString(){
		return "<main >";
	}
	@Override
	public final List<Node> getBody(){
		return body;
	}
	@Override
	public final Object call(Interpreter interpreter,Object[] arguments,Token callSite){
		FrameStack pool = interpreter.pool;
			int depth=pool.depth;
			// If a previous run left frames above the root, the existing array is emptied and
			// reused instead of reallocated.
			if (depth>0) {
				StringTable[] oldFrames=(StringTable[])pool.frames;
				Arrays.fill(oldFrames,null);
			}
			StringTable[] frames=(StringTable[])pool.frames;
			if (frames==null) {
				// Allocated only once, with 128 slots, the same limit AbstractFunction.call
				// enforces on depth.
				int capacity=128;
				frames=new StringTable[capacity];
				pool.frames = frames;
			}
			pool.depth = 0;
			StringTable f=new StringTable(frameSize2,null);
			((StringTable[])pool.frames)[0]=f;
		List<Callable2> initializers=this.initializers;
		if (initializers!=null)
			for (Callable2 c : initializers)
				pool.push(c);
		try 
		{
			return interpreter.executeAll(this.getBody());
		}
		finally
		{
			pool.pop();
		}
	}
	
}
