package unnamed;

/**
 * The product a WMS connection belongs to, by its short code (the app connects as "BS"). Product
 * frames (mtype {@code MessageTypes.code(1)} and {@code code(3)}) name theirs in {@code prd}.
 */
public final class Product {
    public final String code;

    public Product(String code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return code;
    }
}
