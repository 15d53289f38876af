/*
 * A SQLiteOpenHelper that creates both tables from Constant on first open and rebuilds them when
 * DB_VERSION rises.
 */
package photo.effecttech.insstaabio.insstabios.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DBHelper extends SQLiteOpenHelper {

    public DBHelper(Context context) {
        super(context, Constant.DB_NAME, null, Constant.DB_VERSION);
        }

    /**
     * onCreate runs only when the database file does not exist yet. Schema changes made here reach
     * existing installs only through onUpgrade.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(Constant.CREATE_TB_STORIES);
        db.execSQL(Constant.CREATE_TB_FAV);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Drops both tables, which loses every stored row, and creates them again empty.
        db.execSQL(Constant.DROP_TB);
        db.execSQL(Constant.DROP_TB_FAV);
        onCreate(db);

    }
}
