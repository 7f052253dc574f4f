package states;

/**
 * Takes a state, either as a plain value or bound to the source it comes from.
 */
public interface StateSink {
    void setState(int state);

    void bindState(StateSource source, int state);
}
