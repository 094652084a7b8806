/*
 * Gives class types their call behaviour: calling a type builds an instance. The superType is
 * called first for its object, then field values are filled in. The type and a one-slot state are
 * attached, and the initializer is run bound to the new object. isDefinedIn walks an instance's
 * type chain comparing names.
 */
package app.parse.core;

import app.billing.StringTable;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public abstract class TypeBase implements Environment
{
public String name;
public StringTable slots;
public Environment superType;
@Override
public Object call(Interpreter interpreter,Object[] arguments,Token callSite){
Callable2 callable=this.superType;
Frame frame;
if (callable==null)
	frame=new ObjectInstance();
else
	frame=(Frame)callable.call(interpreter,arguments,callSite);
ClassType c=(ClassType)this;
Map<Object,Object>values;
// A root class starts a fresh map. A subclass reuses the map from the object its parent built, so
// its fields are added to the inherited ones and replace any with the same name.
if (c.superType==null)
	values=new HashMap<>();
else
	values=frame.getVariables();
// Field initializers are evaluated in declaration order on every construction.
for (Node.VarNode n:c.fields)
	values.put(n.token.text,interpreter.evaluate(n.initializer));
frame.setVariables(values);
// push replaces the object's type, so after the parent's call set its own type, the most derived
// class ends up as the type.
frame.push(this);
StringTable state=new StringTable(1,null);
int count=state.count;
((Object[])state.strings)[count]=frame;
state.count=count+1;
frame.setState(state);
ScopedFunction i=c.initializer;
// The initializer's result is dropped; the call always returns the new object.
if (i!=null)
	((AbstractFunction)i.bind(frame)).call(interpreter,arguments,callSite);
return frame;}
@Override
public final Environment copy(){return this.superType;}
@Override
public final boolean isDefinedIn(Frame instance)
{
// Matches by name, starting with the instance's own type and then following copy(), which returns
// superType.
Environment type2=instance.getEnvironment();
String name=type2.getPath();
if (name.equals(this.name))
	return true;
type2=type2.copy();
while (type2!=null)
{
	name=type2.getPath();
	if (name.equals(this.name))
		return true;
	type2=type2.copy();}
return false;}
@Override
public final String getPath()
{return this.name;}
@Override
public final void define(StringTable frame)
{this.slots=frame;}
@Override
public final String toString()
{Locale locale=Locale.US;
return "<class " + this.name + ">";}}
