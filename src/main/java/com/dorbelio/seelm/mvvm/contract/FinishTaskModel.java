package com.dorbelio.seelm.mvvm.contract;

/**
 * Reports a task as done.
 */
public interface FinishTaskModel {
    /**
     * taskId is the server's task id, passed as a String.
     */
    void finishTask(String taskId);
}
