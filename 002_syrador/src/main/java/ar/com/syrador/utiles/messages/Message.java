/*
 * Catalogue of user-facing messages. Each constant holds a resource key for the detail text and,
 * for some, a key for a window title, and resolves them through MessageUtils on request.
 * getMessageDetail forwards its arguments along with the detail key. getMessageTitle resolves
 * without arguments and returns an empty string for constants that have no title key.
 */
package ar.com.syrador.utiles.messages;

/**
 * Constant names do not always match their keys; for example, GENERAL_PDF_VIEWER_ERROR uses
 * general.pdf.viewer, so search resource bundles by the key string.
 */
public enum Message {
	GENERAL_ERROR_WINDOW_TITLE("general.error.window.title"),
	GENERAL_INFO_WINDOW_TITLE("general.info.window.title"),
	GENERAL_WARNING_WINDOW_TITLE("general.warning.window.title"),
	GENERAL_ERROR("general.error"),
	GENERAL_WEBSERVICE_ERROR("general.webservice.error"),
	GENERAL_WEBSERVICE_TIMEOUT_ERROR("general.webservice.timeout.error"),
	GENERAL_FILE_SAVE_ERROR("general.file.save.error"),
	GENERAL_FILE_READ_ERROR("general.file.read.error"),
	GENERAL_DATE_FORMAT_ERROR("general.date.format.error"),
	GENERAL_SYNC_ONE_DONWLOAD_ALLOWED("general.sync.oneDownloadAllowed.error"),
	GENERAL_VALIDATION_REQUIRED_ERROR("general.validation.required.error"),
	GENERAL_VALIDATION_ERROR_TITLE("general.validation.error.title"),
	GENERAL_PDF_VIEWER_ERROR("general.pdf.viewer"),
	
	/**
	 * Two-argument constants pass the detail key first and the title key second; these three share
	 * one title key.
	 */
	INIT_INTERNET_CONNECTION_ERROR("initialization.conexion.internet.error", "initialization.error.title"),
	INIT_UPDATE_SERVER_CONNECTION_ERROR("initialization.conexion.servidor.actualizacion.error", "initialization.error.title"),
	INIT_QUERY_SERVER_ERROR("initialization.conexion.servidor.consulta.error", "initialization.error.title"),
	
	SOFT_UPGRADE_CLEANUP_ERROR("software.upgrade.cleanup.error"),
	SOFT_UPGRADE_DOWNLOAD_ERROR("software.upgrade.download.error"),
	
	DATA_SYNC_NRO_INSTALL_NOT_ENABLE("datasync.nroInstalacion.notEnable.error"),
	DATA_SYNC_SERVER_FAILURE("datasync.server.failure.error"),
	DATA_SYNC_DOWNLOAD_ERROR("datasync.download.error"),
	DATA_SYNC_EXPIRED_DATABASE_ERROR("datasync.expired.database.error"),
	DATA_SYNC_HOTSWAP_FILESYSTEM_ERROR("datasync.hotswap.filesystem.error"),
	
	SEGURIDAD_DATOS_CLIENTE_ERROR("seguridad.datos.cliente.error"),
	SECURITY_FILE_GENERAL_ERROR("security.file.general.error"),
		
	PRESUPUESTO_DELETE_SUCCESS("presupuesto.delete.success"),
	PRESUPUESTO_DELETE_REQUIRED_ERROR("presupuesto.delete.required.error"),
	PRESUPUESTO_DELETE_ERROR("presupuesto.delete.error"),
	PRESUPUESTO_SAVE_SUCCESS("presupuesto.save.success"),
	
	ARTICULO_FORM_MOTOR_ALL_REQUIRED_ERROR("articulo.form.motor.required.error"),
	ARTICULO_FORM_MOTOR_MOTOR_REQUIRED_ERROR("articulo.form.motor.motor.required.error"),
	ARTICULO_BUSQUEDA_GENERAL_ERROR("articulo.search.error"),
	/**
	 * These two share a title key, so changing that bundle entry changes both window titles.
	 */
	PEDIDO_ARTICULO_NO_DISPONIBLE("pedido.articulo.noDisponible", "pedido.envio.inconsitente.title"),
	PEDIDO_ENVIO_INCONSISTENTE("pedido.envio.inconsitente", "pedido.envio.inconsitente.title"),
	PEDIDO_ENVIO_SUCURSAL_REQUERIDA("pedido.envio.sucursal.required"),
	
