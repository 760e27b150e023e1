package unnamed;

public final class PlacementScopeLambda extends LambdaBase implements Function1 {
    /**
     * Shared, stateless placement block that places nothing.
     */
    public static final PlacementScopeLambda INSTANCE = new PlacementScopeLambda();

    public PlacementScopeLambda() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        Placeable.PlacementScope placementScope = (Placeable.PlacementScope) obj;
        return Unit.INSTANCE;
    }
}
