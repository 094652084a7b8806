/*
 * Runs a user-defined function call. Each call pushes a fresh frame onto the interpreter's shared
 * frame stack and fills its slots from the arguments or the parameter defaults. It then executes
 * the body and unwraps a BoxedValue result. Subclasses supply the parameter and body lists, and
 * define() sets the enclosing frame that every new frame links to.
 */
package app.parse.core;

import app.billing.StringTable;
import java.util.List;
import runtime.FrameStack;

public abstract class AbstractFunction implements Callable2{
	public StringTable parentFrame;
	public int frameSize;
	public Token callSite;
	public abstract List<Node> getBody();
	public abstract List<Declaration> getParameters();
	@Override
	public Object call(Interpreter interpreter, Object[] arguments, Token callSite)
	{
		FrameStack pool = interpreter.pool;
		Object output=null;
		// Each call gets its own frame of frameSize slots, whose parent is the frame last passed
		// to define().
		StringTable frame = new StringTable(frameSize, parentFrame);
		int depth = pool.depth + 1;
		pool.depth = depth;
		// the frame stack holds at most 128 frames
		if (depth == 128)
		{
			// Depth is rolled back before the error is reported, so a raised error leaves the
			// counter matching the frames actually stored.
			pool.depth = depth - 1;
			((Reporter) pool.errors).throwCoded(15, this.callSite);
		}
		((StringTable[]) pool.frames)[depth] = frame;
		try 
		{
		List<Declaration> parameters = getParameters();
		int remaining = parameters.size();
		int providedArguments = arguments.length;
		for (int i = 0; i < remaining; i++)
		{
			Object value;
			if (i < providedArguments)
			{
				value = arguments[i];
			}
			else{
				// A missing argument takes the parameter's initializer, evaluated anew on every
				// call; arguments beyond the parameter count are ignored.
				Node3 initializer=parameters.get(i).initializer;
				if (initializer!=null)	
					value = initializer.accept(interpreter);
				else 
					value = null;
			}
			// Values are appended at the top frame's current count, so parameter i lands in slot
			// i.
			StringTable current = ((StringTable[]) pool.frames)[pool.depth];
			int count = current.count;
			((Object[]) current.strings)[count] = value;
			current.count = count + 1;
		}
			Object result=interpreter.executeAll(getBody());
			if (result!=null && result instanceof BoxedValue) 
				output=((BoxedValue)result).value;
		}
		finally
		{
			// The pop runs even when the body throws, keeping depth in step with the stack.
			pool.pop();
		}
		return output;
	}
	@Override
	public final void define(StringTable frame)
	{
		parentFrame=frame;
	}}
