/*
 * Holds sign-in progress: int scores and day count, a list of score strings, a todaySign int and a
 * uid. getNextScore and getUid return "" for null. The list and the ints are returned as stored.
 */
package com.dorbelio.seelm.mvvm.model.bean;

import java.util.List;

public final class SignIn {

    private int currentScore;
    private int days;
    /**
     * nextScore is a String while score and currentScore are int, so a caller comparing them must
     * convert types.
     */
    private String nextScore;
    private int score;
    /**
     * May be null. The getter returns the stored list itself.
     */
    private List<String> scoreList;
    /**
     * An int, not a boolean, so any value set is returned unchanged and an unset field reads as 0.
     */
    private int todaySign;
    private String uid;

    public SignIn() {
        super();
    }

    public final int getCurrentScore() {
        return this.currentScore;
    }

    public final int getDays() {
        return this.days;
    }

    public final String getNextScore() {
        String s = this.nextScore;
        return s == null ? "" : s;
    }

    public final int getScore() {
        return this.score;
    }

    public final List<String> getScoreList() {
        return this.scoreList;
    }

    public final int getTodaySign() {
        return this.todaySign;
    }

    public final String getUid() {
        String s = this.uid;
        return s == null ? "" : s;
    }

    public final void setCurrentScore(int currentScore) {
        this.currentScore = currentScore;
    }

    public final void setDays(int days) {
        this.days = days;
    }

    public final void setNextScore(String nextScore) {
        this.nextScore = nextScore;
    }

    public final void setScore(int score) {
        this.score = score;
    }

    public final void setScoreList(List<String> scoreList) {
        this.scoreList = scoreList;
    }

    public final void setTodaySign(int todaySign) {
        this.todaySign = todaySign;
    }

    public final void setUid(String uid) {
        this.uid = uid;
    }
}
