/*
 * Declares a DAO method that returns an EventFlow for a long event id.
 */
package unnamed;

public interface EventFlowProvider extends BaseDao {
    EventFlow observeById(long eventId);
}
