package unnamed;

/**
 * Dismisses the held dialog when invoked and returns Unit.
 */
public final class DismissDialogAction extends LambdaBase implements Function0 {
    public final DismissibleDialog dialog;

    public DismissDialogAction(DismissibleDialog dialog) {
        super(0);
        this.dialog = dialog;
    }

    @Override
    public final Object invoke() {
        this.dialog.dismiss();
        return Unit.a;
    }
}
