/*
 * Runtime object whose field values live in values2, whose methods come from its type, and whose
 * frame holds the one-slot state set up by TypeBase.call. getValue checks fields first and then
 * binds a class member to this instance. setValue updates only fields that already exist and
 * reports any other name.
 */
package app.parse.core;

import app.billing.StringTable;
import java.util.Map;

public class ObjectInstance implements Frame{

	public Map<Object, Object> values2;
	public Environment type;
	public StringTable frame;
	@Override
	public Object getValue(Interpreter i, Token token, Object o,
	String name) {
			if (values2.containsKey(name)) {
				return values2.get(name);
			}
			// A member found on the type or an ancestor is bound to this object before it is
			// returned, so the caller gets a value tied to this instance.
			Bindable b = type.lookup(name);
			if (b!=null)
				return b.bind(this);   
			i.errors.recordFormattedAndThrow(token,3,name);
			return null;
	}
	@Override
	public Object setValue(Interpreter i, Token token, Object value,
	String name) {
			if (!values2.containsKey(name)){
				i.errors.recordFormattedAndThrow(token,3,name);
			}
			values2.put(name,value);
			return value;
	}
	@Override
	public String toString() {
		StringBuilder b = new StringBuilder();
		// Fields are printed first, then the type's bindings, labeled with the type's name.
		MessageFormat.appendMap(b, values2, true,false,false,null);
		MessageFormat.appendMap(b, type.getBindings(), false,true,true,
		String.valueOf(type));
		return b.toString();
	}	
	@Override
	public final StringTable getState() {
		return frame;
	}
	@Override
	public final void setState(StringTable state) {
		frame = state;
	}
	@Override
	public final void setVariables(Map<Object, Object>values2) {
		this.values2 = values2;
	}
	@Override
	public final Environment getEnvironment() {
		return type;
	}
	@Override
	public final Map<Object, Object> getVariables(){
		return values2;	
	}
	@Override
	public final void push(TypeBase t){
		type=t;
	}
}
