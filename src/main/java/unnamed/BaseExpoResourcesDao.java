package unnamed;

import com.zoho.backstage.model.onAir.expo.ExpoResources;

import java.util.List;

/**
 * The operations of the DAO over the ExpoResourceEntity table; ExpoResourcesDao implements them.
 */
public abstract class BaseExpoResourcesDao {
    public abstract void deleteAll();

    public abstract ExpoResources getById(String str);

    public abstract void insert(Object obj);

    public abstract long insertAndReturnId(Object obj);

    public abstract List<Long> insertAllAndReturnIds(List<? extends ExpoResources> list);

    public abstract void insertAll(List<? extends ExpoResources> list);
}
