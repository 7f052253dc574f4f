package states;

/**
 * The data a StateWrapper carries.
 */
public interface StateData {
}
