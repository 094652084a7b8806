package timing;

/** Another name for {@link cache.CacheClock}: a graph provider kept for later. */
public class CacheClock extends cache.CacheClock {
    public CacheClock(int kind, Object provider) {
        super(kind, provider);
    }
}
