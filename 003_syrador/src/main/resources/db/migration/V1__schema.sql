-- Local catalogue database (H2 2.x, MODE=LEGACY). No foreign keys: the data update and the
-- backup restore write parents and children in any order.

CREATE TABLE rubro (id INT PRIMARY KEY, descripcion VARCHAR);
CREATE TABLE marca (id VARCHAR PRIMARY KEY, descripcion VARCHAR, rubro_id INT);
CREATE TABLE articuloMarca (articulomarcaid INT PRIMARY KEY, articuloMarcaDescripcion VARCHAR);
CREATE TABLE ARTICULORUBRO (articulorubroid INT PRIMARY KEY, articulorubrodescripcion VARCHAR);
CREATE TABLE articulosubrubro (articulosubrubroid INT PRIMARY KEY, articulosubrubrodescripcion VARCHAR, ARTICULORUBROID INT);
CREATE TABLE alternativa (id INT PRIMARY KEY, descripcion VARCHAR);

CREATE TABLE articulo (
    marca_id VARCHAR NOT NULL,
    codigo VARCHAR NOT NULL,
    supermedida VARCHAR NOT NULL,
    id INT NOT NULL,
    Observacion VARCHAR,
    cantidadCaja INT,
    cantidadJuego INT,
    desc_larga_adicional VARCHAR,
    descripcion VARCHAR,
    precio VARCHAR,
    ult_cambio_precio INT,
    precioanterior DOUBLE,
    eliminado SMALLINT DEFAULT 0 NOT NULL,
    alternativa_id INT DEFAULT 0 NOT NULL,
    CANT_MODELOS INT DEFAULT 0 NOT NULL,
    CANT_MOTORES INT DEFAULT 0 NOT NULL,
    CANT_MODELOSMOTORES INT DEFAULT 0 NOT NULL,
    cant_promociones INT DEFAULT 0 NOT NULL,
    codigocomercial VARCHAR,
    articulomarcaid INT,
    subrubroid INT,
    PRIMARY KEY (marca_id, codigo, supermedida)
);
CREATE UNIQUE INDEX articulo_id ON articulo (id);
CREATE INDEX articulo_subrubro ON articulo (subrubroid);
CREATE INDEX articulo_articulomarca ON articulo (articulomarcaid);
CREATE INDEX articulo_alternativa ON articulo (alternativa_id);

CREATE TABLE combustible (id INT PRIMARY KEY, descripcion VARCHAR);
CREATE TABLE fabricanteMotor (id INT PRIMARY KEY, descripcion VARCHAR);
CREATE TABLE fabricanteModelo (id INT PRIMARY KEY, descripcion VARCHAR);
CREATE TABLE FabricanteArticulo (id INT PRIMARY KEY, descripcion VARCHAR);

CREATE TABLE motor (
    id INT PRIMARY KEY,
    cilindrada INT,
    cilindroCantidad INT,
    cilindroDiametro REAL,
    descripcion VARCHAR,
    potencia INT,
    valvulaCantidad INT,
    fabricante_id INT,
    combustible_id INT
);
CREATE TABLE modelo (id INT PRIMARY KEY, descripcion VARCHAR, aniomodelodesde INT, aniomodelohasta INT, fabricantemodelo_id INT);
CREATE INDEX modelo_fabricante ON modelo (fabricantemodelo_id);
CREATE TABLE modelomotor (id INT PRIMARY KEY, modelo_id INT, motor_id INT, periodoDesde INT, periodoHasta INT);
CREATE INDEX modelomotor_modelo ON modelomotor (modelo_id);
CREATE INDEX modelomotor_motor ON modelomotor (motor_id);

CREATE TABLE articulomotor (motor_id INT NOT NULL, articulo_marca_id VARCHAR NOT NULL, articulo_codigo VARCHAR NOT NULL, articulo_supermedida VARCHAR NOT NULL);
CREATE INDEX articulomotor_articulo ON articulomotor (articulo_marca_id, articulo_codigo, articulo_supermedida);
CREATE INDEX articulomotor_motor ON articulomotor (motor_id);
CREATE TABLE articulomodelo (modelo_id INT NOT NULL, articulo_marca_id VARCHAR NOT NULL, articulo_codigo VARCHAR NOT NULL, articulo_supermedida VARCHAR NOT NULL);
CREATE INDEX articulomodelo_articulo ON articulomodelo (articulo_marca_id, articulo_codigo, articulo_supermedida);
CREATE INDEX articulomodelo_modelo ON articulomodelo (modelo_id);
CREATE TABLE ArticuloModeloMotor (modelomotor_id INT NOT NULL, articulo_marca_id VARCHAR NOT NULL, articulo_codigo VARCHAR NOT NULL, articulo_supermedida VARCHAR NOT NULL);
CREATE INDEX articulomodelomotor_articulo ON ArticuloModeloMotor (articulo_marca_id, articulo_codigo, articulo_supermedida);
CREATE INDEX articulomodelomotor_mm ON ArticuloModeloMotor (modelomotor_id);

