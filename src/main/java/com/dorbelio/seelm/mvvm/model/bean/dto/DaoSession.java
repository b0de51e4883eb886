/*
 * Holds one DAO per table for a single unit of work, each with its own copy of the master's
 * config. That copy carries the session's identity scope, which caches loaded entities by key, so
 * entities loaded through one session are cached apart from those of another session.
 */
package com.dorbelio.seelm.mvvm.model.bean.dto;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * {@inheritDoc}
 *
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig dtoComicDaoConfig;
    private final DaoConfig dtoComicHistoryDaoConfig;

    private final DtoComicDao dtoComicDao;
    private final DtoComicHistoryDao dtoComicHistoryDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // The config is cloned before the scope is set, so the master's shared map keeps no cache
        // and each session starts empty.
        dtoComicDaoConfig = daoConfigMap.get(DtoComicDao.class).clone();
        dtoComicDaoConfig.initIdentityScope(type);

        dtoComicHistoryDaoConfig = daoConfigMap.get(DtoComicHistoryDao.class).clone();
        dtoComicHistoryDaoConfig.initIdentityScope(type);

        dtoComicDao = new DtoComicDao(dtoComicDaoConfig, this);
        dtoComicHistoryDao = new DtoComicHistoryDao(dtoComicHistoryDaoConfig, this);

        // Maps each entity class to its DAO, so the session's generic calls such as insert(entity)
        // or load(class, key) reach the right table.
        registerDao(DtoComic.class, dtoComicDao);
        registerDao(DtoComicHistory.class, dtoComicHistoryDao);
    }

    public void clear() {
        // Empties both caches, so the next load of a key re-reads the row instead of returning the
        // cached object.
        dtoComicDaoConfig.clearIdentityScope();
        dtoComicHistoryDaoConfig.clearIdentityScope();
    }

    public DtoComicDao getDtoComicDao() {
        return dtoComicDao;
    }

    public DtoComicHistoryDao getDtoComicHistoryDao() {
        return dtoComicHistoryDao;
    }
}
