/*
 * Stores one DaoSession in a static field, null until something assigns it.
 */
package app.common.db;

import com.dorbelio.seelm.mvvm.model.bean.dto.DaoSession;

/**
 * 数据库操作类单例持有者
 */
public final class DaoSessionHolder {

    public static DaoSession daoSession = null;
}