	IMAGE_GALLERY_CONSISTENCY_ERROR("imageGallery.consistency.error"),
	CONTACTO_DESCRIPCION_GENERAL("contacto.descripcion"),
	CONTACTO_SUCURSAL("contacto.sucursal"),
	WHATSNEW_WINDOW_TITLE("whatsnew.window.title"),
	FICHA_WINDOW_TITLE("ficha.window.title"),
	
	REGISTRACION_NUMERO_CLIENTE_INVALID("registracion.numeroCliente.invalid"),
	REGISTRACION_INSTALLATION_NOT_ENABLED("registracion.installation.notEnabled"),
	REGISTRACION_NUMERO_CLIENTE_ERROR("registracion.numeroCliente.error"),
	REGISTRACION_INSTALLATION_ERROR("registracion.installation.error"),
	
	FULL_TEXT_INDEXING_ERROR("fulltext.indexing.error"),
	FULL_TEXT_INDEX_SWAP_ERROR("fulltext.indexswap.error"),
	FULL_TEXT_UPDATING_DATA_ERROR("fulltext.updatingdata.error"),
	FULL_TEXT_BUILDING_INDEX("fulltext.buildingIndex.message"),
	FULL_TEXT_INDEX_NOT_FOUND("fulltext.indexNotFound"),
	
	FACETAS_WINDOW_TITLE("facetas.window.title"),
	FACETAS_SEARCHBOX_PROMPT("facetas.searchbox.prompt"),
	
	CUENTA_CORRIENTE_ERROR_PARAMETROS("cuentacorriente.parameter.error", "cuenta.corriente.error.title"),
	CUENTA_CORRIENTE_TASK_RUNNING("cuentacorriente.task.running"),
	
	ARTICULO_STOCK_DISPONIBILIDAD_ERROR("articuloStock.disponibilidad.error"),
	ARTICULO_STOCK_DISPONIBILIDAD_NOTIFICATION("articuloStock.disponibilidad.notification"),
	ARTICULO_STOCK_DISPONIBILIDAD_VERIFY("articuloStock.disponibilidad.verify"),
	
	BACKUP_RESTORE_ERROR("backup.restore.error"),
	BACKUP_AVAILABLE_TEXT("backup.available.text"),
	BACKUP_RESTORE_SUCCESFULLY_TEXT("backup.restore.successfully.text"),
	BACKUP_AVAILABLE_CONFIRMATION_TEXT("backup.available.confirmation.text", "backup.available.title"),
	
	CONFIG_TAB_LOAD_ERROR("config.tab.load.error"),
	NOTIFICACIONES_WINDOW_TITLE("notificaciones.window.title"),
	
	/**
	 * The lone semicolon ends the constant list, so new constants can be added above it, each
	 * ending in a comma.
	 */
	;
	
	/**
	 * Null when the constant was declared with one argument; getMessageTitle checks for this.
	 */
	private String messageTitleKey;
	private String messageDetailKey;
	
	/**
	 * The first parameter is stored as the detail key despite its name.
	 */
	Message(String messageKey, String messageTitleKey){
		this.messageDetailKey = messageKey;
		this.messageTitleKey = messageTitleKey;
	}
	
	/**
	 * Single-key constants get no title, which leaves messageTitleKey null.
	 */
	Message(String  messageKey){
		this(messageKey, null);
	}

	/**
	 * 
	 * @return Detalle del mensaje
	 */
	public String getMessageDetail(Object...params){
		// Arguments are passed to MessageUtils as given; what is done with them, and with a
		// missing key, is decided there.
		return MessageUtils.getMessage(messageDetailKey, params);
	}
	
	/**
	 * @return Titulo del mensaje
	 */
	public String getMessageTitle() {
		// Returning an empty string rather than null lets callers use the title directly even when
		// none is defined.
		if(messageTitleKey == null){
			return "";
		}else{
			return MessageUtils.getMessage(messageTitleKey);
		}
	}
	
}
