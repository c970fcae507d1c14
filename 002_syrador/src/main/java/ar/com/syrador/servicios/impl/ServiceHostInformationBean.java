/*
 * Reports free resources of the machine the service runs on: usable space on the disk volume that
 * holds the working directory, and free physical memory as read from the JVM's operating-system
 * bean. Both methods return 0 when the value cannot be read, so a caller cannot tell an unreadable
 * value from a truly empty disk or memory.
 */
package ar.com.syrador.servicios.impl;

import ar.com.syrador.servicios.ServiceHostInformation;

import com.sun.management.OperatingSystemMXBean;

import java.io.IOException;
import java.lang.management.ManagementFactory;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import javax.inject.Named;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Named
public class ServiceHostInformationBean extends BaseService implements ServiceHostInformation {

    private static final Logger LOG = LoggerFactory.getLogger(ServiceHostInformationBean.class);

    @Override
    public long getFreeDiskSpace() {
        try {
            Path directory = Paths.get(System.getProperty("user.dir"));
            // The root of the working directory is used, so the figure covers the whole volume
            // rather than the directory itself.
            return Files.getFileStore(directory.getRoot()).getUsableSpace();
        } catch (IOException e) {
            LOG.error("no se pudo obtener el espacio disponible en disco.");
        }

        return 0l;
    }

    @Override
    public long getFreeRamMemory() {
        try {
            // The cast needs the com.sun extension of the bean; a JVM that supplies a different
            // implementation throws ClassCastException, which is handled below.
            return ((OperatingSystemMXBean) ManagementFactory.getOperatingSystemMXBean()).getFreePhysicalMemorySize();
        } catch (ClassCastException e) {
            LOG.error("no se pudo obtener la memoria ram disponible.");
        }
        return 0l;
    }
}
