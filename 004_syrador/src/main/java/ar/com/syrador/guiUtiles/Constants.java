/*
 * Holds classpath paths of icon images; as interface fields they are implicitly public, static and
 * final.
 */
package ar.com.syrador.guiUtiles;

public interface Constants {

	String RESOURCE_SEARCH_ICON = "ar/com/syrador/assets/lens_16x16.png";
	String RESOURCE_PDF_DOWNLOAD_ICON = "ar/com/syrador/assets/pdf24x24.png";
	String RESOURCE_BELL_ON_ICON = "ar/com/syrador/assets/bell32x32-on.png";
	String RESOURCE_BELL_OFF_ICON = "ar/com/syrador/assets/bell32x32.png";
	
}
