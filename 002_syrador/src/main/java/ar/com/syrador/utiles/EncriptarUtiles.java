package ar.com.syrador.utiles;

/**
 * Cifrado simétrico AES de cadenas, con la clave de la instalación (16 caracteres).
 */
public class EncriptarUtiles {

    public static String encripta(String texto, String llave) throws Exception {
        return AESEncription.encrypt(texto, llave);
    }

    public static String desencripta(String cifrado, String llave) throws Exception {
        return AESEncription.decrypt(cifrado, llave);
    }
}
