package sane.applets.bmabaa;

import java.awt.Choice;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Panel;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.net.URL;
import java.util.Hashtable;

import sane.tools.i18n.BundleSupport;

/**
 * The LanguageSelector is a multi-lingual adapted choice with an image of the flag.
 */
public class myLanguageSelector extends Panel {
        private BundleSupport  support;
        private URL            codebase;
        /**
         * Keyed by flag file path, so each flag image is loaded only once per selector.
         */
        private Hashtable<String, Image> image_cache;
        protected Choice         choice;
        private Image          current_flag;
        protected int            widthImg;
        protected int            heightImg;
        private MediaTracker   tracker = new MediaTracker(this);

        /**
         * xpad and ypad are outer margins, and ipad is the gap between the flag and the choice.
         */
        protected int            xpad = 0, ypad = 0, ipad = 3;

        /**
         * Constructor for myLanguageSelector.
         * @param support The support.
         * @param codebase The URL where the image-files are located.
         */
        public myLanguageSelector(BundleSupport support, URL codebase) {
                setLayout(null);
                this.support   = support;
                this.codebase  = codebase;
                image_cache    = new Hashtable<String, Image>(2);
                choice         = new Choice();
                String []languages = support.getSupportedLanguages();
        SymItem aSymItem = new SymItem();
        choice.addItemListener(aSymItem);
                for (int i=0;i<languages.length;i++)
                        choice.addItem(languages[i]);
                // A programmatic select fires no ItemEvent, so the listener added above does not
                // run here.
                choice.select(support.getCurrentBundleLanguage());
                setFlag(support.getValue("LanguageSelector.IconPath"));
                add(choice);
        }

        private void setFlag(String flag_file) {
                if (image_cache.get(flag_file) == null) {
                        try {
                                // The flag path is resolved relative to the codebase URL.
                                URL url = new URL(codebase, flag_file);
                                System.out.println("Loading: "+url);
                                current_flag = getToolkit().getImage(url);
                        }
                        catch (Exception e) {
                                e.printStackTrace();
                        }
                        tracker.addImage(current_flag, 0);
                        // This blocks until image 0 has loaded or failed, both in the constructor
                        // and in the item listener.
                        try { tracker.waitForID(0); } catch (InterruptedException e) {
                                System.out.println("Error loading Image: "+flag_file);
                                e.printStackTrace();
                        }
                        // The size is only taken from a completely loaded image. Otherwise the
                        // previous size is kept, which is 0 before any flag has loaded.
                        if (tracker.statusID(0,false)==MediaTracker.COMPLETE) {
                                widthImg  = current_flag.getWidth(this);
                                heightImg = current_flag.getHeight(this);
                        }
                        tracker.removeImage(current_flag, 0);
                        image_cache.put(flag_file, current_flag);
                }
                else 
                        current_flag = image_cache.get(flag_file);
                repaint();
        }

        /**
         * Here we call upon the preferred size of the children.
         * Width:   the image plus the menu, at least the current width
         * Height:  the current height
         */
        public Dimension getPreferredSize() {
                Dimension choice_size = choice.getPreferredSize();
                int    comp_height = Math.max(choice_size.height, heightImg);
                // The width is choice plus flag plus ipad plus margins. With a choice 80 wide and
                // a flag 24 wide that is 107. The height is then replaced by the current height,
                // and the width never drops below the current width.
                Dimension pref = new Dimension(choice_size.width + widthImg + ipad + 2*xpad, comp_height + 2*ypad);
                // Check out the real Dimensions, take care of Resizings.
                Dimension here = getSize();
                pref.height = here.height;
                if (pref.width < here.width) pref.width = here.width;

                return(pref);
        }

        /**
         * This is the only hook-layout we use....very simple. The choice is placed
         * right of the image and centered vertically.
         */
        public void doLayout() {
                Dimension size = choice.getPreferredSize();
                // The choice is stretched to fill the width to the right of the flag.
                int myWidth = getSize().width - (2*xpad + ipad + widthImg);
                if (myWidth > size.width) size.width = myWidth;
                // The choice is centred vertically within the preferred height, which equals the
                // current height.
                choice.setBounds(xpad + ipad + widthImg, getPreferredSize().height / 2 - size.height / 2, size.width, size.height);
        }

        /**
         * Here we draw the image.
         */
        public void paint(Graphics g) {
                Dimension size = getPreferredSize();
                // The flag is drawn at the left margin, centred vertically like the choice.
                g.drawImage(current_flag, xpad, size.height / 2 - heightImg / 2, widthImg, heightImg, this);
                g.setColor(getBackground().darker());
        }

    class SymItem implements ItemListener
  {
    public void itemStateChanged(ItemEvent event)
    {
      Object object = event.getSource();
      if (object == choice)
          {
            try
            {

              // Any exception while switching language or flag is caught and reported below.
              support.setCurrentBundle(choice.getSelectedItem());
              setFlag(support.getValue("LanguageSelector.IconPath"));
              doLayout();

              repaint();
        } /* ( try ) */ 
        catch (Exception e)
        {
              e.printStackTrace();
              choice.select(support.getCurrentBundleLanguage());
        } /* ( catch (Exception e) ) */ 
      } /* ( object == choice ) */ 

    }
  }

}
