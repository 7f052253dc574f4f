package states;

/**
 * Where a bound state comes from.
 */
public interface StateSource {
}
