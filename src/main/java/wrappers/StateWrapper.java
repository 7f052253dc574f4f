package wrappers;

import states.StateData;

/**
 * Carries the data of a state.
 */
public class StateWrapper {
    public StateData data;
}
