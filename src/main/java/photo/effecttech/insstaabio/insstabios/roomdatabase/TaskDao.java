/*
 * Room access for the Items table: insert replaces an existing row that clashes on the primary key
 * or a unique constraint instead of failing.
 */
package photo.effecttech.insstaabio.insstabios.roomdatabase;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;

import photo.effecttech.insstaabio.insstabios.model.ResponseModel;

@Dao
public interface TaskDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(ResponseModel.Items item);
}
