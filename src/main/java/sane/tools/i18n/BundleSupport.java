/*
 * Reads a "BundlesDescription" properties file from the classpath under base_url and uses it to
 * load one properties file per language. The description supplies the "DefaultLanguage" id, a
 * comma-separated "supportedLanguages" list, and a file name for each language id. The properties
 * of the current language answer getValue, and bundles may be preloaded into a cache that
 * loadBundle checks first. Each constructor loads the description before any bundle, because
 * loadBundle looks file names up in it. Every setCurrentBundle call notifies observers so that
 * views can re-read their texts.
 */
package sane.tools.i18n;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.util.Hashtable;
import java.util.Observable;
import java.util.Properties;
import java.util.StringTokenizer;

public class BundleSupport extends Observable {
    /**
     * Maps a language id to its loaded properties; only the constructors fill it.
     */
    private Hashtable<String, Properties> cache = new Hashtable<String, Properties>();    // <String, Properties>
    /**
     * Properties of the current language, read by getValue.
     */
    private Properties bundles;
    private Properties description;
    private String default_bundle_language;
    private String current_language;
    private String[] supported_languages;
    private String base_url;

    private static final String DESCRIPTION_FILENAME = "BundlesDescription";

    
    public BundleSupport(final String base_url) throws MalformedURLException, IOException {
    	this.base_url = base_url;
    	description = getDescription();
    	default_bundle_language = description.getProperty("DefaultLanguage");
    	supported_languages  = loadSupportedLanguages(description);
	
    	//Load the default Language
    	setCurrentBundle(default_bundle_language);
    }

    public BundleSupport(final String base_url, String bundles_to_cache[]) throws MalformedURLException, IOException {
    	this(base_url);

    	int num_bundles_to_cache = bundles_to_cache.length;
    	for(int i = 0; i < num_bundles_to_cache; i++) {
    		// Skips the default language, which is already loaded as the current bundle, and the
    		// literal "DefaultLanguage", which is a description key rather than a language.
    		if(!bundles_to_cache[i].equals(default_bundle_language) && !bundles_to_cache[i].equals("DefaultLanguage"))
    			cache.put(bundles_to_cache[i], loadBundle(bundles_to_cache[i]));
    	}
    }

    public BundleSupport(final String base_url, final boolean caching) throws MalformedURLException, IOException {
    	this(base_url);
	
    	if(caching) {

    		String bundles_to_cache[] = getSupportedLanguages();
    		int num_bundles_to_cache = bundles_to_cache.length;
    		for(int i = 0; i < num_bundles_to_cache; i++) {
    			if(!bundles_to_cache[i].equals(default_bundle_language) && !bundles_to_cache[i].equals("DefaultLanguage"))
    				cache.put(bundles_to_cache[i], loadBundle(bundles_to_cache[i]));
    		}
    	}
    }
    
    
    /**
     * Unlike the other constructors, this one caches every supported language, the default
     * included, before choosing the initial bundle.
     */
    public BundleSupport(String base_url, String initial_language, boolean caching) throws MalformedURLException, IOException {
    	this.base_url = base_url;
    	description = getDescription();
    	default_bundle_language = description.getProperty("DefaultLanguage");
    	supported_languages  = loadSupportedLanguages(description);
    	
    	if(caching) {
    	    String bundles_to_cache[] = getSupportedLanguages();
    	    int num_bundles_to_cache = bundles_to_cache.length;
    	    for(int i = 0; i < num_bundles_to_cache; i++)
    		cache.put(bundles_to_cache[i], loadBundle(bundles_to_cache[i]));
    	}
    	
    	// If the initial language cannot be loaded (for example a missing resource makes
    	// Properties.load throw), the default language is used instead.
    	try{
    		setCurrentBundle(initial_language);
    	}catch(Exception e){
    		setCurrentBundle(default_bundle_language);
    	}
    	
    }

    private String[] loadSupportedLanguages(Properties description) {
	String[] languages = null;
	// A missing "supportedLanguages" key makes the tokenizer throw; "en,,de" gives two ids, and
	// spaces are kept, so "en, de" gives " de".
	StringTokenizer tokenizer = new StringTokenizer(description.getProperty("supportedLanguages"), ",");
	int num_languages = tokenizer.countTokens();
	languages = new String[num_languages];

	for (int i=0; i<num_languages; i++) {
	    languages[i] = tokenizer.nextToken();
	}
	
	return languages;
    }

    public String getDefaultBundleLanguage() {
    	return default_bundle_language;
    }
    
    
    public String[] getSupportedLanguages() {
	return supported_languages;
    };

    public String getValue(String key) {
    	// Returns null when the current bundle lacks the key.
    	return bundles.getProperty(key);
    }

    public String getCurrentBundleLanguage() {
    	return current_language;
    }

    public boolean isLanguageSupported(String language) {
    	String[] languages = getSupportedLanguages();
    	int num_languages = languages.length;
    	
    	for(int i=0; i<num_languages; i++)
    		if(languages[i].equals(language))
    			return true;
    	
    	return false;
    }
    
    /**
     * The first call always loads; after that, an id equal to the current one or an unsupported id
     * keeps the previous properties, yet current_language still becomes bundle_id and observers
     * are still notified.
     */
    public void setCurrentBundle(String bundle_id) throws MalformedURLException, IOException {

    	String s = getCurrentBundleLanguage();
    	if(s != null) {
    		if(!getCurrentBundleLanguage().equals(bundle_id) && isLanguageSupported(bundle_id))
    			bundles = loadBundle(bundle_id);
    	} else
    		bundles = loadBundle(bundle_id);
    	
    	current_language = bundle_id;
    	// Observable only delivers notifyObservers when setChanged has been called first.
    	setChanged();
    	notifyObservers();
    }

    
    private Properties loadBundle(String bundle_id) throws MalformedURLException, IOException {
    
	// A cache hit returns the stored Properties object itself.
	if(cache.get(bundle_id) != null)    // 1st check if the bundle is in the cache
	    return cache.get(bundle_id);
	else {
	    String fname = description.getProperty(bundle_id);
	    Properties prop = new Properties();
	    // The path is "/" + base_url + file name, so base_url needs a trailing slash.
	    try (InputStream in = getClass().getResourceAsStream("/" + base_url + fname)) {
	        prop.load(in);
	    }
	    return prop;
	}
    }
    
    private Properties getDescription() throws MalformedURLException, IOException {
	Properties desc = new Properties();
	try (InputStream in = getClass().getResourceAsStream("/" + base_url + DESCRIPTION_FILENAME)) {
	    desc.load(in);
	}
	return desc;
    }
}
