/*
 * Reports the host's free disk space and free RAM as long values.
 */
package ar.com.syrador.servicios;

public interface ServiceHostInformation {

    long getFreeDiskSpace();

    long getFreeRamMemory();

}
