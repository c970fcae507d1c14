-- Catalogue served by the stand-in (getBaseDatos), loaded after the schema migration. Local-only tables stay
-- empty; configuracion 205/206 (account pages) and the ad PDF URLs are added by BaseDeDatos with its own URL.

INSERT INTO rubro (id, descripcion) VALUES (1, 'Frenos'), (2, 'Suspensión'), (3, 'Encendido'), (4, 'Motor');
INSERT INTO marca (id, descripcion, rubro_id) VALUES
    ('', 'General', NULL), ('FRT', 'Frentex', 1), ('SUS', 'Suspentec', 2), ('IGN', 'Ignix', 3), ('FIL', 'Filtrol', 4);
INSERT INTO articuloMarca (articulomarcaid, articuloMarcaDescripcion) VALUES (1, 'Frentex'), (2, 'Suspentec'), (3, 'Ignix'), (4, 'Filtrol');
INSERT INTO ARTICULORUBRO (articulorubroid, articulorubrodescripcion) VALUES (1, 'Frenos'), (2, 'Suspensión'), (3, 'Encendido'), (4, 'Motor');
INSERT INTO articulosubrubro (articulosubrubroid, articulosubrubrodescripcion, ARTICULORUBROID) VALUES
    (11, 'Pastillas de freno', 1), (12, 'Discos de freno', 1), (21, 'Amortiguadores', 2), (22, 'Rótulas', 2),
    (31, 'Bujías', 3), (32, 'Bobinas', 3), (41, 'Filtros de aceite', 4), (42, 'Distribución', 4);
INSERT INTO alternativa (id, descripcion) VALUES
    (0, 'Sin alternativa'), (1, 'Pastillas delanteras Brisa'), (2, 'Amortiguadores delanteros Andes'), (3, 'Bujías 4 cilindros');

INSERT INTO articulo (marca_id, codigo, supermedida, id, Observacion, cantidadCaja, cantidadJuego, desc_larga_adicional, descripcion,
        precio, ult_cambio_precio, precioanterior, alternativa_id, codigocomercial, articulomarcaid, subrubroid) VALUES
    ('FRT', 'P101', '', 1, NULL, 1, 4, 'Juego de 4 pastillas con sensor', 'Pastilla de freno delantera Autolar Brisa', '18450.00', NULL, 16900.00, 1, 'FRT P101', 1, 11),
    ('FRT', 'P102', '', 2, 'Línea cerámica', 1, 4, 'Compuesto cerámico de bajo polvo', 'Pastilla de freno delantera cerámica Autolar Brisa', '23100.00', NULL, 21000.00, 1, 'FRT P102', 1, 11),
    ('FRT', 'D201', '', 3, NULL, 2, 2, 'Diámetro 256 mm, ventilado', 'Disco de freno ventilado 256 mm', '35990.00', NULL, 35990.00, 0, 'FRT D201', 1, 12),
    ('FRT', 'D202', '', 4, NULL, 2, 2, 'Diámetro 240 mm, macizo', 'Disco de freno macizo 240 mm', '27800.00', NULL, 25500.00, 0, 'FRT D202', 1, 12),
    ('SUS', 'A301', '', 5, NULL, 1, 2, 'Hidráulico', 'Amortiguador delantero Rivera Andes', '52300.00', NULL, 48000.00, 2, 'SUS A301', 2, 21),
    ('SUS', 'A302', '', 6, 'A gas', 1, 2, 'Presurizado a gas', 'Amortiguador delantero a gas Rivera Andes', '61750.00', NULL, 61750.00, 2, 'SUS A302', 2, 21),
    ('SUS', 'R401', '', 7, NULL, 1, 1, 'Con tuerca autofrenante', 'Rótula de suspensión inferior', '12900.00', NULL, 11800.00, 0, 'SUS R401', 2, 22),
    ('IGN', 'B501', '', 8, NULL, 4, 4, 'Electrodo de cobre', 'Bujía de encendido cobre', '3250.00', NULL, 3100.00, 3, 'IGN B501', 3, 31),
    ('IGN', 'B502', '', 9, NULL, 4, 4, 'Electrodo de iridio, larga duración', 'Bujía de encendido iridio', '8900.00', NULL, 8900.00, 3, 'IGN B502', 3, 31),
    ('IGN', 'C601', '', 10, NULL, 1, 1, 'Para motores de 4 cilindros', 'Bobina de encendido 4 cilindros', '44600.00', NULL, 41200.00, 0, 'IGN C601', 3, 32),
    ('FIL', 'F701', '', 11, NULL, 10, 1, 'Rosca 3/4 - 16 UNF', 'Filtro de aceite rosca 3/4', '5400.00', NULL, 4950.00, 0, 'FIL F701', 4, 41),
    ('FIL', 'K801', '', 12, NULL, 1, 1, 'Correa, tensor y rodillo', 'Kit de correa de distribución', '78500.00', NULL, 72000.00, 0, 'FIL K801', 4, 42);
