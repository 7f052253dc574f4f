package consumers;

/**
 * Applies something to the object it is handed.
 */
public interface Applier {
    void apply(Object obj);
}
