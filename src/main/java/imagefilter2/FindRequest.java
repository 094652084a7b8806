package imagefilter2;

/**
 * The five find options a script sets through FindOptionsHolder: optionB is a positive number,
 * the others are whole numbers.
 */
public final class FindRequest {
    public int optionA;
    public double optionB;
    public int optionC;
    public int optionD;
    public int optionE;

    /** A fresh request with every option at its default. */
    public static FindRequest create() {
        return new FindRequest();
    }
}
