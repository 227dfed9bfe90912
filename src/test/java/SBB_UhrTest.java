import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;
import org.junit.Test;

public class SBB_UhrTest {
  /** RGB of the clock's drawn frame at fraction f of the radius along the hand at the given clock angle. */
  private static int rgb(SBB_Uhr clock, double degrees, double f) {
    // Clock angles run clockwise from 12 and screen y grows downward, so 90 degrees at f = 0.5
    // lands at (cx + 0.5 r, cy).
    double a = Math.toRadians(degrees);
    return clock.BuffImage2.getRGB((int) Math.round(clock.cx + f * clock.r * Math.sin(a)),
      (int) Math.round(clock.cy - f * clock.r * Math.cos(a))) & 0xffffff;
  }

  @Test
  public void handsShowTheCurrentTime() throws Exception {
    SBB_Uhr clock = new SBB_Uhr();
    clock.init();
    try {
      boolean shown = false;
      long end = System.currentTimeMillis() + 2000;
      // The drawing thread paints on its own schedule and the hands move between reads, so the
      // frame is polled every 10 ms for at most 2 s.
      while (!shown && System.currentTimeMillis() < end) {
        Thread.sleep(10);
        Calendar cal = new GregorianCalendar();
        // HOUR runs 0 to 11; 3:30 gives 30 * 3.5 = 105 degrees.
        double hour = 30.0 * (cal.get(Calendar.HOUR) + cal.get(Calendar.MINUTE) / 60.0);
        double minute = 6.0 * cal.get(Calendar.MINUTE);
        // The second hand runs 61/60 fast and waits at 12 for the rest of the minute.
        double second = 6.0 * Math.min(60.0,
          61.0 / 60.0 * (cal.get(Calendar.SECOND) + 0.001 * cal.get(Calendar.MILLISECOND)));
        // The minute hand is read past the hour hand's tip and the disc (0.5 r to 0.7 r), the disc past
        // the second hand's tip at 0.6 r.
        shown = rgb(clock, hour, 0.4) == 0 && rgb(clock, minute, 0.78) == 0
          && rgb(clock, second, 0.45) == 0xff0000 && rgb(clock, second, 0.67) == 0xff0000;
      }
      assertTrue(shown);
    }
    finally {
      clock.destroy();
    }
  }

  @Test
  public void currentTimePrintsTheHourWithAmOrPm() {
    PrintStream out = System.out;
    ByteArrayOutputStream printed = new ByteArrayOutputStream();
    // Reading the time before and after the call lets the check pass when the hour or half of day
    // changes meanwhile.
    Calendar before = new GregorianCalendar();
    System.setOut(new PrintStream(printed, true));
    try {
      new SBB_Uhr().new CurrentTime().main(new String[0]);
    }
    finally {
      System.setOut(out);
    }
    Calendar after = new GregorianCalendar();
    String line = printed.toString().trim();
    assertTrue(line, line.matches("Current Time : \\d+:\\d+:\\d+ (AM|PM)"));
    // "Current Time : 3:07:09 PM" becomes "3 PM".
    String shown = line.replaceAll(".* (\\d+):.* (.M)", "$1 $2");
    assertTrue(line, shown.equals(hourAndHalf(before)) || shown.equals(hourAndHalf(after)));
  }

  private static String hourAndHalf(Calendar cal) {
    return cal.get(Calendar.HOUR) + " " + cal.getDisplayName(Calendar.AM_PM, Calendar.SHORT, Locale.US);
  }

  @Test
  public void destroyEndsTheDrawingThread() throws Exception {
    SBB_Uhr clock = new SBB_Uhr();
    clock.init();
    Thread thread = clock.thread;
    assertTrue(thread.isAlive());
    clock.destroy();
    // The wait is bounded, so a thread that keeps running fails the test rather than hanging it.
    thread.join(1000);
    assertFalse(thread.isAlive());
  }
}
