package alrelio.android.consumer.insurance.models;

/**
 * A state of the user's country, with its id.
 */
public class State {
    private String state;
    private int stateID;

    public State(String state, int stateID) {
        this.state = state;
        this.stateID = stateID;
    }

    public String getState() {
        return state;
    }

    public int getStateID() {
        return stateID;
    }
}
