/*
 * Lets scripts reach Java objects by reflection: a RootFunction call turns a class name or any
 * value into a JavaObjectWrapper that holds a class and a target, and member lookups on that
 * wrapper give helpers bound to it that read fields, invoke methods or constructors, or hand back
 * the class and target. Arguments go from script values through argsMatch and convertArg, which
 * map script doubles, strings and ArrayLike values onto Java parameter types. Results come back
 * through wrapResult, which turns numbers into doubles, characters into strings, arrays into
 * script arrays and other objects into new wrappers. Wrappers built by wrapResult and
 * RootFunction.call share the host registry, its defaults and the RootFunction handler, and most
 * failed reflective calls return that handler instead of throwing.
 */
package app.scripting;

import android.app.Application;

import app.bridge.ScriptValues;
import app.parse.core.Bindable;
import app.parse.core.Environment;
import app.parse.core.Frame;
import app.parse.core.Interpreter;
import app.parse.core.MessageFormat;
import app.parse.core.Scope2;
import app.parse.core.Token;
import app.registry.BaseRegistry;
import app.script.ArrayLike;
import app.strings.StringLookup;
import app.util2.Utils2;
import view.CurrencyPickerFragment;
import view.StringHelper;

import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

public final class JavaObjectWrapper extends BaseFunctions {
	/**
	 * Maps each primitive class to its box class; void maps to itself, so the inverse map built
	 * below skips it.
	 */
	public static final HashMap primitiveToBoxed = new HashMap();
	public static final HashMap boxedToPrimitive;

	static {
		primitiveToBoxed.put(boolean.class, Boolean.class);
		primitiveToBoxed.put(byte.class, Byte.class);
		primitiveToBoxed.put(char.class, Character.class);
		primitiveToBoxed.put(short.class, Short.class);
		primitiveToBoxed.put(int.class, Integer.class);
		primitiveToBoxed.put(long.class, Long.class);
		primitiveToBoxed.put(double.class, Double.class);
		primitiveToBoxed.put(float.class, Float.class);
		primitiveToBoxed.put(void.class, void.class);
		boxedToPrimitive = new HashMap();
		// Builds the inverse map; the equality check drops the void entry, so boxedToPrimitive
		// holds exactly the eight box classes.
		Iterator i = primitiveToBoxed.entrySet().iterator();
		while (i.hasNext()) {
			Map.Entry entry = (Map.Entry) i.next();
			if (!entry.getKey().equals(entry.getValue())) {
				boxedToPrimitive.put(entry.getValue(), entry.getKey());
			}
		}
	}

	// Accepts boxing/unboxing and primitive widening conversions.
	public static boolean isAssignable(Class from, Class to) {
		// A missing target type never matches; a null source, standing for a null value, fits any
		// reference type but no primitive.
		if (to == null) {
			return false;
		}
		if (from == null) {
			return !to.isPrimitive();
		}
		// Primitive to reference: box first, so int to Number becomes Integer to Number and is
		// settled by isAssignableFrom at the end.
		if (from.isPrimitive() && !to.isPrimitive()) {
			if (from.isPrimitive()) {
				from = (Class) primitiveToBoxed.get(from);
			}
			if (from == null) {
				return false;
			}
		}
		// Reference to primitive: unbox first, so Integer to long becomes int to long and passes
		// the widening table, while String to int finds no primitive and fails.
		if (to.isPrimitive() && !from.isPrimitive()) {
			from = (Class) boxedToPrimitive.get(from);
			if (from == null) {
				return false;
			}
		}
		if (from.equals(to)) {
			return true;
		}
		if (from.isPrimitive()) {
			if (!to.isPrimitive()) {
				return false;
			}
			// Widening table for primitives: int goes to long, float or double but not to short or
			// byte.
			if (int.class.equals(from)) {
				return long.class.equals(to)
					|| float.class.equals(to)
					|| double.class.equals(to);
			}
			if (long.class.equals(from)) {
				return float.class.equals(to)
					|| double.class.equals(to);
			}
			if (boolean.class.equals(from)) {
				return false;
			}
			if (double.class.equals(from)) {
				return false;
			}
			if (float.class.equals(from)) {
				return double.class.equals(to);
			}
			if (char.class.equals(from) || short.class.equals(from)) {
				return int.class.equals(to) || long.class.equals(to)
					|| float.class.equals(to) || double.class.equals(to);
			}
			if (byte.class.equals(from)) {
				return short.class.equals(to) || int.class.equals(to)
					|| long.class.equals(to) || float.class.equals(to)
					|| double.class.equals(to);
			}
			return false;
		}
		// Both are reference types, so only subclass or interface assignment counts.
		return to.isAssignableFrom(from);
	}

