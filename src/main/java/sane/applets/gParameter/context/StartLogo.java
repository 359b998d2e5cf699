/*
 * Splash frame that hides and disposes itself after delay milliseconds, using its own thread. The
 * image constructor blocks until a MediaTracker reports the logo loaded and shows the frame only
 * if loading completed. The other constructor shows a fixed InfoArea text on black instead.
 */
package sane.applets.gParameter.context;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.MediaTracker;

import sane.applets.gParameter.core.InfoArea;

/**
 * StartLogo.java
 *
 */

public class StartLogo extends Frame implements Runnable {
    private Image logo;
    private MediaTracker tracker = new MediaTracker(this);
    private int widthImg = 300;
    private int heightImg = 200;
    private Thread thread;
    private int delay;

    public StartLogo(Image logo,int delay) {
        super("Welcome!");
        this.logo = logo;
        this.delay = delay;
        tracker.addImage(logo,0);
        // Blocks the constructor until the logo has loaded or failed, or the wait is interrupted.
        try { tracker.waitForID(0); }
        catch(InterruptedException e) {
            System.out.println("Error loading Logo-Image: "+logo);
            e.printStackTrace();
        }

        // If the load did not complete, the frame is never shown and no thread is started.
        if(tracker.statusID(0,false) == MediaTracker.COMPLETE) {
            widthImg = logo.getWidth(this);
            heightImg = logo.getHeight(this);
            resize(widthImg,heightImg);
            setBackground(Color.black);
            center();
            show();
            thread = new Thread(this);
            thread.start();
        }
    }

    public StartLogo(int delay) {
        super("Welcome!");
        this.delay = delay;
        setBackground( Color.black );
        setForeground( Color.green );
        add("Center",getInfo());
        pack();
        center();
        show();
        thread = new Thread(this);
        thread.start();
    }

    public void run() {
        // An interrupt only ends the wait early; the frame is still hidden and disposed.
        try { Thread.sleep(delay); }
        catch(InterruptedException e) {}
        hide();
        // Releases the image's cached data, since the frame is about to be disposed.
        if(logo != null)
            logo.flush();
        dispose();
    }

    public void paint(Graphics g) {
        if(logo != null && tracker.statusID(0,false) == MediaTracker.COMPLETE) {
            g.drawImage(logo,0,0,widthImg,heightImg,this);
        }
        getToolkit().sync();
    }

    private InfoArea getInfo() {
        InfoArea info = new InfoArea();
        info.setLabel( "Welcome to...\n \nGPApplet\n \nDeveloped by Anna Beispiel & Bernd Muster\nProject SANE 1998" );
        return info;
    }

    private void center() {
        Dimension screen = getToolkit().getScreenSize();
        // Uses widthImg and heightImg. In the text constructor these stay at 300x200 rather than
        // the packed size, so a 1280x1024 screen gives (490, 412).
        move (screen.width / 2 - widthImg / 2,screen.height / 2 - heightImg / 2);
    }

    public boolean handleEvent(Event e) {
	// Closing disposes at once. The timer thread still calls hide and dispose when its delay ends.
	if(e.id == Event.WINDOW_DESTROY) {
            dispose();
            return true;
        }
        return super.handleEvent(e);
    }

} // StartLogo
