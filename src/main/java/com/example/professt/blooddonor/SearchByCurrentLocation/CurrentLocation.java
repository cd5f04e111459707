/*
 * One lazily made instance carries a location string, which stays null until it is set, from the
 * screen that writes it to the next one that reads it.
 */
package com.example.professt.blooddonor.SearchByCurrentLocation;

/**
 * The location that the current location search runs with.
 */
public class CurrentLocation {
    private static CurrentLocation instance;
    private String current_location;

    /**
     * synchronized, so concurrent first calls still get one instance.
     */
    public static synchronized CurrentLocation getInstance() {
        if (instance == null) {
            instance = new CurrentLocation();
        }
        return instance;
    }

    public String getCurrent_location() { return current_location; }
    public void setCurrent_location(String current_location) { this.current_location = current_location; }
}