	public static Object convertArg(Class p, Object a) {
		// Script numbers arrive as Double and are narrowed with the matching xValue call, which
		// truncates: 3.9 for an int parameter gives 3. For any other parameter type the Double
		// falls through and is returned unchanged.
		if (a instanceof Double) {
			Double n = (Double) a;
			if (p == byte.class) {
				return n.byteValue();
			}
			if (p == double.class) {
				return n;
			}
			if (p == float.class) {
				return n.floatValue();
			}
			if (p == int.class) {
				return n.intValue();
			}
			if (p == long.class) {
				return n.longValue();
			}
			if (p == short.class) {
				return n.shortValue();
			}
		}
		// Wrapped objects are passed to Java as their raw target.
		if (a instanceof JavaObjectWrapper) {
			return ((JavaObjectWrapper) a).target;
		}
		// A char parameter takes the first character of the string; an empty string gives 0.
		if (p == char.class && a instanceof String) {
			String s = (String) a;
			return s.length() == 0 ? 0 : s.charAt(0);
		}
		// Builds a Java array of the parameter's component type and converts each element
		// recursively, so a script array of doubles becomes an int[] for an int[] parameter.
		if (p.isArray() && a instanceof ArrayLike) {
			ArrayLike a2 = (ArrayLike) a;
			int size = a2.size();
			Object[] a3 = a2.toArray2();
			Object r = Array.newInstance(Objects.requireNonNull(p.getComponentType()), size);
			for (int i = 0; i < size; i++) {
				Array.set(r, i, convertArg(p.getComponentType(), a3[i]));
			}
			return r;
		}
		return a;
	}

	public static Object[] convertArgs(Class[] p, Object[] a) {
		// Returning null for zero parameters lets Method.invoke and Constructor.newInstance call a
		// no-argument member.
		if (a == null || p == null || p.length == 0) {
			return null;
		}
		int i;
		// Only as many arguments as there are parameters are converted; extra script arguments are
		// dropped.
		int size = Math.min(a.length, p.length);
		Object[] args = new Object[size];
		for (i = 0; i < size; i++) {
			args[i] = convertArg(p[i], a[i]);
		}
		return args;
	}

	public static Object wrapResult(Object result, Interpreter interpreter) {
		if (result == null
				|| result instanceof String
				|| result instanceof Boolean) {
			return result;
		}
		// Every Number becomes a double, so an Integer 7 reaches the script as 7.0 and large long
		// values round to the nearest double.
		if (result instanceof Number) {
			return ((Number) result).doubleValue();
		}
		if (result instanceof Character) {
			return StringHelper.concat("", result);
		}
		// Arrays of any component type are converted element by element, each element going
		// through wrapResult again, into a script array.
		if (result.getClass().isArray()) {
			int length = Array.getLength(result);
			Object[] items = new Object[length];
			for (int i = 0; i < length; i++) {
				items[i] = wrapResult(Array.get(result, i), interpreter);
			}
			return MessageFormat.newArray(interpreter, items, length);
		}
		// Any other object gets a fresh wrapper tied to the interpreter's host, which has to be a
		// BaseRegistry for the cast to succeed.
		BaseRegistry registry = (BaseRegistry) interpreter.getHost();
		JavaObjectWrapper wrapper = new JavaObjectWrapper(result.getClass(), result);
		wrapper.session = registry;
		wrapper.defaults = registry.defaults;
		wrapper.handler = registry.getHandler(RootFunction.class);
		return wrapper;
	}

	/**
	 * Holds the class used for every reflective lookup; with a class name and no object, target
	 * stays null and only static members can be reached.
	 */
	public final Class<?> targetClass;
	public final Object target;

	public JavaObjectWrapper(Class<?> c, Object t) {
		targetClass = c;
		target = t;
	}

	// Calls the public method with the given name whose parameters fit the arguments.
	public static final class MethodCall extends ValueWrapper<JavaObjectWrapper> {
		public final String methodName;

		public MethodCall(String name, JavaObjectWrapper value, String methodName) {
			super(name, value);
			this.methodName = methodName;
		}

