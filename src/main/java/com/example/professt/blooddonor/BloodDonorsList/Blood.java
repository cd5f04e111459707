package com.example.professt.blooddonor.BloodDonorsList;

/**
 * The blood group that the blood group search runs with.
 */
public class Blood {
    private static Blood instance;
    private String blood_group;

    public static synchronized Blood getInstance() {
        if (instance == null) {
            instance = new Blood();
        }
        return instance;
    }

    public String getBlood_group() { return blood_group; }
    public void setBlood_group(String blood_group) { this.blood_group = blood_group; }
}
