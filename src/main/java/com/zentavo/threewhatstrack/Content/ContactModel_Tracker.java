/*
 * Holds one contact's name and number and three boolean flags as a mutable bean with no checks. A
 * new instance has null strings and false flags until its setters run.
 */
package com.zentavo.threewhatstrack.Content;

/**
 * A contact of the tracker's tabs, with the locks of the Visitors tab.
 */
public class ContactModel_Tracker {
    /**
     * The setters store what they get unchanged, null included, and nothing trims or normalises
     * the number.
     */
    private String name;
    private String number;
    private boolean privates;
    private boolean nameLock;
    private boolean timeLock;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public boolean isPrivates() {
        return privates;
    }

    public void setPrivates(boolean privates) {
        this.privates = privates;
    }

    public boolean isNameLock() {
        return nameLock;
    }

    public void setNameLock(boolean nameLock) {
        this.nameLock = nameLock;
    }

    public boolean isTimeLock() {
        return timeLock;
    }

    public void setTimeLock(boolean timeLock) {
        this.timeLock = timeLock;
    }
}
