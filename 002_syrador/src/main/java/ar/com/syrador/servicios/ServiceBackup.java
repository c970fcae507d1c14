package ar.com.syrador.servicios;

import ar.com.syrador.entidades.Cliente;

import java.nio.file.Path;

/**
 * Saves and restores backups of the local database.
 */
public interface ServiceBackup {

    boolean isBackupAvailable();

    void save();

    void restore();

    /**
     * The backup path is derived per Cliente rather than fixed.
     */
    Path getBackupFilePath(Cliente cliente);

}
