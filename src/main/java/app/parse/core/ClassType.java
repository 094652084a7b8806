/*
 * Class object holding class-level values, member bindings and field declarations. lookup walks up
 * the superType chain for members. getValue and setValue touch only keys already present in values
 * and report error code 3 for any other name.
 */
package app.parse.core;

import java.util.List;
import java.util.Map;

public class ClassType extends TypeBase{
	public Map<Object, Object> values;
	public ScopedFunction initializer;
	public Map<String, Bindable> members;
	public final List<Node.VarNode> fields;
	public ClassType(String n,Environment p, List<Node.VarNode>f){
		this.name=n;
		this.fields=f;
		this.superType=p;
	}
	/**
	 * Own members shadow inherited ones, and the result is null when no ancestor has the name;
	 * members must be set before the first lookup.
	 */
	@Override
	public final Bindable lookup(String n){
		if (this.members.containsKey(n))
		return  this.members.get(n);
		if (this.superType!=null)
			return this.superType.lookup(n);
		else return null;
	}
	@Override
	public Object getValue(Interpreter i, Token token,
	Object o, String k) {	
		if (this.values==null)
			i.errors.recordFormattedAndThrow(token,3,k);
		if (this.values.containsKey(k))
			return this.values.get(k);
		else 
			i.errors.recordFormattedAndThrow(token,3,k); 
		return null;
	}
	@Override
	public Object setValue(Interpreter i, Token token, Object value,
	String name) {
		if (this.values==null)
			i.errors.recordFormattedAndThrow(token,3,name);
		// A set never adds a key; it only overwrites a name that already exists, and every other
		// name is reported.
		if (this.values.containsKey(name)){
			this.values.put(name,value);
			return value;
		} 
		else 
			i.errors.recordFormattedAndThrow(token,3,name); 
		return null;
	}
	@Override
	public final Map<Object,Object> getVariables(){
		return this.values;
	}

	@Override
	public final void setVariables(Map<Object,Object> values){
		this.values=values;
	}

	@Override
	public final Map<String,Bindable> getBindings(){
		return this.members;
	}
}
