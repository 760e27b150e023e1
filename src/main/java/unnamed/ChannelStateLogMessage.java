package unnamed;

public final class ChannelStateLogMessage extends LambdaBase implements Function0 {
    public final ConnectionState newState;

    public ChannelStateLogMessage(ConnectionState state) {
        super(0);
        newState = state;
    }

    @Override
    public final Object invoke() {
        // Built only when the logger invokes it. A null state prints as "null".
        return "channelStateFlow emitted with newState=" + String.valueOf(newState);
    }
}
