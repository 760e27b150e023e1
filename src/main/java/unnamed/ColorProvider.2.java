package unnamed;

public final class ColorProvider extends LambdaBase implements Function0 {
    public static final ColorProvider INSTANCE;

    static {
        INSTANCE = new ColorProvider();
    }

    public ColorProvider() {
        super(0);
    }

    @Override
public final Object invoke() {
        // This resolves the cornflower_blue color on every call, and it serves as the form color
        // provider.
        return ColorResources.getColor(com.studymetro.attendee.R.color.cornflower_blue);
    }
}