		@Override
		public final Object call(Interpreter interpreter, Object[] args, Token token) {
			JavaObjectWrapper trg = this.value;
			try {
				// Walks the public methods in the order getMethods returns them and invokes the
				// first one whose name matches and whose parameters pass argsMatch, so with f(int)
				// and f(long) a script number picks whichever comes first.
				for (Method method : trg.targetClass.getMethods()) {
					Class[] parameterTypes = method.getParameterTypes();
					if (Objects.equals(method.getName(), methodName) && argsMatch(parameterTypes, args)) {
						return JavaObjectWrapper.wrapResult(method.invoke(trg.target, JavaObjectWrapper.convertArgs(parameterTypes, args)), interpreter);
					}
				}
			} catch (Exception ignored) {}
			// Reached when no method matches or the call throws; the handler serves as the failure
			// value.
			return trg.handler;
		}

		@Override
		public final Bindable bind(Frame trg) {
			// Unlike the other helpers, a MethodCall is not rebound to another frame; it keeps the
			// wrapper it was created for.
			return null;
		}
	}

	public static final class TypeCoercion extends ValueHolder<RootFunction> {
		public TypeCoercion(String name, Object value) {
			super(name, value);
		}

		@Override
		public final Object call(Interpreter interpreter, Object[] args, Token token) {
			// Casts a script value to a Java type named by a code: "s" for String, and a single
			// letter per primitive as in primitiveClassByCode. For example (3.7, "I") gives the
			// Integer 3. A null value, a non-string type or an unknown code returns the value
			// unchanged, and a value of the wrong kind throws ClassCastException out of this call.
			Object value = ScriptValues.getArg(0, args);
			Object type = ScriptValues.getArg(1, args);
			HashMap handler = primitiveToBoxed;
			if (value != null && type instanceof String) {
				Double numValue;
				String typeName = (String) type;
				switch (typeName) {
				case "s":
					return (String) value;
				case "C":
					String s = (String) value;
					return s.length() == 0 ? 0 : s.charAt(0);
				case "Z":
					return (Boolean) value;
				case "B":
					numValue = (Double) value;
					return numValue.byteValue();
				case "S":
					numValue = (Double) value;
					return numValue.shortValue();
				case "I":
					numValue = (Double) value;
					return numValue.intValue();
				case "J":
					numValue = (Double) value;
					return numValue.longValue();
				case "F":
					numValue = (Double) value;
					return numValue.floatValue();
				case "D":
					return (Double) value;
				}
			}
			return value;
		}
	}

	public static Class<?> primitiveClassByCode(String code) {
		// Uses the single letters of JVM type descriptors; any other code, "s" included, gives
		// null.
		switch (code) {
		case "B":
			return byte.class;
		case "C":
			return char.class;
		case "D":
			return double.class;
		case "F":
			return float.class;
		case "I":
			return int.class;
		case "J":
			return long.class;
		case "S":
			return short.class;
		case "Z":
			return boolean.class;
		}
		return null;
	}

	public static final class PrimitiveClassLookup extends ValueHolder<RootFunction> {
		public PrimitiveClassLookup(String name, Object value) {
			super(name, value);
		}

		@Override
		public final Object call(Interpreter interpreter, Object[] args, Token token) {
			// Requires at least one argument, a string code; with none the array access throws.
			return primitiveClassByCode((String) args[0]);
		}
	}

	public static final class QualifiedLookup extends ValueHolder<RootFunction> {
		public QualifiedLookup(String name, Object value) {
			super(name, value);
		}

		@Override
		public final Object call(Interpreter interpreter, Object[] args, Token token) {
			// Splits a qualified name at its last dot, for example "java.lang.Integer.MAX_VALUE"
			// into the class "java.lang.Integer" and the field "MAX_VALUE". A name without a dot
			// gives null.
			String o = (String) args[0];
			int ind = o.lastIndexOf(".");
			if (ind < 0) {
				return null;
			}
			String c = o.substring(0, ind);
			String k = o.substring(ind + 1);
			RootFunction r = this.value;
			// Wraps the class part with a null target, so only static fields can be read in the
			// step below.
			Object trg = r.call(interpreter, new Object[] {
				c
			}, token);
			// When the class cannot be loaded the RootFunction call returns null and the
			// RootFunction itself is returned.
			if (trg == null) {
				return this.value;
			}
			// Reads the member through the handler RootFunction registers under the same name key,
			// the NamedFieldGetter.
			return ScriptValues.callHandler(interpreter, new Object[] {
				k
			}, token, (Scope2) trg, r.names.lookup(133));
		}
	}

