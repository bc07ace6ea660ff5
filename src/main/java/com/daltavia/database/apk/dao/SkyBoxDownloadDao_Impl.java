/*
 * Carries out the SkyBox download DAO through one FosRoomDao on SKY_BOX_DOWNLOAD. The protected
 * do* methods run the queries handed to them and map the rows. The entity methods insert, update
 * and delete by the packageName key, and the named queries read and write the DownloadSchema
 * table, binding their arguments in placeholder order.
 */
package com.daltavia.database.apk.dao;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteQuery;
import com.daltavia.database.FosRoomDao;
import com.daltavia.database.apk.SkyBoxDownLoadDatabaseManager_Impl;
import com.daltavia.database.apk.schema.SkyBoxDownloadSchema;
import java.util.List;

/**
 * Hand-written in place of the class Room's compiler generates for {@link SkyBoxDownloadDao} (the build has no
 * room-compiler): its queries as the DAO declares them.
 */
public final class SkyBoxDownloadDao_Impl extends SkyBoxDownloadDao {
  private final FosRoomDao<SkyBoxDownloadSchema> __dao;

  public SkyBoxDownloadDao_Impl(RoomDatabase __db) {
    this.__dao = new FosRoomDao<>(__db, SkyBoxDownLoadDatabaseManager_Impl.SKY_BOX_DOWNLOAD);
  }

  @Override
  protected SkyBoxDownloadSchema doFind(SupportSQLiteQuery query) {
    return __dao.first(query);
  }

  @Override
  protected List<SkyBoxDownloadSchema> doQueryByLimit(SupportSQLiteQuery query) {
    return __dao.list(query);
  }

  @Override
  protected List<SkyBoxDownloadSchema> doFindAll(SupportSQLiteQuery query) {
    return __dao.list(query);
  }

  @Override
  protected long doDeleteById(SupportSQLiteQuery query) {
    // The result is the first column of the query's first row, or 0 when there is none.
    return __dao.number(query);
  }

  @Override
  protected int doDeleteAll(SupportSQLiteQuery query) {
    // Narrowed to int, so a count above Int.MAX_VALUE would wrap.
    return (int) __dao.number(query);
  }

  @Override
  public void insert(SkyBoxDownloadSchema... item) {
    // The last row id returned by insert is dropped here.
    __dao.insert(item);
  }

  @Override
  public long insert(SkyBoxDownloadSchema item) {
    // Returns the row id SQLite gave the inserted or replacing row.
    return __dao.insert(new SkyBoxDownloadSchema[] {item});
  }

  @Override
  public int delete(SkyBoxDownloadSchema... item) {
    return __dao.delete(item);
  }

  @Override
  public int delete(SkyBoxDownloadSchema item) {
    return __dao.delete(new SkyBoxDownloadSchema[] {item});
  }

  @Override
  public int update(SkyBoxDownloadSchema... item) {
    return __dao.update(item);
  }

  @Override
  public int update(SkyBoxDownloadSchema item) {
    return __dao.update(new SkyBoxDownloadSchema[] {item});
  }

  @Override
  public SkyBoxDownloadSchema checkDownloadTask(String pName) {
    // Null when no row has the package name.
    return __dao.first("select * from DownloadSchema where packageName=?", pName);
  }

  @Override
  public void deleteByPackageName(String packageName) {
    // The changed-row count is dropped, so a package name with no row passes silently.
    __dao.execute("DELETE FROM DownloadSchema where packageName=?", packageName);
  }

  @Override
  public int finishDownloadTask(String pName) {
    // Returns the number of rows updated, 0 when no row has the package name.
    return __dao.execute("UPDATE DownloadSchema set isDownloadFinish=1 where packageName=?", pName);
  }

  @Override
  public int updateDownloadTask(String pName, long totalSize, long downloadSize) {
    // Arguments bind in placeholder order: totalSize, downloadSize, then pName.
    return __dao.execute("UPDATE DownloadSchema set totalSize=?,downloadSize=? where packageName =?", totalSize, downloadSize, pName);
  }

  @Override
  public List<SkyBoxDownloadSchema> getDownloadAll() {
    return __dao.list("select * from DownloadSchema ");
  }

  @Override
  public SkyBoxDownloadSchema getSuccessDownload(String pName) {
    // Only a finished download is returned; an unfinished or missing one gives null.
    return __dao.first("select * from DownloadSchema where packageName=? and isDownloadFinish = 1", pName);
  }
}
