/*
 * Opens the clock window through AppletFrame.main, finds the frame titled "Applet Holder", then
 * screen-captures the clock for up to five seconds until it shows red and a black 12 o'clock mark.
 */
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.Frame;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Robot;
import java.awt.image.BufferedImage;
import org.junit.Test;

public class AppletFrameTest {
  @Test
  public void windowShowsTheClock() throws Exception {
    AppletFrame.main(new String[0]);
    Frame frame = null;
    // The loop does not stop at a match, so the last frame with this title wins.
    for (Frame f : Frame.getFrames()) {
      if ("Applet Holder".equals(f.getTitle())) {
        frame = f;
      }
    }
    assertNotNull(frame);
    // Expects the clock to be the frame's first child.
    SBB_Uhr clock = (SBB_Uhr) frame.getComponent(0);
    try {
      Robot robot = new Robot();
      boolean drawn = false;
      long end = System.currentTimeMillis() + 5000;
      while (!drawn && System.currentTimeMillis() < end) {
        Thread.sleep(100);
        if (clock.isShowing()) {
          Point p = clock.getLocationOnScreen();
          BufferedImage screen = robot.createScreenCapture(new Rectangle(p.x, p.y, clock.nx, clock.ny));
          boolean red = false;
          for (int x = 0; x < clock.nx && !red; x++) {
            for (int y = 0; y < clock.ny && !red; y++) {
              // Masking drops the alpha byte, so only pure red matches.
              red = (screen.getRGB(x, y) & 0xffffff) == 0xff0000;
            }
          }
          // The hour mark at 12 o'clock spans 0.7 r to 0.9 r above the centre.
          drawn = red && (screen.getRGB(clock.cx, clock.cy - (int) (0.8 * clock.r)) & 0xffffff) == 0;
        }
      }
      assertTrue(drawn);
    }
    finally {
      // This ends the clock's drawing thread even if the assertion failed.
      clock.destroy();
      frame.dispose();
    }
  }
}
