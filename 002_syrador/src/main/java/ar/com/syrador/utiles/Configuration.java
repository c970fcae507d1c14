/*
 * Loads config.properties from the classpath once, when the class is first used, and serves its
 * values by PropertyEnum key. A JVM system property with the same key overrides the file's value,
 * but only for keys the file already lists. A missing file or a read error is thrown during static
 * initialisation. The first access then fails with ExceptionInInitializerError, and later accesses
 * fail with NoClassDefFoundError.
 */
package ar.com.syrador.utiles;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.Properties;

public class Configuration {

	private static final String CONFIG_FILE = "config.properties";
	
	public enum PropertyEnum {

		DEV_SYMETRIC_KEY("dev.symetricKey"),
		PROJECT_VERSION("project.version"),
		DB_URL("db.url"),
		DB_USER_NAME("db.userName"),
		DB_PASSWORD("db.password"),
		APP_LOGO("app.logo"),
		MAIL_REPLY_TO("mail.replyTo"), 
		MAIL_SMTP_PASSWORD("mail.smtp.pasword"),
		MAIL_SMTP_USER("mail.smtp.user"),
		SINCRONIZADOR_EMAIL_LOG("sincronizador.email.Log"),
		ENCRYPTION_KEY("encryption.key"),
		DEV_STATIC_FOLDER("dev.staticFolder"),
		INTERNET_CHECK_URL("internet.check.url"),
		IMAGENES_URL("imagenes.url");
		
		private String key;

		private PropertyEnum(String key) {
			this.key = key;
		}
		
		public String getKey(){
			return key;		
		}
		
	}
	
	private static final Properties properties = getPropertyValues();
	
	private static Properties getPropertyValues() {
		Properties prop = new Properties();
				
		InputStream inputStream = Configuration.class.getClassLoader().getResourceAsStream(CONFIG_FILE);
	
		if (inputStream != null) {
			
			try (InputStream stream = inputStream) {
			
				prop.load(inputStream);
				
				// Example: if the file has db.url and the JVM runs with -Ddb.url=other,
				// getAsString(DB_URL) returns other; a -D key absent from the file is ignored.
				for(Map.Entry<Object, Object> entry : prop.entrySet()){
					String key = (String) entry.getKey();
					String systemPropValue = System.getProperty(key);
					if(systemPropValue != null){
						prop.setProperty(key, systemPropValue);
					}
				}
				
				return prop;
			
			} catch (IOException e) {
				throw new RuntimeException(e);
			}
		
		}else {
			throw new RuntimeException(new FileNotFoundException("El archivo de propiedades '" + CONFIG_FILE
					+ "' no se encuentra en el classpath"));
		}
		
	}
	
	public static String getAsString(PropertyEnum property) {
		return properties.getProperty(property.getKey());
	}
	
	public static String getAsString(PropertyEnum property, String defaultValue) {
		String value = properties.getProperty(property.getKey());
		return value == null ? defaultValue : value;
	}
	
	public static int getAsInt(PropertyEnum property) {
		// Throws NumberFormatException when the property is missing or is not a base-10 integer.
		return Integer.valueOf(getAsString(property));
	}
	
	public static boolean isSetProperty(PropertyEnum property) {
		return properties.containsKey(property.getKey());
	}
	
}
