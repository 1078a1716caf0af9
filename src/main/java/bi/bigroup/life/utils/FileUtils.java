package bi.bigroup.life.utils;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.provider.OpenableColumns;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import bi.bigroup.life.R;

/**
 * Turns a Uri picked by the user (a file, a media item, a document) into a file path that can be
 * read and uploaded.
 */
public class FileUtils {

    /**
     * Folder under the cache dir where content that has no file of its own is copied.
     */
    private static final String PICKED_FILES_DIR = "picked_files";

    /**
     * The path of the file behind the Uri.
     * <ul>
     * <li>file:// gives its path;</li>
     * <li>documents of the external-storage, downloads and media providers give the file they
     * stand for, and other content Uris the MediaStore "_data" column when they have one;</li>
     * <li>otherwise the content is copied to the app's cache and the copy's path is returned.</li>
     * </ul>
     *
     * @throws IllegalArgumentException if the Uri is null or its content cannot be read, with a
     *                                  message from the string resources that can be shown
     */
    public static String getPath(Context context, Uri uri) {
        if (uri == null) throw new IllegalArgumentException(context.getString(R.string.file_not_selected));
        String scheme = uri.getScheme();
        if (scheme == null || ContentResolver.SCHEME_FILE.equalsIgnoreCase(scheme)) {
            if (uri.getPath() == null) throw new IllegalArgumentException(context.getString(R.string.file_not_a_file, uri));
            return uri.getPath();
        }
        if (!ContentResolver.SCHEME_CONTENT.equalsIgnoreCase(scheme)) {
            throw new IllegalArgumentException(context.getString(R.string.file_unsupported_uri, uri));
        }
        String path = null;
        try {
            path = findFilePath(context, uri);
        } catch (RuntimeException ignored) {
            // A provider that rejects the query still serves the stream below.
        }
        if (path != null && new File(path).canRead()) return path;
        return copyToCache(context, uri);
    }

    private static String findFilePath(Context context, Uri uri) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                && DocumentsContract.isDocumentUri(context, uri)) {
            String documentId = DocumentsContract.getDocumentId(uri);
            String authority = uri.getAuthority();
            if ("com.android.externalstorage.documents".equals(authority)) {
                String[] parts = documentId.split(":", 2);
                if ("primary".equalsIgnoreCase(parts[0]) && parts.length == 2) {
                    return Environment.getExternalStorageDirectory() + "/" + parts[1];
                }
                return null;
            }
            if ("com.android.providers.downloads.documents".equals(authority)) {
                if (documentId.startsWith("raw:")) return documentId.substring("raw:".length());
                try {
                    Uri contentUri = ContentUris.withAppendedId(
                            Uri.parse("content://downloads/public_downloads"), Long.parseLong(documentId));
                    return queryDataColumn(context, contentUri, null, null);
                } catch (NumberFormatException e) {
                    return null;
                }
            }
            if ("com.android.providers.media.documents".equals(authority)) {
                String[] parts = documentId.split(":", 2);
                if (parts.length < 2) return null;
                Uri contentUri;
                switch (parts[0]) {
                    case "image":
                        contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                        break;
                    case "video":
                        contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                        break;
                    case "audio":
                        contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                        break;
                    default:
                        contentUri = MediaStore.Files.getContentUri("external");
                        break;
                }
                return queryDataColumn(context, contentUri, "_id=?", new String[]{parts[1]});
            }
            return null;
        }
        return queryDataColumn(context, uri, null, null);
    }

    /**
     * The MediaStore "_data" column (a file path) of the first row, or null.
     */
    private static String queryDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        String column = MediaStore.MediaColumns.DATA;
        try (Cursor cursor = context.getContentResolver()
                .query(uri, new String[]{column}, selection, selectionArgs, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(column);
                if (index >= 0) return cursor.getString(index);
            }
        }
        return null;
    }

    /**
     * Copies the content to cache/picked_files/ under its display name and returns the copy's
     * path.
     */
    private static String copyToCache(Context context, Uri uri) {
        File dir = new File(context.getCacheDir(), PICKED_FILES_DIR);
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IllegalArgumentException(context.getString(R.string.file_cannot_create, dir));
        }
        File target = new File(dir, safeName(displayName(context, uri)));
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            if (in == null) throw new IllegalArgumentException(context.getString(R.string.file_cannot_read, uri));
            try (OutputStream out = new FileOutputStream(target)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            }
        } catch (IOException | SecurityException e) {
            throw new IllegalArgumentException(context.getString(R.string.file_cannot_read, uri), e);
        }
        return target.getAbsolutePath();
    }

    /**
     * The provider's display name of the content, else the last path segment, else "file".
     */
    private static String displayName(Context context, Uri uri) {
        try (Cursor cursor = context.getContentResolver()
                .query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                if (index >= 0 && cursor.getString(index) != null) return cursor.getString(index);
            }
        } catch (RuntimeException ignored) {
            // Falls back to the Uri below.
        }
        String segment = uri.getLastPathSegment();
        return segment != null ? segment : "file";
    }

    /**
     * Keeps only the last name part and replaces characters that are not allowed in file names.
     */
    private static String safeName(String name) {
        String base = name.substring(name.lastIndexOf('/') + 1).replaceAll("[\\\\:*?\"<>|]", "_");
        return base.isEmpty() || base.equals(".") || base.equals("..") ? "file" : base;
    }

    /** Closes the stream, if any, ignoring a failure to close. */
    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) return;
        try {
            closeable.close();
        } catch (IOException ignored) {
        }
    }
}
