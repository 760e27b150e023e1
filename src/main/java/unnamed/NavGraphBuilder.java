/*
 * Collects the destinations and start route for a navigation graph being built. The constructor
 * looks up the graph navigator by name from the registry for the superclass, before the null
 * checks run.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class NavGraphBuilder extends DestinationBuilder<NavGraphDestination> {
    /**
     * Starts empty and collects nested destinations. The start destination stays mutable so it can
     * be changed after construction.
     */
    public final ArrayList destinations = new ArrayList<>();
    public final NavigatorRegistry provider;
    public String startDestination;

    public NavGraphBuilder(NavigatorRegistry provider, String startDestination, String route) {
        super(provider.getNavigator(NavigatorRegistry.Names.nameOf(GraphNavigator.class)), route);
        Intrinsics.checkNotNullParameter(provider, "provider");
        Intrinsics.checkNotNullParameter(startDestination, "startDestination");
        this.provider = provider;
        this.startDestination = startDestination;
    }
}
