/*
 * A row of DTO_COMIC: a numeric key and a name, written and read by DtoComicDao.
 */
package com.dorbelio.seelm.mvvm.model.bean.dto;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * Entity mapped to table "DTO_COMIC".
 */
@Entity
public class DtoComic {

    /**
     * A null id lets SQLite assign the row id on insert, and the DAO then writes it back into this
     * field.
     */
    @Id
    private Long id;
    private String name;

    public DtoComic(Long id, String name) {
        this.id = id;
        this.name = name;
    }

    public DtoComic() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
