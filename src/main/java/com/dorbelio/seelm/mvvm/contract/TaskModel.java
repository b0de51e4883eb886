package com.dorbelio.seelm.mvvm.contract;

/**
 * Despite the name, collects a finished task's gold (task/addGold); welfare "1" asks for double.
 */
public interface TaskModel {
    /**
     * Both arguments are Strings, so welfare is sent as text, not a boolean.
     */
    void getTaskList(String taskId, String welfare);
}