CREATE TABLE articulofabricante (
    codigofabricante VARCHAR NOT NULL,
    destino INT NOT NULL,
    articulo_marca_id VARCHAR NOT NULL,
    articulo_codigo VARCHAR NOT NULL,
    articulo_supermedida VARCHAR NOT NULL,
    fabricantearticulo_id INT NOT NULL,
    PRIMARY KEY (codigofabricante, destino, articulo_marca_id, articulo_codigo, articulo_supermedida, fabricantearticulo_id)
);
CREATE INDEX articulofabricante_articulo ON articulofabricante (articulo_marca_id, articulo_codigo, articulo_supermedida);

CREATE TABLE articulofoto (id INT PRIMARY KEY, carpeta VARCHAR, foto VARCHAR, articulo_marca_id VARCHAR, articulo_codigo VARCHAR, articulo_supermedida VARCHAR);
CREATE INDEX articulofoto_articulo ON articulofoto (articulo_marca_id, articulo_codigo, articulo_supermedida);

CREATE TABLE publicidad (publicidadesId BIGINT PRIMARY KEY, descripcion VARCHAR, desde DATE, hasta DATE, urlFoto VARCHAR, urlPdf VARCHAR, activo BOOLEAN);
CREATE TABLE promocion (promocionId BIGINT PRIMARY KEY, descripcion VARCHAR, desde DATE, hasta DATE, activo BOOLEAN, publicidadesId BIGINT);
CREATE TABLE promocion_articulo (promocion_id BIGINT NOT NULL, articulo_marca_id VARCHAR NOT NULL, articulo_codigo VARCHAR NOT NULL, articulo_supermedida VARCHAR NOT NULL);
CREATE INDEX promocion_articulo_articulo ON promocion_articulo (articulo_marca_id, articulo_codigo, articulo_supermedida);
CREATE INDEX promocion_articulo_promocion ON promocion_articulo (promocion_id);

CREATE TABLE descuento (id INT PRIMARY KEY, descripcion VARCHAR, coeficiente VARCHAR, habilitado VARCHAR);
CREATE TABLE Descuentoespecial (marca_id VARCHAR PRIMARY KEY, descuento_id INT);
CREATE TABLE RENTABILIDADMARCA (MARCA VARCHAR PRIMARY KEY, RENTABILIDADMARCA DOUBLE);

CREATE TABLE Sucursal (
    id VARCHAR PRIMARY KEY,
    nombre VARCHAR,
    domicilio VARCHAR,
    provincia VARCHAR,
    cpostal INT,
    cpostalnuevo VARCHAR,
    telefono1 VARCHAR,
    telefono2 VARCHAR,
    telefono3 VARCHAR,
    celular VARCHAR,
    fax VARCHAR,
    mail VARCHAR,
    imagenPath VARCHAR
);
CREATE TABLE PedidoPlazo (id INT PRIMARY KEY, descripcion VARCHAR, defecto INT);
CREATE TABLE PedidoEstado (id VARCHAR PRIMARY KEY, descripcion VARCHAR, imagen VARCHAR, finalizado VARCHAR);
CREATE TABLE PedidoEstadoItem (id VARCHAR PRIMARY KEY, descripcion VARCHAR, imagen VARCHAR, finalizado VARCHAR);
CREATE TABLE observacion (id VARCHAR PRIMARY KEY, descripcion VARCHAR, descripcionCorta VARCHAR, color VARCHAR);

-- Local-only tables (the data update copies them into the downloaded database).
CREATE TABLE cliente (
    id INT PRIMARY KEY,
    bloqueado VARCHAR,
    cgopostal INT,
    domicilio VARCHAR,
    sucursal VARCHAR,
    email VARCHAR,
    localidad VARCHAR,
    nombre VARCHAR,
    permiteCtacte VARCHAR,
    permiteDescuentos VARCHAR,
    permitePedido VARCHAR,
    InstalacionId INT
);
CREATE TABLE PedidoCabecera (
    id INT AUTO_INCREMENT PRIMARY KEY,
    nombre VARCHAR NOT NULL,
    fechahora VARCHAR NOT NULL,
    comentario VARCHAR NOT NULL,
    PedidoPlazo_id INT,
    sucursal_id VARCHAR
);
CREATE TABLE PedidoItem (
    PedidoCabecera_id INT NOT NULL,
    item INT NOT NULL,
    articulo_marca_id VARCHAR,
    articulo_codigo VARCHAR,
    articulo_supermedida VARCHAR,
    cantidad INT,
    aceptaalternativa VARCHAR,
    descripcion VARCHAR,
    marca VARCHAR,
    eliminado BOOLEAN DEFAULT FALSE NOT NULL,
    codigo_comercial VARCHAR,
    PRIMARY KEY (PedidoCabecera_id, item)
);
-- Generated ids start at 1000 so that they never take the fixed ids of the settings (0-209).
CREATE TABLE configuracion (id INT AUTO_INCREMENT(1000) PRIMARY KEY, finalidad VARCHAR, variable VARCHAR, valor VARCHAR);
CREATE INDEX configuracion_finalidad_variable ON configuracion (finalidad, variable);
CREATE TABLE registro (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    tipo INT,
    patron VARCHAR,
    mt TIMESTAMP,
    rubro INT,
    marca VARCHAR,
    fabModelo INT,
    modelo INT,
    fabMotor INT,
    motor INT,
    cantidad INT
);
CREATE TABLE notificacion (id BIGINT AUTO_INCREMENT PRIMARY KEY, message VARCHAR, receptionDate TIMESTAMP, read BOOLEAN);