	public static final class NamedFieldGetter extends ValueWrapper<JavaObjectWrapper> {
		public NamedFieldGetter(String name, Object value) {
			super(name, (JavaObjectWrapper) value);
		}

		@Override
		public final Bindable bind(Frame trg) {
			// Rebinding copies this helper onto the frame it was looked up on; the constructor
			// casts it, so that frame has to be a JavaObjectWrapper.
			return new NamedFieldGetter(name, trg);
		}

		@Override
		public final Object call(Interpreter interpreter, Object[] args, Token token) {
			try {
				String fieldName = (String) args[0];
				JavaObjectWrapper trg = this.value;
				Field field = null;
				HashMap handler = primitiveToBoxed;
				Class<?> targetClass = trg.targetClass;
				// Public fields, inherited ones included, are tried first; if none matches,
				// getDeclaredField searches only fields declared on the class itself, private ones
				// among them.
				try { field = targetClass.getField(fieldName); } catch (Exception e) {}
				if (field == null)
				field = targetClass.getDeclaredField(fieldName);
				// Needed to read private or otherwise inaccessible fields found through
				// getDeclaredField.
				if (!field.isAccessible()) {
					field.setAccessible(true);
				}
				// Static fields read fine with a null target; an instance field on a class-only
				// wrapper throws, and the handler is returned.
				return JavaObjectWrapper.wrapResult(field.get(trg.target), interpreter);
			} catch (Exception ignored) {}
			return this.value.handler;
		}
	}

	public static final class FieldGetter extends ValueWrapper<JavaObjectWrapper> {
		public FieldGetter(String name, Object value) {
			super(name, (JavaObjectWrapper) value);
		}

		@Override
		public final Bindable bind(Frame trg) {
			return new FieldGetter(name, trg);
		}

		@Override
		public final Object call(Interpreter interpreter, Object[] args, Token token) {
			try {
				Class fieldType;
				// The wanted type may be given as a Class or as a wrapper, whose class is used.
				Object fieldTypeArg = args[0];
				if (fieldTypeArg instanceof JavaObjectWrapper) {
					fieldType = ((JavaObjectWrapper) fieldTypeArg).targetClass;
				} else {
					fieldType = (Class) fieldTypeArg;
				}
				// Exact matching is used only when a second argument is the boolean true.
				boolean exact = args.length > 1 && Boolean.TRUE.equals(args[1]);
				JavaObjectWrapper trg = this.value;
				Class<?> targetClass = trg.targetClass;
				// Picks a field by type, not by name, taking the first in array order. Exact mode
				// needs the same class; otherwise isAssignable(type, field type) decides, so
				// asking for int can find a long field.
				Field field = findField(targetClass.getFields(), fieldType, exact);
				if (field == null) {
					field = findField(targetClass.getDeclaredFields(), fieldType, exact);
				}
				if (field == null) {
					throw new NoSuchFieldException();
				}
				if (!field.isAccessible()) {
					field.setAccessible(true);
				}
				return JavaObjectWrapper.wrapResult(field.get(trg.target), interpreter);
			} catch (Exception ignored) {}
			return this.value.handler;
		}
	}

	public static final class ClassGetter extends ValueWrapper<JavaObjectWrapper> {
		public ClassGetter(String name, Object value) {
			super(name, (JavaObjectWrapper) value);
		}

		@Override
		public final Bindable bind(Frame trg) {
			return new ClassGetter(name, trg);
		}

		@Override
		public final Object call(Interpreter interpreter, Object[] args, Token token) {
			// The Class object is returned unwrapped, so it can be placed in the type lists other
			// helpers accept.
			return this.value.targetClass;
		}
	}

	public static final class TargetGetter extends ValueWrapper<JavaObjectWrapper> {
		public TargetGetter(String name, Object value) {
			super(name, (JavaObjectWrapper) value);
		}

		@Override
		public final Bindable bind(Frame trg) {
			return new TargetGetter(name, trg);
		}

		@Override
		public final Object call(Interpreter interpreter, Object[] args, Token token) {
			// Returns the raw target, without passing it through wrapResult.
			return this.value.target;
		}
	}

