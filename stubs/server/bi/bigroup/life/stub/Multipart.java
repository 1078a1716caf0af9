// Stand-in for the backend of bi.bigroup.life, which can't be had here: a small in-memory
// replacement server used by the tests and the start command. It speaks JSON only and does not use the app's classes.
package bi.bigroup.life.stub;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * A multipart/form-data body split into its parts. Text parts (Retrofit's @Part("x") String with
 * the scalars converter) are plain text; a value in JSON quotes is taken without them. Part names
 * are matched case-insensitively, so "MainImage" and "mainImage" are the same part.
 */
final class Multipart {

    /** One part: its form name, file name (null for a text part), content type and bytes. */
    static final class Part {
        final String name;
        final String fileName;
        final String contentType;
        final byte[] bytes;

        Part(String name, String fileName, String contentType, byte[] bytes) {
            this.name = name;
            this.fileName = fileName;
            this.contentType = contentType;
            this.bytes = bytes;
        }

        String text() {
            String s = new String(bytes, StandardCharsets.UTF_8);
            if (s.length() >= 2 && s.startsWith("\"") && s.endsWith("\"")) s = s.substring(1, s.length() - 1);
            return s;
        }
    }

    private final List<Part> parts = new ArrayList<Part>();

    /** Parses the request's body; 400 when it is not multipart/form-data. */
    static Multipart of(StubRequest request) {
        String type = request.header("Content-Type");
        if (type == null || !type.toLowerCase().startsWith("multipart/")) {
            throw HttpError.badRequest("Ожидается multipart/form-data");
        }
        String boundary = null;
        for (String p : type.split(";")) {
            p = p.trim();
            if (p.toLowerCase().startsWith("boundary=")) {
                boundary = p.substring(9).replace("\"", "");
            }
        }
        if (boundary == null) throw HttpError.badRequest("В Content-Type нет boundary");
        Multipart m = new Multipart();
        m.parse(request.body(), ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1));
        return m;
    }

    private void parse(byte[] body, byte[] delimiter) {
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2; // CRLF after the delimiter
            int next = indexOf(body, delimiter, start);
            if (next < 0) break;
            int end = next - 2; // CRLF before the next delimiter
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headerEnd < 0 || headerEnd > end) throw HttpError.badRequest("Некорректная часть multipart");
            String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            byte[] content = new byte[Math.max(0, end - (headerEnd + 4))];
            System.arraycopy(body, headerEnd + 4, content, 0, content.length);
            String name = null;
            String fileName = null;
            String contentType = null;
            for (String line : headers.split("\r\n")) {
                String lower = line.toLowerCase();
                if (lower.startsWith("content-disposition:")) {
                    name = attribute(line, "name");
                    fileName = attribute(line, "filename");
                } else if (lower.startsWith("content-type:")) {
                    contentType = line.substring(13).trim();
                }
            }
            parts.add(new Part(name, fileName, contentType, content));
            pos = next;
        }
    }

    private static String attribute(String line, String key) {
        for (String p : line.split(";")) {
            p = p.trim();
            if (p.toLowerCase().startsWith(key + "=")) {
                return p.substring(key.length() + 1).replace("\"", "");
            }
        }
        return null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    /** All parts of that name, in order. */
    List<Part> all(String name) {
        List<Part> out = new ArrayList<Part>();
        for (Part p : parts) {
            if (p.name != null && p.name.equalsIgnoreCase(name)) out.add(p);
        }
        return out;
    }

    /** The text of the first part of that name, or null. */
    String text(String name) {
        List<Part> found = all(name);
        return found.isEmpty() ? null : found.get(0).text();
    }

    /** The texts of all parts of that name. */
    List<String> texts(String name) {
        List<String> out = new ArrayList<String>();
        for (Part p : all(name)) out.add(p.text());
        return out;
    }
}
