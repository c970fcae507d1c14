-- Settings the program reads without creating them, with the code's own defaults
-- (ServicePedidosBean.corroborarPedidoActual, ControladorCuentaCorriente). Id 0 holds the
-- "never updated" date until the first data update.
INSERT INTO configuracion (id, finalidad, variable, valor) VALUES
    (0, 'Actualizacion', 'Fecha', '26/09/2013 19:07'),
    (1, 'Descuento', 'descuentoCaja1', '0'),
    (2, 'Descuento', 'descuentoCaja2', '0'),
    (3, 'Descuento', 'descuentoCaja3', '0'),
    (4, 'Descuento', 'descuentoCaja4', '0'),
    (5, 'Descuento', 'descuentoRentabilidad', '0'),
    (6, 'Descuento', 'descuentoImpuestos', '0'),
    (7, 'Descuento', 'aplicarDescuentosArcore', 'false'),
    (8, 'Descuento', 'aplicarDescuentosCaja', 'false'),
    (9, 'Descuento', 'aplicarRentabilidad', 'false'),
    (10, 'Descuento', 'aplicarImpuestos', 'false'),
    (11, 'Presupuesto', 'numero', '1'),
    (12, 'Presupuesto', 'web', ''),
    (13, 'Presupuesto', 'cuit', ''),
    (14, 'Presupuesto', 'ingBrutos', ''),
    (15, 'Presupuesto', 'inicioActividades', ''),
    (16, 'Presupuesto', 'formaPago', ''),
    (17, 'Presupuesto', 'porcentajeDescuentos', ''),
    (18, 'Presupuesto', 'subDctos', 'false'),
    (19, 'Presupuesto', 'subIVA', 'false'),
    (20, 'Presupuesto', 'rutaimagen', ''),
    (22, 'Descuento', 'nombreColumnaPrecioFinal', 'Precio Final'),
    (24, 'Busqueda', 'ordenarBusqueda', '1'),
    (25, 'Busqueda', 'mostrarAlternativa', 'false'),
    (27, 'Registro', 'registro', 'false'),
    (203, 'CuentaCorriente', 'limiteFechaInicial', '24'),
    (204, 'CuentaCorriente', 'rangoEntreFechas', '3');

-- Catalogue rows the code expects in every database: alternative 0 means "none" and brand ''
-- carries the general discount. The served catalogue must hold them as well.
INSERT INTO alternativa (id, descripcion) VALUES (0, 'Sin alternativa');
INSERT INTO marca (id, descripcion) VALUES ('', 'General');
