/*
 * Downloads the file attached to a chat message in the background. It saves the file under
 * external storage, in an incoming or outgoing folder chosen by the message direction.
 * doInBackground reads from the chat server's files path in 1 KB chunks and reports percentage
 * progress to an optional listener on the main thread. It deletes the partial file on any I/O
 * failure or cancellation. Set the listener before execution to get every callback, since
 * onPostExecute hands it the boolean result.
 */
package bi.bigroup.life.data.network.chat;

import android.os.AsyncTask;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import bi.bigroup.life.config.BiGroupConfig;
import bi.bigroup.life.data.models.chat.BiMessage;
import bi.bigroup.life.data.models.chat.FileInfo;
import bi.bigroup.life.utils.FileUtils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

public class DownloadFileFromChat extends AsyncTask<Void, Float, Boolean> {

    private OnDownloadListener onDownloadListener;

    private File rootDir;
    private BiMessage message;
    private FileInfo fileInfo;
    /**
     * cancel() sets this from another thread; it is volatile so the download loop sees the change
     * on its next chunk.
     */
    private volatile Boolean isCanceled = false;
    /**
     * Holds the last computed percentage, from 0 to 100. It is volatile so getProgress can read it
     * from any thread.
     */
    private volatile Float progress = 0f;

    public DownloadFileFromChat(BiMessage message) {
        this.rootDir = Environment.getExternalStorageDirectory();
        this.message = message;
        // fileInfo is captured once here, so the message must already carry its file info when the
        // task is created.
        this.fileInfo = message.getFileInfo();
    }


    @Override
    protected void onPreExecute() {
        super.onPreExecute();

    }

    @Override
    protected Boolean doInBackground(Void... voids) {
        // Reports the starting value of 0 before any bytes arrive.
        onProgressUpdate(progress);

        File file = null;
        InputStream inputStream = null;
        OutputStream output = null;
        try {

            // Appends the file id to the chat base URL under files, the same resource that
            // ChatAPI.getFile names.
            URL url = new URL(BiGroupConfig.CHAT_URL + "/files/" + fileInfo.getId());
            URLConnection connection = url.openConnection();
            connection.connect();

            // getContentLength gives -1 when the server sends no length; the loop then still
            // downloads but skips progress updates.
            int fileLength = connection.getContentLength();
            // The data is read from a fresh stream opened on the URL, while the length comes from
            // the connection above.
            inputStream = new BufferedInputStream(url.openStream(), 2048);


            // The path stays empty if the direction is neither 0 nor 1.
            String dirPathName = "";
            // 0 = incoming message, 1 = outgoing message
            switch (message.getInOutType()) {
                case 0:
                    dirPathName = rootDir + "/BIChat/Incoming/";
                    break;
                case 1:
                    dirPathName = rootDir + "/BIChat/Outgoing/";
                    break;
            }

            String fileId = fileInfo.getId();
            // The saved name is the file id plus the last dot-separated part of the original
            // filename. For example, id abc with report.v2.pdf gives abc.pdf. A name with no dot
            // splits into one part, so it is appended whole: abc with notes gives abc.notes.
            String fileName = fileId;

            if (fileInfo.getFilename().split("\\.").length > 0) {
                fileName = fileName + "." + fileInfo.getFilename().split("\\.")[fileInfo.getFilename().split("\\.").length - 1];
            }

            File target = new File(dirPathName + fileName);
            // Rejects a name whose canonical path lands outside the chosen folder, such as an id
            // containing ../ segments.
            if (!isInsideDir(new File(dirPathName), target))
                throw new IOException("Invalid file name: " + fileName);
            file = target;


            // Creates the BIChat folder chain the first time a file is saved in it.
            if (!file.getParentFile().exists())
                file.getParentFile().mkdirs();
            if (!file.exists())
                file.createNewFile();

            output = new FileOutputStream(file);


            byte data[] = new byte[1024];
            long total = 0;
            int count;
            while ((count = inputStream.read(data)) != -1) {
                // Cancellation is checked once per chunk and raised as an IOException, so the
                // catch block removes the partial file.
                if (isCanceled) throw new IOException("IS CANCELED!");

                total += count;
                if (fileLength > 0) {
                    // The long division happens before the cast, so the result is truncated. For
                    // example, 1500 of 4000 bytes gives 150000 / 4000 = 37.0.
                    progress = (float) (total * 100 / fileLength);
                    onProgressUpdate(progress);
                }
                // writing data to file
                output.write(data, 0, count);
            }

            // flushing output
            output.flush();

            // closing streams
            output.close();
            inputStream.close();
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            // file is still null when the failure happens before the target path passes its check,
            // so nothing is deleted in that case.
            if (file != null) file.delete();
        } finally {
            // These calls close the streams again on the paths where an exception skipped the
            // explicit closes above.
            FileUtils.closeQuietly(output);
            FileUtils.closeQuietly(inputStream);
        }
        return false;
    }


    @Override
    protected void onProgressUpdate(Float... values) {
        super.onProgressUpdate(values);
        if (onDownloadListener != null) {
            // Posts to the main looper because doInBackground calls this method directly on the
            // worker thread, not through publishProgress.
            new Handler(Looper.getMainLooper()).post(() -> onDownloadListener.onProgressChanged(values[0]));
        }
    }

    @Override
    protected void onPostExecute(Boolean result) {
        super.onPostExecute(result);
        // result is true only when every chunk was written and both streams closed without error.
        if (onDownloadListener != null) onDownloadListener.onComplete(result);
    }

    /**
     * This only raises the flag. The task stops when it reads the next chunk, not immediately.
     */
    public void cancel() {
        isCanceled = true;
    }

    /**
     * A trailing separator is added so that a sibling folder sharing the prefix, such as Incoming2
     * next to Incoming, does not count as inside.
     */
    private static boolean isInsideDir(File dir, File target) throws IOException {
        String dirPath = dir.getCanonicalPath();
        if (!dirPath.endsWith(File.separator)) dirPath = dirPath + File.separator;
        return target.getCanonicalPath().startsWith(dirPath);
    }

    public Float getProgress() {
        return progress;
    }

    public void setOnDownloadListener(OnDownloadListener onDownloadListener) {
        this.onDownloadListener = onDownloadListener;
    }

    /**
     * Receives progress as a percentage from 0 to 100, and the final success flag.
     */
    public interface OnDownloadListener {
        void onComplete(Boolean result);

        void onProgressChanged(Float progress);
    }
}
