/*
 * Twelve string fields live in one instance that is built on the first getInstance call and kept
 * for the process, so a write from any screen is seen by every later read. The profile update
 * tests fill it before launching, and then check that a save has overwritten the name and location
 * while leaving other fields as they were.
 */
package com.example.professt.blooddonor;

/**
 * The signed-in user's data, held for the whole app. Every value is "" until it is set.
 */
public class Profile {
    /**
     * Nothing in this class clears the instance or its fields, so values last until they are
     * overwritten or the process ends.
     */
    private static Profile instance;
    /**
     * Starting at "" lets a screen show or compare a field before sign-in without a null check.
     * The setters still accept null, though, and the matching getter then returns null.
     */
    private String email = "", password = "", name = "", mobile = "", professions = "", genders = "",
            profession_details = "", locations = "", present_address = "", blood = "", facebook = "", last_blood = "";

    /**
     * synchronized keeps two first callers from building two instances and splitting the user's
     * data between them.
     */
    public static synchronized Profile getInstance() {
        if (instance == null) {
            instance = new Profile();
        }
        return instance;
    }

    public String getEmail() { return email; }
    public void setEmail(String email) { this.email = email; }
    public String getPassword() { return password; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getMobile() { return mobile; }
    public void setMobile(String mobile) { this.mobile = mobile; }
    public String getProfessions() { return professions; }
    public void setProfessions(String professions) { this.professions = professions; }
    public String getGenders() { return genders; }
    public void setGenders(String genders) { this.genders = genders; }
    public String getProfession_details() { return profession_details; }
    public void setProfession_details(String profession_details) { this.profession_details = profession_details; }
    public String getLocations() { return locations; }
    public void setLocations(String locations) { this.locations = locations; }
    public String getPresent_address() { return present_address; }
    public void setPresent_address(String present_address) { this.present_address = present_address; }
    public String getBlood() { return blood; }
    public void setBlood(String blood) { this.blood = blood; }
    public String getFacebook() { return facebook; }
    public void setFacebook(String facebook) { this.facebook = facebook; }
    public String getLast_blood() { return last_blood; }
    public void setLast_blood(String last_blood) { this.last_blood = last_blood; }
}