-- Price changes: the ones whose price differs changed in the last weeks.
UPDATE articulo SET ult_cambio_precio = CAST(FORMATDATETIME(DATEADD('DAY', -id, CURRENT_DATE), 'yyyyMMdd') AS INT);

INSERT INTO articulofoto (id, carpeta, foto, articulo_marca_id, articulo_codigo, articulo_supermedida) VALUES
    (1, 'articulos', 'FRT-P101.jpg', 'FRT', 'P101', ''), (2, 'articulos', 'FRT-P101-2.jpg', 'FRT', 'P101', ''),
    (3, 'articulos', 'FRT-P102.jpg', 'FRT', 'P102', ''), (4, 'articulos', 'FRT-D201.jpg', 'FRT', 'D201', ''),
    (5, 'articulos', 'FRT-D202.jpg', 'FRT', 'D202', ''), (6, 'articulos', 'SUS-A301.jpg', 'SUS', 'A301', ''),
    (7, 'articulos', 'SUS-A301-2.jpg', 'SUS', 'A301', ''), (8, 'articulos', 'SUS-A302.jpg', 'SUS', 'A302', ''),
    (9, 'articulos', 'SUS-R401.jpg', 'SUS', 'R401', ''), (10, 'articulos', 'IGN-B501.jpg', 'IGN', 'B501', ''),
    (11, 'articulos', 'IGN-B502.jpg', 'IGN', 'B502', ''), (12, 'articulos', 'IGN-C601.jpg', 'IGN', 'C601', ''),
    (13, 'articulos', 'FIL-F701.jpg', 'FIL', 'F701', ''), (14, 'articulos', 'FIL-K801.jpg', 'FIL', 'K801', '');

INSERT INTO FabricanteArticulo (id, descripcion) VALUES (1, 'Autolar (original)'), (2, 'Rivera Motors (original)');
INSERT INTO articulofabricante (codigofabricante, destino, articulo_marca_id, articulo_codigo, articulo_supermedida, fabricantearticulo_id) VALUES
    ('AL-5U0698151', 0, 'FRT', 'P101', '', 1), ('AL-5U0698151A', 0, 'FRT', 'P102', '', 1), ('AL-6Q0615301', 0, 'FRT', 'D201', '', 1),
    ('RM-4320051', 0, 'SUS', 'A301', '', 2), ('RM-4320051G', 0, 'SUS', 'A302', '', 2), ('AL-101000063', 0, 'IGN', 'B501', '', 1),
    ('RM-2240160', 0, 'IGN', 'B502', '', 2), ('AL-030115561', 0, 'FIL', 'F701', '', 1);

