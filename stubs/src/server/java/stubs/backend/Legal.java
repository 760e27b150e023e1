package stubs.backend;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okio.Buffer;

/**
 * The stand-in's legal documents: the app's default privacy policy and terms of service, served as
 * small one-page PDFs built here (the terms under a URL without ".pdf", as the app's default terms
 * URL is), and a portal's own terms of service as a web page (the URL that the portal's seeded
 * terms and conditions name).
 */
final class Legal {
    private Legal() {
    }

    static void register(BackendServer s) {
        s.route("GET", "/legal/privacy-policy.pdf", false, c -> pdf("Privacy policy"));
        s.route("GET", "/legal/terms-of-service", false, c -> pdf("Terms of service"));
        s.route("GET", "/legal/portal-terms", false, c -> new MockResponse().setResponseCode(200)
                .setHeader("Content-Type", "text/html; charset=utf-8")
                .setBody("<!DOCTYPE html><html><head><title>Terms of service</title></head>"
                        + "<body><h1>Terms of service</h1><p>The portal's own terms.</p></body></html>"));
    }

    private static MockResponse pdf(String title) {
        return new MockResponse().setResponseCode(200)
                .setHeader("Content-Type", "application/pdf")
                .setBody(new Buffer().write(onePagePdf(title)));
    }

    /** A PDF 1.4 file of one A4 page that shows [title] in Helvetica. */
    static byte[] onePagePdf(String title) {
        String text = "BT /F1 24 Tf 72 760 Td (" + title.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")
                + ") Tj ET";
        String[] objects = {
            "<< /Type /Catalog /Pages 2 0 R >>",
            "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
            "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R"
                    + " /Resources << /Font << /F1 5 0 R >> >> >>",
            "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream",
            "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
        };
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        List<Integer> offsets = new ArrayList<>();
        write(out, "%PDF-1.4\n");
        for (int i = 0; i < objects.length; i++) {
            offsets.add(out.size());
            write(out, (i + 1) + " 0 obj\n" + objects[i] + "\nendobj\n");
        }
        int xref = out.size();
        StringBuilder table = new StringBuilder("xref\n0 " + (objects.length + 1) + "\n0000000000 65535 f \n");
        for (int offset : offsets) {
            table.append(String.format("%010d 00000 n \n", offset));
        }
        table.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n")
                .append(xref).append("\n%%EOF\n");
        write(out, table.toString());
        return out.toByteArray();
    }

    private static void write(ByteArrayOutputStream out, String text) {
        byte[] bytes = text.getBytes(StandardCharsets.ISO_8859_1);
        out.write(bytes, 0, bytes.length);
    }
}
