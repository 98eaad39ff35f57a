/*
 * Uploads one image file as a multipart POST to a mobile-web domain and parses the reply as
 * UploadImage. createCall reads the file path from the inherited params store, picks the content
 * type with MimeTypeResolver, and packs a text part and a file part. OkHttp reads the file only
 * when the request body is written, not when the Call is built.
 */
package com.minolio.base.data.datastore;

import com.minolio.base.data.entity.UploadImage;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

import unnamed.DispSiteUrlParser;
import unnamed.MimeTypeResolver;

public class ReqUploadImage extends DataStoreRequest<ReqUploadImage> {
    public static final String PARAM_FILE_URI = "file_uri";

    @Override
    public Call createCall() {
        Service service = buildRetrofit(getReqHost()).service(Service.class);

        // The value is used as a filesystem path, not parsed as a URI, and falls back to "" when
        // missing.
        String fileUri = params.getString(PARAM_FILE_URI, "");
        File file = new File(fileUri);

        RequestBody fileNameBody;
        RequestBody imageBody;
        MultipartBody.Part multiPart;
        String content_type = MimeTypeResolver.getMimeType(fileUri);
        // The text part goes under the @Part name fieldName and carries the text "atchfile", which
        // is also the form field name given to the file part below.
        fileNameBody = RequestBody.create(MediaType.parse("text/plain"), "atchfile");
        imageBody = RequestBody.create(MediaType.parse(content_type), file);
        // file.getName() supplies the uploaded filename, which is the last segment of the path.
        multiPart = MultipartBody.Part.createFormData("atchfile", file.getName(), imageBody);

        return service.call(fileNameBody, multiPart);
    }

    @Override
    public String getReqHost() {
        return DispSiteUrlParser.getInstance().getMobileWebDomain("6005");
    }

    @Override
    public String getReqPath() {
        return "/upload/0/image.ssg";
    }

    public interface Service {
        @Multipart
        @POST("/upload/0/image.ssg")
        Call<UploadImage> call(@Part("fieldName") RequestBody fieldName,
                               @Part MultipartBody.Part image);
    }
}
