package app.util2;

public final class MathConstants {
    public static final double SQRT_2 = Math.sqrt(2.0);

    private MathConstants() {
    }
}
