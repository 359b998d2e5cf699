/*
 * Shows an AWT Choice of the supported languages with a flag image to its left, both positioned by
 * hand in a panel without a layout manager. Picking an item switches the BundleSupport language
 * and then loads the flag whose classpath path comes from the new bundle's
 * "LanguageSelector.IconPath" value. Flags are cached by path, and the size of the last completely
 * loaded flag drives preferredSize, layout and paint.
 */
package sane.tools.i18n;

import java.awt.Choice;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Panel;
import java.io.InputStream;
import java.util.Hashtable;

import javax.imageio.ImageIO;

public class LanguageSelector extends Panel {
	private BundleSupport support;
	private Hashtable image_cache; // <String name, Image image>
	private Choice choice;
	private Image  current_flag;
	/**
	 * Size of the last flag that loaded completely; both stay 0 until one does.
	 */
	private int      widthImg, heightImg;
	private MediaTracker tracker = new MediaTracker(this);
	/**
	 * xpad is the left margin, ypad the top and bottom margin, ipad the gap between flag and
	 * choice.
	 */
	private int      xpad = 6, ypad = 8, ipad = 6;
	private boolean  laidOut = false;

	public LanguageSelector(BundleSupport support) {
		setLayout(null);
		this.support = support;
		image_cache = new Hashtable(2);
		
		choice = new Choice();
		
		String[] languages = support.getSupportedLanguages();
		
		for(int i = 0; i < languages.length; i++) 
			choice.addItem(languages[i]);
		
		choice.select(support.getCurrentBundleLanguage());
		setFlag(support.getValue("LanguageSelector.IconPath"));
        
		add(choice);
	}

    
    
	/**
	 * On a cache miss the image is read through the class loader, so the path has no leading
	 * slash; any failure returns early and keeps the previous flag.
	 */
	private void setFlag(String path) {
		if(image_cache.get(path) == null) {
		    Image img;
		    try (InputStream in = this.getClass().getClassLoader().getResourceAsStream(path)) {
		    	img = ImageIO.read(in);
		    }catch(Exception e){e.printStackTrace(); return;}
		    if(img == null) {
		    	System.out.println("Error loading Image: "+ path);
		    	return;
		    }
		    current_flag = img;
		    
		    tracker.addImage(current_flag, 0);

		    try {
			tracker.waitForID(0);
		    }
		    catch(InterruptedException e) {
	System.out.println("Error loading Image: "+ path);
	
	e.printStackTrace();
		    }
	    
		    // The flag size is updated only when the tracker reports the image complete.
		    if(tracker.statusID(0, false) == MediaTracker.COMPLETE) {
			widthImg  = current_flag.getWidth(this);
			heightImg = current_flag.getHeight(this);
		    }
	    
		    image_cache.put(path, current_flag);
		}else{
			current_flag = (Image)image_cache.get(path);
		}
		repaint();
	}

	
    
	public Dimension preferredSize() {
		Dimension choice_size = choice.preferredSize();
		// With a 100x20 choice and a 24x16 flag this gives 100+24+6+12 = 142 wide and
		// max(20,16)+16 = 36 high.
		int comp_height = Math.max(choice_size.height, heightImg);
	
		return new Dimension(choice_size.width + widthImg + ipad + (2*xpad),
		comp_height + (2 * ypad));
	}

    
    
	public void layout() {
		Dimension size = choice.preferredSize();
	
		// With the same sizes the choice goes to x = 6+6+24 = 36, y = 36/2 - 20/2 = 8, centring it
		// vertically.
		choice.reshape(xpad + ipad + widthImg, preferredSize().height / 2 - size.height / 2, size.width, size.height);
	}

	public void paint(Graphics g) {
		Dimension size = preferredSize();
		// The flag is centred vertically within the preferred height, not the actual panel height.
		g.drawImage(current_flag, xpad, size.height / 2 - heightImg / 2, widthImg, heightImg, this);
		g.setColor(getBackground().darker());
		g.drawRect(1, 1, size.width - 2, size.height - 2);
	}

	public boolean action(Event e, Object arg) {
		if(e.target == choice) {
	    
			try {
			// load the new bundle
			support.setCurrentBundle(choice.getSelectedItem());
	
			// set the flag icon
			setFlag(support.getValue("LanguageSelector.IconPath"));
			// Layout is redone because a new flag width moves the choice.
			layout();
			repaint();
			} catch(Exception ex){
				ex.printStackTrace();
				// On failure the choice shows the language BundleSupport still reports as current.
				choice.select(support.getCurrentBundleLanguage());
			}

			// Returning true marks the event as handled.
			return true;
		}
	
		return false;
	}
}
