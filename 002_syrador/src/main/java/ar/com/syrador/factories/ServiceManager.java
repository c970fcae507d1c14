/*
 * Static access point for Spring beans. The container creates this bean eagerly, its constructor
 * stores the injected ApplicationContext in a static field, and the static getters then look beans
 * up by type in that context. Any getter called before the container has built this bean finds a
 * null context and throws NullPointerException.
 */
package ar.com.syrador.factories;

import ar.com.syrador.servicios.ApplicationUpdateService;
import ar.com.syrador.servicios.ServiceArcore;
import ar.com.syrador.servicios.ServiceArcoreRefactor;

import javax.inject.Inject;
import javax.inject.Named;

import org.springframework.context.ApplicationContext;
import org.springframework.context.annotation.Lazy;

/**
 * Factory of all services
 * 
 */
@Lazy(value = false) // Very important because bean is loaded into a static var in the constructor
@Named
public class ServiceManager {
    
    private static ApplicationContext serviceFactory;

    @Inject
    public ServiceManager(ApplicationContext serviceFactory) {
        // Every new instance overwrites the shared static context, so the last one constructed
        // wins.
        ServiceManager.serviceFactory = serviceFactory;
    }

    public static ServiceArcore getServiceArcore() {
        return serviceFactory.getBean(ServiceArcore.class);
    }

    public static ServiceArcoreRefactor getServiceArcoreOnline() {
        return serviceFactory.getBean(ServiceArcoreRefactor.class);
    }

    public static ApplicationUpdateService getApplicationUpdateService() {
        return serviceFactory.getBean(ApplicationUpdateService.class);

    }

    public static <T> T getComponent(Class<T> service) {
        return serviceFactory.getBean(service);
    }

}
