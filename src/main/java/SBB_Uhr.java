/*
 * Draws an analog clock from the system time and redraws it about every 40 ms. init paints the
 * fixed dial and ticks once into BuffImage1, sets the hand shapes, then starts a thread. That
 * thread's run loop copies the dial into BuffImage2 and draws the hands over it. update and paint
 * only copy BuffImage2 to the screen, and both this copy and the frame build lock on the applet.
 * destroy clears thread, which ends the loop after its current pass.
 */
import java.applet.Applet;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.util.Calendar;
import java.util.GregorianCalendar;

public class SBB_Uhr extends Applet implements Runnable {
  int nx = 400;
  int ny = nx;
  /**
   * With nx of 400, r is 200 and the centre (cx, cy) is (200, 200); every shape is scaled by r.
   */
  int r = nx / 2;
  int cx = r;
  int cy = r;
  /**
   * Scratch values shared by init and the drawing thread; init is done with them before it starts
   * the thread.
   */
  double co, si, t;
  int[] drawHandx = new int[4];
  int[] drawHandy = new int[4];
  /**
   * Each shape is four corners in a local frame where x runs across the hand and y runs outward
   * toward twelve; negative y is the tail behind the pivot.
   */
  int[] hourHandx = new int[4];
  int[] hourHandy = new int[4];
  int[] minHandx = new int[4];
  int[] minHandy = new int[4];
  int[] secHandx = new int[4];
  int[] secHandy = new int[4];
  BufferedImage BuffImage1 = new BufferedImage(nx, ny, BufferedImage.TYPE_INT_RGB);
  Graphics g1 = BuffImage1.createGraphics();
  BufferedImage BuffImage2 = new BufferedImage(nx, ny, BufferedImage.TYPE_INT_RGB);
  Graphics g2 = BuffImage2.createGraphics();
  Thread thread;

  public void init() {

    g1.setColor(Color.white);
    g1.fillRect(0, 0, nx, ny);
    g1.setColor(Color.lightGray);
    g1.fillOval(1, 1, nx - 2, ny - 2);
    g1.setColor(Color.white);
    g1.fillOval((int) (0.025 * nx), (int) (0.025 * ny), (int) (0.950 * nx), (int) (0.950 * ny));
    g1.setColor(Color.black);

    // These arrays first hold the hour tick, 10 pixels wide from 140 to 180 out when r is 200; the
    // real hour hand overwrites them below, so that step must stay last.
    hourHandx[0] = (int) Math.round(0.025 * r);
    hourHandy[0] = (int) Math.round(0.7 * r);
    hourHandx[1] = (int) Math.round(0.025 * r);
    hourHandy[1] = (int) Math.round(0.9 * r);
    hourHandx[2] = (int) Math.round(-0.025 * r);
    hourHandy[2] = (int) Math.round(0.9 * r);
    hourHandx[3] = (int) Math.round(-0.025 * r);
    hourHandy[3] = (int) Math.round(0.7 * r);
    for (int i = 0; i < 12; i++) {
      t = -2.0 * Math.PI * i / 12.0;
      si = Math.sin(t);
      co = Math.cos(t);
      for (int j = 0; j < 4; j++) {
        // Rotates each corner clockwise and flips y for screen space; for i of 3, t is minus pi
        // over two, so a point 180 out on the axis lands at (380, 200).
        drawHandx[j] = (int) Math.round(cx + hourHandx[j] * co - hourHandy[j] * si);
        drawHandy[j] = (int) Math.round(cy - hourHandx[j] * si - hourHandy[j] * co);
      }
      g1.fillPolygon(drawHandx, drawHandy, 4);
    }

    hourHandx[0] = (int) Math.round(0.0150 * r);
    hourHandy[0] = (int) Math.round(0.83 * r);
    hourHandx[1] = (int) Math.round(0.0150 * r);
    hourHandy[1] = (int) Math.round(0.9 * r);
    hourHandx[2] = (int) Math.round(-0.0150 * r);
    hourHandy[2] = (int) Math.round(0.9 * r);
    hourHandx[3] = (int) Math.round(-0.0150 * r);
    hourHandy[3] = (int) Math.round(0.83 * r);
    for (int i = 0; i < 60; i++) {
      t = -2.0 * Math.PI * i / 60.0;
      si = Math.sin(t);
      co = Math.cos(t);
      for (int j = 0; j < 4; j++) {
        drawHandx[j] = (int) Math.round(cx + hourHandx[j] * co - hourHandy[j] * si);
        drawHandy[j] = (int) Math.round(cy - hourHandx[j] * si - hourHandy[j] * co);
      }
      g1.fillPolygon(drawHandx, drawHandy, 4);
    }

    hourHandx[0] = (int) Math.round(0.045 * r);
    hourHandy[0] = (int) Math.round(-0.15 * r);
    hourHandx[1] = (int) Math.round(0.035 * r);
    hourHandy[1] = (int) Math.round(0.6 * r);
    hourHandx[2] = (int) Math.round(-0.035 * r);
    hourHandy[2] = (int) Math.round(0.6 * r);
    hourHandx[3] = (int) Math.round(-0.045 * r);
    hourHandy[3] = (int) Math.round(-0.15 * r);
    minHandx[0] = (int) Math.round(0.035 * r);
    minHandy[0] = (int) Math.round(-0.15 * r);
    minHandx[1] = (int) Math.round(0.030 * r);
    minHandy[1] = (int) Math.round(0.85 * r);
    minHandx[2] = (int) Math.round(-0.030 * r);
    minHandy[2] = (int) Math.round(0.85 * r);
    minHandx[3] = (int) Math.round(-0.035 * r);
    minHandy[3] = (int) Math.round(-0.15 * r);

    secHandx[0] = (int) Math.round(0.015 * r);
    secHandy[0] = (int) Math.round(-0.20 * r);
    secHandx[1] = (int) Math.round(0.015 * r);
    secHandy[1] = (int) Math.round(0.6 * r);
    secHandx[2] = (int) Math.round(-0.015 * r);
    secHandy[2] = (int) Math.round(0.6 * r);
    secHandx[3] = (int) Math.round(-0.015 * r);
    secHandy[3] = (int) Math.round(-0.20 * r);

    // Started only after the hand shapes are set, since run reads them at once.
    thread = new Thread(this);
    thread.start();

  }