	public static final class NamedMethodInvoker extends ValueWrapper<JavaObjectWrapper> {
		public NamedMethodInvoker(String name, Object value) {
			super(name, (JavaObjectWrapper) value);
		}

		@Override
		public final Bindable bind(Frame trg) {
			return new NamedMethodInvoker(name, trg);
		}

		@Override
		public final Object call(Interpreter interpreter, Object[] args, Token token) {
			try {
				// Arguments are: method name, an optional array of parameter classes and an
				// optional array of call arguments.
				String methodName = (String) args[0];
				ArrayLike parameterTypesArg = (ArrayLike) ScriptValues.getArg(1, args);
				HashMap handler = primitiveToBoxed;
				// Without a type list the lookup asks for a method with no parameters.
				Class[] parameterTypes = parameterTypesArg == null ? null : (Class[]) ScriptValues.toTypedArray(parameterTypesArg, Class.class, new CurrencyPickerFragment(14), token, interpreter);
				JavaObjectWrapper trg = this.value;
				Method method;
				try {
					method = trg.targetClass.getMethod(methodName, parameterTypes);
				} catch (Exception e) {
					// Falls back to methods declared on the class itself, private ones included,
					// when no public method fits.
					method = trg.targetClass.getDeclaredMethod(methodName, parameterTypes);
				}
				if (!method.isAccessible()) {
					method.setAccessible(true);
				}
				ArrayLike argsArg = (ArrayLike) ScriptValues.getArg(2, args);
				// Call arguments are converted against the requested parameter types, not checked
				// by argsMatch.
				return JavaObjectWrapper.wrapResult(method.invoke(trg.target, argsArg == null ? null : JavaObjectWrapper.convertArgs(parameterTypes, argsArg.getItems())), interpreter);
			} catch (Exception ignored) {}
			return this.value.handler;
		}
	}

	public static final class MethodSearchInvoker extends ValueWrapper<JavaObjectWrapper> {

		// Flags: 1 = match the return type, 2 = take the first method with that return type,
		// 4 = match only the parameter count.
		public static Method findMethod(Method[] methods, Class[] parameterTypes, int flags, Class returnType) {
			// Examples: flags 3 returns the first method with the wanted return type whatever its
			// parameters; flags 4 with types [int, String] takes any two-parameter method; flags 0
			// needs the same types in order.
			methods:
			for (Method method : methods) {
				if (Utils2.hasFlag(flags, 1)) {
					boolean returnTypeEqual = method.getReturnType().equals(returnType);
					if (!returnTypeEqual) {
						continue;
					}
					if (Utils2.hasFlag(flags, 2)) {
						return method;
					}
				}
				Class[] methodParameterTypes = method.getParameterTypes();
				// A null type list matches only methods without parameters; an empty list matches
				// them as well through the length check.
				if (!(parameterTypes == null && methodParameterTypes.length == 0)) {
					if (parameterTypes == null || methodParameterTypes.length != parameterTypes.length) {
						continue;
					}
					if (!Utils2.hasFlag(flags, 4)) {
						for (int i = 0; i < methodParameterTypes.length; i++) {
							if (!methodParameterTypes[i].equals(parameterTypes[i])) {
								continue methods;
							}
						}
					}
				}
				return method;
			}
			return null;
		}

		public MethodSearchInvoker(String name, Object value) {
			super(name, (JavaObjectWrapper) value);
		}

		@Override
		public final Bindable bind(Frame trg) {
			return new MethodSearchInvoker(name, trg);
		}

