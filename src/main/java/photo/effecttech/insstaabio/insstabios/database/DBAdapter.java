/*
 * Reads and writes the items table through a DBHelper. openDB must run before any query, because
 * db stays null until then. The fragments open a fresh adapter for each action and close it
 * afterwards. addItems and addItemsToSave write the same columns and differ only in which of the
 * fav and save flags is "yes". getFavList and getSavedList select rows by those same flags.
 */
package photo.effecttech.insstaabio.insstabios.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import photo.effecttech.insstaabio.insstabios.model.ResponseModel;

public class DBAdapter {

    Context context;
    DBHelper helper;
    /**
     * Set only by openDB. closeDB closes the helper but leaves this reference in place.
     */
    SQLiteDatabase db;

    public DBAdapter(Context c) {
        context=c;
        helper=new DBHelper(context);
    }


    /**
     * Returns this so callers can chain, as in new DBAdapter(c).openDB(). If opening throws
     * SQLException, the trace is printed and db keeps whatever value it had.
     */
    public DBAdapter openDB(){
        try{
            db=helper.getWritableDatabase();
        }catch (SQLException e){
            e.printStackTrace();
        }
        return this;
    }

    /**
     * Closing the helper closes the database it opened, so db must not be used again until openDB
     * runs.
     */
    public void closeDB() {
        try{
            helper.close();
        }catch (SQLException e){
            e.printStackTrace();
        }

    }
    /**
     * Opens the database itself, then deletes every row of items, favorites and saved rows alike.
     */
    public void deleteItem(){
        openDB();
        db.delete(Constant.TB_NAME,null,null);
    }

    /**
     * Removes only the rows flagged as favorites, so a saved row with the same id stays. id is an
     * int, so it goes into the SQL as a plain number.
     */
    public void deleteFav(int id){

        db.execSQL("DELETE FROM "+ Constant.TB_NAME +" WHERE "+Constant.ROW_ID+ " = "+id +" AND "+Constant.ISFAV+ " = 'yes'");
    }

    /**
     * Stores the item as a favorite, with fav "yes" and save "no". Returns 1 whenever no exception
     * escapes and 0 if one is thrown. The row id that insert returns is not passed on.
     */
    public long addItems(ResponseModel.Items item) {
        try{
            ContentValues contentValues=new ContentValues();
            contentValues.put(Constant.ROW_ID,item.getId());
            contentValues.put(Constant.DATE,item.getDate());
            contentValues.put(Constant.BIO_TEXT, item.getBiotext());
            contentValues.put(Constant.CATEGORY, item.getCategory());
            contentValues.put(Constant.LANG,item.getLang());
            contentValues.put(Constant.GENDER, item.getBoy());
            contentValues.put(Constant.TAG,item.getTag());
            contentValues.put(Constant.POSTBY,item.getPostby());
            contentValues.put(Constant.ISFAV,"yes");
            contentValues.put(Constant.SAVE,"no");
            db.insert(Constant.TB_NAME, null, contentValues);
            return 1;
        }catch (Exception e){
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Writes the same columns as addItems with the flags swapped (fav "no", save "yes"). As a
     * result getSavedList finds the row and getFavList does not.
     */
    public long addItemsToSave(ResponseModel.Items item) {
        try{
            ContentValues contentValues=new ContentValues();
            contentValues.put(Constant.ROW_ID,item.getId());
            contentValues.put(Constant.DATE,item.getDate());
            contentValues.put(Constant.BIO_TEXT, item.getBiotext());
            contentValues.put(Constant.CATEGORY, item.getCategory());
            contentValues.put(Constant.LANG,item.getLang());
            contentValues.put(Constant.GENDER, item.getBoy());
            contentValues.put(Constant.TAG,item.getTag());
            contentValues.put(Constant.POSTBY,item.getPostby());
            contentValues.put(Constant.ISFAV,"no");
            contentValues.put(Constant.SAVE,"yes");
            db.insert(Constant.TB_NAME, null, contentValues);
            return 1;
        }catch (Exception e){
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Sets fav to "0" on every row with this id and returns how many rows changed. getFavList
     * matches only "yes", so those rows drop out of it.
     */
    public int addToFav(int id){
        ContentValues contentValues=new ContentValues();
        contentValues.put(Constant.ISFAV,"0");
        return db.update(Constant.TB_NAME,contentValues,Constant.ROW_ID+"="+id,null);
    }

    /**
     * The caller owns the returned cursor and must close it. There is no ORDER BY, so row order is
     * whatever SQLite yields.
     */
    public Cursor getFavList(){

        return db.rawQuery("SELECT * FROM "+Constant.TB_NAME+" WHERE "+Constant.ISFAV+" = 'yes'",null);
    }

    public Cursor getSavedList(){
        return db.rawQuery("SELECT * FROM "+Constant.TB_NAME+" WHERE "+Constant.SAVE+" = 'yes'",null);
    }
}
