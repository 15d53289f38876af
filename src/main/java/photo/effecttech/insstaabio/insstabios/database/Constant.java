/*
 * Holds the SQLite names and SQL statements that DBHelper and DBAdapter share. There is one
 * database with two tables: an items table, whose fav and save flags mark how a row was stored,
 * and a favTable keyed by id.
 */
package photo.effecttech.insstaabio.insstabios.database;

public class Constant {

    static final String DB_NAME = "BioData";
    static final String TB_NAME = "items";
    static final String TB_NAME_FAV="favTable";
    static final int DB_VERSION = 1;

    static final String ROW_ID = "id";
    static final String BIO_TEXT = "bio";
    static final String GENDER = "gender";
    static final String LANG = "lang";
    static final String CATEGORY = "category";
    static final String TAG="tag";
    static final String POSTBY="postby";
    static final String ISFAV="fav";
    static final String SAVE="save";
    static final String DATE = "date";


    /**
     * Only id has a declared type. The other columns are typeless, which SQLite accepts. Because
     * id has no key constraint, the same id can appear in several rows.
     */
    static final String CREATE_TB_STORIES = "CREATE TABLE "+ TB_NAME+ "(" +
            ROW_ID +" INTEGER," +
            BIO_TEXT+","+
            GENDER+","+
            LANG+","+
            POSTBY+","+
            CATEGORY+","+
            TAG+","+
            DATE +","+
            ISFAV+","+
            SAVE+")";
    static final String CREATE_TB_FAV ="CREATE TABLE "+TB_NAME_FAV+"("+
            ROW_ID+ " INTEGER PRIMARY KEY"+")";

    static final String DROP_TB = "DROP TABLE IF EXISTS "+TB_NAME;
    static final String DROP_TB_FAV= "DROP TABLE IF EXISTS "+TB_NAME_FAV;

}
