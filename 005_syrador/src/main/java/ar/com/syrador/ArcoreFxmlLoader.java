/*
 * Loads FXML views so that their controllers come from one Spring context, built once from a
 * classpath XML file, or are created by reflection when that context has no bean of the requested
 * type. Both constructors install the controller factory before anything can be loaded. Callers
 * then optionally set a location, call load, and read the root or the controller from the same
 * instance. The static load method does all of these steps in one call.
 */
package ar.com.syrador;

import ar.com.syrador.exceptions.ArcoreException;

import java.io.IOException;
import java.net.URL;

import javafx.fxml.FXMLLoader;
import javafx.scene.Parent;
import javafx.util.Callback;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.NoSuchBeanDefinitionException;
import org.springframework.context.ApplicationContext;
import org.springframework.context.support.ClassPathXmlApplicationContext;

public class ArcoreFxmlLoader {

	private static final Logger log = LoggerFactory.getLogger(ArcoreFxmlLoader.class);

	private static final String APPLICATION_CONTEXT_FILES = "/spring/general-context.xml";
	/**
	 * Shared by every instance and built in the static block when the class is first initialized,
	 * so a broken context file fails on first use of this class, not on a later load.
	 */
	private static final ApplicationContext applicationContext;

	private FXMLLoader loader;

	static {

		applicationContext = new ClassPathXmlApplicationContext(APPLICATION_CONTEXT_FILES);
	}

	public ArcoreFxmlLoader() {

		this.loader = new FXMLLoader();

		// Must run in each constructor so the factory is in place before load; without it the
		// FXMLLoader would build controllers itself and Spring injection would be skipped.
		this.init();
	}

	public ArcoreFxmlLoader(URL fxmlResourceUrl) {

		this.loader = new FXMLLoader(fxmlResourceUrl);

		this.init();
	}

	private void init() {

		this.loader.setControllerFactory(new Callback<Class<?>, Object>() {

			@Override
			public Object call(Class<?> clazz) {

				Object controller;

				try {

					// Lookup is by type, so a prototype-scoped bean such as CambioController gives
					// each load its own fresh instance with its dependencies injected.
					controller = applicationContext.getBean(clazz);

				} catch (NoSuchBeanDefinitionException e1) {

					try {

						// Si el bean no esta definido en el contexto de Spring entonces es instanciado por
						// reflection.
						controller = clazz.newInstance();

					} catch (InstantiationException | IllegalAccessException e) {

						log.error("Ocurrió un error instanciando el controlador tipo " + clazz.getName(), e);

						// Rethrown as ArcoreException, which must be unchecked because call
						// declares no checked exceptions; the cause appears only in the log.
						throw new ArcoreException("Ocurrió un error instanciando el controlador tipo " + clazz.getName());
					}
				}

				return controller;
			}
		});
	}

	public void setLocation(URL resource) {

		this.loader.setLocation(resource);
	}

	public Object load() throws IOException {

		return this.loader.load();
	}

	public Parent getRoot() {

		return this.loader.getRoot();
	}

	@SuppressWarnings("unchecked")
	public <T> T getController() {

		// T is inferred at the call site, so a mismatched type fails with ClassCastException where
		// the caller assigns the result.
		return (T) this.loader.getController();
	}

	public static final ApplicationContext getApplicationcontext() {

		return applicationContext;
	}

	public static Parent load(URL resource) throws IOException {

		ArcoreFxmlLoader loader = new ArcoreFxmlLoader(resource);

		loader.load();

		// Only the root is returned; the controller is dropped along with this wrapper instance.
		return loader.getRoot();
	}
}