		@Override
		public final Object call(Interpreter interpreter, Object[] args, Token token) {
			try {
				ArrayLike parameterTypes2 = (ArrayLike) ScriptValues.getArg(0, args);
				HashMap handler = primitiveToBoxed;
				Class[] parameterTypes = parameterTypes2 == null ? null : (Class[]) ScriptValues.toTypedArray(parameterTypes2, Class.class, new CurrencyPickerFragment(14), token, interpreter);
				// Flags come from the third argument as a script number; without it all bits are
				// clear.
				int flags = args.length > 2 ? ((Double) args[2]).intValue() : 0;
				Class returnType = null;
				if (Utils2.hasFlag(flags, 1)) {
					// The fourth argument names the return type: a primitive letter, "s" for
					// String, or a full class name. A class that cannot be loaded leaves the
					// return type null, so flag 1 matches no method and the handler is returned.
					if (args.length > 3 && args[3] != null) {
						String returnTypeStr = (String) args[3];
						returnType = JavaObjectWrapper.primitiveClassByCode(returnTypeStr);
						if (returnType == null) {
							if ("s".equals(returnTypeStr)) {
								returnType = String.class;
							} else {
								try {
									returnType = Class.forName(returnTypeStr);
								} catch (Exception ignored) {}
							}
						}
					} else {
						// Flag 1 without a return type argument means a void method.
						returnType = void.class;
					}
				}
				JavaObjectWrapper trg = this.value;
				Method method = findMethod(trg.targetClass.getMethods(), parameterTypes, flags, returnType);
				if (method == null) method = findMethod(trg.targetClass.getDeclaredMethods(), parameterTypes, flags, returnType);
				if (method == null) {
					throw new NoSuchMethodException();
				}
				if (!method.isAccessible()) {
					method.setAccessible(true);
				}
				ArrayLike argsArg = (ArrayLike) ScriptValues.getArg(1, args);
				// Arguments are converted against the found method's own parameter types, which
				// matters when flag 2 or 4 let its types differ from the requested list.
				return JavaObjectWrapper.wrapResult(method.invoke(trg.target, argsArg == null ? null : JavaObjectWrapper.convertArgs(method.getParameterTypes(), argsArg.getItems())), interpreter);
			} catch (Exception ignored) {}
			return this.value.handler;
		}
	}

	public static final class ConstructorInvoker extends ValueWrapper<JavaObjectWrapper> {
		public ConstructorInvoker(String name, Object value) {
			super(name, (JavaObjectWrapper) value);
		}

		@Override
		public final Bindable bind(Frame trg) {
			return new ConstructorInvoker(name, trg);
		}

		@Override
		public final Object call(Interpreter interpreter, Object[] args, Token token) {
			try {
				JavaObjectWrapper trg = this.value;
				// Uses the first public constructor whose parameters pass argsMatch; the new
				// object comes back as a fresh wrapper, and a missing match or a throwing
				// constructor gives the handler.
				for (Constructor constructer : trg.targetClass.getConstructors()) {
					Class[] parameterTypes = constructer.getParameterTypes();
					if (argsMatch(parameterTypes, args)) {
						return JavaObjectWrapper.wrapResult(constructer.newInstance(JavaObjectWrapper.convertArgs(parameterTypes, args)), interpreter);
					}
				}
			} catch (Exception ignored) {
				return this.value.handler;
			}
			return this.value.handler;
		}
	}

	public static final class RootFunction extends BaseFunction {
		public RootFunction(StringLookup names, Application context) {
			// Registers seven helpers with no wrapper, which bind attaches to a wrapper when a
			// script looks them up on one, and four values: the application context and three
			// helpers that hold this RootFunction.
			super(names.lookup(250), names);
			HashMap functions = new HashMap();
			functions.put(names.lookup(133), new NamedFieldGetter(names.lookup(133), null));
			functions.put(names.lookup(134), new FieldGetter(names.lookup(134), null));
			functions.put(names.lookup(137), new ClassGetter(names.lookup(137), null));
			functions.put(names.lookup(138), new TargetGetter(names.lookup(138), null));
			functions.put(names.lookup(251), new NamedMethodInvoker(names.lookup(251), null));
			functions.put(names.lookup(252), new MethodSearchInvoker(names.lookup(252), null));
			functions.put(names.lookup(253), new ConstructorInvoker(names.lookup(253), null));
			this.functions = functions;
			HashMap values = new HashMap();
			values.put(names.lookup(254), context);
			values.put(names.lookup(255), new TypeCoercion(names.lookup(255), this));
			values.put(names.lookup(256), new PrimitiveClassLookup(names.lookup(256), this));
			values.put(names.lookup(257), new QualifiedLookup(names.lookup(257), this));
			this.values = values;
		}

