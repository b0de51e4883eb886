package com.dorbelio.seelm.mvvm.contract;

/**
 * Loads a comic's details and its chapter list.
 */
public interface ComicDetailsModel {
    /**
     * Details and chapters are two separate requests for the same comicId.
     */
    void getComicDetails(String comicId);

    void getChapterList(String comicId);
}