INSERT INTO combustible (id, descripcion) VALUES (1, 'Nafta'), (2, 'Diésel'), (3, 'GNC');
INSERT INTO fabricanteMotor (id, descripcion) VALUES (1, 'Autolar'), (2, 'Rivera Motors');
INSERT INTO motor (id, cilindrada, cilindroCantidad, cilindroDiametro, descripcion, potencia, valvulaCantidad, fabricante_id, combustible_id) VALUES
    (1, 1600, 4, 81.0, 'AL 1.6 8V', 101, 8, 1, 1), (2, 1400, 4, 76.5, 'AL 1.4 16V', 85, 16, 1, 1),
    (3, 1900, 4, 79.5, 'RM 1.9 TDI', 105, 8, 2, 2), (4, 2000, 4, 82.5, 'RM 2.0 16V', 140, 16, 2, 1);
INSERT INTO fabricanteModelo (id, descripcion) VALUES (1, 'Autolar'), (2, 'Rivera Motors'), (3, 'Pampa Autos');
INSERT INTO modelo (id, descripcion, aniomodelodesde, aniomodelohasta, fabricantemodelo_id) VALUES
    (1, 'Brisa', 2008, 2016, 1), (2, 'Brisa Sedán', 2010, 2018, 1), (3, 'Andes', 2012, 2020, 2), (4, 'Andes 4x4', 2014, 2022, 2),
    (5, 'Pampero', 2015, 2023, 3);
INSERT INTO modelomotor (id, modelo_id, motor_id, periodoDesde, periodoHasta) VALUES
    (1, 1, 1, 2008, 2016), (2, 1, 2, 2010, 2016), (3, 2, 1, 2010, 2018), (4, 3, 3, 2012, 2020), (5, 4, 4, 2014, 2022), (6, 5, 1, 2015, 2023);
INSERT INTO articulomodelo (modelo_id, articulo_marca_id, articulo_codigo, articulo_supermedida) VALUES
    (1, 'FRT', 'P101', ''), (2, 'FRT', 'P101', ''), (1, 'FRT', 'P102', ''), (1, 'FRT', 'D201', ''), (5, 'FRT', 'D202', ''),
    (3, 'SUS', 'A301', ''), (4, 'SUS', 'A302', ''), (3, 'SUS', 'R401', ''), (1, 'IGN', 'B501', ''), (5, 'IGN', 'B502', ''),
    (2, 'IGN', 'C601', ''), (1, 'FIL', 'F701', ''), (3, 'FIL', 'F701', ''), (4, 'FIL', 'K801', '');
INSERT INTO articulomotor (motor_id, articulo_marca_id, articulo_codigo, articulo_supermedida) VALUES
    (1, 'FRT', 'P101', ''), (2, 'FRT', 'P102', ''), (1, 'IGN', 'B501', ''), (2, 'IGN', 'B501', ''), (4, 'IGN', 'B502', ''),
    (1, 'IGN', 'C601', ''), (1, 'FIL', 'F701', ''), (3, 'FIL', 'F701', ''), (4, 'FIL', 'K801', '');
INSERT INTO ArticuloModeloMotor (modelomotor_id, articulo_marca_id, articulo_codigo, articulo_supermedida) VALUES
    (1, 'FRT', 'P101', ''), (3, 'FRT', 'P101', ''), (2, 'FRT', 'P102', ''), (4, 'SUS', 'A301', ''), (5, 'SUS', 'A302', ''),
    (1, 'IGN', 'B501', ''), (6, 'IGN', 'B502', ''), (1, 'FIL', 'F701', ''), (4, 'FIL', 'F701', ''), (5, 'FIL', 'K801', '');

INSERT INTO publicidad (publicidadesId, descripcion, desde, hasta, urlFoto, urlPdf, activo) VALUES
    (1, 'Semana del freno', DATEADD('DAY', -10, CURRENT_DATE), DATEADD('DAY', 60, CURRENT_DATE), 'publicidades/frenos.jpg', 'frenos.pdf', FALSE),
    (2, 'Nueva línea de encendido', DATEADD('DAY', -5, CURRENT_DATE), DATEADD('DAY', 90, CURRENT_DATE), 'publicidades/encendido.jpg', 'encendido.pdf', FALSE);
