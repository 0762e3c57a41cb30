/*
 * Saves a response body to a file as the parsed result of a callback. The body is streamed in
 * 2048-byte chunks into destFileDir/destFileName. After each chunk a progress update is posted
 * through the shared OkHttpUtils delivery executor, and the body and both streams are closed on
 * every exit path.
 */
package com.ixvato.meihua.net.callback;

import com.ixvato.meihua.net.OkHttpUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Response;

public abstract class FileCallBack extends Callback<File> {
    private String destFileDir;
    private String destFileName;

    public FileCallBack(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    @Override
    public File parseNetworkResponse(Response response, int id) throws Exception {
        return saveFile(response, id);
    }


    /**
     * Any existing file with the same name is overwritten, because FileOutputStream truncates it
     * on open.
     */
    public File saveFile(Response response, final int id) throws IOException {
        InputStream is = null;
        byte[] buf = new byte[2048];
        int len = 0;
        FileOutputStream fos = null;

        try {
            is = response.body().byteStream();
            // OkHttp reports -1 here when the server sends no length.
            final long total = response.body().contentLength();

            long sum = 0;

            // The directory tree is created on demand before the file is opened.
            File dir = new File(destFileDir);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            File file = new File(dir, destFileName);
            fos = new FileOutputStream(file);
            while ((len = is.read(buf)) != -1) {
                sum += len;
                // The running total is copied into a final local because the Runnable must capture
                // a value that does not change after it is posted.
                final long finalSum = sum;
                fos.write(buf, 0, len);
                OkHttpUtils.getInstance().getDelivery().execute(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        // The fraction is the bytes so far over the total: after 2048 of 8192
                        // bytes it is 0.25.
                        inProgress(finalSum * 1.0f / total, total, id);
                    }
                });
            }
            fos.flush();

            return file;
        } finally {
            // Close failures are swallowed so that the return value or the original exception is
            // not replaced.
            try {
                response.body().close();
                if (is != null) is.close();
            } catch (IOException e) {
            }
            try {
                if (fos != null) fos.close();
            } catch (IOException e) {
            }

        }
    }

}
