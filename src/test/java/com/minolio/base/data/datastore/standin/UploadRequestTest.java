package com.minolio.base.data.datastore.standin;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.minolio.base.data.datastore.ReqUploadImage;

import org.junit.Test;

import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;

public class UploadRequestTest extends StandInTest {
    @Test
    public void anUploadedImageIsServedBack() throws Exception {
        File file = File.createTempFile("shot", ".png");
        byte[] bytes = {(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10, 1, 2, 3};
        Files.write(file.toPath(), bytes);

        // The upload reply only has to arrive non-null; the real check is the download below.
        assertNotNull(send(new ReqUploadImage(), ReqUploadImage.PARAM_FILE_URI, file.getPath()));

        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "/upload/files/1/" + file.getName()).openConnection();
        try (InputStream in = c.getInputStream()) {
            assertEquals("image/png", c.getContentType());
            assertArrayEquals(bytes, in.readAllBytes());
        }
    }
}
