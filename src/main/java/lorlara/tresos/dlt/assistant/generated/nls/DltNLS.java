package lorlara.tresos.dlt.assistant.generated.nls;

import lorlara.tresos.lib2.api.log.APINLS;
import lorlara.tresos.lib2.util.ResourceHandler;

public class DltNLS extends APINLS {
	
	/**
	 * This short name is both registered below and passed to every lookup, so the two must stay
	 * identical.
	 */
	private static final String RESOURCE_BUNDLE = "DltNLS";
	
	static {
		// The static block runs once when the class loads, before any accessor can run, so lookups
		// always find the bundle registered.
		ResourceHandler.registerResourceBundle(RESOURCE_BUNDLE, "lorlara.tresos.dlt.assistant.generated.resources.DltNLS", DltNLS.class.getClassLoader());
	}

	

		
	
	
	
	
	
	// === Resource Keys === //

	public static final String ID_TITLE_AUTOCONFIGURE = "TITLE_AUTOCONFIGURE";
	/**
	 * Each key must match an entry in the registered DltNLS bundle. A key missing from the bundle
	 * only shows up when its accessor is called.
	 */
	public static final String ID_TOOLTIP_AUTOCONFIGURE = "TOOLTIP_AUTOCONFIGURE";
	public static final String ID_TITLE_GROUP_RESET_VALUES = "TITLE_GROUP_RESET_VALUES";
	public static final String ID_LABEL_CHECKBOX_RESET_VALUES = "LABEL_CHECKBOX_RESET_VALUES";
	
	/**
	 * +++ Generated method for resource entry: 'TITLE_AUTOCONFIGURE'. +++
	 * 
	 * @return Translated message for resource entry 'TITLE_AUTOCONFIGURE'
	 */
	public static final String TITLE_AUTOCONFIGURE() {
		// The empty array means the message takes no format arguments; a bundle text with
		// placeholders would be left unfilled.
		return getLocalizedMessage(RESOURCE_BUNDLE, DltNLS.class.getClassLoader(), ID_TITLE_AUTOCONFIGURE, new Object[0]);
	}
	/**
	 * +++ Generated method for resource entry: 'TITLE_AUTOCONFIGURE'. +++
	 * 
	 * @return Untranslated message for resource entry 'TITLE_AUTOCONFIGURE'
	 */
	public static final String NONLS_TITLE_AUTOCONFIGURE() {
		// Same key and bundle as the localized variant above, but read through getMessage instead
		// of getLocalizedMessage.
		return getMessage(RESOURCE_BUNDLE, DltNLS.class.getClassLoader(), ID_TITLE_AUTOCONFIGURE, new Object[0]);
	}
	
	
	/**
	 * +++ Generated method for resource entry: 'TOOLTIP_AUTOCONFIGURE'. +++
	 * 
	 * @return Translated message for resource entry 'TOOLTIP_AUTOCONFIGURE'
	 */
	public static final String TOOLTIP_AUTOCONFIGURE() {
		return getLocalizedMessage(RESOURCE_BUNDLE, DltNLS.class.getClassLoader(), ID_TOOLTIP_AUTOCONFIGURE, new Object[0]);
	}
	/**
	 * +++ Generated method for resource entry: 'TOOLTIP_AUTOCONFIGURE'. +++
	 * 
	 * @return Untranslated message for resource entry 'TOOLTIP_AUTOCONFIGURE'
	 */
	public static final String NONLS_TOOLTIP_AUTOCONFIGURE() {
		return getMessage(RESOURCE_BUNDLE, DltNLS.class.getClassLoader(), ID_TOOLTIP_AUTOCONFIGURE, new Object[0]);
	}
	
	
	/**
	 * +++ Generated method for resource entry: 'TITLE_GROUP_RESET_VALUES'. +++
	 * 
	 * @return Translated message for resource entry 'TITLE_GROUP_RESET_VALUES'
	 */
	public static final String TITLE_GROUP_RESET_VALUES() {
		return getLocalizedMessage(RESOURCE_BUNDLE, DltNLS.class.getClassLoader(), ID_TITLE_GROUP_RESET_VALUES, new Object[0]);
	}
	/**
	 * +++ Generated method for resource entry: 'TITLE_GROUP_RESET_VALUES'. +++
	 * 
	 * @return Untranslated message for resource entry 'TITLE_GROUP_RESET_VALUES'
	 */
	public static final String NONLS_TITLE_GROUP_RESET_VALUES() {
		return getMessage(RESOURCE_BUNDLE, DltNLS.class.getClassLoader(), ID_TITLE_GROUP_RESET_VALUES, new Object[0]);
	}
	
	
	/**
	 * +++ Generated method for resource entry: 'LABEL_CHECKBOX_RESET_VALUES'. +++
	 * 
	 * @return Translated message for resource entry 'LABEL_CHECKBOX_RESET_VALUES'
	 */
	public static final String LABEL_CHECKBOX_RESET_VALUES() {
		return getLocalizedMessage(RESOURCE_BUNDLE, DltNLS.class.getClassLoader(), ID_LABEL_CHECKBOX_RESET_VALUES, new Object[0]);
	}
	/**
	 * +++ Generated method for resource entry: 'LABEL_CHECKBOX_RESET_VALUES'. +++
	 * 
	 * @return Untranslated message for resource entry 'LABEL_CHECKBOX_RESET_VALUES'
	 */
	public static final String NONLS_LABEL_CHECKBOX_RESET_VALUES() {
		return getMessage(RESOURCE_BUNDLE, DltNLS.class.getClassLoader(), ID_LABEL_CHECKBOX_RESET_VALUES, new Object[0]);
	}
	
	
	
	
	
	/**
	 * +++ Generated method for dummy variable. Ignore. +++
	 */
	public static final String DUMMY(Object arg) {
		// A null arg throws NullPointerException here.
		return arg.toString();
	}
	
	/**
	 * +++ Generated method for dummy variable. Ignore. +++
	 */
	public static final String DUMMY(Object... args) {
		StringBuffer result = new StringBuffer();
		// No arguments give an empty string. For example, DUMMY("a", 1, "b") gives "a, 1, b". Any
		// null element throws NullPointerException.
		if (args.length > 0) {
			result.append(args[0].toString());
			for (int i = 1;i < args.length;i++) {
				result.append(", ").append(args[i].toString());
			}
		}
		return result.toString();
	}
	


}