INSERT INTO promocion (promocionId, descripcion, desde, hasta, activo, publicidadesId) VALUES
    (1, 'Pastillas y discos Frentex', DATEADD('DAY', -10, CURRENT_DATE), DATEADD('DAY', 60, CURRENT_DATE), FALSE, 1),
    (2, 'Bujías de iridio Ignix', DATEADD('DAY', -5, CURRENT_DATE), DATEADD('DAY', 90, CURRENT_DATE), FALSE, 2);
INSERT INTO promocion_articulo (promocion_id, articulo_marca_id, articulo_codigo, articulo_supermedida) VALUES
    (1, 'FRT', 'P101', ''), (1, 'FRT', 'P102', ''), (1, 'FRT', 'D201', ''), (2, 'IGN', 'B502', ''), (2, 'IGN', 'C601', '');

UPDATE articulo a SET
    CANT_MODELOS = (SELECT COUNT(*) FROM articulomodelo x WHERE x.articulo_marca_id = a.marca_id AND x.articulo_codigo = a.codigo AND x.articulo_supermedida = a.supermedida),
    CANT_MOTORES = (SELECT COUNT(*) FROM articulomotor x WHERE x.articulo_marca_id = a.marca_id AND x.articulo_codigo = a.codigo AND x.articulo_supermedida = a.supermedida),
    CANT_MODELOSMOTORES = (SELECT COUNT(*) FROM ArticuloModeloMotor x WHERE x.articulo_marca_id = a.marca_id AND x.articulo_codigo = a.codigo AND x.articulo_supermedida = a.supermedida),
    cant_promociones = (SELECT COUNT(*) FROM promocion_articulo x WHERE x.articulo_marca_id = a.marca_id AND x.articulo_codigo = a.codigo AND x.articulo_supermedida = a.supermedida);

INSERT INTO descuento (id, descripcion, coeficiente, habilitado) VALUES
    (1, 'Descuento general', '0.9', 'S'), (2, 'Descuento Frentex', '0.85', 'S'), (3, 'Descuento Ignix', '0.95', 'S');
INSERT INTO Descuentoespecial (marca_id, descuento_id) VALUES ('', 1), ('FRT', 2), ('IGN', 3);

INSERT INTO Sucursal (id, nombre, domicilio, provincia, cpostal, cpostalnuevo, telefono1, telefono2, telefono3, celular, fax, mail, imagenPath) VALUES
    ('S', 'Casa Central', 'Av. Warnes 1850, CABA', 'Buenos Aires', 1416, 'C1416BSB', '011 4585-1000', '011 4585-1001', '', '11 5555-1000', '011 4585-1099', 'central@distribuidora.example', 'sucursales/central.jpg'),
    ('C', 'Sucursal Córdoba', 'Av. Colón 2450', 'Córdoba', 5000, 'X5000EPQ', '0351 488-2000', '', '', '351 555-2000', '', 'cordoba@distribuidora.example', 'sucursales/cordoba.jpg'),
    ('R', 'Sucursal Rosario', 'Bv. Oroño 1320', 'Santa Fe', 2000, 'S2000DSN', '0341 421-3000', '0341 421-3001', '', '341 555-3000', '', 'rosario@distribuidora.example', 'sucursales/rosario.jpg');
INSERT INTO PedidoPlazo (id, descripcion, defecto) VALUES (1, 'Contado', 0), (7, 'Cuenta corriente 30 días', 1), (8, 'Cuenta corriente 60 días', 0);
INSERT INTO PedidoEstado (id, descripcion, imagen, finalizado) VALUES
    ('I', 'Ingresado', '', 'N'), ('P', 'En preparación', '', 'N'), ('F', 'Finalizado', '', 'S');
INSERT INTO PedidoEstadoItem (id, descripcion, imagen, finalizado) VALUES
    ('P', 'Pendiente', '', 'N'), ('C', 'Confirmado', '', 'S'), ('S', 'Sin stock', '', 'S');
