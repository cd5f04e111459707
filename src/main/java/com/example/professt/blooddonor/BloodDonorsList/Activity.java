/*
 * A single shared instance holds seven plain strings, one naming the screen that asked for the
 * search and the rest its criteria. One screen writes them and a later screen reads them back. The
 * drawer's search item is expected to leave a screen name and six empty criteria.
 */
package com.example.professt.blooddonor.BloodDonorsList;

/**
 * What the donor list searches for: the screen that asked for it and that screen's criteria.
 */
public class Activity {
    /**
     * Made on the first getInstance call and never replaced here, so values last until they are
     * overwritten or the process ends.
     */
    private static Activity instance;
    /**
     * All seven start as null, unlike Profile's fields, which start as empty strings.
     */
    private String activity_name, division, profession, blood_group, all1, all2, all3;

    /**
     * synchronized makes the null check and the creation one step, so two first callers still
     * share one instance.
     */
    public static synchronized Activity getInstance() {
        if (instance == null) {
            instance = new Activity();
        }
        return instance;
    }

    public String getActivity_name() { return activity_name; }
    public void setActivity_name(String activity_name) { this.activity_name = activity_name; }
    public String getDivision() { return division; }
    public void setDivision(String division) { this.division = division; }
    public String getProfession() { return profession; }
    public void setProfession(String profession) { this.profession = profession; }
    public String getBlood_group() { return blood_group; }
    public void setBlood_group(String blood_group) { this.blood_group = blood_group; }
    public String getAll1() { return all1; }
    public void setAll1(String all1) { this.all1 = all1; }
    public String getAll2() { return all2; }
    public void setAll2(String all2) { this.all2 = all2; }
    public String getAll3() { return all3; }
    public void setAll3(String all3) { this.all3 = all3; }
}
