/*
 * Supplier that asks the registry on each get() for a transport named "FIREBASE_ML_SDK", passing a
 * LoaderLog built with "proto" and the TRANSFORMER error consumer.
 */
package unnamed;

public final class FirebaseTransportFactory implements Supplier {
    public final TransportRegistry provider;

    @Override
    public final Object get() {
        return this.provider.getTransport("FIREBASE_ML_SDK", new LoaderLog("proto"), ErrorConsumer2.TRANSFORMER);
    }

    public FirebaseTransportFactory(TransportRegistry provider) {
        this.provider = provider;
    }
}
