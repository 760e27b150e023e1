package unnamed;

public interface Awaitable {
    Object awaitReady(Continuation<? super Unit> continuation);

    void release();
}
