/*
 * Prints a caller-tagged message for one of two categories, each gated by a local flag.
 */
package sane.tools;

/**
 * Logging Class
 *
 */
public class Logging{

	public static final int SERVER_COMMUNICATION = 1;
	public static final int DATA_CONVERTING = 2;
	


    /**
     * Converts the number to text and forwards it to the String overload.
     */
    public static void log(int text, int type) {
     	log ( ""+text, type);
    }

    public static void log(String text, int type) {
    	// Index 2 skips the getStackTrace frame and this method's own frame, so it names whoever
    	// called log(String,int).
    	StackTraceElement stack = Thread.currentThread().getStackTrace()[2];
    	String h[] = stack.getClassName().split("\\.");
    	String s = "-"+h[h.length-1]+":"+stack.getMethodName() + "- " + text;
    	boolean sc = false,dc=false;

	    // Output needs both a matching category and its flag; sc and dc are both set false just
	    // above.
	    if ((type == SERVER_COMMUNICATION) && sc){
    		System.out.println("SC: "+s);
    	}else if ((type == DATA_CONVERTING) && dc){
			System.out.println("DC: "+s);
	    }
    }
	
	
}
