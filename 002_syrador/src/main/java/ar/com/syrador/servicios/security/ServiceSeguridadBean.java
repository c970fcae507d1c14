/*
 * Manages this installation's identity. It derives a symmetric key from a stored or detected MAC
 * address plus the application serial number, and registers the client with the remote service. It
 * copies the returned client data into a local entity and builds credentials from that key. MAC
 * addresses of suitable network interfaces are collected once, when the bean is created, and are
 * used both to pick the first address and to check a stored one. Credentials are cached in
 * "security", which registration and the key check clear so that the next call rebuilds them.
 */
package ar.com.syrador.servicios.security;

import ar.com.syrador.client.exception.AuthorizationException;
import ar.com.syrador.client.model.Cliente;
import ar.com.syrador.client.model.RegistroInstalacion;
import ar.com.syrador.entidades.Configuracion;
import ar.com.syrador.exceptions.ArcoreException;
import ar.com.syrador.exceptions.ServiceException;
import ar.com.syrador.servicios.ServiceAppExecution;
import ar.com.syrador.servicios.ServiceArcoreRefactor;
import ar.com.syrador.servicios.ServiceCliente;
import ar.com.syrador.servicios.ServiceConfiguracion;
import ar.com.syrador.servicios.impl.BaseService;
import ar.com.syrador.servicios.impl.ServiceConfiguracionBean;
import ar.com.syrador.utiles.EncriptarUtiles;
import ar.com.syrador.utiles.messages.Message;

import java.io.IOException;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.cache.annotation.CacheEvict;
import org.springframework.cache.annotation.Cacheable;
import org.springframework.transaction.annotation.Transactional;

@Named
public class ServiceSeguridadBean extends BaseService implements ServiceSeguridad,CredentialProvider {

	private static final Logger logger = LoggerFactory.getLogger(ServiceSeguridadBean.class);

	/**
	 * Filled by the field initializer when the instance is created, so interfaces added later are
	 * not seen. It stays empty if the interface enumeration fails.
	 */
	private List<String> networkInterfacesMacs = createValidNetworkInterfacesMacs();

	@Inject
	private ServiceArcoreRefactor arcoreServiceRefactor;

	@Inject
	private ServiceCliente clienteService;

	@Inject
	private ServiceConfiguracion configuracionService;

	@Inject
	private ServiceAppExecution serviceAppExecution;

    /**
     * The SpEL default makes the field null when the property is absent, which selects the
     * MAC-derived key.
     */
    @Value("${dev.symetricKey:#{null}}")
    private String customSymetricKey;

	private List<String> createValidNetworkInterfacesMacs() {
		List<String> macs = new ArrayList<>();
		try {
			Enumeration<NetworkInterface> nis = NetworkInterface.getNetworkInterfaces();
			while (nis.hasMoreElements()) {
				NetworkInterface ni = nis.nextElement();
				try {
					// An interface that throws while being inspected is logged and skipped, and
					// the rest are still collected.
					if (isValidNetworkInterface(ni)) {
						String macAddress = getMacAddres(ni.getHardwareAddress());
						macs.add(macAddress);
					}

				} catch (SocketException e) {
					logger.error("Intefaz de red ignorada debido a un error en el acceso a la información de la misma",
							e);
				}
			}
		} catch (SocketException e1) {
			logger.error("Ocurrió un error accediendo a la información de las interfaces de redes", e1);
		}
		return macs;
	}

	/**
	 * Accepts only non-virtual, non-loopback, non-point-to-point interfaces that report a
	 * non-empty hardware address.
	 */
	private boolean isValidNetworkInterface(NetworkInterface ni) throws SocketException {
		byte[] hardwareAddress = ni.getHardwareAddress();
		return !ni.isVirtual() && !ni.isLoopback() && !ni.isPointToPoint() && hardwareAddress != null
				&& hardwareAddress.length > 0;
	}

