/*
 * Stand-in for Android's print service (android.print.PrintManager), which a test host does not
 * have: a Robolectric shadow that keeps each print job the app hands over (its name and document
 * adapter), as the system's print dialog would receive it. Tests name it in @Config(shadows = ...).
 */
package stubs.pdf;

import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintJob;
import android.print.PrintManager;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

/** The print jobs handed to the print service, oldest first. */
@Implements(PrintManager.class)
public class PrintManagerStandIn {
    /** One job: the name it prints under and the adapter that lays out and writes the document. */
    public static final class Job {
        public final String name;
        public final PrintDocumentAdapter adapter;

        Job(String name, PrintDocumentAdapter adapter) {
            this.name = name;
            this.adapter = adapter;
        }
    }

    private static final List<Job> JOBS = new ArrayList<>();

    /** The jobs handed over since the test began. */
    public static List<Job> jobs() {
        return JOBS;
    }

    @Implementation
    protected PrintJob print(String printJobName, PrintDocumentAdapter documentAdapter, PrintAttributes attributes) {
        if (printJobName == null || documentAdapter == null) {
            throw new IllegalArgumentException("The print job needs a name and a document adapter");
        }
        JOBS.add(new Job(printJobName, documentAdapter));
        // No job state is tracked here: the app only hands the document over.
        return null;
    }

    @Resetter
    public static void reset() {
        JOBS.clear();
    }
}
