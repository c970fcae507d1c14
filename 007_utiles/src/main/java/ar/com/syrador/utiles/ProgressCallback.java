/*
 * Receives progress via notifyProgress; the constants mark 0 and 100.
 */
package ar.com.syrador.utiles;

public interface ProgressCallback {
    int START_PROGRESS = 0;
    int FINISH_PROGRESS = 100;

    void notifyProgress(long progress);
}
