/*
 * A ValueProvider that also exposes a data source and a LocalMember.Factory cache key.
 */
package unnamed;

public interface DataSourceProvider extends ValueProvider {
    DataSources.Source getDataSource();

    LocalMember.Factory getCacheKey();

    interface Marker {}
}
