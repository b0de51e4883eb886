/*
 * Carries a task's progress: a task id, a completed count, a maximum count and a long timestemp.
 * No getter substitutes defaults, and no check keeps completeNum at or below maxNumn.
 */
package com.dorbelio.seelm.mvvm.model.bean;

public final class FinishTaskBean {

    private int completeNum;
    private int maxNumn;
    private String taskId;
    /**
     * Stored as a long here, while LoginConfig keeps its timestemp as a String.
     */
    private long timestemp;

    public FinishTaskBean() {
        super();
    }

    public final int getCompleteNum() {
        return this.completeNum;
    }

    public final int getMaxNumn() {
        return this.maxNumn;
    }

    public final String getTaskId() {
        // Returns null if taskId was never set, with no empty-string fallback.
        return this.taskId;
    }

    public final long getTimestemp() {
        return this.timestemp;
    }

    public final void setCompleteNum(int completeNum) {
        this.completeNum = completeNum;
    }

    public final void setMaxNumn(int maxNumn) {
        this.maxNumn = maxNumn;
    }

    public final void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public final void setTimestemp(long timestemp) {
        this.timestemp = timestemp;
    }
}
