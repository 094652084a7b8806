package program;

import L0.E_2;

/**
 * Appends ops to a request program that a stackops.ProgramBuilder builds and stackops.ScriptRunner
 * runs. app.script.ScriptWriter, stackcode.StackWriter and app.program.Instructions are this writer
 * under the names their builders use. Only the calls are known here: what each op does is the
 * runtime's, and that runtime is not in the source tree.
 */
public interface ProgramWriter extends E_2 {

    void push(int value);

    void push(Object value);

    void pushValue(Object value);

    void pushInt(int value);

    void pushShort(int value);

    void pushIndex(int index);

    void pushCount(int count);

    void pushNull();

    void pop();

    void pop(int count);

    void dup();

    void dup(int depth);

    void duplicate(int depth);

    void swap();

    void rotate(int count);

    void shift(int count);

    void select(int index);

    void repeat(int count);

    void load(int slot);

    void loadLocal(int slot);

    void loadField(int field);

    void store(int slot);

    void storeLocal(int slot);

    void pack(int count);

    void unpack(int count);

    void concat(int count);

    void join(int count);

    void combine(int op);

    void extend(int count);

    void apply(int op);

    void call();

    void call(int arity);

    void invoke(int arity);

    void opcode(int op);

    void emit(Object op);

    void addOp(Object op);

    void branch(int target);

    void otherwise();

    void mark();

    void end();

    void flush();

    void finish();
}
