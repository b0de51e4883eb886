/*
 * A row of DTO_COMIC_HISTORY. DtoComicHistoryDao stores the six String fields as nullable TEXT
 * columns and the three primitive fields as NOT NULL INTEGER columns. The DAO builds an instance
 * in one of two ways: through the nine-argument constructor, or by calling the setters on an
 * existing instance.
 */
package com.dorbelio.seelm.mvvm.model.bean.dto;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * Entity mapped to table "DTO_COMIC_HISTORY": the last chapter and page read of one comic.
 * The key is the comic id.
 */
@Entity
public class DtoComicHistory {

    /**
     * The key is a String set by the caller. The table declares it NOT NULL and the DAO never
     * generates one, so it must be filled before insert.
     */
    @Id
    private String id;
    private String name;
    private String cover;
    private String uid;
    private String chapterId;
    private String chapterName;
    /**
     * This field and the two below are primitives. They are always bound on write, and an instance
     * made with the no-argument constructor holds 0 in each.
     */
    private int chapterPosition;
    private int chapterCount;
    private long updateTime;

    /**
     * The DAO's full-row read passes the nine columns in table order, so this parameter order must
     * stay matched to DtoComicHistoryDao.Properties.
     */
    public DtoComicHistory(String id, String name, String cover, String uid, String chapterId,
            String chapterName, int chapterPosition, int chapterCount, long updateTime) {
        this.id = id;
        this.name = name;
        this.cover = cover;
        this.uid = uid;
        this.chapterId = chapterId;
        this.chapterName = chapterName;
        this.chapterPosition = chapterPosition;
        this.chapterCount = chapterCount;
        this.updateTime = updateTime;
    }

    /**
     * Callers fill an instance made here through the setters, and the DAO does the same when it
     * refreshes an existing instance from a row.
     */
    public DtoComicHistory() {
    }

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCover() {
        return this.cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getUid() {
        return this.uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getChapterId() {
        return this.chapterId;
    }

    public void setChapterId(String chapterId) {
        this.chapterId = chapterId;
    }

    public String getChapterName() {
        return this.chapterName;
    }

    public void setChapterName(String chapterName) {
        this.chapterName = chapterName;
    }

    public int getChapterPosition() {
        return this.chapterPosition;
    }

    public void setChapterPosition(int chapterPosition) {
        this.chapterPosition = chapterPosition;
    }

    public int getChapterCount() {
        return this.chapterCount;
    }

    public void setChapterCount(int chapterCount) {
        this.chapterCount = chapterCount;
    }

    public long getUpdateTime() {
        return this.updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }
}
