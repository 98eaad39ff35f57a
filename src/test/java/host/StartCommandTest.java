/*
 * Checks StartCommand's settle() and writePng() on two activities defined here: a plain red view,
 * and a SimpleDraweeView that loads an image from the server set in AppPreferences. written()
 * settles the looper, writes into a temporary file and reads the PNG back with ImageIO, so pixels
 * can be compared as ARGB ints. StandInRule provides the server the image URL points at.
 */
package host;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.facebook.drawee.view.SimpleDraweeView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import backend.StandInRule;
import unnamed.AppPreferences;
import unnamed.ImageLoadKey;
import unnamed.ImageLoader;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartCommandTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    @Rule
    public final StandInRule standIn = new StandInRule();

    /**
     * Fills its window with one opaque colour, so the centre pixel is known.
     */
    public static class RedActivity extends Activity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            View view = new View(this);
            view.setBackgroundColor(Color.RED);
            setContentView(view);
        }
    }

    /** Shows the stand-in's image "banner1" (#ef5350) through the app's image loading. */
    public static class ImageActivity extends Activity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            SimpleDraweeView image = new SimpleDraweeView(this);
            setContentView(image);
            // The URL is built from the server base URL when the activity is created, so the rule
            // must already have set it.
            ImageLoader.loadImage(new ImageLoadKey(getClass(), "test"), 0, image,
                    AppPreferences.getServerBaseUrl() + "/img/banner1.png?w=40&h=40", null);
        }
    }

    /** Lets the activity settle and reads back the PNG that the start command writes of its window. */
    private BufferedImage written(Activity activity) throws Exception {
        StartCommand.settle();
        File png = folder.newFile();
        StartCommand.writePng(activity, png);
        return ImageIO.read(png);
    }

    @Test
    public void theAppsImagesLoadAndAreWrittenOnceFadedIn() throws Exception {
        BufferedImage image = written(Robolectric.buildActivity(ImageActivity.class).setup().get());
        // The centre pixel must be the image's colour at full alpha, which holds only if the image
        // has loaded and finished fading in before the frame was written.
        assertEquals(0xFFEF5350, image.getRGB(image.getWidth() / 2, image.getHeight() / 2));
    }

    @Test
    public void theWindowIsWrittenAsAPng() throws Exception {
        Activity activity = Robolectric.buildActivity(RedActivity.class).setup().get();
        BufferedImage image = written(activity);
        View root = activity.getWindow().getDecorView();
        // The written image has the decor view's exact size, so the whole window is captured.
        assertEquals(root.getWidth(), image.getWidth());
        assertEquals(root.getHeight(), image.getHeight());
        assertEquals(0xFFFF0000, image.getRGB(image.getWidth() / 2, image.getHeight() / 2));
    }
}
