package unnamed;

public final class ComposableSingletons {

    public static final ComposableSingletons INSTANCE = new ComposableSingletons();

    /**
     * Fields are built once at class initialization and then shared. Declaration order, not the
     * numbering in the names, sets the order they are created.
     */
    public static vm0 content1 = (vm0) wm0.b(-1023749866, false, Content1.INSTANCE);

    public static vm0 content5 = (vm0) wm0.b(-1394022792, false, Content5.INSTANCE);

    public static vm0 content6 = (vm0) wm0.b(-448652169, false, Content6.INSTANCE);

    public static vm0 content7 = (vm0) wm0.b(2098467925, false, Content7.INSTANCE);

    public static vm0 content8 = (vm0) wm0.b(1103559359, false, Content8.INSTANCE);

    public static vm0 content9 = (vm0) wm0.b(319435933, false, Content9.INSTANCE);

    public static vm0 content10 = (vm0) wm0.b(1648696171, false, Content10.INSTANCE);

    public static vm0 content11 = (vm0) wm0.b(-994959539, false, Content11.INSTANCE);

    public static vm0 content12 = (vm0) wm0.b(1044424363, false, Content12.INSTANCE);

    public static vm0 content2 = (vm0) wm0.b(-703422839, false, Content2.INSTANCE);

    public static vm0 content3 = (vm0) wm0.b(-2107138081, false, Content3.INSTANCE);

    public static vm0 content4 = (vm0) wm0.b(-535903298, false, Content4.INSTANCE);
}