		@Override
		public final Object call(Interpreter interpreter, Object[] args, Token token) {
			Class<?> theClass;
			Object theObject;
			// Without an argument, or with null, there is nothing to wrap and null is returned.
			if (args.length == 0 || args[0] == null) {
				return null;
			}
			// A non-empty string is a class name loaded with Class.forName, and the optional
			// second argument becomes the target. Any other value, an empty string included, is
			// wrapped with its own runtime class.
			if (args[0] instanceof String && ((String) args[0]).length() > 0) {
				try {
					theClass = Class.forName((String) args[0]);
					theObject = args.length > 1 ? args[1] : null;
				} catch (Exception e) {
					return null;
				}
			} else {
				theClass = args[0].getClass();
				theObject = args[0];
			}
			BaseRegistry registry = (BaseRegistry) interpreter.getHost();
			JavaObjectWrapper wrapper = new JavaObjectWrapper(theClass, theObject);
			wrapper.session = registry;
			wrapper.defaults = registry.defaults;
			wrapper.handler = registry.getHandler(RootFunction.class);
			return wrapper;
		}
	}

	@Override
	public final Object getValue(Interpreter interpreter, Token token, Object trg, String key) {
		Environment environment = this.handler;
		// Keys found in the handler's environment resolve to the registered helpers through the
		// superclass; any other key becomes a MethodCall, so a script reading an unknown member
		// gets a callable for the Java method of that name.
		Object word = environment == null ? null : environment.lookup(key);
		return word == null
			? new MethodCall(handler.names.lookup(251), this, key)
			: super.getValue(interpreter, token, trg, key);
	}

	@Override
	public final Object setValue(Interpreter interpreter, Token token, Object trg, String key) {
		try {
			Field field = null;
			Class<?> targetClass = this.targetClass;
			// Same lookup order as NamedFieldGetter: public fields first, then fields declared on
			// the class itself.
			try { field = targetClass.getField(key); } catch (Exception e) {}
			if (field == null)
			field = targetClass.getDeclaredField(key);
			if (!field.isAccessible()) {
				field.setAccessible(true);
			}
			// The script value is converted to the field's type before assignment; any failure is
			// swallowed and the value is still returned as the result of the assignment.
			field.set(this.target, JavaObjectWrapper.convertArg(field.getType(), trg));
		} catch (Exception ignored) {
		}
		return trg;
	}

	public static Field findField(Field[] fields, Class type, boolean exact) {
		// Returns the first field in array order that fits; with several fitting fields the order
		// of the reflection result decides.
		for (Field iField : fields) {
			if (exact) {
				if (iField.getType() == type) {
					return iField;
				}
				continue;
			}
			if (JavaObjectWrapper.isAssignable(type, iField.getType())) {
				return iField;
			}
		}
		return null;
	}

	public static boolean argsMatch(Class[] paramTypes, Object[] args) {
		// Arity has to match exactly; varargs parameters are not expanded.
		if (paramTypes.length != args.length) {
			return false;
		}
		for (int i = 0; i < paramTypes.length; ++i) {
			Class paramType = paramTypes[i];
			Object arg = args[i];
			if (arg instanceof JavaObjectWrapper) {
				arg = (((JavaObjectWrapper) arg).target);
			}
			Class argType = arg == null ? null : arg.getClass();
			// A null argument fits any reference parameter but no primitive one.
			if (argType == null) {
				if (!paramType.isPrimitive()) {
					continue;
				}
				return false;
			}
			// Script numbers are doubles and may be passed to any numeric primitive parameter.
			if (Double.class.equals(argType)
					&& (byte.class.equals(paramType)
					|| double.class.equals(paramType)
					|| float.class.equals(paramType)
					|| int.class.equals(paramType)
					|| long.class.equals(paramType)
					|| short.class.equals(paramType))) {
				continue;
			}
			// Any string is accepted for a char, whatever its length; convertArg then takes its
			// first character.
			if (char.class.equals(paramType)) {
				if (arg instanceof String) {
					continue;
				}
				return false;
			}
			// Any ArrayLike is accepted for an array parameter without checking its elements,
			// which convertArg converts one by one.
			if (paramType.isArray()) {
				if (arg instanceof ArrayLike) {
					continue;
				}
				return false;
			}
			// Everything else goes through isAssignable: a Double 2.0 with "x" fits (int, String),
			// but not (Integer, String), since Double is not an Integer.
			if (isAssignable(argType, paramType)) continue;
			return false;
		}
		return true;
	}

	// Script module registered by SecondaryRegistry; its functions are named only in the hidden name table, so none are written.
	public abstract static class JavaObjectFactory extends NamedFunctionBase {
		protected JavaObjectFactory(String name, StringLookup names) {
			super(name, names);
		}
	}
}
