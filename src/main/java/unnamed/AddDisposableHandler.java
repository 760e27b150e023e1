package unnamed;

public final class AddDisposableHandler extends LambdaBase implements Function1 {
    public final AudioBridge bridge;

    public AddDisposableHandler(AudioBridge audioBridgeImpl) {
        super(1);
        this.bridge = audioBridgeImpl;
    }

    @Override
    public final Object invoke(Object obj) {
        Disposable disposable = (Disposable) obj;
        AudioBridge audioBridgeImpl = this.bridge;
        audioBridgeImpl.addDisposable(disposable);
        return Unit.INSTANCE;
    }
}
