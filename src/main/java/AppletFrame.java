/*
 * Runs the clock applet as a desktop program inside a frame; closing the window ends the process.
 */
import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

public class AppletFrame {
  public static void main(String[] args) {
    SBB_Uhr myApplet = new SBB_Uhr();
    Frame myFrame = new Frame("Applet Holder");
    // init also starts the drawing thread, so the hands move once the frame is shown.
    myApplet.init();
    myFrame.add(myApplet, BorderLayout.CENTER);
    myFrame.setSize(400, 425);
    myFrame.setVisible(true);
    myFrame.addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent we) {
        System.exit(0);
      }
    });
  }
}