  public class CurrentTime {
    public void main(String[] args) {

      Calendar calendar = new GregorianCalendar();

      int hour = calendar.get(Calendar.HOUR);
      int minute = calendar.get(Calendar.MINUTE);
      int second = calendar.get(Calendar.SECOND);
      String am_pm;

      if (calendar.get(Calendar.AM_PM) == 0) {
        am_pm = "AM";
      }
      else {
        am_pm = "PM";
      }

      System.out.println("Current Time : " + hour + ":" + minute + ":" + second + " " + am_pm);

    }
  }

  public void destroy() {
    thread = null;
  }

  public void run() {
    while (thread != null) {
      Calendar cal = new GregorianCalendar();
      synchronized (this) {
        // Starting from the stored dial erases the previous frame's hands.
        g2.drawImage(BuffImage1, 0, 0, null);
        g2.setColor(Color.black);

        // HOUR runs 0 to 11 and the minute adds a fraction of one hour step; at 3:30 the hand sits
        // 105 degrees clockwise from twelve.
        t = -2.0 * Math.PI * cal.get(Calendar.HOUR) / 12.0;
        t += -2.0 * Math.PI * cal.get(Calendar.MINUTE) / 60.0 / 12.0;
        si = Math.sin(t);
        co = Math.cos(t);
        for (int j = 0; j < 4; j++) {
          drawHandx[j] = (int) Math.round(cx + hourHandx[j] * co - hourHandy[j] * si);
          drawHandy[j] = (int) Math.round(cy - hourHandx[j] * si - hourHandy[j] * co);
        }
        g2.fillPolygon(drawHandx, drawHandy, 4);

        // Seconds are not added, so this hand moves once per minute.
        t = -2.0 * Math.PI * cal.get(Calendar.MINUTE) / 60.0;
        si = Math.sin(t);
        co = Math.cos(t);
        for (int j = 0; j < 4; j++) {
          drawHandx[j] = (int) Math.round(cx + minHandx[j] * co - minHandy[j] * si);
          drawHandy[j] = (int) Math.round(cy - minHandx[j] * si - minHandy[j] * co);
        }
        g2.fillPolygon(drawHandx, drawHandy, 4);

        g2.setColor(Color.red);
        t = cal.get(Calendar.SECOND) + 0.001 * cal.get(Calendar.MILLISECOND);
        // second hand runs slightly fast and then waits at the top of the minute
        t = 61.0 * t / 60.0;
        // Scaled by 61/60 the hand reaches twelve at about 59.02 seconds; at 59.5 the value 60.49
        // is held at 60.
        t = Math.min(t, 60.00);
        t = -2.0 * Math.PI * t / 60.0;
        si = Math.sin(t);
        co = Math.cos(t);
        for (int j = 0; j < 4; j++) {
          drawHandx[j] = (int) Math.round(cx + secHandx[j] * co - secHandy[j] * si);
          drawHandy[j] = (int) Math.round(cy - secHandx[j] * si - secHandy[j] * co);
        }
        g2.fillPolygon(drawHandx, drawHandy, 4);
        // Red disc of diameter 0.2r centred on the second hand 0.6r from the pivot; the 0.1r
        // offsets move from its centre to its box corner.
        g2.fillOval(cx + (int) (-0.60 * r * si - 0.10 * r),
          cy - (int) (0.60 * r * co + 0.10 * r), (int) (0.20 * r), (int) (0.20 * r));

        g2.setColor(Color.black);
        g2.fillOval(cx - (int) (0.01 * r), cy - (int) (0.01 * r),
          (int) (0.020 * r), (int) (0.020 * r));
      }

      repaint();

      try {
        // About 25 frames per second; an interrupt is only printed and the loop goes on.
        Thread.sleep(40);
      }
      catch (InterruptedException e) {
        System.out.println(e);
      }

    }
  }

  /**
   * Replaces the default update so the screen is not cleared before each copy, which waits for any
   * frame run is building.
   */
  public synchronized void update(Graphics g) {

    g.drawImage(BuffImage2, 0, 0, null);

  }

  public void paint(Graphics g) {

    update(g);

  }

}