	/**
	 * Writes each byte as two uppercase hex digits with no separators, so bytes 0x00 0x1A 0xFF
	 * give "001AFF".
	 */
	private String getMacAddres(byte[] hardwareAddress) {

		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < hardwareAddress.length; i++) {
			sb.append(String.format("%02X", hardwareAddress[i]));
		}
		return sb.toString();
	}

	@Override
	public boolean esClienteValido() {

		try {
			// The client is valid only when the remote challenge decrypts with the local key to
			// exactly "Prueba cliente valido". An AuthorizationException from the service yields
			// false, while a decryption failure is rethrown as ServiceException.
			String challenge = arcoreServiceRefactor.getSecurityChallenge(clienteService.getNumeroCliente(), clienteService.getIdInstalacion());
			String cadenaDescomprimida = null;
			try {
				cadenaDescomprimida = EncriptarUtiles.desencripta(challenge, getLlaveSimetrica());
			} catch (Exception e) {
				throw new ServiceException(Message.GENERAL_ERROR, e);
			}
			return cadenaDescomprimida.equals("Prueba cliente valido");
		} catch (AuthorizationException e1) {
			logger.info("El cliente no es valido", e1);
		}
		return false;

	}

	/**
	 * Replaces any existing local client with a new entity copied from the remote record, and
	 * throws ServiceException when the record is null. The postal code must be numeric text, or
	 * Integer.valueOf throws NumberFormatException. The remote client number becomes the local
	 * entity id.
	 */
	private void registroLocalDeCliente(RegistroInstalacion registroInstalacion) throws ArcoreException {

		if (registroInstalacion != null) {
			Cliente remoteCliente = registroInstalacion.getCliente();
			ar.com.syrador.entidades.Cliente cliente = clienteService.getClienteOrNull();
			if (cliente != null) {
				em.remove(cliente);
			}
			cliente = new ar.com.syrador.entidades.Cliente();
			cliente.setNombre(remoteCliente.getNombre());
			cliente.setDomicilio(remoteCliente.getDireccion());
			cliente.setCgopostal(Integer.valueOf(remoteCliente.getCodigoPostal()));
			cliente.setBloqueado(remoteCliente.getBloqueado());
			cliente.setEmail(remoteCliente.getEmail());
			cliente.setSucursal(remoteCliente.getSucursal());
			cliente.setInstalacionId(registroInstalacion.getNroInstalacion());
			cliente.setId(remoteCliente.getNroCliente());
			// TODO: Retirar este hardcode
			cliente.setPermiteCtacte("0");
			cliente.setPermiteDescuentos("0");
			cliente.setPermitePedido("0");
			em.persist(cliente);
		} else {
			throw new ServiceException(Message.SEGURIDAD_DATOS_CLIENTE_ERROR);
		}

	}

	/**
	 * Evicting every "security" entry makes the next getCredentials rebuild credentials with the
	 * new installation number.
	 */
	@Transactional
	@CacheEvict(allEntries=true, value="security")
	public int registrarCliente(int nroCliente) throws Exception {

		String clave = getLlaveSimetrica();		
		RegistroInstalacion validacion = arcoreServiceRefactor.registrarCliente(clave, nroCliente);
		// This throws on a null response, so the getNroInstalacion calls below run only with a
		// registration present.
		registroLocalDeCliente(validacion);
		Credentials credentials = createCredentials(nroCliente, validacion.getNroInstalacion(), clave);
		// Hands the new username and challenge to the remote service component.
		arcoreServiceRefactor.setServiceCredentials(credentials.getUsername(), credentials.getChallenge());	
		return validacion.getNroInstalacion();
	}

	/**
	 * Re-registers with the current key to refresh the local client copy. It then puts back the
	 * installation number read beforehand, because the local copy is written with the number the
	 * registration returns.
	 */
	@Transactional
	public void actualizarDatosClientes(int nroCliente) {

		RegistroInstalacion validacion;
		int idCliente = nroCliente;
		int nroInstallOld = clienteService.getIdInstalacion();
		validacion = arcoreServiceRefactor.registrarCliente(getLlaveSimetrica(), idCliente);		
		registroLocalDeCliente(validacion);
		clienteService.setIdInstalacion(nroInstallOld);
		
	}

	/**
	 * Returns true when a REGISTRO_HASH value is stored or no local client exists, and false only
	 * when a client exists without a stored hash. Having no arguments, it shares Spring's default
	 * cache key with getCredentials, so this eviction clears the cached credentials.
	 */
	@Transactional(readOnly = true)
	@CacheEvict(value="security")
	public boolean isLLaveSimetricaValida() throws ArcoreException {
		logger.info("inicio updateLlaveSimetrica");
		Configuracion registroHash = configuracionService
				.getVariableConfiguracion(ServiceConfiguracionBean.ConfiguracionEnum.REGISTRO_HASH);
		if (registroHash != null) {
			return true;
		} else {
			ar.com.syrador.entidades.Cliente cliente = clienteService.getClienteOrNull();
			if (cliente == null) {
				return true;
			} else {
				return false;
			}
		}
	}

	@Transactional
	public String getLlaveSimetrica() throws ArcoreException {
	    String key = customSymetricKey;

	    // A configured dev key takes precedence over the MAC-derived one.
	    if (key == null) {
	        key = getLlaveSimetricaCompleta();
        }

		// The key must have at least 16 characters, or substring throws
		// StringIndexOutOfBoundsException.
		key = key.substring(0, 16);
		// Right-pads with spaces to at least 10 characters, then turns every space into '0',
		// including any spaces already in the key.
		return String.format("%-10s", key).replace(' ', '0');
	}

	/**
	 * A non-empty stored REGISTRO_HASH is reused. Otherwise the first detected MAC is saved as
	 * REGISTRO_HASH, reusing an empty existing record or creating one. Either way the address must
	 * belong to a current interface, or "Hash Invalido" is thrown. The result is the MAC followed
	 * by the application serial number, and an IOException while reading the serial yields an
	 * empty string.
	 */
	private String getLlaveSimetricaCompleta() throws ArcoreException {
		Configuracion configuracionHash = configuracionService
				.getVariableConfiguracion(ServiceConfiguracionBean.ConfiguracionEnum.REGISTRO_HASH);
		String macAddress = null;
		if (configuracionHash != null && (configuracionHash.getValor().length() != 0)) {			
			macAddress = configuracionHash.getValor();
		} else {			
			macAddress = getFirstNetworkInterface();			
			configuracionHash = configuracionHash == null ? new Configuracion() : configuracionHash;
			configuracionHash.setFinalidad(
					ServiceConfiguracionBean.ConfiguracionEnum.REGISTRO_HASH.getFinalidad().getKey());
			configuracionHash
					.setVariable(ServiceConfiguracionBean.ConfiguracionEnum.REGISTRO_HASH.getVariable());
			configuracionHash.setValor(macAddress);
			// The record is saved before the validity check below runs.
			configuracionService.guardarVariableConfiguracion(configuracionHash);
		}

		if (!isValidMacAdress(macAddress)) {
			throw new ArcoreException("Hash Invalido");
		}
		try {
			return macAddress.concat(serviceAppExecution.getSerialNumber());
		} catch (IOException e) {
			logger.error("Se produjo un error al obtener el hash.", e);
			return "";
		}
	}

	/**
	 * Returns null when no suitable interface was found, which isValidMacAdress then rejects.
	 */
	private String getFirstNetworkInterface() {
		if (networkInterfacesMacs.isEmpty()) {
			return null;
		}
		return networkInterfacesMacs.get(0);
	}

	private boolean isValidMacAdress(String macAddress) {
		return macAddress != null && networkInterfacesMacs.contains(macAddress);
	}

	/**
	 * Cached in "security" under Spring's default no-argument key, so the key and client numbers
	 * are read again only after the cache is cleared.
	 */
	@Cacheable("security")
	@Override
	public Credentials getCredentials() {
		String llaveSimetrica = getLlaveSimetrica();		
		return createCredentials(clienteService.getNumeroCliente(),clienteService.getIdInstalacion(), llaveSimetrica);
	}

	/**
	 * The Integer arguments are unboxed for the constructor, so a null number throws
	 * NullPointerException.
	 */
	@Override
	public Credentials createCredentials(Integer nroCliente,Integer nroInstalacion, String clave) {
		return new ArcoreSecurityCredentials(nroCliente, nroInstalacion, clave);
	}

}
