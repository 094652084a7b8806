/*
 * BaseRegistry keeps a map from handler class to handler and a shared defaults map that created
 * values point to. It also builds the items list lazily and numbers each instance. putHandler
 * fills the map and getHandler reads it. getOrCreateItems builds the list once with double-checked
 * locking and calls the subclass's registerModules. invokeHandler finds a named member on a
 * handler that is a Scope2 and calls it if that member is callable.
 */
package app.registry;

import app.billing.ui.EditTextDelegate;

import app.capture.listener.SoundPlayer;

import app.parse.core.Callable2;
import app.parse.core.Interpreter;
import app.parse.core.Scope2;
import app.parse.core.Token;

import app.scripting.ScriptMap;

import java.util.HashMap;
import java.util.List;

/**
 * Holds script handlers keyed by their class; subclasses add the
 * ones to expose in {@link #registerModules()}.
 **/
public abstract class BaseRegistry extends EditTextDelegate {
    /**
     * Incremented in every constructor, so the first registry gets id 1 and the second id 2.
     */
    public static int instanceCount;
    public final int instanceId;
    public final SoundPlayer parent;
    /**
     * Volatile, so a thread that sees true outside the lock also sees items as filled by
     * registerModules.
     */
    public volatile boolean initialized = false;
    public List<Callable2> items;
    public final HashMap registry = new HashMap();
    public final HashMap defaults = new HashMap(0);
    
    public abstract void registerModules();
    
    public BaseRegistry(SoundPlayer parent) {
        this.parent = parent;
        this.instanceId = ++instanceCount;
    }
    
    @Override
    public final List<Callable2> getOrCreateItems() {
        // The second check inside the lock stops two threads that both saw false from seeding and
        // registering twice.
        if (!initialized) {
            synchronized (this) {
                if (!initialized) {
                    this.items = super.getOrCreateItems();
                    registerModules();
                    initialized = true;
                }
            }
        }
        return items;
    }
    
    public final void putHandler(Class<? extends Callable2> cl, Callable2 handler) {
        this.registry.put(cl, handler);
    }
    
    /**
     * Returns null when no handler is put for the class, when it is not a Scope2, or when the
     * named member is not a Callable2; otherwise it returns the member's call result with the
     * given arguments.
     */
    public final Object invokeHandler(Class<? extends Callable2> class2, String name, Object[] objects, Interpreter interpreter, Token token) {
        Callable2 handler = getHandler(class2);
        
        if (!(handler instanceof Scope2)) {
            return null;
        }
        
        Object value = ((Scope2) handler).getValue(interpreter, token, null, name);
        
        if (value instanceof Callable2) {
            return ((Callable2) value).call(interpreter, objects, token);
        }
        
        return null;
    }
    
    public final ScriptMap newStatusRequest() {
        ScriptMap scriptMap = new ScriptMap();
        scriptMap.owner = this;
        scriptMap.defaults = this.defaults;
        scriptMap.handler = getHandler(ScriptMap.MapPrototype.class);
        return scriptMap;
    }
    
    /**
     * Because of erasure the cast does not check anything here, so a stored value of the wrong
     * type surfaces as a ClassCastException at the caller, not in this catch; a class never put
     * gives null.
     */
    public final <T> T getHandler(Class<T> cl) {
        try {
            final T obj = (T) this.registry.get(cl);
            
            return obj;
        } catch (Exception exc) {
            return null;
        }
    }
}
