/*
 * Shares one profession string between screens through a single instance that is made on first
 * request and kept for the life of the process.
 */
package com.example.professt.blooddonor.SearchByProfession;

/**
 * The profession that the profession search runs with.
 */
public class Profession {
    private static Profession instance;
    private String professions;

    public static synchronized Profession getInstance() {
        if (instance == null) {
            instance = new Profession();
        }
        return instance;
    }

    /**
     * Returns null until setProfessions runs.
     */
    public String getProfessions() { return professions; }
    public void setProfessions(String professions) { this.professions = professions; }
}
