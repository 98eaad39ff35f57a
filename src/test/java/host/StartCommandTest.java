package host;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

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

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartCommandTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    public static class RedActivity extends Activity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            View view = new View(this);
            view.setBackgroundColor(Color.RED);
            setContentView(view);
        }
    }

    @Test
    public void theWindowIsWrittenAsAPng() throws Exception {
        Activity activity = Robolectric.buildActivity(RedActivity.class).setup().get();
        StartCommand.settle();
        File png = folder.newFile("window.png");

        StartCommand.writePng(activity, png);

        BufferedImage image = ImageIO.read(png);
        View root = activity.getWindow().getDecorView();
        assertEquals(root.getWidth(), image.getWidth());
        assertEquals(root.getHeight(), image.getHeight());
        assertEquals(0xFFFF0000, image.getRGB(image.getWidth() / 2, image.getHeight() / 2));
    }
}
