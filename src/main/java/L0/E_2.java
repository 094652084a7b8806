package L0;

/**
 * The request-program writer under its shrunk name, as ObjectHelper's write*Fields helpers append
 * to it. program.ProgramWriter is the same writer under its readable names. The ops' meanings
 * belong to the program runtime, which is not in the source tree (see stackops.ScriptRunner).
 */
public interface E_2 {

    void a(Object op);

    void c(int operand);

    void d(int operand);

    void e(int operand);

    void k(int operand);

    void m(int operand);

    void n(int operand);

    void o();

    void p(int operand);

    void q(int operand);

    void r(int operand);

    void s(int operand);

    void t();

    void u(int operand);
}
