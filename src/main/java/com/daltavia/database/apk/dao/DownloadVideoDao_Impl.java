/*
 * Carries out the video download DAO through one FosRoomDao on DOWNLOAD_VIDEO. The protected do*
 * methods run the queries handed to them and map the rows. The entity methods insert, update and
 * delete by the url key, and the named queries bind their arguments in placeholder order.
 */
package com.daltavia.database.apk.dao;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteQuery;
import com.daltavia.database.FosRoomDao;
import com.daltavia.database.apk.DownLoadVideoDatabaseManager_Impl;
import com.daltavia.database.apk.schema.DownloadVideoSchema;
import java.util.List;

/**
 * Hand-written in place of the class Room's compiler generates for {@link DownloadVideoDao} (the build has no
 * room-compiler): its queries as the DAO declares them.
 */
public final class DownloadVideoDao_Impl extends DownloadVideoDao {
  private final FosRoomDao<DownloadVideoSchema> __dao;

  public DownloadVideoDao_Impl(RoomDatabase __db) {
    this.__dao = new FosRoomDao<>(__db, DownLoadVideoDatabaseManager_Impl.DOWNLOAD_VIDEO);
  }

  @Override
  protected DownloadVideoSchema doFind(SupportSQLiteQuery query) {
    return __dao.first(query);
  }

  @Override
  protected List<DownloadVideoSchema> doQueryByLimit(SupportSQLiteQuery query) {
    return __dao.list(query);
  }

  @Override
  protected List<DownloadVideoSchema> doFindAll(SupportSQLiteQuery query) {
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
  public void insert(DownloadVideoSchema... item) {
    // The last row id returned by insert is dropped here.
    __dao.insert(item);
  }

  @Override
  public long insert(DownloadVideoSchema item) {
    // Returns the row id SQLite gave the inserted or replacing row.
    return __dao.insert(new DownloadVideoSchema[] {item});
  }

  @Override
  public int delete(DownloadVideoSchema... item) {
    return __dao.delete(item);
  }

  @Override
  public int delete(DownloadVideoSchema item) {
    return __dao.delete(new DownloadVideoSchema[] {item});
  }

  @Override
  public int update(DownloadVideoSchema... item) {
    return __dao.update(item);
  }

  @Override
  public int update(DownloadVideoSchema item) {
    return __dao.update(new DownloadVideoSchema[] {item});
  }

  @Override
  public DownloadVideoSchema checkDownloadTask(String pName) {
    // The pName argument binds to url; the result is null when no row has that url.
    return __dao.first("select * from DownloadVideoSchema where url=?", pName);
  }

  @Override
  public void deleteByPackageName(String url) {
    // The changed-row count is dropped, so a url with no row passes silently.
    __dao.execute("DELETE FROM DownloadVideoSchema where url=?", url);
  }

  @Override
  public int finishDownloadTask(String url) {
    // Returns the number of rows updated, 0 when no row has the url.
    return __dao.execute("UPDATE DownloadVideoSchema set isDownloadFinish=1 where url=?", url);
  }

  @Override
  public int updateDownloadTask(String url, long totalSize, long downloadSize) {
    // Arguments bind in placeholder order: totalSize, downloadSize, then url.
    return __dao.execute("UPDATE DownloadVideoSchema set totalSize=?,downloadSize=? where url =?", totalSize, downloadSize, url);
  }

  @Override
  public List<DownloadVideoSchema> getDownloadAll() {
    return __dao.list("select * from DownloadVideoSchema ");
  }

  @Override
  public DownloadVideoSchema getSuccessDownload(String pName) {
    // Only a finished download is returned; an unfinished or missing one gives null.
    return __dao.first("select * from DownloadVideoSchema where url=? and isDownloadFinish = 1", pName);
  }
}
