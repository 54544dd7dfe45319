/*
 * Mutable address as the form fills it. Each of its eight fields has a plain getter and setter
 * with no checks, so null, empty or mismatched values are kept exactly as given.
 */
package alrelio.android.consumer.data.models;

/**
 * A consumer's address, as the form fills it.
 */
public class ConsumerAddress {
    private String state;
    /**
     * A primitive, so it reads 0 until set, while the String fields read null. setState does not
     * touch it, so the caller must keep name and id in step.
     */
    private int stateId;
    private String city;
    private String pincode;
    /**
     * pincode and zipcode are separate fields; setting one leaves the other unchanged.
     */
    private String zipcode;
    private String address;
    private String landmark;
    /**
     * landmark and userLandmark are likewise independent of each other.
     */
    private String userLandmark;

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public int getStateId() {
        return stateId;
    }

    public void setStateId(int stateId) {
        this.stateId = stateId;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getPincode() {
        return pincode;
    }

    public void setPincode(String pincode) {
        this.pincode = pincode;
    }

    public String getZipcode() {
        return zipcode;
    }

    public void setZipcode(String zipcode) {
        this.zipcode = zipcode;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getLandmark() {
        return landmark;
    }

    public void setLandmark(String landmark) {
        this.landmark = landmark;
    }

    public String getUserLandmark() {
        return userLandmark;
    }

    public void setUserLandmark(String userLandmark) {
        this.userLandmark = userLandmark;
    }
}
