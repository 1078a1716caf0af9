// Stand-in for the backend of bi.bigroup.life, which can't be had here: a small in-memory
// replacement server used by the tests and the start command. It speaks JSON only and does not use the app's classes.
package bi.bigroup.life.stub;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Reads a multipart/form-data body. Text parts (Retrofit's @Part("x") String through the scalars
 * converter) arrive as plain text; file parts carry a file name.
 */
final class Multipart {

    /** One part of the body. */
    static final class Part {
        final String name;
        /** The file name, or null for a text part. */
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

    private final List<Part> parts;

    private Multipart(List<Part> parts) {
        this.parts = parts;
    }

    /** The parts of the request's body; 400 when it is not multipart/form-data. */
    static Multipart of(StubRequest request) {
        String type = request.header("Content-Type");
        String boundary = null;
        if (type != null && type.toLowerCase(Locale.ROOT).startsWith("multipart/")) {
            for (String param : type.split(";")) {
                param = param.trim();
                if (param.toLowerCase(Locale.ROOT).startsWith("boundary=")) {
                    boundary = unquote(param.substring("boundary=".length()));
                }
            }
        }
        if (boundary == null) throw HttpError.badRequest("Ожидается multipart/form-data");
        return new Multipart(parse(request.body(), ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1)));
    }

    /** The text of the first part of that name, or null. */
    String text(String name) {
        for (Part p : parts) {
            if (p.name.equals(name) && p.filename == null) return p.text();
        }
        return null;
    }

    /** The file parts of that name, in body order. */
    List<Part> files(String name) {
        List<Part> out = new ArrayList<Part>();
        for (Part p : parts) {
            if (p.name.equals(name) && p.filename != null) out.add(p);
        }
        return out;
    }

    List<Part> all() {
        return Collections.unmodifiableList(parts);
    }

    private static List<Part> parse(byte[] body, byte[] delimiter) {
        List<Part> out = new ArrayList<Part>();
        int pos = indexOf(body, delimiter, 0);
        if (pos < 0) throw HttpError.badRequest("Некорректное тело multipart");
        while (true) {
            int start = pos + delimiter.length;
            // "--" after the delimiter ends the body.
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start = skipLineBreak(body, start);
            int next = indexOf(body, delimiter, start);
            if (next < 0) throw HttpError.badRequest("Некорректное тело multipart");
            int end = next;
            if (end >= 2 && body[end - 2] == '\r' && body[end - 1] == '\n') end -= 2;
            out.add(part(body, start, end));
            pos = next;
        }
        return out;
    }

    private static Part part(byte[] body, int start, int end) {
        int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
        if (headersEnd < 0 || headersEnd > end) throw HttpError.badRequest("Некорректная часть multipart");
        String headers = new String(body, start, headersEnd - start, StandardCharsets.UTF_8);
        String name = null;
        String filename = null;
        String contentType = null;
        for (String line : headers.split("\r\n")) {
            int colon = line.indexOf(':');
            if (colon < 0) continue;
            String key = line.substring(0, colon).trim().toLowerCase(Locale.ROOT);
            String value = line.substring(colon + 1).trim();
            if (key.equals("content-type")) contentType = value;
            if (key.equals("content-disposition")) {
                for (String param : value.split(";")) {
                    param = param.trim();
                    if (param.startsWith("name=")) name = unquote(param.substring(5));
                    if (param.startsWith("filename=")) filename = unquote(param.substring(9));
                }
            }
        }
        if (name == null) throw HttpError.badRequest("Часть multipart без имени");
        int from = headersEnd + 4;
        byte[] bytes = new byte[Math.max(0, end - from)];
        System.arraycopy(body, from, bytes, 0, bytes.length);
        return new Part(name, filename, contentType, bytes);
    }

    private static int skipLineBreak(byte[] body, int i) {
        if (i + 1 < body.length && body[i] == '\r' && body[i + 1] == '\n') return i + 2;
        return i;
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

    private static String unquote(String s) {
        s = s.trim();
        if (s.length() >= 2 && s.startsWith("\"") && s.endsWith("\"")) return s.substring(1, s.length() - 1);
        return s;
    }
}
