/*
 * Uploads one image in the background as a multipart HTTP POST and reports the server's JSON reply
 * to a listener. The profileImage flag picks the profile or the recipe-comment endpoint.
 * doInBackground adds the UploadData text parameters and the image file as a part named "files",
 * then returns the response body. onPostExecute parses that body as an ImageVO and calls
 * onUploadDone with its URL or onErrorUpload with its code and message, so setListener must be
 * called before the task finishes.
 */
package com.sa.cookwithclover.server;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.MediaStore;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sa.cookwithclover.R;
import com.sa.cookwithclover.http.HttpRequestHelper;
import com.sa.cookwithclover.interfaces.UploadTaskListener;
import com.sa.cookwithclover.modal.ImageVO;
import com.sa.cookwithclover.modal.UploadData;
import com.sa.cookwithclover.util.Base64;
import com.sa.cookwithclover.util.EAMultipartEntity;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.zip.GZIPInputStream;

import org.apache.http.HttpVersion;
import org.apache.http.client.ResponseHandler;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.content.ContentBody;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.CoreProtocolPNames;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.HttpContext;

public class ImageUploadTask extends AsyncTask<String, Integer, String> {

    private final String LOG_TAG = "EAUploadTask";
    private UploadData uploadData;
    private long totalSize;
    private String baseFeedURL;
    private HttpPost httpPost;
    private UploadTaskListener mListener;
    private Context context;
    String profileImageUpload = "api/profileupload/";
    String recipeImageUpload = "api/addpicturecomment/";
    Uri selectedImage;
    Bitmap bm;
    boolean isUserProfileImage;

    public ImageUploadTask(Context context, Uri selectedImage, UploadData uploadData,boolean profileImage) {
        this.uploadData = uploadData;
        this.context = context;
        this.selectedImage = selectedImage;
        isUserProfileImage = profileImage;
    }

    /**
     * Base64-decodes the input, skips its first four bytes and gunzips the rest as UTF-8 text;
     * input that decodes to four bytes or fewer yields an empty string.
     */
    public static String decompress(String zipText) throws IOException {
        byte[] compressed = Base64.decode(zipText);
        String decompressed = "";
        if (compressed.length > 4) {
            GZIPInputStream gzipInputStream;
            gzipInputStream = new GZIPInputStream(new ByteArrayInputStream(
                    compressed, 4, compressed.length - 4));
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            int value = 0;
            // Reads one byte at a time until the stream reports -1 at the end.
            while (value != -1) {
                value = gzipInputStream.read();
                if (value != -1) {
                    baos.write(value);
                }
            }
            gzipInputStream.close();
            baos.close();
            decompressed = new String(baos.toByteArray(), "UTF-8");

        }
        return decompressed;
    }

    @Override
    protected String doInBackground(String... unsued) {

        // Stays null if setup fails before the request, becomes an empty string if the request
        // itself fails, and otherwise holds the response body.
        String responseString = null;
        try{
            String feedurl;

            if(isUserProfileImage)
                feedurl = profileImageUpload;
            else
                feedurl = recipeImageUpload;
            // The relative endpoint path is appended to the base URL from CloverRequestManager.
            feedurl = CloverRequestManager.getBaseUrl(context) + feedurl;

            // create an http client
            DefaultHttpClient httpClient = new DefaultHttpClient();
            HttpVersion httpVersion = HttpVersion.HTTP_1_1;
            httpClient.getParams().setParameter(CoreProtocolPNames.PROTOCOL_VERSION, httpVersion);
            HttpContext localContext = new BasicHttpContext();

            // create the posts
            httpPost = new HttpPost(feedurl);

            // POST Parameters/Multipart
            EAMultipartEntity entity = new EAMultipartEntity(new EAMultipartEntity.ProgressListener() {
                @Override
                public void transferred(long num) {

                }
            });

            HashMap<String, String> map = uploadData.getParams();
            if (map != null && map.size() > 0) {
                for (String key : map.keySet()) {
                    entity.addPart(key, new StringBody(map.get(key), Charset.forName("UTF-8")));
                }
            }

            // file

            File fichero = new File(uploadData.getImageUri().getPath());
            // If the UploadData URI is not a plain file path on disk, the selected content URI is
            // resolved to a file path through MediaStore.
            if (!fichero.exists()) {
                fichero = new File(getRealPathFromURI(selectedImage));
            }

            // The part is labelled image/png whatever the file's real format.
            ContentBody cbFile = new FileBody(fichero, "image/png");
                entity.addPart("files", cbFile);

            // Captured before sending; the progress listener above ignores transferred byte
            // counts.
            totalSize = entity.getContentLength();
            httpPost.setEntity(entity);

            // Making server call

            HttpRequestHelper.HttpResponseCallback caller = new HttpRequestHelper.HttpResponseCallback() {
                public void sendMessage(String msg) {
                    // we don't handle this right now
                }
            };

            ResponseHandler<String> responseHandler = HttpRequestHelper.getResponseHandlerInstance(caller);

            HttpRequestHelper httpHelper = new HttpRequestHelper(responseHandler);

            responseString = "";
            try {
                responseString = httpHelper.execute(httpClient, httpPost);
                Log.d(LOG_TAG, "request completed");
            } catch (Exception e) {
                Log.e(LOG_TAG, "upload request failed", e);
            }

        }catch(Exception e){
            Log.e(LOG_TAG, "upload not sent", e);
            responseString = null;
        }

        return responseString;
    }

    /**
     * Returns the DATA column of the first row for the URI; a null cursor, an empty result or a
     * missing column throws, and doInBackground's outer catch turns that into a null result.
     */
    private String getRealPathFromURI(Uri contentUri) {
        String[] proj = {MediaStore.Images.Media.DATA};
        Cursor cursor = context.getContentResolver().query(contentUri, proj, null, null, null);
        int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        cursor.moveToFirst();
        String path = cursor.getString(column_index);
        cursor.close();
        return path;
    }

    @Override
    protected void onProgressUpdate(Integer... progress) {
        // Logs only; progress arrives only through publishProgress.
        Log.i(LOG_TAG, "Progress " + progress[0]);
    }

    @Override
    protected void onPostExecute(String sResponse) {
        try {
            if (sResponse == null) {sResponse = "";}
            // Null becomes empty and newlines are stripped before parsing; Gson returns null for
            // empty input, so the getStatus call throws and the catch reports the failure.
            sResponse = sResponse.replaceAll("\n","");

            GsonBuilder gsonBuilder = new GsonBuilder();
            Gson gson = gsonBuilder.create();
            ImageVO iVO = gson.fromJson(sResponse, ImageVO.class);
           if (iVO.getStatus()){
               mListener.onUploadDone(iVO.getUrl());
           }else{
               mListener.onErrorUpload(iVO.getErrorcode(), iVO.getMsg());
           }
        } catch (Exception e) {
            Log.e(LOG_TAG, "Exception"+e.getMessage());
            // Every exception here, including one from a malformed or empty reply, reaches the
            // listener as code 404 with the localized image-upload error text.
            mListener.onErrorUpload(404,context.getString(R.string.errormessage_imageupload));
        }
    }

    /**
     * Must be set before onPostExecute runs, since both outcomes call the listener without a null
     * check.
     */
    public void setListener(UploadTaskListener listener) {
        mListener = listener;
    }
}
