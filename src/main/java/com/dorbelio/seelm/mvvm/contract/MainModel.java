package com.dorbelio.seelm.mvvm.contract;

/**
 * The main view model as its holders keep it; the reader makes no call on it.
 */
public interface MainModel {
}
