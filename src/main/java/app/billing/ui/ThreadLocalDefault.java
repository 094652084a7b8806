/*
 * ThreadLocal whose starting value on each thread depends on the id: 0 gives Boolean.FALSE, and
 * any other id gives the long 0.
 */
package app.billing.ui;

public final class ThreadLocalDefault extends ThreadLocal {
    public final int id;

    public ThreadLocalDefault(int kind) {
        this.id = kind;
    }

    @Override
    public final Object initialValue() {
        int i0 = this.id;

        return switch (i0) {
            case 0 -> Boolean.FALSE;
            default -> 0L;
        };
    }
}
