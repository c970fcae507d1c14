package ar.com.syrador.javafx;

import ar.com.syrador.exceptions.ArcoreException;

import java.io.IOException;
import java.net.URL;
import java.util.ResourceBundle;

import javafx.fxml.FXMLLoader;
import javafx.scene.Parent;
import javafx.util.Callback;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.NoSuchBeanDefinitionException;
import org.springframework.context.ApplicationContext;
import org.springframework.context.support.ClassPathXmlApplicationContext;

/**
 * Clase que funciona como "factoría" para las clases FXMLLoader de los controladores FXML.
 *
 */
public class ArcoreFxmlLoader {

    private static final Logger log = LoggerFactory.getLogger(ArcoreFxmlLoader.class);

    private FXMLLoader loader;

    private static final String APPLICATION_CONTEXT_FILES = "/spring/general-context.xml";
    /**
     * Built when the class loads, so the first loader created also starts the Spring context. If
     * that fails, the class cannot be initialised.
     */
    public static final ApplicationContext applicationContext = new ClassPathXmlApplicationContext(APPLICATION_CONTEXT_FILES);

    /**
     * Resolved once at class load with the default locale. A missing bundle fails class
     * initialisation.
     */
    private static final ResourceBundle MESSAGE_BUNDLE = ResourceBundle.getBundle("messages");

    /**
     * Crea la instancia del loader con los parámetros requeridos.
     * La clase del controller se define en base a los elementos configurados en el XML.
     */
    public ArcoreFxmlLoader() {
        loader = new FXMLLoader();
        init();
    }

    /**
     * Crea la instancia del loader con los parámetros requeridos.
     * @param fxmlResourceUrl URL del archivo a cargar.
     */
    public ArcoreFxmlLoader(URL fxmlResourceUrl) {
        loader = new FXMLLoader(fxmlResourceUrl);
        init();
    }

    /**
     * Método que inicializa el loader acorde a ciertas configuraciones requeridas.
     */
    private void init() {
        loader.setResources(MESSAGE_BUNDLE);
        // Controllers named in the FXML come from Spring when a bean of that class exists, so they
        // get their dependencies. Otherwise they are built with their no-argument constructor.
        loader.setControllerFactory(new Callback<Class<?>, Object>() {

            @Override
            public Object call(Class<?> clazz) {
                Object controller;

                try {
                    // Nos fijamos si el controlador se encuentra dentro del context de Spring.
                    controller = applicationContext.getBean(clazz);
                } catch (NoSuchBeanDefinitionException e1) {
                    try {
                        log.debug("Spring no pudo encontrar la definición del bean " + clazz.getCanonicalName(), e1);
                        // Needs an accessible no-argument constructor; otherwise ArcoreException
                        // ends the load.
                        controller = clazz.newInstance();
                    } catch (InstantiationException | IllegalAccessException e) {
                        log.error("Ocurrió un error instanciando el controlador tipo " + clazz.getName(), e);
                        throw new ArcoreException("Ocurrió un error instanciando el controlador tipo " + clazz.getName());
                    }
                }
                return controller;
            }
        });
    }

    public void setLocation(URL resource) {
        loader.setLocation(resource);
    }

    /**
     * Invoca el loader del formulario y asocia el controlador indicado.
     * @return Elemento gráfico cargado.
     * @throws IOException
     * @see javafx.fxml.FXMLLoader#load()
     */
    public <T> T load() throws IOException {
        // A location must be set first, through the constructor or setLocation.
        return loader.load();
    }

    /**
     * Recupera el elemento gráfico raíz del formulario que fue cargado.
     * @return raíz del formulario.
     * @see javafx.fxml.FXMLLoader#getRoot()
     */
    public Parent getRoot() {
        // Null until load has run.
        return loader.getRoot();
    }

    /**
     * Recupera el controlador asociado al formulario que fue cargado.
     * @param <T> Clase del controlador utilizado.
     * @return Controlador asociado al formulario.
     * @see javafx.fxml.FXMLLoader#getController()
     */
    @SuppressWarnings("unchecked")
    public <T> T getController() {
        // Unchecked cast: a wrong T only fails with ClassCastException at the caller's assignment.
        return (T)loader.getController();
    }

    public static final ApplicationContext getApplicationcontext() {
        return applicationContext;
    }

    /**
     * Carga una ventana mediante un recurso FXML de manera sencilla.
     * @param resource Recurso FXML.
     * @return Parent del recurso.
     * @throws IOException si ocurre un error.
     */
    public static Parent load(URL resource) throws IOException {
        // A new loader per call, so each window gets its own controller.
        ArcoreFxmlLoader loader = new ArcoreFxmlLoader(resource);
        loader.load();
        return loader.getRoot();
    }
}
