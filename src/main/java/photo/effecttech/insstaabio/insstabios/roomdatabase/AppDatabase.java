/*
 * Room database whose only table is the ResponseModel.Items entity, at schema version 1 with no
 * schema file exported; TaskDao is its only access point.
 */
package photo.effecttech.insstaabio.insstabios.roomdatabase;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import photo.effecttech.insstaabio.insstabios.model.ResponseModel;

@Database(entities = {ResponseModel.Items.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {
    public abstract TaskDao taskDao();
}
