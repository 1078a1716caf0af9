// Stand-in for the backend of bi.bigroup.life, which can't be had here: a small in-memory
// replacement server used by the tests and the start command. It speaks JSON only and does not use the app's classes.
package bi.bigroup.life.stub;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * A multipart/form-data body as the profile, club and menu handlers read it: text parts as plain
 * text (JSON parts too), file parts as bytes. Part names are matched case-insensitively.
 */
final class ProfileMultipart {

    /** One part of the body. */
    static final class Part {
        final String name;
        /** Null for a text part. */
        final String filename;
        final String contentType;
        final byte[] bytes;

        Part(String name, String filename, String contentType, byte[] bytes) {
            this.name = name;
            this.filename = filename;
            this.contentType = contentType;
            this.bytes = bytes;
        }

        String text() {
            return new String(bytes, StandardCharsets.UTF_8);
        }
    }

    private final List<Part> parts = new ArrayList<Part>();

    private ProfileMultipart() {
    }

    /** Reads the request's body; 400 when it is not multipart/form-data. */
    static ProfileMultipart read(StubRequest request) {
        String type = request.header("Content-Type");
        int at = type == null ? -1 : type.toLowerCase(Locale.ROOT).indexOf("boundary=");
        if (type == null || !type.toLowerCase(Locale.ROOT).startsWith("multipart/") || at < 0) {
            throw HttpError.badRequest("Ожидается multipart/form-data");
        }
        String boundary = type.substring(at + "boundary=".length()).trim();
        if (boundary.startsWith("\"") && boundary.endsWith("\"") && boundary.length() > 1) {
            boundary = boundary.substring(1, boundary.length() - 1);
        }
        ProfileMultipart multipart = new ProfileMultipart();
        // ISO-8859-1 maps every byte to one char, so offsets in the string are offsets in the body.
        String body = new String(request.body(), StandardCharsets.ISO_8859_1);
        String delimiter = "--" + boundary;
        int pos = body.indexOf(delimiter);
        while (pos >= 0) {
            int start = pos + delimiter.length();
            if (body.startsWith("--", start)) break;
            int headersStart = body.indexOf("\r\n", start) + 2;
            int headersEnd = body.indexOf("\r\n\r\n", headersStart);
            int next = body.indexOf("\r\n" + delimiter, headersEnd);
            if (headersStart < 2 || headersEnd < 0 || next < 0) throw HttpError.badRequest("Повреждённое тело multipart");
            String name = null;
            String filename = null;
            String contentType = null;
            for (String line : body.substring(headersStart, headersEnd).split("\r\n")) {
                String lower = line.toLowerCase(Locale.ROOT);
                if (lower.startsWith("content-disposition:")) {
                    name = attribute(line, "name");
                    filename = attribute(line, "filename");
                } else if (lower.startsWith("content-type:")) {
                    contentType = line.substring("content-type:".length()).trim();
                }
            }
            byte[] bytes = body.substring(headersEnd + 4, next).getBytes(StandardCharsets.ISO_8859_1);
            multipart.parts.add(new Part(name, filename, contentType, bytes));
            pos = next + 2;
        }
        return multipart;
    }

    private static String attribute(String header, String key) {
        for (String piece : header.split(";")) {
            String p = piece.trim();
            if (p.toLowerCase(Locale.ROOT).startsWith(key + "=")) {
                String value = p.substring(key.length() + 1).trim();
                if (value.startsWith("\"") && value.endsWith("\"") && value.length() > 1) {
                    value = value.substring(1, value.length() - 1);
                }
                return new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
            }
        }
        return null;
    }

    /** The first part of that name, or null. */
    Part part(String name) {
        for (Part p : parts) {
            if (p.name != null && p.name.equalsIgnoreCase(name)) return p;
        }
        return null;
    }

    /** All parts of that name, in order. */
    List<Part> parts(String name) {
        List<Part> out = new ArrayList<Part>();
        for (Part p : parts) {
            if (p.name != null && p.name.equalsIgnoreCase(name)) out.add(p);
        }
        return out;
    }

    /** The text of a part, or null when there is none. */
    String text(String name) {
        Part p = part(name);
        return p == null ? null : p.text();
    }
}
